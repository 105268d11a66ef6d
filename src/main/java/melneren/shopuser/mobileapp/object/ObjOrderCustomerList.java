/*
 * Wraps a JSON object whose "list" array holds customer delivery entries for an order, each with
 * phone number, addresses, memos, a name, a coordinate pair and an accepted-order count. The
 * constructor seeds an empty list, so a reply without a "list" key still gives a non-null
 * getList().
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderCustomerList {
    @SerializedName("list")
    private ArrayList<Item> list;
    /**
     * Returns the held list itself, not a copy, so callers that add or remove entries change this
     * object.
     */
    public ArrayList<Item> getList(){return list;}
    public ObjOrderCustomerList() {
        list = new ArrayList<Item>();
    }

    /**
     * Item is static nested, so entries can be created without an enclosing list instance.
     */
    public static class Item {
        @SerializedName("arv_person_tel_num")
        public String arv_person_tel_num = "";

        @SerializedName("locate_address")
        public String locate_address = "";

        @SerializedName("locate_alternative_address")
        public String locate_alternative_address = "";

        @SerializedName("locate_memo")
        public String locate_memo = "";

        @SerializedName("locate_name")
        public String locate_name = "";

        /**
         * The coordinates are doubles defaulting to 0.0, so an entry without them reads as 0.0,
         * 0.0 rather than as missing.
         */
        @SerializedName("locate_crypt_x")
        public double locate_crypt_x = 0.0;

        @SerializedName("locate_crypt_y")
        public double locate_crypt_y = 0.0;

        @SerializedName("shop_request_memo")
        public String shop_request_memo = "";

        @SerializedName("order_count_accept")
        public int order_count_accept = 0;
    }
}
