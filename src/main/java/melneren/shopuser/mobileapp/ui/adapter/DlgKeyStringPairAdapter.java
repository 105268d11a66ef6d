/*
 * Shows ObjKeyStringPair values in a dialog list with optional per-row text sizing. The
 * two-argument constructor leaves sizing off, so rows only show their value. With sizeEnabled set
 * and an AppCore given, row 0 is fixed at 15dp, and later rows take their size in dp from the key
 * at the same position in the app document's mDlgSelListCustomerTextSize list. Rows past the end
 * of that list fall back to the size the layout had when the row was first inflated.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;

public class DlgKeyStringPairAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    /**
     * Both stay at these defaults unless the four-argument constructor is used.
     */
    public boolean sizeEnabled = false;
    public AppCore appCore = null;

    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * enableSze turns sizing on, but it has an effect only when core is non-null.
     */
    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items, AppCore core, boolean enableSze) {
        this.context = context;
        this.items = items;
        this.appCore = core;
        this.sizeEnabled = enableSze;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjKeyStringPair item = getItem(position);

        return item != null ? item.key : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = convertView.findViewById(R.id.tvw_value);
            // The layout's own size is captured in pixels before any sizing call changes it,
            // because a recycled row may still carry a size set for another position.
            holder.defaultTextSizePx = holder.tvw_value.getTextSize();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ObjKeyStringPair item = getItem(position);

        holder.tvw_value.setText(item.value);
        if (this.sizeEnabled) {

            // Without an AppCore the size is left untouched, even on a row resized earlier.
            if (this.appCore == null) {
                return convertView;
            }
            // Row 0 is always 15dp, whatever the size list holds for it.
            if (position == 0) {
                holder.tvw_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                return convertView;
            }

            // The key at the same position in the size list gives the size in dp. For example, key
            // 18 at position 2 sets row 2 to 18dp. Rows beyond the end of that list use the
            // layout's default size.
            if (position < this.appCore.getAppDoc().mDlgSelListCustomerTextSize.getList().size()) {
                holder.tvw_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float)((ObjKeyStringPair)this.appCore.getAppDoc().mDlgSelListCustomerTextSize.getList().get(position)).key);
            } else {
                // The saved size is in pixels, so COMPLEX_UNIT_PX restores it exactly without
                // rescaling.
                holder.tvw_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSizePx);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ObjKeyStringPair getItem(int position) {
        return (ObjKeyStringPair) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
        public float defaultTextSizePx;
    }
}
