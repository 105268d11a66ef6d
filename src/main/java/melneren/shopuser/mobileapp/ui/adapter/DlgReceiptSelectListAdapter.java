/*
 * Shows order receipts in a ListView, one line per receipt combining its total amount, card name
 * and transaction type. Rows are recycled through a ViewHolder kept in the view tag, and each
 * row's id is the receipt's nid. The list passed in is used directly, not copied. The longer
 * constructor also stores an AppCore reference and a checkable flag; with the short one, checkable
 * stays false and appCore stays null.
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
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjOrderReceipt;

public class DlgReceiptSelectListAdapter extends BaseAdapter {

    private boolean checkable = false;

    private AppCore appCore = null;

    /**
     * Holds the row's value TextView and its root LinearLayout, both looked up once when the row
     * is inflated.
     */
    class ViewHolder {
        TextView tvw_value;
        public void setLayoutListItem(LinearLayout layout_list_item) {
            this.layoutListItem = layout_list_item;
        }
        LinearLayout layoutListItem;
    }

    private final Context context;
    /**
     * Raw List sharing the caller's list; getItem casts elements back to ObjOrderReceipt.Item.
     */
    private final List items;

    public DlgReceiptSelectListAdapter(Context context, List<ObjOrderReceipt.Item> items) {
        this.context = context;
        this.items = items;
    }

    public DlgReceiptSelectListAdapter(Context context, List<ObjOrderReceipt.Item> items, AppCore appCore, boolean checkable) {
        this.context = context;
        this.items = items;
        this.appCore = appCore;
        this.checkable = checkable;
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
    public ObjOrderReceipt.Item getItem(int position) {
        return (ObjOrderReceipt.Item) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the receipt's nid, or -1 when the list holds a null at this position.
        ObjOrderReceipt.Item item = getItem(position);
        if(item != null) {
            return item.nid;
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            viewHolder.setLayoutListItem((LinearLayout) convertView.findViewById(R.id.layout_list_item));
            viewHolder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ObjOrderReceipt.Item item = getItem(position);

        // Worked example: amount 15000, card "X" and type "Y" render as "15000 (X ) - Y", with a
        // space before the closing parenthesis.
        viewHolder.tvw_value.setText(item.res_total_amount + " (" +item.card_name + " ) - " + item.res_tran_type);

        return convertView;
    }
}
