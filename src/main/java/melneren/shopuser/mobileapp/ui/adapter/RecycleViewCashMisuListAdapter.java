/*
 * Shows ObjCashMisuList entries in a RecyclerView, each row holding a money-formatted charge
 * amount, the charge date/time text, a memo and the depositor's name. The constructor copies the
 * given list into its own ArrayList. addItem, clearItem and sort change that copy while holding a
 * private lock and do not notify the RecyclerView. Row clicks go to an optional listener that each
 * holder receives when it is created; the listener is told the holder's view type and layout
 * position.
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
import melneren.shopuser.mobileapp.object.ObjCashMisuList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCashMisuListAdapter extends RecyclerView.Adapter<RecycleViewCashMisuListAdapter.RecyclerItemViewHolder> {
    private BaseActivity activity;
    private ArrayList<ObjCashMisuList.Item> items = new ArrayList<>();

    private final Object lock = new Object();

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

    /**
     * Passed to holders only in onCreateViewHolder, so it must be set before rows are created to
     * affect them.
     */
    private OnEntryClickListener entryClickListener = null;

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        entryClickListener = listener;
    }

    /**
     * Looks up the four row TextViews once and keeps them for every later bind of this holder.
     */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;

        private TextView m_tvw_item_cash_misu_point;
        private TextView m_tvw_item_cash_misu_date;
        private TextView m_tvw_item_cash_misu_memo;

        private TextView m_tvw_item_cash_misu_deposit_name;

        private OnEntryClickListener listener = null;
        RecyclerItemViewHolder(View itemView, int viewType, OnEntryClickListener listener) {
            super(itemView);
            this.viewType = viewType;
            this.listener = listener;

            // The holder becomes the row's click handler only when a listener was supplied, so
            // rows without one do not respond to clicks.
            if(this.listener != null) {
                itemView.setOnClickListener(this);
            }

            m_tvw_item_cash_misu_point = (TextView) itemView.findViewById(R.id.tvw_cash_misu_point);
            m_tvw_item_cash_misu_date = (TextView) itemView.findViewById(R.id.tvw_cash_misu_date);
            m_tvw_item_cash_misu_memo = (TextView) itemView.findViewById(R.id.tvw_cash_misu_memo);

            m_tvw_item_cash_misu_deposit_name = (TextView) itemView.findViewById(R.id.tvw_cash_misu_deposit_name);
        }

        public int getmViewType() {
            return viewType;
        }

        @Override
        public void onClick(View view) {
            if(this.listener != null)  {
                // Uses the layout position at click time, so the index reflects where the row
                // currently sits.
                listener.onEntryClick(view, viewType, getLayoutPosition());
            }
        }
    }

    public RecycleViewCashMisuListAdapter(BaseActivity activity, ArrayList<ObjCashMisuList.Item> list) {
        this.activity = activity;

        this.items.clear();
        if(list != null) {
            this.items.addAll(list);
        }
    }

    /**
     * Sorts the adapter's copy while holding the lock; an empty list is skipped.
     */
    public void sort(Comparator<ObjCashMisuList.Item> cmp) {
        synchronized (lock) {
            if(this.items.size() > 0) {
                Collections.sort(this.items, cmp);
            }
        }
    }

    public void addItem(ObjCashMisuList.Item item) {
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
     * Returns null for an index at or beyond the size, checked while holding the lock.
     */
    public ObjCashMisuList.Item getItemAt(int index) {

        if(items == null) {
            return null;
        }

        synchronized (lock) {
            if (index < this.items.size()) {
                return this.items.get(index);
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        synchronized (lock) {
            ObjCashMisuList.Item item = (ObjCashMisuList.Item)this.items.get(position);
            if(item == null) {
                return;
            }

            // Returns without binding when the AppCore singleton is absent.
            if(AppCore.getInstance() == null) {
                return;
            }

            // Only the amount is passed through formatMoney; the date, memo and name are shown
            // exactly as stored.
            holder.m_tvw_item_cash_misu_point.setText(TsUtil.formatMoney(item.charge_amount));
            holder.m_tvw_item_cash_misu_date.setText(item.charge_datetime);
            holder.m_tvw_item_cash_misu_memo.setText(item.charge_memo);
            holder.m_tvw_item_cash_misu_deposit_name.setText(item.deposit_user_name);
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params without being added to it; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_cash_misu, parent, false);
        RecyclerItemViewHolder pvh = new RecyclerItemViewHolder(itemView, viewType, this.entryClickListener);
        return pvh;
    }
}
