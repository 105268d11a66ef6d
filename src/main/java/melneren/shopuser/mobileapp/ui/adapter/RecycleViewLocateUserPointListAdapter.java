/*
 * Lists ObjLocateUserPoint.Item entries in a RecyclerView, reusing the rv_item_locate row layout
 * and showing only locate_name. Items are copied from the constructor's list. After that they
 * change only through addItem, clearItem and sort, each done under lock, the monitor that binding
 * and getItemAt also hold. A view holder captures the click listener when it is created, so
 * setOnEntryClickListener must come before the first layout pass for rows to report taps.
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
import java.util.Collections;
import java.util.Comparator;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjLocateUserPoint;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewLocateUserPointListAdapter extends RecyclerView.Adapter<RecycleViewLocateUserPointListAdapter.RecyclerItemViewHolder> {
    public OnEntryClickListener entryClickListener;
    public BaseActivity activity;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEntryClickListener entryClickListener;
        public TextView m_tvw_head;
        public int viewType;

        /**
         * Rows built without a listener get no click handler at all, so setting one later has no
         * effect on them.
         */
        public RecyclerItemViewHolder(@NonNull View itemView, int viewType, @Nullable OnEntryClickListener listener) {
            super(itemView);

            this.viewType = viewType;

            this.entryClickListener = listener;
            if(this.entryClickListener != null) {
                itemView.setOnClickListener(this);
            }

            m_tvw_head = (TextView)itemView.findViewById(R.id.tvw_head);
        }

        public int getmViewType() {
            return this.viewType;
        }

        @Override
        public void onClick(View v) {
            // Passes getLayoutPosition, which matches indexes in items as long as no change is
            // pending in the layout.
            if(this.entryClickListener != null) {
                this.entryClickListener.onEntryClick(v, this.viewType, getLayoutPosition());
            }
        }
    }

    public ArrayList<ObjLocateUserPoint.Item> items = new ArrayList<>();
    /**
     * Held by onBindViewHolder, getItemAt, addItem, clearItem and sort whenever they access items.
     */
    public final Object lock = new Object();

    public RecycleViewLocateUserPointListAdapter(BaseActivity activity, ArrayList<ObjLocateUserPoint.Item> list) {
        this.entryClickListener = null;
        this.activity = activity;

        // With a null list the adapter starts empty; otherwise the given elements are copied into
        // items.
        items.clear();
        if(list != null) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_item_locate, parent, false);

        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(view, viewType, this.entryClickListener);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        synchronized(lock) {
            ObjLocateUserPoint.Item item = items.get(position);

            // A null entry or missing app core skips binding, so the reused row keeps its old
            // text.
            if(item == null || AppCore.getInstance() == null) {
                return;
            }

            // Only the item's locate_name reaches the row.
            holder.m_tvw_head.setText(item.locate_name);
        }
    }

    public ObjLocateUserPoint.Item getItemAt(int pos) {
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
     * The caller has to notify the adapter after this for the RecyclerView to show the new entry.
     */
    public void addItem(ObjLocateUserPoint.Item item) {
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
     * Collections.sort is stable, so entries the comparator ranks equal stay in their existing
     * order. The call is skipped for an empty list, and notifying the adapter afterwards is left
     * to the caller.
     */
    public void sort(Comparator<ObjLocateUserPoint.Item> comparator) {
        synchronized(lock) {
            if(items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }
    }
}
