/*
 * Builds action-based request intents for a second card-payment app and turns its key/value answer
 * into the shared ObjOrderCardPayResult. Three builders share the request action, the package
 * restriction and a ten-digit uuid formatted from the request oid: an order sale, a cancel of a
 * stored approval, and a sale built from login data. getIntentFilter matches the action under
 * which answers come back. getPayRequestResultData reads a HashMap of answer values into
 * PayResult, and getOrderCardPayResultKis merges that with the original request. The same
 * ObjOrderCardPayRequestInfo must be supplied at both ends, since its tax-free amount and ids go
 * straight into the result.
 */
package melneren.shopuser.mobileapp.ui.card.kis;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardPayKis {

    /**
     * Tag used by this class's Log.d and Log.e calls.
     */
    private static final String LOG_FILE = "ObjCardPayKis.java";

    /**
     * Package that each request intent is limited to through setPackage. The request action
     * therefore resolves only inside that app, never in another app declaring the same action.
     */
    public static final String kisPackage = "kr.co.kisvan.mobile.konpay";

    /**
     * Same 24 String fields and Gson names as the other card builder's result holder, kept as a
     * separate class. getPayRequestResultData sets several of these fields to empty strings on
     * every call, because the answer map does not carry them.
     */
    public static class PayResult {
        @SerializedName("tran_num")
        public String tran_num;

        @SerializedName("tran_type")
        public String tran_type;

        @SerializedName("card_num")
        public String card_num;

        @SerializedName("card_name")
        public String card_name;

        @SerializedName("total_amount")
        public String total_amount;

        @SerializedName("tax")
        public String tax;

        @SerializedName("taxfree_cost")
        public String taxfree_cost;

        @SerializedName("tip")
        public String tip;

        @SerializedName("installment")
        public String installment;

        @SerializedName("result_code")
        public String result_code;

        @SerializedName("result_msg")
        public String result_msg;

        @SerializedName("approval_num")
        public String approval_num;

        @SerializedName("approval_date")
        public String approval_date;

        @SerializedName("org_approval_num")
        public String org_approval_num;

        @SerializedName("acquirer_code")
        public String acquirer_code;

        @SerializedName("acquirer_name")
        public String acquirer_name;

        @SerializedName("order_num")
        public String order_num;

        @SerializedName("stop_tid")
        public String stop_tid;

        @SerializedName("shop_biz_num")
        public String shop_biz_num;

        @SerializedName("tran_serial_num")
        public String tran_serial_num;

        @SerializedName("shop_name")
        public String shop_name;

        @SerializedName("shop_owner")
        public String shop_owner;

        @SerializedName("shop_address")
        public String shop_address;

        @SerializedName("shop_tel")
        public String shop_tel;

    }

    /**
     * Returns a new filter on each call, matching only the result action string, with no category
     * or data constraints.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("co.kr.kisvan.konpay.result");
    }

    /**
     * Same mapping as the other card builder except for the fixed res_van_id. Request ids, pay
     * type and amount come from requestInfo, and the res_ fields come from payResult. Because the
     * parser sets the shop name, owner, phone and business number to empty strings, those res_
     * fields end up empty here too.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultKis(ObjOrderCardPayRequestInfo requestInfo, PayResult payResult) {
        ObjOrderCardPayResult objOrderCardPayResult = new ObjOrderCardPayResult();
        objOrderCardPayResult.approval_nid = requestInfo.approval_nid;
        objOrderCardPayResult.req_nid = requestInfo.req_nid;
        objOrderCardPayResult.order_id = requestInfo.order_id;
        objOrderCardPayResult.pay_type_category = requestInfo.type_category;
        objOrderCardPayResult.pay_type_cd = requestInfo.pay_type_cd;
        objOrderCardPayResult.pay_type_name = requestInfo.pay_type_name;
        objOrderCardPayResult.pay_amount = requestInfo.pay_amount;
        objOrderCardPayResult.res_van_id = 7;
        objOrderCardPayResult.res_tran_num = payResult.tran_num;
        objOrderCardPayResult.res_tran_type = payResult.tran_type;
        // Keeps the last four characters, and a null or shorter value passes through unchanged.
        // Here card_num holds the map's cardBinNo value, so the four stored characters are the
        // tail of that value.
        objOrderCardPayResult.res_card_num = (payResult.card_num != null && 4 <= payResult.card_num.length()) ? payResult.card_num.substring(payResult.card_num.length() - 4) : payResult.card_num;
        objOrderCardPayResult.res_card_name = payResult.card_name;
        objOrderCardPayResult.res_total_amount = payResult.total_amount;
        objOrderCardPayResult.res_tax = payResult.tax;
        objOrderCardPayResult.res_taxfree_cost = payResult.taxfree_cost;
        objOrderCardPayResult.res_tip = payResult.tip;
        objOrderCardPayResult.res_installment = payResult.installment;
        objOrderCardPayResult.res_result_cd = payResult.result_code;
        objOrderCardPayResult.res_result_msg = payResult.result_msg;
        objOrderCardPayResult.res_approval_num = payResult.approval_num;
        objOrderCardPayResult.res_approval_date = payResult.approval_date;
        objOrderCardPayResult.res_org_approval_num = payResult.org_approval_num;
        objOrderCardPayResult.res_acquirer_code = payResult.acquirer_code;
        objOrderCardPayResult.res_acquirer_name = payResult.acquirer_name;
        objOrderCardPayResult.res_order_num = payResult.order_num;
        objOrderCardPayResult.res_shop_tid = payResult.stop_tid;
        objOrderCardPayResult.res_shop_biz_num = payResult.shop_biz_num;
        objOrderCardPayResult.res_shop_name = payResult.shop_name;
        objOrderCardPayResult.res_shop_owner = payResult.shop_owner;
        objOrderCardPayResult.res_shop_tel = payResult.shop_tel;
        objOrderCardPayResult.tran_serial_num = payResult.tran_serial_num;

        return objOrderCardPayResult;
    }

    /**
     * Sale request from an order's pay info. Unlike the other app, amount and installment go as
     * int extras, and installment is not zero-padded. taxFree and fee are sent as the local value
     * 0, and merchant data comes from objOrderCardPayInfo.
     */
    public static Intent getPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo objOrderCardPayRequestInfo, int installment, ObjOrderCardPayInfo objOrderCardPayInfo) {
        Intent intent = new Intent("co.kr.kisvan.konpay.request");
        intent.setPackage(kisPackage);

        int requestAmount = objOrderCardPayRequestInfo.pay_amount;
        int taxFree = 0;
        int fee = 0;

        // %010d left-pads oid to ten digits, so 4521 becomes "0000004521". The width is a minimum,
        // so longer values are written in full. A fixed Locale keeps the output independent of the
        // device's default locale.
        intent.putExtra("uuid", String.format(Locale.KOREA, "%010d", objOrderCardPayRequestInfo.oid)); // 10자리 uuid
        intent.putExtra("bizNo", objOrderCardPayInfo.shop_biz_num);          // 가맹점 사업자번호
        intent.putExtra("serialNo", objOrderCardPayInfo.van_tid);            // 단말기 시리얼번호
        intent.putExtra("downPasswordNo", objOrderCardPayInfo.down_password_num);    // 다운로드용 비밀번호
        intent.putExtra("localNo", objOrderCardPayInfo.shop_tel_num);        // 가맹점 연락처
        intent.putExtra("type", "card");                      // 카드 type
        intent.putExtra("mode", "pay");                       // pay 또는 cancel
        // pay_amount is an int, as its assignment to an int above shows, so amount is delivered as
        // an int extra and not as a string.
        intent.putExtra("amount", objOrderCardPayRequestInfo.pay_amount);       // 결제금액
        intent.putExtra("taxFree", taxFree);                    // 면세금액
        intent.putExtra("fee", fee);                        // 봉사료
        intent.putExtra("installment", installment);             // 할부개월 수
        intent.putExtra("agencyApp", "infradriverapp.melneren.shopuser.mobileapp"); // 대행사 app package 명.

        // NEW_TASK allows the start from a non-activity context. Combined with CLEAR_TASK, any
        // existing task holding the target activity is cleared before it starts. SINGLE_TOP reuses
        // the activity if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Logs only the action string. The try block keeps a logging failure from stopping the
        // intent from being returned.
        try {
            Log.d(LOG_FILE, String.valueOf(intent.getAction()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return intent;
    }

    // 결제 Result
    public static PayResult getPayRequestResultData(HashMap<String, String> map, ObjOrderCardPayRequestInfo requestInfo) {
        // Translates the answer map into a PayResult. A key absent from the map gives a null
        // field. The tax-free amount comes from requestInfo instead of the map.
        PayResult payResult = new PayResult();
        // Concatenating with "" means a missing uuid key becomes the text "null", not a null
        // reference.
        payResult.tran_num = "" + map.get("uuid");
        payResult.tran_type = map.get("mode");               	// 결제
        payResult.card_num = map.get("cardBinNo");              // 카드번호(bin)
        payResult.card_name = map.get("outIssuerName");         // 발급카드사명
        payResult.total_amount = map.get("inTranAmt");          // 거래금액
        payResult.tax = map.get("inVatAmt");                    // 부가세
        payResult.taxfree_cost = Integer.toString(requestInfo.taxfree_cost);               // 면세액
        payResult.tip = map.get("inSvcAmt");                    // 봉사료
        payResult.installment = map.get("installment");         // 할부개월수
        payResult.result_code = map.get("outReplyCode");        // 결과코드

        payResult.result_msg = map.get("outDisplayMsg");        // 결과메시지
        payResult.approval_num = map.get("outAuthNo");          // 승인번호
        // 승인날짜(yyyyMMdd)를 yyMMdd로 바꾸고 승인시간을 붙임
        payResult.approval_date = "";
        // Fresh formatters are built on each call. The input pattern expects a four-digit year,
        // and the output keeps only the last two year digits.
        DateFormat inputDate = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        DateFormat outputDate = new SimpleDateFormat("yyMMdd", Locale.KOREA);
        try {
            // Parsing and then reformatting turns an eight-digit date into six digits. The time is
            // appended afterwards, so approval_date ends up as the date followed by the time.
            payResult.approval_date = outputDate.format(inputDate.parse((String) map.get("outAuthDate"))); //승인날짜
        } catch (ParseException e) {
            // When the date text cannot be parsed, the error is logged and the raw value is kept
            // unchanged before the time is appended.
            Log.e(LOG_FILE, "getPayRequestResultData: ", e);
            payResult.approval_date = map.get("outAuthDate");
        }
        // The += concatenation appends outAuthTime to whichever date text was set above.
        payResult.approval_date += map.get("outAuthTime");      //승인 시간

        // This field and the rest below, apart from the acquirer values and inCatId, get empty
        // strings because the answer map does not provide them.
        payResult.org_approval_num = ""; // 원거래승인번호
        payResult.acquirer_code = map.get("outAccepterCode");   // 매입사코드
        payResult.acquirer_name = map.get("outAccepterName");   // 매입사명
        payResult.order_num = "";                            // 주문번호
        // inCatId fills stop_tid, which becomes res_shop_tid in the merged result.
        payResult.stop_tid = map.get("inCatId");                // 가맹점 TID
        payResult.shop_biz_num = "";       // 가맹점 사업자번호
        payResult.tran_serial_num = "";             // 거래일련번호
        payResult.shop_name = "";                           // 가맹점명
        payResult.shop_owner = "";                       // 대표자명
        payResult.shop_address = "";                    // 사업장주소
        payResult.shop_tel = "";                              // 연락처

        return payResult;
    }

    // 결제 취소
    public static Intent getPayCancelActivityStartIntent(Context context, ObjOrderCardPayApprovalList.Item approvalItem, ObjOrderCardPayInfo objOrderCardPayInfo, ObjOrderCardPayRequestInfo requestInfo) {
        // Cancel for a stored approval. mode is "cancel", and the original approval number and
        // date come from the approval item. uuid comes from requestInfo.oid and merchant data from
        // objOrderCardPayInfo. No installment extra is sent, taxFree and fee are 0, and the
        // package restriction and task flags match the sale request.
        Intent intent = new Intent("co.kr.kisvan.konpay.request");
        intent.setPackage(kisPackage);

        intent.putExtra("uuid", String.format(Locale.KOREA, "%010d", requestInfo.oid));       // 10자리 uuid

        intent.putExtra("bizNo", objOrderCardPayInfo.shop_biz_num);          // 가맹점 사업자번호
        intent.putExtra("serialNo", objOrderCardPayInfo.van_tid);            // 단말기 시리얼번호
        intent.putExtra("downPasswordNo", objOrderCardPayInfo.down_password_num);    // 다운로드용 비밀번호
        intent.putExtra("localNo", objOrderCardPayInfo.shop_tel_num);        // 가맹점 연락처
        intent.putExtra("type", "card");                      // 카드 type
        intent.putExtra("mode", "cancel");               // pay 또는 cancel
        intent.putExtra("amount", approvalItem.pay_request_amount);	         // 결제금액
        // The number and date identify the transaction being reversed, so they must be the values
        // stored when that payment was approved.
        intent.putExtra("approvalNo", approvalItem.proc_result_approval_memo);	         // 원거래 승인번호
        intent.putExtra("approvalDate", approvalItem.pay_request_tran_date); // 원거래 승인일시
        intent.putExtra("taxFree", 0);	          // 면세금액
        intent.putExtra("fee", 0);	                     // 봉사료

        intent.putExtra("agencyApp", "infradriverapp.melneren.shopuser.mobileapp"); // 대행사 app package 명.

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }


    //self 전수동
    public static Intent getSelfPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo objOrderCardPayRequestInfo, int installment, ObjLoginInfoHttp objLoginInfoHttp) {
        // Sale variant built from logged-in shop data instead of an order's pay info. It sends the
        // request's taxfree_cost as taxFree and adds isFixedInstallment. It sets no launch flags,
        // unlike the other two builders.
        Intent intent = new Intent("co.kr.kisvan.konpay.request");
        intent.setPackage(kisPackage);

        int requestAmount = objOrderCardPayRequestInfo.pay_amount;

        intent.putExtra("uuid", String.format(Locale.KOREA, "%010d", objOrderCardPayRequestInfo.oid)); // 10자리 uuid

        intent.putExtra("type", "card");                      // 카드 type
        intent.putExtra("mode", "pay");                       // pay 또는 cancel

        intent.putExtra("bizNo", objLoginInfoHttp.shop_biz_num);          // 가맹점 사업자번호
        intent.putExtra("serialNo", objLoginInfoHttp.van_tid);            // 단말기 시리얼번호
        intent.putExtra("downPasswordNo", objLoginInfoHttp.down_password_num);    // 다운로드용 비밀번호
        intent.putExtra("localNo", objLoginInfoHttp.shop_tel_num);        // 가맹점 연락처

        intent.putExtra("amount", objOrderCardPayRequestInfo.pay_amount);       // 결제금액

        intent.putExtra("agencyApp", "infradriverapp.melneren.shopuser.mobileapp"); // 대행사 app package 명.

        // Here the requested tax-free amount is sent, where the order sale builder sends 0.
        intent.putExtra("taxFree", objOrderCardPayRequestInfo.taxfree_cost);                    // 면세금액
        intent.putExtra("fee", 0);                            // 봉사료
        intent.putExtra("installment", installment);             // 할부개월 수
        // Boolean extra that only this builder sets.
        intent.putExtra("isFixedInstallment", true);               // 할부개월 고정

        // Same action logging as in the order sale builder, with failures caught so the intent is
        // still returned.
        try {
            Log.d(LOG_FILE, String.valueOf(intent.getAction()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return intent;
    }
}
