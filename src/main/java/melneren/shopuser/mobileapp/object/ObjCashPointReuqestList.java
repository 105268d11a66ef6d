/*
 * Gson target wrapping a JSON list of cash-point request entries; getList returns the internal
 * list, which stays empty when the JSON has no list key.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCashPointReuqestList {
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    /**
     * req_id is a long while the amount is an int; proc_state is kept as a raw int with no
     * constants defined here.
     */
    public static class Item {
        @SerializedName("req_id")
        public long req_id = 0;
        @SerializedName("account_info")
        public String account_info = "";
        @SerializedName("req_cash_point_amount")
        public int req_cash_point_amount = 0;
        @SerializedName("reg_date_time")
        public String reg_date_time = "";
        @SerializedName("proc_state")
        public int proc_state = 0;
        @SerializedName("proc_memo")
        public String proc_memo = "";
    }
}
