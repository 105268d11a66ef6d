/*
 * Maps a reply's "error_msg" text, defaulting to an empty string when the key is absent.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjRecvErrorMsg {
	@SerializedName("error_msg")
	public String error_msg = "";
}
