/*
 * Lists notices in a RecyclerView, one ObjNoticeList.Item per row inflated from
 * rv_item_notice_list, showing head, show_date and body. New holders take the app document's
 * mDptTextSize, when positive, as the dp size of those three fields. The caller's list is copied
 * in at construction, and addItem, clearItem and sort change it later while holding lock, the
 * monitor binding and getItemAt also use. Click listeners are captured per holder at creation, so
 * setOnEntryClickListener has to be called before rows are created.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewNoticeListAdapter extends RecyclerView.Adapter<RecycleViewNoticeListAdapter.RecyclerItemViewHolder> {
    public OnEntryClickListener entryClickListener;
    public BaseActivity activity;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEntryClickListener entryClickListener;
        public TextView m_tvw_head;
        public TextView m_tvw_body_0;
        public TextView m_tvw_body_1;
        public int viewType;

        /**
         * A holder made while no listener is set installs no click handler and stays unclickable.
         */
        public RecyclerItemViewHolder(@NonNull View itemView, int viewType, @Nullable OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;

            this.entryClickListener = listener;
            if(this.entryClickListener != null) {
                itemView.setOnClickListener(this);
            }

            m_tvw_head = (TextView)itemView.findViewById(R.id.tvw_head);
            m_tvw_body_0 = (TextView)itemView.findViewById(R.id.tvw_body_0);
            m_tvw_body_1 = (TextView)itemView.findViewById(R.id.tvw_body_1);
        }

        public int getmViewType() {
            return this.viewType;
        }

        @Override
        public void onClick(View v) {
            // The reported position comes from getLayoutPosition and indexes items through
            // getItemAt.
            if(this.entryClickListener != null) {
                this.entryClickListener.onEntryClick(v, this.viewType, getLayoutPosition());
            }
        }
    }

    public ArrayList<ObjNoticeList.Item> items = new ArrayList<>();
    /**
     * Monitor held by onBindViewHolder, getItemAt, addItem, clearItem and sort around access to
     * items.
     */
    public final Object lock = new Object();

    public RecycleViewNoticeListAdapter(BaseActivity activity, ArrayList<ObjNoticeList.Item> list) {
        this.entryClickListener = null;
        this.activity = activity;

        // A null list starts the adapter empty; otherwise the elements are copied into items.
        items.clear();
        if(list != null) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_item_notice_list, parent, false);

        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(view, viewType, this.entryClickListener);

        // Applied only when a holder is created. A later change to mDptTextSize affects new rows
        // only, and 0 or less keeps the layout's size. For example, 16 makes all three text views
        // 16 dp.
        if(AppCore.getInstance() != null) {
            int mDptTextSize = AppCore.getInstance().getAppDoc().mDptTextSize;
            if(mDptTextSize > 0) {
                vh.m_tvw_head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mDptTextSize);
                vh.m_tvw_body_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mDptTextSize);
                vh.m_tvw_body_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mDptTextSize);
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        synchronized(lock) {
            ObjNoticeList.Item item = items.get(position);

            // When skipped, the recycled row keeps showing the previous notice.
            if(item == null || AppCore.getInstance() == null) {
                return;
            }

            holder.m_tvw_head.setText(item.head);
            // The row shows show_date in the date slot.
            holder.m_tvw_body_0.setText(item.show_date);
            holder.m_tvw_body_1.setText(item.body);
        }
    }

    public ObjNoticeList.Item getItemAt(int pos) {
        synchronized(lock) {
            // Any position not below the current size returns null.
            if(pos < items.size()) {
                return items.get(pos);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

    public void setOnEntryClickListener(@Nullable OnEntryClickListener listener) {
        this.entryClickListener = listener;
    }

    /**
     * Notify the adapter after adding, or the new notice is not drawn.
     */
    public void addItem(ObjNoticeList.Item item) {
        synchronized(lock) {
            items.add(item);
        }
    }

    public void clearItem() {
        synchronized(lock) {
            items.clear();
        }
    }

    /**
     * Collections.sort keeps equal-ranked notices in their current order and is skipped for an
     * empty list. The on-screen order changes only after the adapter is notified.
     */
    public void sort(Comparator<ObjNoticeList.Item> comparator) {
        synchronized(lock) {
            if(items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }
    }
}
