/*
 * Holds one received message: its nid, head and body, sender details, user ids and registration
 * date.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjRecvMsg {
		@SerializedName("nid")
		public long nid = 0;

		@SerializedName("head")
		public String head = "";

		@SerializedName("body")
		public String body = "";

		@SerializedName("reg_prsn")
		public String reg_prsn = "";

		@SerializedName("user_id")
		public int user_id = 0;

		@SerializedName("target_user_id")
		public int target_user_id = 0;

		@SerializedName("reg_date")
		public String reg_date = "";

    	public int msg_type_cd = 0;
    	public ObjMessageData message_data = null;
}
