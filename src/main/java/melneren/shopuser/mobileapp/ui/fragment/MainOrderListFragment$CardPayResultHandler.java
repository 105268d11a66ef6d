/*
 * Processes the server reply to a card payment report and decides what the user sees next. It is
 * built with the fragment and one card result, and reads the procedure result shared through the
 * app core's document. Depending on ret_cd, it passes the result on, deletes the stored log entry
 * and shows a failure, moves on to the next stored result, or finishes the order update. Receive
 * failures and a missing procedure result open an error box whose OK goes back through
 * handleCardPayResult.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

public class MainOrderListFragment$CardPayResultHandler extends Handler {

    public final MainOrderListFragment fragment;
    public final ObjOrderCardPayResult cardPayResult;

    public MainOrderListFragment$CardPayResultHandler(MainOrderListFragment fragment, ObjOrderCardPayResult cardPayResult) {
        this.fragment = fragment;
        this.cardPayResult = cardPayResult;
    }

    @Override
    public void handleMessage(Message msg) {
        // Fills an empty card result message from the server's ret_msg, so later failure text has
        // something to show.
        if (cardPayResult != null && TsUtil.isEmptyString(cardPayResult.res_result_msg) && MainOrderListFragment.getAppCoreForResultMsgCheck(fragment).getAppDoc().mProcedureResult != null) {
            cardPayResult.res_result_msg = MainOrderListFragment.getAppCoreForResultMsg(fragment).getAppDoc().mProcedureResult.ret_msg;
        }

        // Only a reply that is not WEB_RECV_FAIL and has a procedure result is examined; every
        // other reply goes to the error box.
        if (msg.what != IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal() && MainOrderListFragment.getAppCoreForResultCheck(fragment).getAppDoc().mProcedureResult != null) {
            if (MainOrderListFragment.getAppCoreForSuccessCheck(fragment).getAppDoc().mProcedureResult.ret_cd == 0) {
                MainOrderListFragment.handleCardPayResult(fragment, cardPayResult);
            } else if (2 == MainOrderListFragment.getAppCoreForFailCheck(fragment).getAppDoc().mProcedureResult.ret_cd) {
                CardPayResultLog.deleteCardPayResult(MainOrderListFragment.getAppCoreForFailLogDelete(fragment).getAppCurrentActivity(), cardPayResult.req_nid);

                String ERROR_MESSAGE = cardPayResult.res_result_msg;

                if (TsUtil.isEmptyString(ERROR_MESSAGE)) {
                    ERROR_MESSAGE = fragment.getString(R.string.fail_card_pay);
                }

                MainOrderListFragment.getAppCoreForFailMessage(fragment).getAppCurrentActivity().showMessageBox(ERROR_MESSAGE);
            } else {
                // For any other ret_cd, the stored result is deleted either way; if the document
                // still holds more card results, the next one is shown instead of updating this
                // order.
                if (MainOrderListFragment.getAppCoreForPendingResultCheck(fragment).getAppDoc().isHaveOrderCardPayResult()) {
                    CardPayResultLog.deleteCardPayResult(MainOrderListFragment.getAppCoreForPendingLogDelete(fragment).getAppCurrentActivity(), cardPayResult.req_nid);
                    MainOrderListFragment.showNextCardPayResult(fragment);
                } else {
                    CardPayResultLog.deleteCardPayResult(MainOrderListFragment.getAppCoreForLogDelete(fragment).getAppCurrentActivity(), cardPayResult.req_nid);

                    // A non-empty ret_msg is shown first on the UI thread, and the order update
                    // waits for OK in CardPayOrderUpdateListener; without a message, the same
                    // update runs here right away after a toast.
                    if (TsUtil.isEmptyString(MainOrderListFragment.getAppCoreForRetMsgCheck(fragment).getAppDoc().mProcedureResult.ret_msg) == false) {
                        MainOrderListFragment.getAppCoreForRetMsgDialog(fragment).getAppCurrentActivity().runOnUiThread(new MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable(this));
                    } else {
                        MainOrderListFragment.getAppCoreForToast(fragment).showToast("처리완료 확인 해 주십시오.");

                        MainOrderListFragment.setResultCode(fragment, TsUtil.getNotNullString(cardPayResult.res_result_cd));
                        SystemClock.sleep(500);

                        // ret_val 이 2 이면 남은 결제 금액을 0 으로 하고 주문 상태를 6 으로 바꾸어줌
                        if (2 == MainOrderListFragment.getAppCoreForPaidCheck(fragment).getAppDoc().mProcedureResult.ret_val) {
                            if (MainOrderListFragment.getSelectedOrder(fragment) != null) {
                                // The selected order and its entry in mRecvOrderPool, looked up by
                                // order_id, both get state 6 and no remaining amount; the adapter
                                // is notified only when the pool entry exists.
                                ObjOrder objOrder = MainOrderListFragment.getAppCoreForOrderPool(fragment).getAppDoc().mRecvOrderPool.get(MainOrderListFragment.getSelectedOrder(fragment).order_id);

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
                        } else if (MainOrderListFragment.isDivisionPay(fragment) && 0 == MainOrderListFragment.getAppCoreForDivisionCheck(fragment).getAppDoc().mProcedureResult.ret_val) {
                            if (MainOrderListFragment.getSelectedOrder(fragment) != null) {
                                String[] dept_list = new String[1];
                                // The request carries one parameter, for example "order_id=57" for
                                // order 57.
                                dept_list[0] = "order_id=" + MainOrderListFragment.getSelectedOrder(fragment).order_id;
                                MainOrderListFragment.getAppCoreForOrderRequest(fragment).onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJECT, null, dept_list, null, false, null);
                            }
                        } else {
                            // Reached when ret_val is not 2 and the split-payment case does not
                            // apply, for example ret_val 0 outside split payment.
                            MainOrderListFragment.reloadOrderDetail(fragment, true);
                        }
                    }
                }
            }
        } else {
            // The text comes from msg.obj when it is present; otherwise it is a fixed string that
            // tells whether the procedure result was missing.
            String ERROR_MESSAGE = null;

            if (msg.obj != null) {
                ERROR_MESSAGE = msg.obj.toString();
            } else {
                if (MainOrderListFragment.getAppCoreForErrorCheck(fragment).getAppDoc().mProcedureResult == null) {
                    ERROR_MESSAGE = "getAppCore().getAppDoc().mProcedureResult = null";
                } else {
                    ERROR_MESSAGE = "null";
                }
            }

            // OK on this box sends the same card result to handleCardPayResult through
            // CardPayResultDialogListener.
            MainOrderListFragment.getAppCoreForErrorMessage(fragment).getAppCurrentActivity().showMessageBox(ERROR_MESSAGE, new MainOrderListFragment$CardPayResultHandler$CardPayResultDialogListener(this), true);
        }
    }
}
