package melneren.shopuser.mobileapp.ui.card.smartro;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;

//
// Free Pay
//
public class ObjCardFreePay {

    public static class PayResult {
        @SerializedName("result_code")
        public String result_code;

        @SerializedName("result_msg")
        public String result_msg;

        @SerializedName("tran_num")
        public String tran_num;

        @SerializedName("tran_type")
        public String tran_type;

        @SerializedName("total_amount")
        public String total_amount;

        @SerializedName("tax")
        public String tax;

        @SerializedName("tip")
        public String tip;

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

        /**
         * Copied into res_shop_tid by getOrderCardPayResultFreePay.
         */
        @SerializedName("stop_tid")
        public String stop_tid;

        @SerializedName("installment")
        public String installment;

        @SerializedName("shop_biz_num")
        public String shop_biz_num;

        @SerializedName("shop_name")
        public String shop_name;

        @SerializedName("shop_owner")
        public String shop_owner;

        @SerializedName("shop_tel")
        public String shop_tel;

        @SerializedName("shop_address")
        public String shop_address;

        @SerializedName("card_name")
        public String card_name;

        @SerializedName("card_num")
        public String card_num;

        @SerializedName("tran_serial_num")
        public String tran_serial_num;

    }

    //
    //Intent pay activity "Request code"
    //
    public static Intent getPayRequestActivityStartIntent(int pay_amount, int installment, ObjOrderCardPayInfo orderPayInfo) {

        // Surtax is the part of pay_amount above pay_amount/1.1, truncated to int, and amount is
        // the rest, so amount plus surtax always equals totalamount. Example: 1000/1.1 = 909.09,
        // so surtax is (int)90.90 = 90 and amount is 910.
        String url = "smartroapp://freepaylink?"+
                "mode=normal"+
                "&trantype=" + "card" +
                "&amount=" + (pay_amount - (int) (pay_amount - (double)pay_amount/1.1)) +
                "&surtax=" + ( (int) (pay_amount - (double)pay_amount/1.1) ) +
                "&survicetip=" + 0 +
                "&totalamount=" + pay_amount +
                "&installment=" + String.valueOf(installment) +
                "&businessno=" + orderPayInfo.shop_biz_num +
                "&catid=" + orderPayInfo.van_tid +
                "&tranno=" + orderPayInfo.order_id +
                "&dongletype=" + "7";

        // ACTION_VIEW with the BROWSABLE and DEFAULT categories lets the system resolve the custom
        // scheme to an activity that declares it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.setData(Uri.parse( url ) );

        return intent;

    }

    //Intent pay activity "Result code"
    public static PayResult getPayRequestResultData(Intent intentData)
    {
        // getStringExtra gives null for any key the reply lacks. tran_serial_num,
        // org_approval_num, order_num, stop_tid, shop_name and shop_tel are not read here, so they
        // stay null on the returned PayResult.
        PayResult orderPayResult = new PayResult();

        orderPayResult.result_code         = intentData.getStringExtra("resultval");            //스마트로 결과
        orderPayResult.result_msg          = intentData.getStringExtra("outmessage");           //스마트로 결과에 대한 메세지
        orderPayResult.tran_num            = intentData.getStringExtra("tranuniqe");            //거래아이디
        orderPayResult.tran_type           = intentData.getStringExtra("trantype");             //거래구분
        orderPayResult.total_amount        = intentData.getStringExtra("totalamount");             //총거래금액
        orderPayResult.tax             	= intentData.getStringExtra("surtax");                  //부가세
        orderPayResult.approval_num        = intentData.getStringExtra("approvalno");           //거래승인번호
        orderPayResult.approval_date            = intentData.getStringExtra("approvaldate");            //승인날짜

        orderPayResult.acquirer_code    		= intentData.getStringExtra("acquiercode");             //매입코드
        orderPayResult.acquirer_name    	= intentData.getStringExtra("acquiername");             //매입자명

        orderPayResult.installment  		= intentData.getStringExtra("installment");             //할부기간
        orderPayResult.tip  = intentData.getStringExtra("servicetip");
        orderPayResult.card_name                 	= intentData.getStringExtra("issuername");          //발급자명

        orderPayResult.shop_biz_num = intentData.getStringExtra("businessno");
        orderPayResult.shop_owner = intentData.getStringExtra("shopOwnerName");
        orderPayResult.shop_address = intentData.getStringExtra("shopAddress");

        // The full number from the extra is kept here; getOrderCardPayResultFreePay cuts it down
        // to the last four characters.
        orderPayResult.card_num      = intentData.getStringExtra("cardno");


        return orderPayResult;
    }

