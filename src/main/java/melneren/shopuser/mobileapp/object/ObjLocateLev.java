/*
 * Gson target wrapping a JSON list of location entries; getList returns the internal list, which
 * stays empty when the JSON has no list key.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjLocateLev {
	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<Item>();

	public ObjLocateLev() {
		
	}
	
	public ArrayList<Item> getList() {
		return list;
	}	
	
	/**
	 * Static nested class, so it can be created without an ObjLocateLev; holds a name with
	 * lat/lng, four arv_locate_level codes (0 to 3) and arv_locate_name, with unset codes 0 and
	 * unset strings null.
	 */
	public static class Item {
		@SerializedName("locate_name")
		public String locate_name;
		@SerializedName("locate_lat")
		public double locate_lat;
		@SerializedName("locate_lng")
		public double locate_lng;
		@SerializedName("arv_locate_level_0_code")
		public int arv_locate_level_0_code;
		@SerializedName("arv_locate_level_1_code")
		public int arv_locate_level_1_code;
		@SerializedName("arv_locate_level_2_code")
		public int arv_locate_level_2_code;
		@SerializedName("arv_locate_level_3_code")
		public int arv_locate_level_3_code;
		@SerializedName("arv_locate_name")
		public String arv_locate_name;		
	}
}
