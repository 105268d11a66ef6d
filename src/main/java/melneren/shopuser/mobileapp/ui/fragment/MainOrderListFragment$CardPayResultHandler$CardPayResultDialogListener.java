/*
 * Listens to the error box that CardPayResultHandler shows for a receive failure or a missing
 * result. Pressing OK hands the same fragment and card result to handleCardPayResult again, while
 * cancel and center do nothing.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import melneren.shopuser.mobileapp.custom.CustomDialogListener;

public class MainOrderListFragment$CardPayResultHandler$CardPayResultDialogListener implements CustomDialogListener {
    public final MainOrderListFragment$CardPayResultHandler handler;

    public MainOrderListFragment$CardPayResultHandler$CardPayResultDialogListener(MainOrderListFragment$CardPayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onOkClickListener() {
        MainOrderListFragment.handleCardPayResult(handler.fragment, handler.cardPayResult);
    }

    @Override
    public void onCancelClickListener() {

    }

    @Override
    public void onCenterClickListener() {

    }
}
