/*
 * Pairs a message target's id with its display name, defaulting to 0 and an empty string.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjSendMsgTarget {
   @SerializedName("target_id")
   public int target_id = 0;
   @SerializedName("target_name")
   public String target_name = "";
}
