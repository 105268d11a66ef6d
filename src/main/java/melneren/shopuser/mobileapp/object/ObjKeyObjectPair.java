/*
 * Int key with a string value and an arbitrary object, set through the public constructor; the
 * private no-argument constructor still lets Gson create instances.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjKeyObjectPair {
	@SerializedName("key")
	public int key;
	@SerializedName("value")
	public String value;
	@SerializedName("obj")
	public Object obj;

	private ObjKeyObjectPair() {
		
	}
	
	public ObjKeyObjectPair(int key, String value, Object obj) {
		this.key	= key;
		this.value	= value;
		this.obj	= obj;
	}
}
