/*
 * Keeps code entries identified by the pair of type and key, filled through Gson or through
 * addCommonCode and addObj, and read back with getValue. addObj skips an entry whose type and key
 * already exist, so the first value stored for a pair wins. getValue returns an empty string when
 * no pair matches.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjCommonCodeList {
    @SerializedName("list")
    private List<Item> list = new ArrayList<ObjCommonCodeList.Item>();

    public void addCommonCode(String type, String key, String value) {
        Item obj_item = new Item();
        obj_item.code_type = type;
        obj_item.code_key = key;
        obj_item.code_value = value;

        addObj(obj_item);
    }

    /**
     * Linear scan calling equals on the stored entries' type and key, so a stored entry with a
     * null type or key throws NullPointerException.
     */
    public void addObj(Item obj_item) {
        boolean is_exist = false;
        for (Item obj : list) {
            if (obj.code_type.equals(obj_item.code_type) && obj.code_key.equals(obj_item.code_key)) {
                is_exist = true;
                break;
            }
        }

        if (is_exist == false) {
            list.add(obj_item);
        }
    }

    public void clearAll() {
        list.clear();
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * Returns the first match; e.g. adding (A, 1, x) then (A, 1, y) keeps only x, so getValue(A,
     * 1) gives x.
     */
    public String getValue(String type, String key) {
        String ret_val = "";
        for (Item item : list) {
            if (item.code_type.equals(type) && item.code_key.equals(key)) {
                ret_val = item.code_value;
                break;
            }
        }
        return ret_val;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing ObjCommonCodeList, as
     * addCommonCode has.
     */
    public class Item {
        @SerializedName("code_type")
        public String code_type;
        @SerializedName("code_key")
        public String code_key;
        @SerializedName("code_value")
        public String code_value;
    }
}
