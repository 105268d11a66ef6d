/*
 * Gson-bound list of card payment approval records. Each Item joins an order and product with the
 * request side (type, dates, amount, tax-free and tax amounts) and the response side (transaction
 * numbers, installment, acquirer, approval memo), plus a pay type category and card name.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderCardPayApprovalList {

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {

        @SerializedName("order_id")
        public long order_id;

        @SerializedName("product_name")
        public String product_name;

        /**
         * product_cost and pay_request_tax_amount are strings, while pay_request_amount and
         * pay_request_tax_free_cost are ints, so any arithmetic that mixes them must parse the
         * strings first.
         */
        @SerializedName("product_cost")
        public String product_cost;

        /**
         * The JSON key is "nid" but the Java name is req_nid; the field can be renamed without
         * breaking binding as long as the annotation stays.
         */
        @SerializedName("nid")
        public int req_nid;

        @SerializedName("pay_request_category_company_id")
        public int pay_request_category_company_id;

        @SerializedName("pay_request_type_cd")
        public int pay_request_type_cd;

        @SerializedName("pay_request_nice_tran_date")
        public String pay_request_nice_tran_date;

        @SerializedName("pay_request_tran_date")
        public String pay_request_tran_date;

        @SerializedName("pay_request_amount")
        public int pay_request_amount;

        @SerializedName("pay_request_tax_free_cost")
        public int pay_request_tax_free_cost;

        @SerializedName("pay_request_tax_amount")
        public String pay_request_tax_amount;

        @SerializedName("res_tran_num")
        public String res_tran_num;

        @SerializedName("res_tran_serial_num")
        public String res_tran_serial_num;

        @SerializedName("res_installment")
        public String res_installment;

        @SerializedName("res_acquirer_name")
        public String res_acquirer_name;

        @SerializedName("proc_result_approval_memo")
        public String proc_result_approval_memo;

        @SerializedName("pay_type_category")
        public String pay_type_category;

        @SerializedName("card_name")
        public String card_name;

        /* Option Item */
        public long approval_nid = 0;
    }


}
