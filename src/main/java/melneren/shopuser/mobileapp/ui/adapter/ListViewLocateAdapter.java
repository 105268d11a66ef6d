/*
 * Shows a list of ObjLocate entries, each row displaying only the entry's locate_name, with
 * locate_code as the row id. The list passed to the constructor is used directly for counting and
 * lookup. Rows are recycled through a ViewHolder kept in the view tag.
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
import melneren.shopuser.mobileapp.object.ObjLocate;

public class ListViewLocateAdapter extends BaseAdapter {

    /**
     * Caches the title TextView and the row's root layout so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView tvw_title;

        public void setLayoutListItem(LinearLayout layout_list_item) {
            this.layoutListItem = layout_list_item;
        }

        LinearLayout layoutListItem;
    }

    private final Context context;
    private final List items;

    public ListViewLocateAdapter(Context context, List<ObjLocate> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ObjLocate getItem(int position) {
        return (ObjLocate) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is locate_code widened to long, or -1 for a null element.
        ObjLocate item = getItem(position);
        if(item != null) {
            return item.locate_code;
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item_locate, null);
            viewHolder.setLayoutListItem((LinearLayout) convertView.findViewById(R.id.layout_list_item));
            // The title field is bound to the layout's tvw_head view.
            viewHolder.tvw_title = (TextView) convertView.findViewById(R.id.tvw_head);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ObjLocate item = getItem(position);
        viewHolder.tvw_title.setText(item.locate_name);

        return convertView;
    }
}
