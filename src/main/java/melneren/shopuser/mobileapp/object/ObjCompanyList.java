/*
 * Gson target wrapping a JSON list of companies, each an id and a name; getList hands out the
 * internal list rather than a copy.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCompanyList {
	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<Item>();

	public ObjCompanyList() {
		
	}
	
	public ArrayList<Item> getList() {
		return list;
	}
	
	public static class Item {
		@SerializedName("company_id")
		public int company_id;
		@SerializedName("company_name")
		public String company_name;
		public Item() {
		}
	}
}
