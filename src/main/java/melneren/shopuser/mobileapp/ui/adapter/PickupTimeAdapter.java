/*
 * Lists pickup time choices, held as pairs of an integer id and a display label, one label per
 * row. getItem returns the label and getItemId the integer. Both fall back when the position is
 * out of range or the pair is null: getItem returns a fixed label string and getItemId returns -1.
 * getView shows whatever getItem returns, so a bad position renders the fallback label instead of
 * throwing.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Pair;

import melneren.shopuser.mobileapp.R;

public class PickupTimeAdapter extends BaseAdapter {
    class ViewHolder {
        TextView tvw_value;
        public void setLayoutListItem(LinearLayout layout_list_item) {
            this.layoutListItem = layout_list_item;
        }
        LinearLayout layoutListItem;
    }

    private final Context context;
    /**
     * Each pair's first value is the row id and its second value is the label shown.
     */
    private ArrayList<Pair<Integer, String>> items;

    public PickupTimeAdapter(Context context, ArrayList<Pair<Integer, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {

        // Out-of-range positions are caught here. For example, with 2 pairs, position 5 returns
        // the fixed label.
        try {
            final Pair<Integer, String> item = items.get(position);
            if(item != null) {
                return item.getSecond();
            }
        } catch (IndexOutOfBoundsException e) {
            return "즉시";
        }

        return "즉시";
    }

    @Override
    public long getItemId(int position) {

        try {
            final Pair<Integer, String> item = items.get(position);
            if(item != null) {
                // The Integer id is unboxed and widened to long.
                return item.getFirst();
            }
        } catch (IndexOutOfBoundsException e) {
            return -1;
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

        // Goes through getItem, so the text benefits from the same fallback for missing or null
        // pairs.
        viewHolder.tvw_value.setText(getItem(position));

        return convertView;
    }
}
