/*
 * Gson-bound message list whose "list" array maps to Item objects. Each Item has an id, head,
 * body, type code, registering person, image URL and registration date as text.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjMessageList {

    /**
     * Starts empty, and getList returns this same object, so a response without "list" gives an
     * empty, non-null list.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        
        @SerializedName("nid")
        public int nid;

        @SerializedName("head")
        public String head = "";

        @SerializedName("body")
        public String body = "";

        @SerializedName("msg_type")
        public int msg_type = 0;
        
        @SerializedName("reg_person")
        public String reg_person = "";

        @SerializedName("img_url")
        public String img_url = "";
        
        @SerializedName("reg_date")
        public String reg_date = "";
    }
    
}
