/*
 * Int key with a string value; the no-argument constructor leaves key 0 and value null for Gson or
 * later assignment.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjKeyStringPair {
	@SerializedName("key")
	public int key;
	@SerializedName("value")
	public String value;
	
	public ObjKeyStringPair() {
		
	}
	
	public ObjKeyStringPair(int key, String value) {
		this.key	= key;
		this.value	= value;
	}
}
