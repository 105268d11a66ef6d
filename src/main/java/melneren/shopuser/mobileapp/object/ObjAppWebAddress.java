/*
 * Gson-mapped set of brand text fields that can also be filled from an ObjBrandInfo through set().
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjAppWebAddress {
    @SerializedName("b_name")
    public String b_name = "";
    @SerializedName("b_tel")
    public String b_tel = "";
    @SerializedName("b_rest")
    public String b_rest = "";
    @SerializedName("b_copy")
    public String b_copy = "";
    @SerializedName("b_notify")
    public String b_notify = "";

    /**
     * Copies four text fields from brand_info, leaving b_tel unchanged since ObjBrandInfo has no
     * such field; a null brand_info throws NullPointerException.
     */
    public void set(ObjBrandInfo brand_info) {
        b_name = brand_info.b_name;
        b_rest = brand_info.b_rest;
        b_copy = brand_info.b_copy;
        b_notify = brand_info.b_notify;
    }
}
