/*
 * Lists messages in a RecyclerView, one ObjMessageList.Item per row inflated from
 * rv_item_message_list. Each row shows head, date and body, plus a direction badge chosen by
 * msg_type and an optional registering person. When a row is created, the app document's
 * mDptTextSize, if positive, overrides the text size of the three main fields. Items come from the
 * constructor's list and later from addItem, clearItem and sort. All three of those hold lock, as
 * onBindViewHolder and getItemAt do. The click listener is fixed into each holder at creation, so
 * it must be set before rows are laid out.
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
import melneren.shopuser.mobileapp.object.ObjMessageList;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewMessageListAdapter extends RecyclerView.Adapter<RecycleViewMessageListAdapter.RecyclerItemViewHolder> {
    public OnEntryClickListener entryClickListener;
    public BaseActivity activity;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEntryClickListener entryClickListener;
        public TextView m_tvw_head;
        public TextView m_tvw_body_0;
        public TextView m_tvw_body_1;
        public TextView m_tvw_msg_type;
        public TextView m_tvw_reg_person;
        public int viewType;

        /**
         * Without a listener the holder installs no click handler, so rows made before
         * setOnEntryClickListener never report taps.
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
            m_tvw_msg_type = (TextView)itemView.findViewById(R.id.tvw_msg_type);
            m_tvw_reg_person = (TextView)itemView.findViewById(R.id.tvw_reg_person);
        }

        public int getmViewType() {
            return this.viewType;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's place in the current layout, which callers pass to
            // getItemAt.
            if(this.entryClickListener != null) {
                this.entryClickListener.onEntryClick(v, this.viewType, getLayoutPosition());
            }
        }
    }

    public ArrayList<ObjMessageList.Item> items = new ArrayList<>();
    /**
     * Monitor that onBindViewHolder, getItemAt, addItem, clearItem and sort all hold while
     * touching items.
     */
    public final Object lock = new Object();

    public RecycleViewMessageListAdapter(BaseActivity activity, ArrayList<ObjMessageList.Item> list) {
        this.entryClickListener = null;
        this.activity = activity;

        // A null list gives zero rows; otherwise the given elements are copied into this adapter's
        // own list.
        items.clear();
        if(list != null) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_item_message_list, parent, false);

        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(view, viewType, this.entryClickListener);

        // The text size is applied once per created holder, not per bind. A change to mDptTextSize
        // therefore reaches only rows created afterwards. A value of 0 or below keeps the layout's
        // own size. For example, 14 sets head, date and body to 14 dp, while the badge and person
        // views keep their layout size.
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
            ObjMessageList.Item item = items.get(position);

            // Skipping the bind leaves a recycled row with the previous message's text.
            if(item == null || AppCore.getInstance() == null) {
                return;
            }

            holder.m_tvw_head.setText(item.head);
            holder.m_tvw_body_0.setText(item.reg_date);
            holder.m_tvw_body_1.setText(item.body);

            // Only msg_type 0 gets the recv_msg label and its background. Every other value, for
            // example 1 or -1, shows send_msg with the other background.
            if(item.msg_type == 0) {
                holder.m_tvw_msg_type.setText(activity.getString(R.string.recv_msg));
                holder.m_tvw_msg_type.setBackgroundResource(R.drawable.shape_order_detail_address);
            }else {
                holder.m_tvw_msg_type.setText(activity.getString(R.string.send_msg));
                holder.m_tvw_msg_type.setBackgroundResource(R.drawable.shape_order_detail_new_address);
            }

            // The person view is hidden with GONE, so it takes no space. Both branches set
            // visibility because a recycled row may carry the other state from its last bind.
            if(TsUtil.isEmptyString(item.reg_person)) {
                holder.m_tvw_reg_person.setVisibility(View.GONE);
            }else {
                holder.m_tvw_reg_person.setVisibility(View.VISIBLE);

                holder.m_tvw_reg_person.setText(item.reg_person);
            }
        }
    }

    public ObjMessageList.Item getItemAt(int pos) {
        // items is initialised at declaration but is public, so it is checked before locking.
        if(items == null) {
            return null;
        }
        synchronized(lock) {
            // Positions at or past the end give null.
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
     * The RecyclerView shows the new message only after the caller notifies the adapter.
     */
    public void addItem(ObjMessageList.Item item) {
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
     * The sort is in place and stable, so messages the comparator ranks equal keep their order. An
     * empty list is skipped. The caller must notify the adapter for the new order to be drawn.
     */
    public void sort(Comparator<ObjMessageList.Item> comparator) {
        synchronized(lock) {
            if(items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }
    }
}
