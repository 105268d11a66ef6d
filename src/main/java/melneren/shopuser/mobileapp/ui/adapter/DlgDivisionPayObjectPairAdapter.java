/*
 * Lists the parts of a divided payment in a dialog, one compact list_item_small_key_value row per
 * ObjOrderDivisionPayList.Item. Each row reads as the formatted requested amount followed by the
 * payment method in parentheses. The caller's list is held by reference, and row ids come from
 * each item's nid.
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
import melneren.shopuser.mobileapp.object.ObjOrderDivisionPayList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class DlgDivisionPayObjectPairAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public DlgDivisionPayObjectPairAdapter(Context context, List<ObjOrderDivisionPayList.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjOrderDivisionPayList.Item item = getItem(position);

        // -1 stands for a null entry; otherwise nid is the row id the list relies on, since
        // hasStableIds is true.
        return item != null ? item.nid : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row is reused when offered; its ViewHolder tag spares repeated view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_small_key_value, null);

            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, an item with pay_type 1 shows TsUtil.formatMoney of pay_request_amount,
        // then " ( ", the card_name and " )"; only pay_type 0 swaps the card name for the fixed
        // label.
        ObjOrderDivisionPayList.Item item = getItem(position);

        // pay type 0 is cash
        holder.tvw_value.setText(
                TsUtil.formatMoney(item.pay_request_amount) + " ( " +
                        (item.pay_type == 0 ? "현금" : item.card_name) + " )"
        );

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjOrderDivisionPayList.Item getItem(int position) {
        return (ObjOrderDivisionPayList.Item) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
