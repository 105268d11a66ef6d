/*
 * Gson data object for a system message sent to a client, carrying the same keys as
 * ObjSystemMessage except job_type.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjSystemMessageToClient {
    @SerializedName("message_type_cd")
    public int message_type_cd;

    @SerializedName("company_id")
    public int company_id;

    @SerializedName("target_id")
    public int target_id;

    @SerializedName("option_flag")
    public int option_flag;

    @SerializedName("message_head")
    public String message_head;

    @SerializedName("message_body")
    public String message_body;

    @SerializedName("reg_user_name")
    public String reg_user_name;

    @SerializedName("reg_datetime")
    public String reg_datetime;

    // Default values so the fields are never null
    {
        // Runs in the implicit no-arg constructor that Gson uses, so keys absent from the JSON
        // keep these defaults.
        message_type_cd = 0;
        company_id = 0;
        target_id = 0;
        option_flag = 0;
        message_head = "";
        message_body = "";
        reg_user_name = "";
        reg_datetime = "";
    }
}
