/*
 * Reads a procedure outcome as a code, a message and a long value; a missing message stays null.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjProcedureResult {
	@SerializedName("ret_cd")
	public int ret_cd;

	@SerializedName("ret_msg")
	public String ret_msg;

	@SerializedName("ret_val")
	public long ret_val;
}
