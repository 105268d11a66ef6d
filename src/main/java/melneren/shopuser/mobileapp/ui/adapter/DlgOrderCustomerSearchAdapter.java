/*
 * Binds a list of customer order entries to ListView rows, each showing a phone number, a composed
 * address line, an optional shop request memo and a formatted accepted-order count. The adapter
 * keeps the caller's list reference itself, so clearItem and addItem change the caller's list too,
 * and neither of them notifies the view. getView reuses rows through a ViewHolder stored in the
 * view tag. It also reads a global option value from the AppCore singleton on every bind to choose
 * which address to show.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjOrderCustomerList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class DlgOrderCustomerSearchAdapter  extends BaseAdapter {

    /**
     * Caches the four TextViews found once at inflate time, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView tvw_arv_person_tel_num;
        TextView tvw_order_count_accept;
        TextView tvw_locate_address;
        TextView tvw_shop_request_memo;
    }

    private final Context context;
    /**
     * Raw List sharing the caller's list; getItem casts each element back to
     * ObjOrderCustomerList.Item.
     */
    private final List items;

    public DlgOrderCustomerSearchAdapter(Context context, List<ObjOrderCustomerList.Item> items) {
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
    public ObjOrderCustomerList.Item getItem(int position) {
        return (ObjOrderCustomerList.Item) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The looked-up item does not change the result: both branches return the row position, so
        // ids follow list order.
        ObjOrderCustomerList.Item item = getItem(position);
        if(item != null) {
            return position;
        }

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent; the ViewHolder is attached through setTag so the else
            // branch can recover it on reuse.
            convertView = View.inflate(context, R.layout.list_item_order_customer, null);
            viewHolder.tvw_arv_person_tel_num = (TextView) convertView.findViewById(R.id.tvw_arv_person_tel_num);
            viewHolder.tvw_order_count_accept = (TextView) convertView.findViewById(R.id.tvw_order_count_accept);
            viewHolder.tvw_locate_address = (TextView) convertView.findViewById(R.id.tvw_locate_address);
            viewHolder.tvw_shop_request_memo = (TextView) convertView.findViewById(R.id.tvw_shop_request_memo);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ObjOrderCustomerList.Item item = getItem(position);

        // Worked example: with mOption 0x21, 0x21 & 0x20 is 0x20, so a non-empty alternative
        // address "B" is chosen; name "N" and memo "M" then give "B N M".
        String addr = "";

        // option bit 0x20: prefer the alternative address when one is set
        if ((AppCore.getInstance().getAppDoc().mOption & 0x20) > 0
                && !TsUtil.isEmptyString(item.locate_alternative_address)) {
            addr = item.locate_alternative_address;
        } else {
            addr = item.locate_address;
        }

        // The name is appended only when non-empty, so a row with address "A", an empty name and
        // memo "M" reads "A M".
        if(!TsUtil.isEmptyString(item.locate_name)) {
            addr += " " + item.locate_name;
        }

        addr += " " + item.locate_memo;

        viewHolder.tvw_arv_person_tel_num.setText(item.arv_person_tel_num);
        viewHolder.tvw_locate_address.setText(addr);

        // GONE removes the memo row from layout entirely. The VISIBLE branch is needed because a
        // recycled row may have been hidden by an earlier item.
        if(TsUtil.isEmptyString(item.shop_request_memo)) {
            viewHolder.tvw_shop_request_memo.setVisibility(View.GONE);
        } else {
            viewHolder.tvw_shop_request_memo.setVisibility(View.VISIBLE);
            viewHolder.tvw_shop_request_memo.setText(item.shop_request_memo);
        }

        // The text_count string resource is used as a format pattern, with the accepted-order
        // count as its one argument.
        viewHolder.tvw_order_count_accept.setText(String.format(context.getString(R.string.text_count), item.order_count_accept) );

        return convertView;
    }

    /**
     * Empties the shared list without notifying; the owner refreshes the view afterwards.
     */
    public void clearItem() {
        items.clear();
    }

    /**
     * Appends to the shared list; like clearItem, it does not notify the view.
     */
    public void addItem(ObjOrderCustomerList.Item item) {
        items.add(item);
    }
}
