/*
 * Builds launch intents for an external card-payment app and turns its answer into the app's
 * ObjOrderCardPayResult. Three builders fill request extras and aim at the same hard-coded
 * component: an order sale, a cancel of a stored approval, and a sale built from login data.
 * getPayRequestResultData reads the returned extras into a PayResult. getOrderCardPayResultKicc
 * then merges that PayResult with the request into the final object. The same
 * ObjOrderCardPayRequestInfo has to be supplied at both ends, because its taxfree_cost, ids and
 * amount are copied straight into the result.
 */
package melneren.shopuser.mobileapp.ui.card.kicc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;

import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardPayKicc {

    /**
     * Flat holder for one transaction answer. Every field is a String, amounts included, and each
     * Gson name repeats its field name. When it is filled from an intent, any extra that was not
     * returned stays null, because getStringExtra gives null for a missing key.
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
     * Request ids, pay type and requested amount come from requestInfo, and every res_ field comes
     * from payResult. Both arguments must be non-null. result_code is copied without being
     * checked, so a declined answer is converted the same way as an approval.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultKicc(ObjOrderCardPayRequestInfo requestInfo, PayResult payResult) {
        ObjOrderCardPayResult objOrderCardPayResult = new ObjOrderCardPayResult();
        objOrderCardPayResult.approval_nid = requestInfo.approval_nid;
        objOrderCardPayResult.req_nid = requestInfo.req_nid;
        objOrderCardPayResult.order_id = requestInfo.order_id;
        objOrderCardPayResult.pay_type_category = requestInfo.type_category;
        objOrderCardPayResult.pay_type_cd = requestInfo.pay_type_cd;
        objOrderCardPayResult.pay_type_name = requestInfo.pay_type_name;
        objOrderCardPayResult.pay_amount = requestInfo.pay_amount;
        // Fixed constant for this builder. The other card-pay builder writes 7 into the same
        // field.
        objOrderCardPayResult.res_van_id = 3;
        objOrderCardPayResult.res_tran_num = payResult.tran_num;
        objOrderCardPayResult.res_tran_type = payResult.tran_type;
        // Keeps only the last four characters, so a 16-character number ending in 3456 is stored
        // as "3456". A null value, or one shorter than four characters such as "123", is stored
        // unchanged, which also avoids a negative substring index.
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
     * Sale request. Amount, tax and tip are sent as decimal strings, with tip fixed at "0".
     * Installment months are zero-padded to two digits, so 3 becomes "03" and 0 becomes "00".
     * Merchant identity and the customer phone come from objOrderCardPayInfo.
     */
    public static Intent getPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo objOrderCardPayRequestInfo, int installment, ObjOrderCardPayInfo objOrderCardPayInfo) {
        // ACTION_MAIN, CATEGORY_LAUNCHER and an explicit component together launch the other app's
        // main activity directly, with no implicit action lookup.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // 부가세: 과세금액(결제금액 - 면세금액)의 1/11, 소수점 절사
        int tax = (int) Math.floor((objOrderCardPayRequestInfo.pay_amount - objOrderCardPayRequestInfo.taxfree_cost) / 11.0);
        // Concatenating with "" turns order_id into its text form.
        intent.putExtra("TRAN_NO", "" + (objOrderCardPayInfo.order_id));
        intent.putExtra("TRAN_TYPE", "credit");
        intent.putExtra("TOTAL_AMOUNT", String.valueOf(objOrderCardPayRequestInfo.pay_amount));
        intent.putExtra("TAX", String.valueOf(tax));
        // %07d pads the number to at least seven digits between the SBCU= prefix and the #
        // terminator, so 1500 becomes "SBCU=0001500#". Seven is a minimum width, so an eight-digit
        // amount is written in full and not cut.
        intent.putExtra("EXTENSION_OPTION", "SBCU=" + String.format("%07d", objOrderCardPayRequestInfo.taxfree_cost) + "#"); // 면세금액 7자리
        intent.putExtra("TIP", "0");
        // ORDER_NUM carries order_num, which is a separate field from the order_id sent as
        // TRAN_NO.
        intent.putExtra("ORDER_NUM", objOrderCardPayInfo.order_num);
        intent.putExtra("RECEIPT_SMS", objOrderCardPayInfo.customer_tel_num);

        // 할부개월 (앞에 0을 붙임)
        intent.putExtra("INSTALLMENT", String.format("%02d", installment));

        intent.putExtra("SHOP_TID", objOrderCardPayInfo.van_tid);
        intent.putExtra("SHOP_BIZ_NUM", objOrderCardPayInfo.shop_biz_num);
        intent.putExtra("SHOP_NAME", objOrderCardPayInfo.shop_name);
        intent.putExtra("SHOP_OWNER", objOrderCardPayInfo.shop_ceo_name);
        intent.putExtra("SHOP_ADDRESS", objOrderCardPayInfo.shop_address);
        intent.putExtra("SHOP_TEL", objOrderCardPayInfo.shop_tel_num);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The package and activity class are fixed strings. If that app is not installed, starting
        // this intent throws ActivityNotFoundException.
        intent.setComponent(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));

        return intent;
    }

    // 결제 Result
    public static PayResult getPayRequestResultData(Intent sendIntent, ObjOrderCardPayRequestInfo requestInfo) {
        // Copies the answer extras one-for-one into a new PayResult. No value is interpreted or
        // validated here.
        PayResult payResult = new PayResult();
        payResult.tran_num = sendIntent.getStringExtra("TRAN_NO");
        payResult.tran_type = sendIntent.getStringExtra("TRAN_TYPE");
        payResult.card_num = sendIntent.getStringExtra("CARD_NUM");
        payResult.card_name = sendIntent.getStringExtra("CARD_NAME");
        payResult.total_amount = sendIntent.getStringExtra("TOTAL_AMOUNT");
        payResult.tax = sendIntent.getStringExtra("TAX");
        // The tax-free amount is not read back from the intent. It comes from the original
        // request, so the caller must pass the same requestInfo that started the payment.
        payResult.taxfree_cost = Integer.toString(requestInfo.taxfree_cost);
        payResult.tip = sendIntent.getStringExtra("TIP");
        payResult.installment = sendIntent.getStringExtra("INSTALLMENT");
        payResult.result_code = sendIntent.getStringExtra("RESULT_CODE");
        payResult.result_msg = sendIntent.getStringExtra("RESULT_MSG");
        payResult.approval_num = sendIntent.getStringExtra("APPROVAL_NUM");
        payResult.approval_date = sendIntent.getStringExtra("APPROVAL_DATE");
        payResult.org_approval_num = sendIntent.getStringExtra("ORG_APPROVAL_NUM");
        payResult.acquirer_code = sendIntent.getStringExtra("ACQUIRER_CODE");
        payResult.acquirer_name = sendIntent.getStringExtra("ACQUIRER_NAME");
        payResult.order_num = sendIntent.getStringExtra("ORDER_NUM");
        payResult.stop_tid = sendIntent.getStringExtra("SHOP_TID");
        payResult.shop_biz_num = sendIntent.getStringExtra("SHOP_BIZ_NUM");
        // The extra key is TRAN_SERIALNO, which has no underscore before NO, unlike the field
        // name.
        payResult.tran_serial_num = sendIntent.getStringExtra("TRAN_SERIALNO");
        payResult.shop_name = sendIntent.getStringExtra("SHOP_NAME");
        payResult.shop_owner = sendIntent.getStringExtra("SHOP_OWNER");
        payResult.shop_address = sendIntent.getStringExtra("SHOP_ADDRESS");
        payResult.shop_tel = sendIntent.getStringExtra("SHOP_TEL");

        return payResult;
    }

    // 결제 취소
    public static Intent getPayCancelActivityStartIntent(Context context,
                                                         ObjOrderCardPayApprovalList.Item approvalItem,
                                                         ObjOrderCardPayInfo objOrderCardPayInfo) {
        // Cancel for an earlier approval. The original transaction number, amounts, installment,
        // approval number and date all come from the stored approval item, so the cancel describes
        // exactly the approved transaction. Merchant and customer details come from the order pay
        // info. The category and component match the sale builder, and only TRAN_TYPE differs.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("TRAN_NO", approvalItem.res_tran_num);
        intent.putExtra("TRAN_TYPE", "credit_cancel");
        // Concatenation turns the stored amount into text, matching the string amounts the sale
        // builders send.
        intent.putExtra("TOTAL_AMOUNT", "" + approvalItem.pay_request_amount);
        intent.putExtra("TAX", approvalItem.pay_request_tax_amount);

        intent.putExtra("EXTENSION_OPTION", "SBCU=" + String.format("%07d", approvalItem.pay_request_tax_free_cost) + "#"); // 면세금액 7자리
        // Tip is sent as an empty string here, whereas both sale builders send "0".
        intent.putExtra("TIP", "");

        intent.putExtra("INSTALLMENT", approvalItem.res_installment);
        // The approval number to cancel is taken from proc_result_approval_memo, and its date from
        // pay_request_tran_date.
        intent.putExtra("APPROVAL_NUM", approvalItem.proc_result_approval_memo);
        intent.putExtra("APPROVAL_DATE", approvalItem.pay_request_tran_date);

        intent.putExtra("ORDER_NUM", objOrderCardPayInfo.order_num);
        // Only this builder adds an email receipt target alongside the SMS number.
        intent.putExtra("RECEIPT_EMAIL", objOrderCardPayInfo.customer_email);
        intent.putExtra("RECEIPT_SMS", objOrderCardPayInfo.customer_tel_num);

        intent.putExtra("SHOP_TID", objOrderCardPayInfo.van_tid);
        intent.putExtra("SHOP_BIZ_NUM", objOrderCardPayInfo.shop_biz_num);
        intent.putExtra("SHOP_NAME", objOrderCardPayInfo.shop_name);
        intent.putExtra("SHOP_OWNER", objOrderCardPayInfo.shop_ceo_name);
        intent.putExtra("SHOP_ADDRESS", objOrderCardPayInfo.shop_address);
        intent.putExtra("SHOP_TEL", objOrderCardPayInfo.shop_tel_num);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.setComponent(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));

        return intent;
    }

    //self 전수동
    public static Intent getSelfPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo objOrderCardPayRequestInfo, int installment, ObjLoginInfoHttp objLoginInfoHttp, long order_id) {
        // Variant of the sale builder with the same tax and padding rules. The order id is passed
        // in directly, and merchant data comes from objLoginInfoHttp, so no ObjOrderCardPayInfo is
        // needed. No RECEIPT_SMS extra is set.
        Intent intent = new Intent(Intent.ACTION_MAIN);

        // 부가세: 과세금액(결제금액 - 면세금액)의 1/11, 소수점 절사
        int tax = (int) Math.floor((objOrderCardPayRequestInfo.pay_amount - objOrderCardPayRequestInfo.taxfree_cost) / 11.0);

        // The same order_id text fills both TRAN_NO and ORDER_NUM, since this method has no
        // separate order number to send.
        intent.putExtra("TRAN_NO", "" + order_id);
        intent.putExtra("TRAN_TYPE", "credit");
        intent.putExtra("TOTAL_AMOUNT", String.valueOf(objOrderCardPayRequestInfo.pay_amount));

        intent.putExtra("TAX", String.valueOf(tax));
        intent.putExtra("EXTENSION_OPTION", "SBCU=" + String.format("%07d", objOrderCardPayRequestInfo.taxfree_cost) + "#"); // 면세금액 7자리

        intent.putExtra("TIP", "0");

        intent.putExtra("ORDER_NUM", "" + order_id);

        // 할부개월 (앞에 0을 붙임)
        intent.putExtra("INSTALLMENT", String.format("%02d", installment));

        // Terminal id and shop identity come from the login info. Its field names mirror those on
        // ObjOrderCardPayInfo.
        intent.putExtra("SHOP_TID", objLoginInfoHttp.van_tid);
        intent.putExtra("SHOP_BIZ_NUM", objLoginInfoHttp.shop_biz_num);
        intent.putExtra("SHOP_NAME", objLoginInfoHttp.shop_name);
        intent.putExtra("SHOP_OWNER", objLoginInfoHttp.shop_ceo_name);
        intent.putExtra("SHOP_ADDRESS", objLoginInfoHttp.shop_address);
        intent.putExtra("SHOP_TEL", objLoginInfoHttp.shop_tel_num);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.setComponent(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));

        return intent;
    }
}
