/*
 * Supplies company rows to a list view, showing each ObjCompanyList.Item's company_name in the
 * list_item_key_value layout. The caller's list is stored by reference, so edits the caller makes
 * to it appear here once the view refreshes.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjCompanyList;

public class DlgCompanyAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public DlgCompanyAdapter(Context context, List<ObjCompanyList.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjCompanyList.Item item = getItem(position);

        // company_id becomes the row id, and -1 marks a null entry; because hasStableIds returns
        // true, the list view tracks rows by these ids.
        return item != null ? item.company_id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no view is offered for reuse, and its looked-up views are
        // cached in the view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ObjCompanyList.Item item = getItem(position);

        holder.tvw_value.setText(item.company_name);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjCompanyList.Item getItem(int position) {
        return (ObjCompanyList.Item) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
