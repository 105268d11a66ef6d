/*
 * Holds a "list" of split payment records for an order and lets callers pick one out by its nid.
 * Gson fills the list from the reply's "list" array. getObject then scans that same list, so it
 * only sees entries present after deserialization or added through getList().
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderDivisionPayList {
    @SerializedName("list")
    private ArrayList<Item> list;
    public ArrayList<Item> getList(){return list;}
    /**
     * Scans in order and returns the first entry whose nid equals the argument, or null when none
     * does; with nids 5, 7, 7, a call for 7 yields the second entry and a call for 9 yields null.
     */
    public Item getObject(long nid) { //서버로부터 받은 nid로 찾아서 넘겨준다
        // Guards a null list, such as one left by a reply whose "list" value is null and so
        // replaces the constructor's empty list.
        if(list == null) return null;

        for(Item item : list) {
            if(item.nid == nid) return item;
        }
        return null;
    }

    public ObjOrderDivisionPayList() {
        list = new ArrayList<Item>();
    }

    /**
     * Item is a non-static inner class, so creating one in code needs an enclosing instance
     * (outer.new Item()), and each entry keeps a reference to that instance.
     */
    public class Item {
        /**
         * None of these fields has an initializer, so Strings are null and numbers are 0 when a
         * key is missing.
         */
        @SerializedName("nid")
        public long nid;
        @SerializedName("order_id")
        public long order_id;
        @SerializedName("pay_request_tran_date")
        public String pay_request_tran_date; //승인근거
        @SerializedName("pay_request_nice_tran_date")
        public String pay_request_nice_tran_date; //승인근거
        /**
         * The tax amount is a String, while the neighbouring tax-free cost and amount are ints, so
         * arithmetic across them needs a parse first.
         */
        @SerializedName("pay_request_tax_amount")
        public String pay_request_tax_amount;
        @SerializedName("pay_request_taxfree_cost")
        public int pay_request_taxfree_cost;
        @SerializedName("pay_request_amount")
        public int pay_request_amount;
        @SerializedName("pay_request_type_cd")
        public int pay_request_type_cd; //결제요청 시 진행했던 결제요청수단
        @SerializedName("pay_request_category_company_id")
        public int pay_request_category_company_id; //결제요청 시 진행했던 결제요청 밴사

        @SerializedName("pay_type")
        public int pay_type; //반환되는 결제정보
        @SerializedName("res_tran_serial_num")
        public String res_tran_serial_num; //order_pay_tran_serial_num
        @SerializedName("pay_type_category")
        public String pay_type_category; //결제 출처 정보
        @SerializedName("res_tran_num")
        public String res_tran_num;
        @SerializedName("res_acquirer_name")
        public String res_acquirer_name;
        @SerializedName("res_installment")
        public String res_installment;
        @SerializedName("card_name")
        public String card_name;
        @SerializedName("card_nid")
        public int card_nid;
        @SerializedName("product_name")
        public String product_name;
        @SerializedName("product_cost")
        public String product_cost;
        @SerializedName("proc_result_approval_memo")
        public String proc_result_approval_memo;
    }
}
