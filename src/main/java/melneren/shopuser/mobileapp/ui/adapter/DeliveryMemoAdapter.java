/*
 * Feeds a RecyclerView with ObjMemoList.ObjMemo rows, each inflated from list_item_memo and bound
 * by DeliveryMemoViewHolder. Every mutator on the shared items list sends its own RecyclerView
 * notification, so callers never notify by hand. The click listener is handed to holders only when
 * they are created.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjMemoList;
import melneren.shopuser.mobileapp.ui.adapter.viewholder.DeliveryMemoViewHolder;

public class DeliveryMemoAdapter extends RecyclerView.Adapter<DeliveryMemoViewHolder> {
    public DeliveryMemoViewHolder.OnEntryClickListener entryClickListener;
    public final List items = new ArrayList<>();

    public DeliveryMemoAdapter() {
    }

    public void addItem(ObjMemoList.ObjMemo item) {
        items.add(item);

        // The new item sits at size()-1, so only that row is announced; appending to a 3-item list
        // notifies position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(List<ObjMemoList.ObjMemo> items) {
        // A null list is ignored, but an empty one still triggers a full refresh.
        if (items == null) return;

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void deleteItem(ObjMemoList.ObjMemo item) {
        items.remove(item);

        notifyDataSetChanged();
    }

    public ObjMemoList.ObjMemo getItem(int position) {
        return (ObjMemoList.ObjMemo) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void putItem(ObjMemoList.ObjMemo item) {
        // Matching is by delivery_memo_id, and every matching index is replaced and refreshed;
        // with no match nothing is added.
        for (int i = 0; i < items.size(); i++) {
            ObjMemoList.ObjMemo tempItem = (ObjMemoList.ObjMemo) items.get(i);

            if (tempItem.delivery_memo_id == item.delivery_memo_id) {
                items.set(i, item);
                notifyItemChanged(i);
            }
        }
    }

    public void setOnEntryClickListener(DeliveryMemoViewHolder.OnEntryClickListener listener) {
        entryClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryMemoViewHolder viewHolder, int position) {
        viewHolder.onBind((ObjMemoList.ObjMemo) items.get(position));
    }

    @NonNull
    @Override
    public DeliveryMemoViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int position) {
        // entryClickListener is read here, so holders built before a later setOnEntryClickListener
        // call keep the earlier listener.
        return new DeliveryMemoViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.list_item_memo, parentView, false), entryClickListener);
    }
}
