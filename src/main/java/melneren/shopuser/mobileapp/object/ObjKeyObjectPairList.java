/*
 * List of ObjKeyObjectPair entries with lookup by int key.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjKeyObjectPairList {
	@SerializedName("list")
	private List<ObjKeyObjectPair> list = new ArrayList<ObjKeyObjectPair>();

	public ObjKeyObjectPairList() {
		
	}
	
	public List<ObjKeyObjectPair> getList() {
		return list;
	}
	
	/**
	 * Linear scan that returns the first pair whose key matches, or null when none does; a later
	 * pair with a duplicate key is never returned.
	 */
	public ObjKeyObjectPair getObject(int key) {
		ObjKeyObjectPair ret_object = null;
		for (ObjKeyObjectPair object : list) {
			if (object.key == key) {
				ret_object = object;
				break;
			}
		}
		return ret_object;
	}
}