    //Intent cancel activity "Request code"
    public static Intent getPayCancelActivityStartIntent(ObjOrderCardPayApprovalList.Item prevPayApproval, ObjOrderCardPayInfo orderPayInfo )
    {
        new SimpleDateFormat("MMddHHmmss");
        new Date();

        // Unlike the payment builders, surtax here is the tax stored with the earlier approval,
        // and amount subtracts it from that approval's total. pay_request_tax_amount must parse as
        // a decimal int, or Integer.parseInt throws NumberFormatException before any intent is
        // built. authedno takes proc_result_approval_memo and autheddate takes
        // pay_request_tran_date.
        String url = "smartroapp://freepaylink?"+
                "mode=normal"+
                "&trantype=" + "card_cancel" +
                "&amount=" +  (prevPayApproval.pay_request_amount - Integer.parseInt(prevPayApproval.pay_request_tax_amount) ) +
                "&surtax=" + prevPayApproval.pay_request_tax_amount +
                "&survicetip=" + 0 +
                "&totalamount=" + prevPayApproval.pay_request_amount +
                "&authedno=" + prevPayApproval.proc_result_approval_memo +
                "&autheddate=" + prevPayApproval.pay_request_tran_date +
                "&businessno=" + orderPayInfo.shop_biz_num +
                "&catid=" + orderPayInfo.van_tid +
                "&tranno=" + orderPayInfo.order_id +
                "&dongletype=" + "7";


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse( url  ) );

        return intent;
    }


    /**
     * Builds the same URI and amount split as getPayRequestActivityStartIntent. Here businessno
     * and catid come from the login info, and the order id is passed in directly.
     */
    public static Intent getSelfPayRequestActivityStartIntent(int pay_amount, int installment, ObjLoginInfoHttp login_info, long order_id) {

        String url = "smartroapp://freepaylink?"+
                "mode=normal"+
                "&trantype=" + "card" +
                "&amount=" + (pay_amount - (int) (pay_amount - (double)pay_amount/1.1)) +
                "&surtax=" + ( (int) (pay_amount - (double)pay_amount/1.1) ) +
                "&survicetip=" + 0 +
                "&totalamount=" + pay_amount +
                "&installment=" + String.valueOf(installment) +
                "&businessno=" + login_info.shop_biz_num +
                "&catid=" + login_info.van_tid +
                "&tranno=" + order_id +
                "&dongletype=" + "7";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse( url ) );

        return intent;

    }


    /**
     * Combines the request's ids and amounts with the app's reply into one result record. Request
     * fields come from orderCardPayRequestInfo, every res_* text field comes from pgPayResult, and
     * res_van_id is set to a fixed value.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultFreePay(ObjOrderCardPayRequestInfo orderCardPayRequestInfo, ObjCardFreePay.PayResult pgPayResult)
    {
        ObjOrderCardPayResult approval = new ObjOrderCardPayResult();
        approval.approval_nid =   orderCardPayRequestInfo.approval_nid;
        approval.req_nid =   orderCardPayRequestInfo.req_nid;
        approval.order_id = orderCardPayRequestInfo.order_id;
        approval.pay_type_category = orderCardPayRequestInfo.type_category;
        approval.pay_type_cd = orderCardPayRequestInfo.pay_type_cd;
        approval.pay_type_name = orderCardPayRequestInfo.pay_type_name;
        approval.pay_amount = orderCardPayRequestInfo.pay_amount;
        approval.res_van_id = 9;
        approval.res_tran_num = pgPayResult.tran_num;
        approval.res_tran_type = pgPayResult.tran_type;

        // Keeps only the last four characters when there are at least four, so a 16-digit number
        // becomes its final 4 digits. Null or shorter values are copied unchanged.
        if( pgPayResult.card_num != null && 4 <= pgPayResult.card_num.length() )
            approval.res_card_num = pgPayResult.card_num.substring( pgPayResult.card_num.length() - 4);
        else
            approval.res_card_num = pgPayResult.card_num;

        approval.res_card_name = pgPayResult.card_name;
        approval.res_total_amount = pgPayResult.total_amount;
        approval.res_tax = pgPayResult.tax;
        approval.res_tip = pgPayResult.tip;
        approval.res_installment = pgPayResult.installment;
        approval.res_result_cd = pgPayResult.result_code;
        approval.res_result_msg = pgPayResult.result_msg;
        approval.res_approval_num = pgPayResult.approval_num;
        approval.res_approval_date = pgPayResult.approval_date;
        approval.res_org_approval_num = pgPayResult.org_approval_num;
        approval.res_acquirer_code = pgPayResult.acquirer_code;
        approval.res_acquirer_name = pgPayResult.acquirer_name;
        approval.res_order_num = pgPayResult.order_num;
        approval.res_shop_tid = pgPayResult.stop_tid;
        approval.res_shop_biz_num = pgPayResult.shop_biz_num;
        approval.res_shop_name = pgPayResult.shop_name;
        approval.res_shop_owner = pgPayResult.shop_owner;
        approval.res_shop_tel = pgPayResult.shop_tel;

        // Neither tran_serial_num nor res_van_id is written by CardPayResultLog.saveCardPayResult,
        // which stores its own vanId argument instead.
        approval.tran_serial_num = pgPayResult.tran_serial_num;

        return approval;
    }



}
