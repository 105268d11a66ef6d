/*
 * Displays address search results in a dialog, one AddressItem per row. The caller's list is used
 * directly, and addItem and clearItem change it without notifying, so the owner refreshes the view
 * after calling them. Each row shows the lot-number address, or the road-name address when that is
 * empty, with the place name on the line above when one exists.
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
import melneren.shopuser.mobileapp.object.AddressItem;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class DlgMapSearchAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public DlgMapSearchAdapter(Context context, List<AddressItem> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(AddressItem item) {
        items.add(item);
    }

    public void clearItem() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The fetched item is discarded, and every row reports id 0; the call still throws for an
        // out-of-range position.
        getItem(position);

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AddressItem item = getItem(position);

        String address;

        // Example: with an empty lot-number address and road-name address R, the row text starts
        // as R.
        if (TsUtil.isEmptyString(item.getLotNumberAddress())) {
            address = item.getRoadNameAddress();
        } else {
            address = item.getLotNumberAddress();
        }

        // With name N and address A the text becomes N, a line break, then (A); with no name it
        // stays A alone.
        if (!TsUtil.isEmptyString(item.getName())) {
            address = item.getName() + "\n(" + address + ")";
        }

        holder.tvw_value.setText(address);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public AddressItem getItem(int position) {
        return (AddressItem) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
