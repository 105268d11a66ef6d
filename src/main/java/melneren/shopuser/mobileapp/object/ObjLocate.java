/*
 * Gson target for one location: its code, parent code, name and latitude/longitude.
 * getLocateLevelNameID maps a level number to a string resource id.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import melneren.shopuser.mobileapp.R;

public class ObjLocate {
	@SerializedName("locate_code")
	public int locate_code;
	@SerializedName("parent_code")
	public int parent_code;
	@SerializedName("locate_name")
	public String locate_name;
	@SerializedName("lat")
	public double lat;
	@SerializedName("lng")
	public double lng;
	
	/**
	 * Levels 0, 1 and 2 each map to their own resource; any other level, e.g. 3 or -1, falls back
	 * to R.string.text_empty.
	 */
	public static int getLocateLevelNameID(int level) {
		int ret_val = R.string.text_empty;
		switch (level) {
		case 0:
			ret_val = R.string.locate_level_name_0;
			break;
		case 1:
			ret_val = R.string.locate_level_name_1;
			break;
		case 2:
			ret_val = R.string.locate_level_name_2;
			break;
		}
		return ret_val;
	}
}
