/*
 * Shows a list of call-money totals, one row per item, each row with a type icon, a type name and
 * an amount formatted by TsUtil.formatMoney. The adapter keeps its own ArrayList of
 * ObjShopCallMoneyList.Item, filled by the constructor and changed through clearItem, addItem and
 * setItem, all under the same lock that onBindViewHolder holds while it reads a row.
 * onCreateViewHolder inflates one layout for every row and gives each holder the click listener
 * current at that moment. getIconResourceForType turns the numeric type code into a drawable.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjShopCallMoneyList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewShopCallMoneyTotalAdapter extends RecyclerView.Adapter<RecycleViewShopCallMoneyTotalAdapter.RecyclerItemViewHolder> {

    /**
     * Called on a row tap with the tapped view, the view type the holder was built with, and the
     * holder's layout position at the moment of the tap.
     */
    public interface OnEntryClickListener {
        void onEntryClick(View aView, int aViewType, int aIdx);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView m_tvw_type_name;
        public TextView m_tvw_total;
        public ImageView m_img_type_cd;

        public int viewType = 0;
        public OnEntryClickListener entryClickListener = null;

        public RecyclerItemViewHolder(View itemView, int viewType, OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;
            entryClickListener = listener;

            // The click handler is attached only when a listener exists at construction, so rows
            // built while none is set never react to taps.
            if(entryClickListener != null)
            {
                itemView.setOnClickListener(this);
            }

            m_tvw_type_name = (TextView)itemView.findViewById(R.id.tvw_type_name);
            m_tvw_total = (TextView)itemView.findViewById(R.id.tvw_total);
            m_img_type_cd = (ImageView)itemView.findViewById(R.id.total_type_img);
        }

        public int getmViewType() { return viewType; }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is read at tap time rather than stored, so the index reported
            // follows the row's current place in the layout.
            if (entryClickListener != null) entryClickListener.onEntryClick(view, viewType, getLayoutPosition());
        }
    }

    /**
     * Shared by every mutator and by onBindViewHolder, so a bind never sees the list half-changed
     * by another thread holding the lock.
     */
    public final Object lock = new Object();
    public BaseActivity activity = null;
    /**
     * Raw list of ObjShopCallMoneyList.Item; every read casts back to that type.
     */
    public ArrayList items = new ArrayList();

    public OnEntryClickListener entryClickListener = null;

    /**
     * The listener is passed to holders only in onCreateViewHolder, so changing it later affects
     * new holders, not those already built.
     */
    public void setOnEntryClickListener(OnEntryClickListener aListener) {
        entryClickListener = aListener;
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to that
     * caller list do not reach the adapter; a null list gives an empty adapter.
     */
    public RecycleViewShopCallMoneyTotalAdapter(BaseActivity aActivity, ArrayList<ObjShopCallMoneyList.Item> aData) {
        activity = aActivity;
        items.clear();
        if (aData != null) items.addAll(aData);
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjShopCallMoneyList.Item getItemAt(int aIdx) {
        synchronized (lock) {
            // Only the upper bound is checked; an index at or past the size returns null instead
            // of throwing.
            if (aIdx < items.size()) {
                return (ObjShopCallMoneyList.Item)items.get(aIdx);
            }
        }
        return null;
    }

    /**
     * No notify call is made here or in the other mutators, so the RecyclerView redraws only after
     * the caller notifies the adapter.
     */
    public void addItem(ObjShopCallMoneyList.Item aItem) {
        synchronized (lock) {
            items.add(aItem);
        }
    }

    public void setItem(int aIndex, ObjShopCallMoneyList.Item aItem) {
        synchronized (lock) {
            // An index at or past the size is ignored, so setItem cannot grow the list.
            if (aIndex < items.size()) items.set(aIndex, aItem);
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
        View itemView = inflater.inflate(R.layout.rv_item_shop_call_money_total, parent, false);

        RecyclerItemViewHolder aRecyclerItemViewHolder = new RecyclerItemViewHolder(itemView, viewType, entryClickListener);

        return aRecyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder aHolder, int position) {

        synchronized (lock) {
            ObjShopCallMoneyList.Item aData = (ObjShopCallMoneyList.Item)items.get(position);
            // The early return leaves the holder showing whatever it was last bound to, since
            // holders are reused.
            if (aData == null || AppCore.getInstance() == null) return;

            aHolder.m_img_type_cd.setImageResource(getIconResourceForType(aData.type_cd));
            aHolder.m_tvw_type_name.setText(aData.type_name);
            aHolder.m_tvw_total.setText(TsUtil.formatMoney(aData.amount));
        }
    }

    /**
     * Several codes can share one icon; for example, a code of 2 falls into the 1 to 3 group and
     * gives ic_call_money_type_1, while 31, 33 and 35 all give ic_call_money_type_5.
     */
    public final int getIconResourceForType(int typeCd) {
        int iconId = 0;

        switch (typeCd) {
            case 0:
                iconId = R.drawable.ic_call_money_type_0;
                break;
            case 1:
            case 2:
            case 3:
                iconId = R.drawable.ic_call_money_type_1;
                break;
            case 11:
                iconId = R.drawable.ic_call_money_type_3;
                break;
            case 10:
                iconId = R.drawable.ic_call_money_type_2;
                break;
            case 41:
                iconId = R.drawable.ic_call_money_type_11;
                break;
            case 49:
                iconId = R.drawable.ic_call_money_type_12;
                break;
            case 51:
                iconId = R.drawable.ic_call_money_type_13;
                break;
            case 52:
                iconId = R.drawable.ic_call_money_type_14;
                break;
            case 56:
                iconId = R.drawable.ic_call_money_type_15;
                break;
            case 59:
                iconId = R.drawable.ic_call_money_type_16;
                break;
            case 61:
                iconId = R.drawable.ic_call_money_type_17;
                break;
            case 62:
                iconId = R.drawable.ic_call_money_type_18;
                break;
            case 63:
                iconId = R.drawable.ic_call_money_type_19;
                break;
            case 33:
            case 35:
            case 31:
                iconId = R.drawable.ic_call_money_type_5;
                break;
            case 32:
            case 34:
                iconId = R.drawable.ic_call_money_type_6;
                break;
            case 36:
                iconId = R.drawable.ic_call_money_type_7;
                break;
            case 38:
                iconId = R.drawable.ic_call_money_type_9;
                break;
            case 39:
                iconId = R.drawable.ic_call_money_type_10;
                break;
            case 21:
            case 22:
            case 23:
                iconId = R.drawable.ic_call_money_type_4;
                break;
            case 37:
                iconId = R.drawable.ic_call_money_type_8;
                break;
            // Any code not listed, such as 40, gets ic_call_money_type_20, so the method never
            // returns 0.
            default:
                iconId = R.drawable.ic_call_money_type_20;
                break;

        }

        return iconId;
    }
}
