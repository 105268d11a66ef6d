/*
 * Gson-bound detail of a single notice: id, head, body, registering person and user id, target id,
 * image URL and display date. Strings default to "" and ids to 0.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjNoticeDetail {
    @SerializedName("nid")
    public int nid;

    @SerializedName("head")
    public String head = "";

    @SerializedName("body")
    public String body = "";

    @SerializedName("reg_person")
    public String reg_person = "";

    @SerializedName("reg_user_id")
    public int reg_user_id = 0;

    @SerializedName("target_id")
    public int target_id = 0;

    @SerializedName("img_url")
    public String img_url = "";

    @SerializedName("show_date")
    public String show_date = "";
}
