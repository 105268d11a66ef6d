/*
 * Lists ObjLocateUserPoint.Item entries by locate_name for selection, using locate_user_point_id
 * as the row id. Unlike the adapters that wrap the caller's list, this one keeps its own ArrayList
 * and adds the given items into it, so later changes to the caller's list do not show here.
 * addItem and clear do not notify, so the owner calls notifyDataSetChanged afterwards.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjLocateUserPoint;

public class DlgLocateSelectListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Only addItem holds this lock while it appends.
     */
    public final Object lock = new Object();
    public ArrayList items = new ArrayList();

    public DlgLocateSelectListAdapter(Context context) {
        this.context = context;
    }

    public DlgLocateSelectListAdapter(Context context, List<ObjLocateUserPoint.Item> items) {
        this.context = context;
        // A null list leaves the adapter empty instead of throwing.
        if(items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjLocateUserPoint.Item item) {
        synchronized(this.lock) {
            this.items.add(item);
        }
    }

    public void clear() {
        this.items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjLocateUserPoint.Item item = getItem(position);

        // locate_user_point_id is the stable row id, with -1 for a null entry.
        return item != null ? item.locate_user_point_id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Views are looked up once per inflated row and reused through the tag afterwards.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ObjLocateUserPoint.Item item = getItem(position);

        holder.tvw_value.setText(item.locate_name);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjLocateUserPoint.Item getItem(int position) {
        return (ObjLocateUserPoint.Item) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
