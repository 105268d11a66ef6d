/*
 * Handles OK on the message box that shows the procedure result after a card payment, and brings
 * the selected order in line with that result. It stores the card result code on the fragment and
 * waits half a second. It then branches on the shared procedure result: ret_val 2 outside split
 * payment marks the order fully paid locally, ret_val 0 during split payment fetches the order
 * again from the server, and anything else reloads the order detail. The procedure result is set
 * to null at the end, so it must be read before that point.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.os.SystemClock;

import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable$CardPayOrderUpdateListener implements CustomDialogListener {
    /**
     * The listener reaches back through runnable.handler to get both the fragment and the card pay
     * result it was created for.
     */
    public final MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable runnable;

    public MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable$CardPayOrderUpdateListener(MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onOkClickListener() {
        MainOrderListFragment fragment = runnable.handler.fragment;

        MainOrderListFragment.setResultCode(fragment, TsUtil.getNotNullString(runnable.handler.cardPayResult.res_result_cd));
        SystemClock.sleep(500);

        // ret_val 이 2 이면 남은 결제 금액을 0 으로 하고 주문 상태를 6 으로 바꾸어줌
        if (MainOrderListFragment.isDivisionPay(fragment) == false && 2 == MainOrderListFragment.getAppCoreForConfirmPaidCheck(fragment).getAppDoc().mProcedureResult.ret_val) {
            if (MainOrderListFragment.getSelectedOrder(fragment) != null) {
                // The pool entry and the selected order are set separately, so both get state 6
                // and a remaining amount of zero; the list adapter is refreshed only when the pool
                // holds the order.
                ObjOrder objOrder = MainOrderListFragment.getAppCoreForConfirmOrderPool(fragment).getAppDoc().mRecvOrderPool.get(MainOrderListFragment.getSelectedOrder(fragment).order_id);

                MainOrderListFragment.getSelectedOrder(fragment).state_cd = 6;
                MainOrderListFragment.getSelectedOrder(fragment).customer_pay_remain_amount = 0;

                if (objOrder != null) {
                    objOrder.state_cd = 6;
                    objOrder.customer_pay_remain_amount = 0;

                    if (MainOrderListFragment.getOrderListAdapter(fragment) != null) {
                        MainOrderListFragment.getOrderListAdapter(fragment).notifyDataSetChanged();
                    }
                }
            }
            // 분할결제 중이고 ret_val 이 0 이면 주문 정보를 다시 요청
        } else if (MainOrderListFragment.isDivisionPay(fragment) && 0 == MainOrderListFragment.getAppCoreForConfirmDivisionCheck(fragment).getAppDoc().mProcedureResult.ret_val) {
            if (MainOrderListFragment.getSelectedOrder(fragment) != null) {
                String[] dept_list = new String[1];
                // For order 123, the single parameter is "order_id=123".
                dept_list[0] = "order_id=" + MainOrderListFragment.getSelectedOrder(fragment).order_id;
                MainOrderListFragment.getAppCoreForConfirmOrderRequest(fragment).onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJECT, null, dept_list, null, false, null);
            }
        } else {
            MainOrderListFragment.reloadOrderDetail(fragment, true);
        }

        MainOrderListFragment.getAppCoreForResultClear(fragment).getAppDoc().mProcedureResult = null;
    }

    @Override
    public void onCancelClickListener() {

    }

    @Override
    public void onCenterClickListener() {

    }
}
