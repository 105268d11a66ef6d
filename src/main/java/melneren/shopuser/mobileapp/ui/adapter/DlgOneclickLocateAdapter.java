/*
 * Lists one-click delivery locations, each row of list_item_oneclick_locate showing an item's
 * locate_name, formatted delivery_cost and memo in three text views. It wraps the caller's list
 * directly, and addItem and clearItem edit that list without notifying, so the owner triggers the
 * redraw. Every row reports id 0.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjOneclickLocateList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class DlgOneclickLocateAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public DlgOneclickLocateAdapter(Context context, List<ObjOneclickLocateList.Item> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(ObjOneclickLocateList.Item item) {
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
        // The looked-up item is unused; only its bounds check has an effect before 0 is returned.
        getItem(position);

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The three text views are found once per inflated row and kept in the tag; since every
        // bind sets all three, no text from an earlier item stays on a recycled row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_oneclick_locate, null);
            holder = new ViewHolder();
            holder.tvw_locate_name = convertView.findViewById(R.id.tvw_locate_name);
            holder.tvw_locate_cost = convertView.findViewById(R.id.tvw_locate_cost);
            holder.tvw_locate_memo = convertView.findViewById(R.id.tvw_locate_memo);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ObjOneclickLocateList.Item item = getItem(position);

        holder.tvw_locate_name.setText(item.locate_name);
        // The cost passes through TsUtil.formatMoney, while name and memo are set as they are.
        holder.tvw_locate_cost.setText(TsUtil.formatMoney(item.delivery_cost));
        holder.tvw_locate_memo.setText(item.memo);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjOneclickLocateList.Item getItem(int position) {
        return (ObjOneclickLocateList.Item) items.get(position);
    }

    /**
     * Holds only the three text views, with no container reference as the key-value rows keep.
     */
    public class ViewHolder {
        public TextView tvw_locate_cost;
        public TextView tvw_locate_memo;
        public TextView tvw_locate_name;

    }
}
