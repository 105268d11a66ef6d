/*
 * Holds the outcome of a card payment for an order as one flat Gson-mapped record. It pairs the
 * request side (pay type, amount, serial number) with the reply side (transaction, card, approval,
 * acquirer and shop details). Each annotated field is bound to the JSON key named in its
 * @SerializedName. Every field except tran_serial_num starts at 0 or an empty string, so a reply
 * that omits a key leaves a usable default instead of null.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjOrderCardPayResult {
    /**
     * The activity request and result codes are ints defaulting to 0, so a reply without them
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("activity_request_code")
    public int activity_request_code = 0;

    @SerializedName("activity_result_code")
    public int activity_result_code = 0;

    @SerializedName("activity_result_message")
    public String activity_result_message = "";

    @SerializedName("res_van_id")
    public int res_van_id = 0;

    /**
     * req_nid and order_id are longs, so ids beyond the int range survive deserialization.
     */
    @SerializedName("req_nid")
    public long req_nid = 0;

    @SerializedName("order_id")
    public long order_id = 0;

    //결제 요청 정보
    @SerializedName("pay_type_category")
    public String pay_type_category = "";

    @SerializedName("pay_type_cd")
    public int pay_type_cd = 0;

    @SerializedName("pay_type_name")
    public String pay_type_name = "";

    /**
     * pay_amount is an int, while every reply amount below is a String, so any numeric comparison
     * must parse the reply side; Integer.parseInt("") throws NumberFormatException on the empty
     * default.
     */
    @SerializedName("pay_amount")
    public int pay_amount = 0;

    /**
     * This field has no initializer, so it stays null when the key is absent, unlike its
     * neighbours, which fall back to an empty string.
     */
    @SerializedName("tran_serial_num")
    public String tran_serial_num;

    //결제 응답 정보
    @SerializedName("res_tran_num")
    public String res_tran_num = "";

    @SerializedName("res_tran_type")
    public String res_tran_type = "";

    @SerializedName("res_card_num")
    public String res_card_num = "";

    @SerializedName("res_card_name")
    public String res_card_name = "";

    @SerializedName("res_total_amount")
    public String res_total_amount = "";

    @SerializedName("res_tax")
    public String res_tax = "";

    @SerializedName("res_taxfree_cost")
    public String res_taxfree_cost = "";

    @SerializedName("res_tip")
    public String res_tip = "";

    @SerializedName("res_installment")
    public String res_installment = "";

    @SerializedName("res_result_cd")
    public String res_result_cd = "";

    @SerializedName("res_result_msg")
    public String res_result_msg = "";

    @SerializedName("res_approval_num")
    public String res_approval_num = "";

    @SerializedName("res_approval_date")
    public String res_approval_date = "";

    @SerializedName("res_org_approval_num")
    public String res_org_approval_num = "";

    @SerializedName("res_acquirer_code")
    public String res_acquirer_code = "";

    @SerializedName("res_acquirer_name")
    public String res_acquirer_name = "";

    @SerializedName("res_order_num")
    public String res_order_num = "";

    @SerializedName("res_shop_tid")
    public String res_shop_tid = "";

    @SerializedName("res_shop_biz_num")
    public String res_shop_biz_num = "";

    @SerializedName("res_shop_name")
    public String res_shop_name = "";

    @SerializedName("res_shop_owner")
    public String res_shop_owner = "";

    @SerializedName("res_shop_tel")
    public String res_shop_tel = "";

    @SerializedName("encoded_nid")
    public String encoded_nid = "";

    public int m_van_id = 0;
    public long approval_nid = 0;
}
