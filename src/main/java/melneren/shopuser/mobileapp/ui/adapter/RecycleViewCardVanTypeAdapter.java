/*
 * Shows a single-choice list of key/label pairs as radio buttons in a RecyclerView, and tracks the
 * chosen row by its index. The constructor copies the given list into its own ArrayList, so later
 * changes to the caller's list do not reach the adapter. Selection can be set directly by index or
 * found by key through setSelectedKey. Each bound radio button writes its position back to
 * selectedIndex when toggled. None of addItem, clearItem, sort or setSelectedIndex notifies the
 * RecyclerView.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCardVanTypeAdapter extends RecyclerView.Adapter<RecycleViewCardVanTypeAdapter.RecyclerItemViewHolder> {
    private BaseActivity activity;
    private ArrayList<ObjKeyStringPair> items = new ArrayList<>();

    private final Object lock = new Object();

    /**
     * Handed to each view holder only when that holder is created, so setting it after rows exist
     * does not reach those holders.
     */
    private OnEntryClickListener entryClickListener = null;

    /**
     * Starts at 0, so the first row is checked until another index or key is chosen.
     */
    private int selectedIndex = 0;

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        entryClickListener = listener;
    }

    /**
     * The holder registers itself as the row's click handler only when a listener exists, and
     * reports clicks with its view type and current layout position.
     */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;
        private RadioButton m_rab_value;

        private OnEntryClickListener listener = null;
        RecyclerItemViewHolder(View itemView, int viewType, OnEntryClickListener listener) {
            super(itemView);
            this.viewType = viewType;
            this.listener = listener;

            if(this.listener != null) {
                itemView.setOnClickListener(this);
            }
            m_rab_value = (RadioButton) itemView.findViewById(R.id.rab_value);
        }

        public int getmViewType() {
            return viewType;
        }

        @Override
        public void onClick(View view) {
            if(this.listener != null)  {
                listener.onEntryClick(view, viewType, getLayoutPosition());
            }
        }
    }

    public RecycleViewCardVanTypeAdapter(BaseActivity activity, ArrayList<ObjKeyStringPair> list) {
        this.activity = activity;

        this.items.clear();
        if(list != null) {
            this.items.addAll(list);
        }
    }

    /**
     * Sorts the adapter's own copy while holding the lock; an empty list is left alone.
     */
    public void sort(Comparator<ObjKeyStringPair> cmp) {
        synchronized (lock) {
            if(this.items.size() > 0) {
                Collections.sort(this.items, cmp);
            }
        }
    }

    public void addItem(ObjKeyStringPair item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    /**
     * Returns null for an index at or beyond the size instead of throwing.
     */
    public ObjKeyStringPair getItemAt(int index) {
        synchronized (lock) {
            if(index < this.items.size()) {
                return this.items.get(index);
            }
        }

        return null;
    }

    /**
     * Returns the internal list itself, so changes made through it bypass the lock.
     */
    public ArrayList<ObjKeyStringPair> getItemList() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        synchronized (lock) {
            ObjKeyStringPair item = this.items.get(position);
            if (item == null) {
                return;
            }

            // Nothing is bound while the AppCore singleton is absent.
            if(AppCore.getInstance() != null) {
                holder.m_rab_value.setText(item.value);
                // The old listener is removed before setChecked, so checking or unchecking a
                // recycled button does not fire a listener left from an earlier row.
                holder.m_rab_value.setOnCheckedChangeListener(null);
                if(getSelectedIndex() == position) {
                    holder.m_rab_value.setChecked(true);
                } else {
                    holder.m_rab_value.setChecked(false);
                }

                // Any change, whether checked or unchecked, stores this row's bind-time position
                // as the selection.
                holder.m_rab_value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setSelectedIndex(position);
                    }
                } );
            }
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_van_type, parent, false);
        RecyclerItemViewHolder pvh = new RecyclerItemViewHolder(itemView, viewType, this.entryClickListener);
        return pvh;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The argument is used as a list index; the method returns the key stored at that index.
     */
    public int getSelectedKey(int type) {
        return items.get(type).key;
    }

    /**
     * Linear scan where the first match wins. With keys [3, 7, 7], key 7 selects index 1; a key
     * that is not found leaves selectedIndex unchanged.
     */
    public void setSelectedKey(int key) {
        for(int i = 0 ; i < items.size() ; i++) {
            if(key == items.get(i).key) {
                this.selectedIndex = i;
                break;
            }
        }
    }

}
