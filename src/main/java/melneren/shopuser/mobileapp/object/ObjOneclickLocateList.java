/*
 * Gson-bound list of entries, each pairing a location name with a delivery cost, an ARS number and
 * a memo.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOneclickLocateList {

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        @SerializedName("delivery_cost")
        public int delivery_cost;

        @SerializedName("ars_number")
        public String ars_number = "";

        /**
         * locate_name and memo are null when absent, while ars_number defaults to "".
         */
        @SerializedName("locate_name")
        public String locate_name;

        @SerializedName("memo")
        public String memo;
    }
}
