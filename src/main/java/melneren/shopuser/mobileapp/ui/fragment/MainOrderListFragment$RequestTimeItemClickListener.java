/*
 * Handles a pick from the request-time list. It closes the fragment's main dialog and stores the
 * chosen time on the selected order. It then posts StateTwoUpdateRunnable to change the order's
 * state, or shows failed_sel_item when the row id is -1.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Pair;

import melneren.shopuser.mobileapp.R;

public class MainOrderListFragment$RequestTimeItemClickListener implements AdapterView.OnItemClickListener {
    public final MainOrderListFragment fragment;
    /**
     * A raw list of kotlin Pair items whose first value is an Integer time; isMatchingItem casts
     * each entry that way.
     */
    public final ArrayList list;

    public MainOrderListFragment$RequestTimeItemClickListener(MainOrderListFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    // 항목의 첫 번째 값이 선택된 id 와 같은지 확인
    public static boolean isMatchingItem(int itemId, Pair pair) {
        return ((Integer) pair.getFirst()).intValue() == itemId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MainOrderListFragment.getMainDialog(fragment).isShowing()) {
            MainOrderListFragment.getMainDialog(fragment).dismiss();
            MainOrderListFragment.setMainDialog(fragment, null);
        }

        // The row id, not the position, selects the item; -1 means there is no usable row.
        int idx = (int) id;

        if (idx != -1) {
            try {
                // The stored value is the first element of the matching pair, which equals idx, so
                // id 30 stores 30 only when a pair starting with 30 exists; no match, or a null
                // first value, ends in -1 from the catch.
                MainOrderListFragment.getSelectedOrder(fragment).shop_request_time = (Integer) ((Pair) list.stream()
                        .filter(item -> isMatchingItem(idx, (Pair) item))
                        .findFirst()
                        .get())
                        .getFirst();
            } catch (NullPointerException | NoSuchElementException e) {
                MainOrderListFragment.getSelectedOrder(fragment).shop_request_time = -1;
            }

            MainOrderListFragment.getAppCoreForStateChange(fragment).getAppCurrentActivity().runOnUiThread(new MainOrderListFragment$RequestTimeItemClickListener$StateTwoUpdateRunnable(this));
        } else {
            MainOrderListFragment.getAppCoreForSelectFail(fragment).getAppCurrentActivity().showMessageBox(fragment.getString(R.string.failed_sel_item));
        }
    }
}
