/*
 * List of ObjKeyStringPair entries with lookup by int key.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjKeyStringPairList {
	@SerializedName("list")
	private List<ObjKeyStringPair> list = new ArrayList<ObjKeyStringPair>();

	public ObjKeyStringPairList() {
		
	}
	
	public List<ObjKeyStringPair> getList() {
		return list;
	}
	
	/**
	 * Linear scan that returns the first pair whose key matches, or null when none does; a later
	 * pair with a duplicate key is never returned.
	 */
	public ObjKeyStringPair getObject(int key) {
		ObjKeyStringPair ret_object = null;
		for (ObjKeyStringPair object : list) {
			if (object.key == key) {
				ret_object = object;
				break;
			}
		}
		return ret_object;
	}
}
