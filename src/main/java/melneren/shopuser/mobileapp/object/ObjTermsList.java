/*
 * Gson model for a list of terms, each with an id, title, URL and type code.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjTermsList {
    /**
     * Starts empty, so getList is not null when the JSON has no "list" key.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item{
        @SerializedName("terms_nid")
        public int nid;

        @SerializedName("terms_title")
        public String termsTitle;

        @SerializedName("terms_url")
        public String termsUrl;

        @SerializedName("terms_type_cd")
        public int termsTypeCode = 0;
    }
}
