/*
 * Holds a "list" of shop money history entries, each with a type code and name, amount, remaining
 * balance, date and memo; getList() returns the held list itself.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjShopCallMoneyList {
    @SerializedName("list")
    private ArrayList<Item> list;
    public ArrayList<Item> getList(){return list;}
    public ObjShopCallMoneyList() {
        list = new ArrayList<Item>();
    }

    public static class Item {
        /**
         * Only type_cd has an initializer, so the String fields stay null when their keys are
         * missing, and the ints read 0.
         */
        @SerializedName("type_cd")
        public int type_cd = 0;

        @SerializedName("type_name")
        public String type_name;

        @SerializedName("amount")
        public int amount;

        @SerializedName("remain")
        public int remain;

        @SerializedName("reg_date")
        public String reg_date;

        @SerializedName("memo")
        public String memo;
    }
}
