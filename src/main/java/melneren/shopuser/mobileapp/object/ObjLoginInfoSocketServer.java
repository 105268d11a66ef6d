/*
 * Gson-bound reply holding an integer result code and a message head and body, defaulting to 0 and
 * "".
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjLoginInfoSocketServer {
    @SerializedName("result_value")
    public int result_value = 0;

    @SerializedName("msg_head")
    public String msg_head = "";

    @SerializedName("msg_body")
    public String msg_body = "";
}
