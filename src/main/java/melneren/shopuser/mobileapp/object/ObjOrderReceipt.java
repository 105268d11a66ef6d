/*
 * Holds a "list" of card receipt entries. Each entry carries the card, approval and cancel
 * details, the transaction type, the amount split into total, tax and tax-free parts, and the
 * shop's printed identity. Every item field starts at 0 or an empty string, so a receipt line
 * built from a partial reply shows blanks instead of null.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderReceipt {
     @SerializedName("list")
    private ArrayList<Item> list;
    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public ArrayList<Item> getList(){return list;}
    
    public ObjOrderReceipt() {
    		list = new ArrayList<Item>();
    }
    
    public static class Item {
    		/**
    		 * nid is the long id of each receipt entry and reads 0 when the reply omits it.
    		 */
    		@SerializedName("nid")
        public long nid = 0;
    		
    		@SerializedName("card_name")
        public String card_name = "";
        
        @SerializedName("card_num")
        public String card_num = "";
        
        @SerializedName("customer_tel")
        public String customer_tel = "";
        
        @SerializedName("approval_date")
        public String approval_date = "";
        
        @SerializedName("approval_num")
        public String approval_num = "";
        
        @SerializedName("cancel_date")
        public String cancel_date = "";
        
        @SerializedName("res_installment")
        public String res_installment = "";
        
        @SerializedName("res_tran_type")
        public String res_tran_type = "";
        
        /**
         * The amount fields are Strings defaulting to "", so any numeric use must handle the empty
         * case, because Integer.parseInt("") throws NumberFormatException.
         */
        @SerializedName("res_total_amount")
        public String res_total_amount = "";
        
        @SerializedName("res_amount_tax")
        public String res_amount_tax = "";
        
        @SerializedName("res_amount_taxfree")
        public String res_amount_taxfree = "";
        
        @SerializedName("res_shop_name")
        public String res_shop_name = "";
        
        @SerializedName("res_shop_biz_num")
        public String res_shop_biz_num = "";
        
        @SerializedName("res_shop_address")
        public String res_shop_address = "";
        
        @SerializedName("res_shop_owner")
        public String res_shop_owner = "";
        
        @SerializedName("res_shop_phone_num")
        public String res_shop_phone_num = "";
    }
}
