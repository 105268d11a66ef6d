/*
 * Activity that receives the returned payment URI and turns it into an ObjOrderCardPayResult
 * tagged with van id 10. It stores that result in the shared app document and in the result log,
 * then closes itself. The pending request is read from
 * getAppCore().getAppDoc().mOrderCardPayRequestInfo. If that request is null, the parser throws
 * and nothing is stored, so it has to be set before the external app returns here.
 */
package melneren.shopuser.mobileapp.ui.card.nice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

public class ReceiveCardPayNiceMelneren extends BaseActivity {

    /**
     * Merges the two sources. Order ids, pay type and the requested pay_amount come from the
     * request, and every res_ field comes from the parsed PayResult. So res_total_amount is the
     * amount the card app reports, which can differ from pay_amount.
     */
    private ObjOrderCardPayResult toOrderCardPayResult(ObjOrderCardPayRequestInfo OrderCardPayRequestInfo, ObjCardPayNice.PayResult payResultItem) {
        ObjOrderCardPayResult OrderCardPayResult = new ObjOrderCardPayResult();
        OrderCardPayResult.approval_nid = OrderCardPayRequestInfo.approval_nid;
        OrderCardPayResult.req_nid = OrderCardPayRequestInfo.req_nid;
        OrderCardPayResult.order_id = OrderCardPayRequestInfo.order_id;
        OrderCardPayResult.pay_type_category = OrderCardPayRequestInfo.type_category;
        OrderCardPayResult.pay_type_cd = OrderCardPayRequestInfo.pay_type_cd;
        OrderCardPayResult.pay_type_name = OrderCardPayRequestInfo.pay_type_name;
        OrderCardPayResult.pay_amount = OrderCardPayRequestInfo.pay_amount;
        OrderCardPayResult.res_tran_num = payResultItem.tran_num;
        // 10 is the vanId that selects the melneren return scheme in ObjCardPayNice.
        OrderCardPayResult.res_van_id = 10;

        OrderCardPayResult.res_tran_type = payResultItem.tran_type;
        OrderCardPayResult.res_card_num = payResultItem.card_num;
        OrderCardPayResult.res_card_name = payResultItem.card_name;
        OrderCardPayResult.res_total_amount = payResultItem.total_amount;
        OrderCardPayResult.res_tax = payResultItem.tax;
        OrderCardPayResult.res_taxfree_cost = payResultItem.taxfree_cost;
        OrderCardPayResult.res_tip = payResultItem.tip;
        OrderCardPayResult.res_installment = payResultItem.installment;
        OrderCardPayResult.res_result_cd = payResultItem.result_code;
        OrderCardPayResult.res_result_msg = payResultItem.result_msg;
        OrderCardPayResult.res_approval_num = payResultItem.approval_num;
        OrderCardPayResult.res_approval_date = payResultItem.approval_date;
        OrderCardPayResult.res_org_approval_num = payResultItem.org_approval_num;
        OrderCardPayResult.res_acquirer_code = payResultItem.acquirer_code;
        OrderCardPayResult.res_acquirer_name = payResultItem.acquirer_name;
        OrderCardPayResult.res_order_num = payResultItem.order_num;
        OrderCardPayResult.res_shop_tid = payResultItem.stop_tid;
        OrderCardPayResult.res_shop_biz_num = payResultItem.shop_biz_num;
        OrderCardPayResult.res_shop_name = payResultItem.shop_name;
        OrderCardPayResult.res_shop_owner = payResultItem.shop_owner;
        OrderCardPayResult.res_shop_tel = payResultItem.shop_tel;

        OrderCardPayResult.tran_serial_num = payResultItem.tran_serial_num;

        return OrderCardPayResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All the work runs in onResume and ends in finish(), so the activity closes right after
     * handling the URI. A missing intent, a missing URI or a parse failure still closes it without
     * storing anything.
     */
    @Override
    public void onResume() {
        super.onResume();

        Intent activityResultIntent = getIntent();
        if (null != activityResultIntent) {
            // 결과 수신 자료 처리
            Uri queryDatas = activityResultIntent.getData();// 수신 자료 처리
            if (null != queryDatas) {
                ObjOrderCardPayRequestInfo mOrderCardPayRequestInfo = getAppCore().getAppDoc().mOrderCardPayRequestInfo;

                ObjCardPayNice.PayResult result = null;
                // Parser exceptions, such as a non-numeric appPrice or a null request, are only
                // printed and leave result null.
                try {
                    result = ObjCardPayNice.getPayRequestResultData(queryDatas, mOrderCardPayRequestInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (null != result) {
                    ObjOrderCardPayResult OrderCardPayResult = toOrderCardPayResult(mOrderCardPayRequestInfo, result);
                    if (null != OrderCardPayResult)
                        OrderCardPayResult.activity_result_message = result.result_msg;
                    // The result is pushed to the app document first, then logged under van id 10.
                    getAppCore().getAppDoc().pushOrderCardPayResult(OrderCardPayResult);
                    CardPayResultLog.saveCardPayResult(this, OrderCardPayResult, 10);
                }
            }
        }

        finish();
    }
}
