/*
 * Recycler view that swaps itself with an optional empty-state view, depending on whether its
 * adapter has items. One observer is moved from the old adapter to the new one on each setAdapter.
 * It refreshes the swap when data changes, when items are inserted and when items are removed.
 */
package melneren.shopuser.mobileapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    @Nullable public View emptyView = null;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void refreshEmptyState(CustomRecyclerView rv) {
        rv.updateEmptyView();
    }

    /**
     * Does nothing until both an empty view and an adapter are set. Otherwise exactly one of the
     * two is visible: zero items shows the empty view and hides the list.
     */
    public final void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the previous adapter stops it from driving the empty state after it
        // is replaced.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        // Refreshes immediately, since registering an observer does not report the current item
        // count.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshEmptyState(CustomRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshEmptyState(CustomRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshEmptyState(CustomRecyclerView.this);
        }
    };
}
