/*
 * Lists ObjLocateLev.Item entries in a RecyclerView, each row inflated from rv_item_locate and
 * showing only the item's locate_name. The caller's list is copied in at construction and
 * afterwards changed through addItem, clearItem and sort. Those methods hold lock, as
 * onBindViewHolder and getItemAt do when they read. Each holder receives the click listener when
 * it is built, so the listener must be set before rows are created for taps to come back with the
 * row's position.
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
import melneren.shopuser.mobileapp.object.ObjLocateLev;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewLocateLevListAdapter extends RecyclerView.Adapter<RecycleViewLocateLevListAdapter.RecyclerItemViewHolder> {
    public OnEntryClickListener entryClickListener;
    public BaseActivity activity;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEntryClickListener entryClickListener;
        public TextView m_tvw_head;
        public int viewType;

        /**
         * Clicks are wired only when a listener exists at construction; a holder made earlier
         * never reports taps.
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
            // The position passed on is getLayoutPosition, suitable for getItemAt on the same
            // adapter.
            if(this.entryClickListener != null) {
                this.entryClickListener.onEntryClick(v, this.viewType, getLayoutPosition());
            }
        }
    }

    public ArrayList<ObjLocateLev.Item> items = new ArrayList<>();
    /**
     * Monitor shared by onBindViewHolder, getItemAt, addItem, clearItem and sort around every
     * access to items.
     */
    public final Object lock = new Object();

    public RecycleViewLocateLevListAdapter(BaseActivity activity, ArrayList<ObjLocateLev.Item> list) {
        this.entryClickListener = null;
        this.activity = activity;

        // A null list yields an empty adapter; otherwise the references are copied, so the
        // caller's list and items are separate containers.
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
            ObjLocateLev.Item item = items.get(position);

            // Returning early leaves a recycled row with its previous locate_name.
            if(item == null || AppCore.getInstance() == null) {
                return;
            }

            // locate_name is the only field of the item shown in the row.
            holder.m_tvw_head.setText(item.locate_name);
        }
    }

    public ObjLocateLev.Item getItemAt(int pos) {
        synchronized(lock) {
            // Positions at or beyond the size give null instead of an item.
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
     * The adapter is not notified here; call a notify method after adding so the new row appears.
     */
    public void addItem(ObjLocateLev.Item item) {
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
     * Sorts in place with Collections.sort, which is stable, so items the comparator treats as
     * equal keep their relative order. An empty list is left untouched. The adapter still needs
     * notifyDataSetChanged for the new order to appear on screen.
     */
    public void sort(Comparator<ObjLocateLev.Item> comparator) {
        synchronized(lock) {
            if(items.size() > 0) {
                Collections.sort(items, comparator);
            }
        }
    }
}
