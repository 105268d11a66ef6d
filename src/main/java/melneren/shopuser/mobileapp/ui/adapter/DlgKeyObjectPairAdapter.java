/*
 * Shows ObjKeyObjectPair entries as single-line rows in a dialog list, drawing each entry's value
 * text and reporting its key as the row id. It reads straight from the list the caller passes in,
 * so the caller owns the contents and must refresh the view after changing them.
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
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;

public class DlgKeyObjectPairAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public DlgKeyObjectPairAdapter(Context context, List<ObjKeyObjectPair> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjKeyObjectPair item = getItem(position);

        // -1 is returned for a null entry; since hasStableIds is true, keys act as row identity.
        return item != null ? item.key : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A fresh row is built and its views cached in the tag only when no recycled view is
        // supplied.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ObjKeyObjectPair item = getItem(position);

        // The value text is the only thing bound, so every bind overwrites what a recycled row
        // showed.
        holder.tvw_value.setText(item.value);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjKeyObjectPair getItem(int position) {
        return (ObjKeyObjectPair) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
