package melneren.shopuser.mobileapp.ui.card.nice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class ObjCardPayNice {

    /**
     * Flat holder for one returned transaction, with the Gson names matching the field names.
     * Every field is a String, either read from the URI or formatted from a number. Fields the
     * parser never assigns, such as tip, stay null.
     */
    public static class PayResult {
        @SerializedName("tran_type")
        public String tran_type;            // 거래구분코드
        @SerializedName("result_code")
        public String result_code;            // 결과코드
        @SerializedName("tran_num")
        public String tran_num;            // 거래번호
        @SerializedName("approval_num")
        public String approval_num;            // 승인번호
        @SerializedName("approval_date")
        public String approval_date;        // 승인일시
        @SerializedName("total_amount")
        public String total_amount;            // 결제금액
        @SerializedName("tax")
        public String tax;                    // 세금
        @SerializedName("taxfree_cost")
        public String taxfree_cost;            // 비과세금액
        @SerializedName("tip")
        public String tip;                    // 봉사료
        @SerializedName("card_num")
        public String card_num;                // 카드번호
        @SerializedName("installment")
        public String installment;            // 할부개월수
        @SerializedName("card_name")
        public String card_name;            // 카드명
        @SerializedName("stop_tid")
        public String stop_tid;                // 단말기 번호.
        @SerializedName("acquirer_code")
        public String acquirer_code;        // 매입사코드
        @SerializedName("acquirer_name")
        public String acquirer_name;        // 매입사명
        @SerializedName("shop_biz_num")
        public String shop_biz_num;            // 가맹점사업자번호
        @SerializedName("shop_name")
        public String shop_name;            // 가맹점명
        @SerializedName("shop_owner")
        public String shop_owner;            // 가맹점대표자
        @SerializedName("shop_address")
        public String shop_address;            // 가맹점주소
        @SerializedName("shop_tel")
        public String shop_tel;                // 가맹점전화번호
        @SerializedName("order_num")
        public String order_num;            // 전송 주문번호
        @SerializedName("tran_serial_num")
        public String tran_serial_num;        // 거래일련번호
        @SerializedName("org_approval_num")
        public String org_approval_num;        // 취소시 원거래 승인번호
        @SerializedName("result_msg")
        public String result_msg;            // 결과메시지
    }

    /**
     * Builds the pay request. payment is the installment count, and 0 or less leaves intMon out.
     * CardPayReqInfo supplies the business number and both terminal ids. Returns null when oid
     * exceeds 9999999999.
     */
    public static Intent getPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo PayReqInfo, int payment, ObjOrderCardPayInfo CardPayReqInfo, int vanId) {
        Intent intent = null;

        intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        // The oid is always sent as exactly ten digits, so any value above ten nines cannot be
        // encoded.
        if( PayReqInfo.oid > 9999999999l )
            return null;

        // Zero-pads to ten digits, e.g. oid 12345 becomes 0000012345. The same string is reused in
        // merchantReserved1.
        String oid = String.format(Locale.KOREA, "%010d", PayReqInfo.oid);

        String schema;
        // vanId 10, 8 and 6 pick the melneren, pos and net scheme resources, matching the
        // res_van_id each receiver activity records. Any other id falls back to the literal
        // scheme.
        switch(vanId){
            case 10:
                schema = context.getString(R.string.app_pos_schema_melneren);
                break;
            case 8:
                schema = context.getString(R.string.app_pos_schema_pos);
                break;
            case 6:
                schema = context.getString(R.string.app_pos_schema_net);
                break;
            default:
                schema = "infradriverapp.melneren.shopuser.mobileapp";
                break;
        }


        StringBuilder addedUrl = new StringBuilder();
        addedUrl.append("apppos://pay?");
        addedUrl.append("gubun=0100");
        addedUrl.append("&price=" + String.valueOf(PayReqInfo.pay_amount));
        addedUrl.append("&bizno=" + CardPayReqInfo.company_biz_num);
        addedUrl.append("&catid=" + CardPayReqInfo.company_van_tid);
        addedUrl.append("&appCatid=" + CardPayReqInfo.van_tid);
        addedUrl.append("&oid=" + oid);

        // Two-digit month count, e.g. payment 3 gives intMon=03.
        if(payment > 0) {
                addedUrl.append("&intMon=" + String.format("%02d", payment));
        }

        addedUrl.append("&cardNoView=true");
        // APP00 followed by the padded oid, e.g. APP000000012345. merchantReserved2 carries
        // order_num, and the parser reads a returned merchantReserved2 into PayResult.order_num.
        addedUrl.append("&merchantReserved1=" + "APP00" + oid);
        addedUrl.append("&merchantReserved2=" + CardPayReqInfo.order_num);
        // The external app is given <schema>://default as the address to return to.
        addedUrl.append("&returnURI=" + String.format("%s://default", schema));

        intent.setData(Uri.parse(addedUrl.toString()));

        return intent;
    }

    /**
     * Builds the cancel request from an earlier approval. The amount, approval number and approval
     * date come from CardApprovalItem and the ids from CardPayReqInfo. oid is checked and padded
     * as in the pay request, and no installment count is sent.
     */
    public static Intent getPayCancelActivityStartIntent(Context context, ObjOrderCardPayApprovalList.Item CardApprovalItem, ObjOrderCardPayInfo CardPayReqInfo, ObjOrderCardPayRequestInfo PayReqInfo, int vanId) {
        Intent intent = null;

        intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        if( PayReqInfo.oid > 9999999999l )
            return null;

        String oid = String.format(Locale.KOREA, "%010d", PayReqInfo.oid);

        String schema;
        switch(vanId){
            case 10:
                schema = context.getString(R.string.app_pos_schema_melneren);
                break;
            case 8:
                schema = context.getString(R.string.app_pos_schema_pos);
                break;
            case 6:
                schema = context.getString(R.string.app_pos_schema_net);
                break;
            default:
                schema = "infradriverapp.melneren.shopuser.mobileapp";
        }

        // gubun is 0400 here, against 0100 in both pay builders. appNo and appDt identify the
        // approval being cancelled.
        intent.setData(Uri.parse(
                "apppos://pay?gubun=0400&price=" + CardApprovalItem.pay_request_amount
                        + "&bizno=" + CardPayReqInfo.company_biz_num
                        + "&catid=" + CardPayReqInfo.company_van_tid
                        + "&oid=" + oid
                        + "&appNo=" + CardApprovalItem.proc_result_approval_memo
                        + "&appDt=" + CardApprovalItem.pay_request_nice_tran_date
                        + "&appCatid=" + CardPayReqInfo.van_tid
                        + "&cardNoView=true"
                        + "&merchantReserved1=" + "APP00" + oid
                        + "&merchantReserved2=" + CardPayReqInfo.order_num
                        + "&returnURI=" + String.format("%s://default", schema)
        ));

        return intent;
    }

    /**
     * Same pay request, but bizno and the terminal ids come from login info instead of order card
     * pay info. It adds cupDeposit and sends no merchantReserved2.
     */
    public static Intent getSelfPayRequestActivityStartIntent(Context context, ObjOrderCardPayRequestInfo PayReqInfo, int payment, ObjLoginInfoHttp CardPayReqInfo, int vanId) {
        Intent intent = null;

        intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        // 주문 번호는 최대 10자리
        if( PayReqInfo.oid > 9999999999l )
            return null;

        String oid = String.format(Locale.KOREA, "%010d", PayReqInfo.oid);

        String schema;
        switch(vanId){
            case 10:
                schema = context.getString(R.string.app_pos_schema_melneren);
                break;
            case 8:
                schema = context.getString(R.string.app_pos_schema_pos);
                break;
            case 6:
                schema = context.getString(R.string.app_pos_schema_net);
                break;
            default:
                schema = "infradriverapp.melneren.shopuser.mobileapp";
                break;
        }

        StringBuilder addedUrl = new StringBuilder();
        addedUrl.append("apppos://pay?");
        addedUrl.append("gubun=0100");
        addedUrl.append("&price=" + PayReqInfo.pay_amount);
        addedUrl.append("&bizno=" + CardPayReqInfo.company_biz_num);
        addedUrl.append("&catid=" + CardPayReqInfo.company_van_tid);
        addedUrl.append("&appCatid=" + CardPayReqInfo.van_tid);
        addedUrl.append("&merchantReserved1=" + "APP00"+oid);
        addedUrl.append("&oid=" + oid);
        addedUrl.append("&cupDeposit=" + PayReqInfo.taxfree_cost);
        if(payment > 0)
            addedUrl.append("&intMon=" + String.format( Locale.KOREA, "%02d", payment ));
        addedUrl.append("&cardNoView=true");
        addedUrl.append("&returnURI=" + String.format("%s://default", schema));

        intent.setData(Uri.parse(addedUrl.toString()));
        return intent;
    }

    /**
     * Reads one returned URI. request must be non-null because its taxfree_cost is read
     * unconditionally. A non-numeric appPrice makes Integer.parseInt throw, and the exception
     * propagates to the caller.
     */
    public static PayResult getPayRequestResultData(Uri queryDatas, ObjOrderCardPayRequestInfo request) throws Exception{
        PayResult result = new PayResult();
        result.tran_type = queryDatas.getQueryParameter("gubun");
        result.result_code = queryDatas.getQueryParameter("resultCode");

        result.tran_num = queryDatas.getQueryParameter( "oid");
        result.approval_num = queryDatas.getQueryParameter( "appNo");
        result.total_amount = queryDatas.getQueryParameter( "appPrice");

        // VAT is the floor of one eleventh of the taxable part. For example, appPrice 11000 with
        // taxfree_cost 1000 gives 10000 / 11.0 = 909.09, stored as 909. A missing or empty
        // appPrice leaves it at 0.
        int vat = 0;
        if( null != result.total_amount && !result.total_amount.isEmpty() )
            vat = (int)Math.floor(((Integer.parseInt(result.total_amount) - request.taxfree_cost) / 11.0));

        // For gubun 0401 the date comes from cancelDt when it is present and non-empty, otherwise
        // from appDt. Every other type uses appDt.
        if( "0401".equals(result.tran_type) ){
            String temp = queryDatas.getQueryParameter( "cancelDt" );
            if( null != temp && !temp.isEmpty() )
                result.approval_date = temp;
            else
                result.approval_date = queryDatas.getQueryParameter( "appDt");
        }else{
            result.approval_date = queryDatas.getQueryParameter( "appDt");
        }

        result.card_num = queryDatas.getQueryParameter( "cardNo");
        // card_name and acquirer_name are both set from the same issuerCd value passed through
        // TsUtil.getIssuerCd. acquirer_code keeps the raw acquirerCd.
        result.card_name = TsUtil.getIssuerCd(queryDatas.getQueryParameter("issuerCd"));
        result.acquirer_code = queryDatas.getQueryParameter( "acquirerCd");    // 매입사 코드

        // stop_tid holds the returned appCatid, the parameter the requests fill from van_tid.
        result.stop_tid = queryDatas.getQueryParameter( "appCatid");
        result.order_num = queryDatas.getQueryParameter( "merchantReserved2");

        result.installment = queryDatas.getQueryParameter( "intMon");
        // tax and taxfree_cost come from the local computation and the request, not from the URI.
        result.tax = Integer.toString(vat);

        result.taxfree_cost = String.format(Locale.KOREA, "%d", request.taxfree_cost);
        result.result_msg = queryDatas.getQueryParameter( "" );
        result.org_approval_num = "";
        result.acquirer_name = TsUtil.getIssuerCd(queryDatas.getQueryParameter( "issuerCd"));
        result.shop_biz_num = queryDatas.getQueryParameter( "" );
        // niceSerialNo fills tran_serial_num. The receivers copy it outside the res_ fields.
        result.tran_serial_num = queryDatas.getQueryParameter( "niceSerialNo" );    // 거래일련번호
        result.shop_name = queryDatas.getQueryParameter( "" );
        result.shop_owner = queryDatas.getQueryParameter( "" );
        result.shop_address = queryDatas.getQueryParameter( "" );
        result.shop_tel = queryDatas.getQueryParameter( "" );

        return result;
    }
}
