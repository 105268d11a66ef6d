/*
 * Shows cash point requests in a RecyclerView, one row per ObjCashPointReuqestList.Item, each
 * inflated from rv_item_cash_point_request. The constructor copies the caller's list into items.
 * Later, addItem and clearItem change it while holding lock, the same monitor that
 * onBindViewHolder and getItemAt hold while reading. Each row's holder keeps the adapter's click
 * listener from the moment it is created, so setOnEntryClickListener has to run before rows are
 * first laid out for taps to be reported. Each row shows a state badge picked from proc_state,
 * plus the account info, registration time, formatted amount and memo.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjCashPointReuqestList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCashPointRequestAdapter extends RecyclerView.Adapter<RecycleViewCashPointRequestAdapter.RecyclerItemViewHolder> {
    /**
     * Given to each view holder when it is created; null until setOnEntryClickListener is called.
     */
    public OnEntryClickListener entryClickListener;
    public BaseActivity activity;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEntryClickListener entryClickListener;
        public TextView m_tvw_left_0;
        public TextView m_tvw_head;
        public TextView m_tvw_body_0;
        public TextView m_tvw_body_1;
        public TextView m_tvw_memo;
        public int viewType;

        /**
         * The holder registers itself as the row's click handler only when a listener is supplied.
         * A row built while the adapter's listener was null stays unclickable even if a listener
         * is set later.
         */
        public RecyclerItemViewHolder(@NonNull View itemView, int viewType, @Nullable OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;

            this.entryClickListener = listener;
            if(this.entryClickListener != null) {
                itemView.setOnClickListener(this);
            }

            m_tvw_left_0 = (TextView)itemView.findViewById(R.id.tvw_left_0);
            m_tvw_head = (TextView)itemView.findViewById(R.id.tvw_head);
            m_tvw_body_0 = (TextView)itemView.findViewById(R.id.tvw_body_0);
            m_tvw_body_1 = (TextView)itemView.findViewById(R.id.tvw_body_1);
            m_tvw_memo = (TextView)itemView.findViewById(R.id.tvw_memo);
        }

        public int getmViewType() {
            return this.viewType;
        }

        @Override
        public void onClick(View v) {
            if(this.entryClickListener != null) {
                this.entryClickListener.onEntryClick(v, this.viewType, getLayoutPosition());
            }
        }
    }

    public ArrayList<ObjCashPointReuqestList.Item> items = new ArrayList<>();
    /**
     * Monitor held by onBindViewHolder, getItemAt, addItem and clearItem whenever they touch
     * items.
     */
    public final Object lock = new Object();

    public RecycleViewCashPointRequestAdapter(BaseActivity activity, ArrayList<ObjCashPointReuqestList.Item> list) {
        this.entryClickListener = null;
        this.activity = activity;

        // A null list leaves the adapter with zero rows. Otherwise the element references are
        // copied into the adapter's own list, so later additions to the caller's list do not
        // appear here.
        items.clear();
        if(list != null) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_item_cash_point_request, parent, false);

        // Hands over the listener current at this moment; the holder keeps it for as long as it is
        // recycled.
        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(view, viewType, this.entryClickListener);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        synchronized(lock) {
            ObjCashPointReuqestList.Item item = items.get(position);

            // On a null slot or a missing app core, the recycled holder keeps showing whatever row
            // it last displayed.
            if(item == null || AppCore.getInstance() == null) {
                return;
            }

            int backgroundResId;
            int textResId;
            // Maps proc_state to a badge background and label, and states 0, 1, 2 and 8 each have
            // their own label. Any other value, for example 3, falls to default and shows
            // text_error on the same background used for state 2.
            switch (item.proc_state) {
                case 0:
                {
                    backgroundResId = R.drawable.shape_order_proc_state_4;
                    textResId = R.string.text_cash_point_state_0;
                }
                break;

                case 1:
                {
                    backgroundResId = R.drawable.shape_order_proc_state_5;
                    textResId = R.string.text_cash_point_state_1;
                }
                break;

                case 2:
                {
                    backgroundResId = R.drawable.shape_order_proc_state_0;
                    textResId = R.string.text_cash_point_state_2;
                }
                break;

                case 8:
                {
                    backgroundResId = R.drawable.shape_order_proc_state_7;
                    textResId = R.string.text_cash_point_state_8;
                }
                break;

                default:
                {
                    backgroundResId = R.drawable.shape_order_proc_state_0;
                    textResId = R.string.text_error;
                }
            }
            holder.m_tvw_left_0.setBackgroundResource(backgroundResId);
            holder.m_tvw_left_0.setText(textResId);
            holder.m_tvw_head.setText(item.account_info);
            holder.m_tvw_body_0.setText(item.reg_date_time);
            // The requested amount is shown through TsUtil.formatMoney rather than as a raw
            // number.
            holder.m_tvw_body_1.setText(TsUtil.formatMoney(item.req_cash_point_amount));
            holder.m_tvw_memo.setText(item.proc_memo);
        }
    }

    /**
     * Returns null for a position at or past the end, such as a click position left over after
     * clearItem has emptied the list.
     */
    public ObjCashPointReuqestList.Item getItemAt(int pos) {
        synchronized(lock) {
            if(pos < items.size()) {
                return items.get(pos);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Reads the size without taking lock.
        return items.size();
    }

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

    public void setOnEntryClickListener(@Nullable OnEntryClickListener listener) {
        this.entryClickListener = listener;
    }

    /**
     * Only the backing list changes here; the RecyclerView shows the new row once the caller
     * notifies the adapter, for example with notifyItemInserted.
     */
    public void addItem(ObjCashPointReuqestList.Item item) {
        synchronized(lock) {
            items.add(item);
        }
    }

    /**
     * The caller must notify the adapter afterwards, or the RecyclerView may bind positions that
     * no longer exist.
     */
    public void clearItem() {
        synchronized(lock) {
            items.clear();
        }
    }
}
