/*
 * Moves the order that is selected on the fragment at run time to ORDER_STATE.STATE_2 through
 * changeOrderState; RequestTimeItemClickListener posts it to the UI thread after a request time is
 * chosen.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import melneren.shopuser.mobileapp.object.ObjOrder;

public class MainOrderListFragment$RequestTimeItemClickListener$StateTwoUpdateRunnable implements Runnable {
    public final MainOrderListFragment$RequestTimeItemClickListener listener;

    public MainOrderListFragment$RequestTimeItemClickListener$StateTwoUpdateRunnable(MainOrderListFragment$RequestTimeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MainOrderListFragment fragment = listener.fragment;
        MainOrderListFragment.changeOrderState(fragment, MainOrderListFragment.getSelectedOrder(fragment), ObjOrder.ORDER_STATE.STATE_2);
    }
}
