/*
 * Gson target wrapping a JSON list of charge entries. getList returns the internal list itself, so
 * callers' changes alter this object. A missing list key leaves the initial empty list.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCashMisuList {
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    /**
     * One charge entry: amounts and a type code as ints, memo, date-time and depositor name as
     * strings; nid has no initializer and stays 0 when absent.
     */
    public static class Item {
        @SerializedName("nid")
        public int nid;
        @SerializedName("charge_amount")
        public int charge_amount = 0;
        @SerializedName("charge_tax_amount")
        public int charge_tax_amount = 0;
        @SerializedName("charge_tongjnag_type_cd")
        public int charge_tongjnag_type_cd = 0;
        @SerializedName("charge_memo")
        public String charge_memo = "";
        @SerializedName("charge_datetime")
        public String charge_datetime = "";
        @SerializedName("deposit_user_name")
        public String deposit_user_name = "";

    }
}
