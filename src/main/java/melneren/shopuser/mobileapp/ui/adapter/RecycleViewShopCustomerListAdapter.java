/*
 * Shows a list of shop customers, each row with number, name, state name, phone number and
 * address. Rows come from an ArrayList of ObjShopCustomerList.Item that the constructor copies
 * from the caller and that clearItem, addItem and sort change under a shared lock, the same lock
 * onBindViewHolder takes while reading a row. Each holder gets the click listener current when it
 * is created and reports taps with its view type and layout position. The state code is turned
 * into text by ObjShopCustomerList.getStateName.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjShopCustomerList;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewShopCustomerListAdapter extends RecyclerView.Adapter<RecycleViewShopCustomerListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View aView, int aViewType, int aIdx);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView m_tvw_shop_customer_item_num;
        public TextView m_tvw_shop_customer_item_name;
        public TextView m_tvw_shop_customer_item_state;
        public TextView m_tvw_shop_customer_item_tel_num;
        public TextView m_tvw_shop_customer_item_address;

        public int viewType = 0;
        public OnEntryClickListener entryClickListener = null;

        public RecyclerItemViewHolder(View itemView, int viewType, OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;
            entryClickListener = listener;

            // The listener is captured once here; a holder built while no listener is set stays
            // unclickable.
            if(entryClickListener != null)
            {
                itemView.setOnClickListener(this);
            }

            m_tvw_shop_customer_item_num = (TextView)itemView.findViewById(R.id.tvw_shop_customer_item_num);
            m_tvw_shop_customer_item_name = (TextView)itemView.findViewById(R.id.tvw_shop_customer_item_name);
            m_tvw_shop_customer_item_state = (TextView)itemView.findViewById(R.id.tvw_shop_customer_item_state);
            m_tvw_shop_customer_item_tel_num = (TextView)itemView.findViewById(R.id.tvw_shop_customer_item_tel_num);
            m_tvw_shop_customer_item_address = (TextView)itemView.findViewById(R.id.tvw_shop_customer_item_address);
        }

        public int getmViewType() { return viewType; }

        @Override
        public void onClick(View view) {
            // The position is taken at tap time with getLayoutPosition, so it matches the row's
            // current place in the list.
            if (entryClickListener != null) entryClickListener.onEntryClick(view, viewType, getLayoutPosition());
        }
    }

    /**
     * Guards every change to items and each bind, so sort, add and clear do not interleave with a
     * row being read.
     */
    public final Object lock = new Object();
    public BaseActivity activity = null;
    public ArrayList items = new ArrayList();

    public OnEntryClickListener entryClickListener = null;

    public void setOnEntryClickListener(OnEntryClickListener aListener) {
        entryClickListener = aListener;
    }

    /**
     * Copies the caller's elements into the adapter's own list; a null argument leaves the list
     * empty.
     */
    public RecycleViewShopCustomerListAdapter(BaseActivity aActivity, ArrayList<ObjShopCustomerList.Item> aData) {
        activity = aActivity;
        items.clear();
        if (aData != null) items.addAll(aData);
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjShopCustomerList.Item getItemAt(int aIdx) {
        // Returns null if the public items field has been set to null from outside, before the
        // lock is taken.
        if (items == null) return null;

        synchronized (lock) {
            // Only the upper bound is checked; an index equal to or past the size gives null.
            if (aIdx < items.size()) {
                return (ObjShopCustomerList.Item)items.get(aIdx);
            }
        }
        return null;
    }

    /**
     * The adapter is not notified here; the caller must notify it before the new row appears.
     */
    public void addItem(ObjShopCustomerList.Item aItem) {
        synchronized (lock) {
            items.add(aItem);
        }
    }

    @Override
    public int getItemCount() {
        int aCnt = 0;
        aCnt = items.size();

        return aCnt;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.rv_item_shop_customer_list, parent, false);

        RecyclerItemViewHolder aRecyclerItemViewHolder = new RecyclerItemViewHolder(itemView, viewType, entryClickListener);

        return aRecyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder aHolder, int position) {

        synchronized (lock) {
            ObjShopCustomerList.Item aData = (ObjShopCustomerList.Item)items.get(position);
            // A null item or missing AppCore returns early, leaving the reused holder with its old
            // text.
            if (aData == null || AppCore.getInstance() == null) return;

            aHolder.m_tvw_shop_customer_item_num.setText(aData.customer_num);
            aHolder.m_tvw_shop_customer_item_name.setText(aData.customer_name);
            // The numeric state code is shown as text through ObjShopCustomerList.getStateName,
            // not as the raw number.
            aHolder.m_tvw_shop_customer_item_state.setText(ObjShopCustomerList.getStateName(aData.state_cd));
            aHolder.m_tvw_shop_customer_item_tel_num.setText(aData.tel_num);
            aHolder.m_tvw_shop_customer_item_address.setText(aData.locate_address);
        }
    }

    /**
     * Sorts the adapter's own list in place with the given comparator; an empty list is left
     * alone, and nothing here tells the RecyclerView to redraw.
     */
    public void sort(Comparator<ObjShopCustomerList.Item> comparator) {
        synchronized (lock) {
            if (items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }

    }
}
