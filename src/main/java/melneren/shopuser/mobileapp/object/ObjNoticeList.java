/*
 * Gson-bound notice list whose Items add a read indicator, is_read, to the notice id, text,
 * author, image URL and display date.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjNoticeList {

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        @SerializedName("nid")
        public int nid;

        /**
         * head, body and reg_person have no initializer and stay null when absent, unlike img_url
         * and show_date, which default to "".
         */
        @SerializedName("head")
        public String head;

        @SerializedName("body")
        public String body;

        @SerializedName("reg_person")
        public String reg_person;

        @SerializedName("img_url")
        public String img_url = "";

        @SerializedName("show_date")
        public String show_date = "";

        @SerializedName("is_read")
        public int is_read = 0;
    }
    
}
