/*
 * Gson-bound model for a response whose "list" array holds saved location points. Each element
 * becomes an Item with a name, two addresses, a coordinate pair, two level codes and a delivery
 * distance.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjLocateUserPoint {

    /**
     * Starts empty, so a response without the "list" key yields an empty list rather than null.
     * getList returns this same list object, not a copy.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {

        @SerializedName("locate_user_point_id")
        public int locate_user_point_id;

        @SerializedName("locate_name")
        public String locate_name;

        @SerializedName("locate_address")
        public String locate_address;

        @SerializedName("locate_alternative_address")
        public String locate_alternative_address;

        @SerializedName("locate_crypt_x")
        public double locate_crypt_x;

        @SerializedName("locate_crypt_y")
        public double locate_crypt_y;

        @SerializedName("locate_level_2_code")
        public int locate_level_2_code;

        @SerializedName("locate_level_3_code")
        public int locate_level_3_code;

        @SerializedName("delivery_distance")
        public double delivery_distance;
    }
}
