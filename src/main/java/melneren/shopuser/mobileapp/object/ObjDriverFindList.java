package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for a "list" of driver id, name and contact number. It starts empty.
 */
public class ObjDriverFindList {
	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<Item>();

	public ArrayList<Item> getList() {
		return list;
	}
	
	public static class Item {
		@SerializedName("driver_contact_num")
		public String driver_contact_num;
		@SerializedName("driver_id")
		public int driver_id;
		@SerializedName("driver_name")
		public String driver_name;
	}
}
