/*
 * Holds a "list" of a shop's customers and maps a customer state code to a string resource for
 * display. Gson fills each Item from the reply's array, and a screen can pass an item's state_cd
 * to getStateName to get a label resource id from the app's R class. Every item field starts at 0,
 * 0.0 or an empty string, so missing keys never leave nulls.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;

public class ObjShopCustomerList {
	//고객상태 코드에 맞는 상태명 리소스
	public static int getStateName(int stateCd){
		// Only code 2 selects the block label; 0, 1 or any other value, including the default 0 of
		// a missing state_cd, falls through to the running label, so getStateName(2) gives
		// R.string.shop_customer_block and getStateName(5) gives R.string.shop_customer_running.
		if (stateCd == 2) {
			return R.string.shop_customer_block;
		}
		return R.string.shop_customer_running;
	}

    @SerializedName("list")
    private ArrayList<Item> list;

    /**
     * Returns the held list itself, so edits made through it change this object.
     */
    public ArrayList<Item> getList(){return list;}

    /**
     * Seeds an empty list so that getList() is not null when the reply lacks a "list" key.
     */
    public ObjShopCustomerList() {
        this.list = new ArrayList<Item>();
    }
    
    public static class Item {
        //고객 정보
        @SerializedName("customer_id")
        public int customer_id = 0;

        @SerializedName("state_cd")
        public int state_cd = 0; //고객상태

        @SerializedName("customer_type_cd")
        public int customer_type_cd = 0;

        @SerializedName("customer_point_save_amount")
        public int customer_point_save_amount = 0;

        @SerializedName("customer_name")
        public String customer_name = "";

        @SerializedName("customer_num")
        public String customer_num = "";

        @SerializedName("locate_level_0_code")
        public int locate_level_0_code = 0;

        @SerializedName("locate_level_1_code")
        public int locate_level_1_code = 0;

        @SerializedName("locate_level_2_code")
        public int locate_level_2_code = 0;

        @SerializedName("locate_level_3_code")
        public int locate_level_3_code = 0;

        /**
         * The coordinates are doubles defaulting to 0.0, so an absent pair reads as 0.0, 0.0 and
         * cannot be told apart from a real zero.
         */
        @SerializedName("locate_crypt_x")
        public double locate_crypt_x = 0.0;

        @SerializedName("locate_crypt_y")
        public double locate_crypt_y = 0.0;

        @SerializedName("locate_address")
        public String locate_address = "";

        @SerializedName("locate_alternative_address")
        public String locate_alternative_address = "";

        @SerializedName("locate_memo")
        public String locate_memo = "";

        @SerializedName("shop_request_memo")
        public String shop_request_memo = "";

        @SerializedName("fax_num")
        public String fax_num = "";

        @SerializedName("email")
        public String email = "";

        @SerializedName("memo")
        public String memo = "";

        @SerializedName("tel_num")
        public String tel_num = "";
    }
}
