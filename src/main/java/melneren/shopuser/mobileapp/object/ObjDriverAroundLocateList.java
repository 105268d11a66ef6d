package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for a "list" of driver_num entries with req_locate_crypt_x and req_locate_crypt_y
 * values.
 */
public class ObjDriverAroundLocateList {
	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<Item>();

	public ArrayList<Item> getList() {
		return list;
	}
	
	public static class Item {
		@SerializedName("driver_num")
		public String driver_num;
		@SerializedName("req_locate_crypt_x")
		public double req_locate_crypt_x;
		@SerializedName("req_locate_crypt_y")
		public double req_locate_crypt_y;
	}
}
