/*
 * Shows ObjKeyObjectPair entries as check boxes, where each entry's obj must hold a Boolean giving
 * its starting state. Those states are copied once into checkedStates at construction, and from
 * then on getView draws from that list and every tap writes back to it, while the items' obj
 * fields stay as they were. Callers read results by position through isCheckd, getCheckedStates or
 * getItemKey, so items and checkedStates must keep the same order and length.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;

public class DlgKeyQuickMenuAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public ArrayList checkedStates = new ArrayList();

    public DlgKeyQuickMenuAdapter(Context context, List<ObjKeyObjectPair> items) {
        this.context = context;
        this.items = items;

        // Each obj is unboxed to boolean, so a null or non-Boolean obj throws during construction.
        checkedStates.clear();
        for(int i = 0; i < items.size(); i ++) {
            checkedStates.add((boolean) items.get(i).obj);
        }
    }

    public static ArrayList getCheckedStates(DlgKeyQuickMenuAdapter adapter) {
        return adapter.checkedStates;
    }

    /**
     * Tints the box with the back-button tint colour for the current skin, doing nothing when
     * AppCore has no instance or the box is null.
     */
    public final void applyButtonTint(CheckBox chk) {
        AppCore appCore = AppCore.getInstance();
        if (appCore == null || chk == null) {
            return;
        }
        chk.setButtonTintList(ContextCompat.getColorStateList(
            this.context,
            ProjectColor.getBackButtonBackgroundTintColor(appCore.getAppDoc().mSkin)));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ObjKeyObjectPair o = getItem(position);
        if (o == null) {
            return -1;
        }
        return o.key;
    }

    public int getItemKey(int position) {
        int key = -1;
        // Only positions at or past the end are guarded and return -1; negative positions still
        // reach items.get.
        if (items.size() <= position) {
            return key;
        }
        return ((ObjKeyObjectPair) items.get(position)).key;
    }

    public List<ObjKeyObjectPair> getList() {
        return this.items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(this.context, R.layout.list_item_quick_menu, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout_list_item);
            holder.chk_value = convertView.findViewById(R.id.chk_quick_menu_item);
            // The tint is applied once at inflation, and recycled rows keep it.
            this.applyButtonTint(holder.chk_value);
            convertView.setTag(holder);
        }

        final ObjKeyObjectPair item = getItem(position);

        holder.chk_value.setText(item.value);
        // The state comes from checkedStates, not the item, so a recycled box shows the state of
        // its new position.
        holder.chk_value.setChecked((boolean) this.checkedStates.get(position));
        // A new listener replaces the old one on every bind so a recycled box writes to its
        // current position; it runs after the click has toggled the box, so it stores the new
        // state.
        holder.chk_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckedStates(DlgKeyQuickMenuAdapter.this).set(position, holder.chk_value.isChecked());
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public boolean isCheckd(int pos) {
        // Positions beyond the stored states read as unchecked instead of throwing.
        if (this.checkedStates.size() <= pos) {
            return false;
        }
        return (boolean) this.checkedStates.get(pos);
    }

    @Override
    public ObjKeyObjectPair getItem(int position) {
        return (ObjKeyObjectPair) items.get(position);
    }

    public class ViewHolder {
        public LinearLayout layout;
        public CheckBox chk_value;
    }
}
