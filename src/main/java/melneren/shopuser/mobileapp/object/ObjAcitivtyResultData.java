/*
 * Holds the request code, result code and Intent of an activity result, starting at zero and null
 * until assigned.
 */
package melneren.shopuser.mobileapp.object;

import android.content.Intent;

public class ObjAcitivtyResultData {
	public int request_code, result_code;
	public Intent data;
	
	public ObjAcitivtyResultData() {
		request_code = 0;
		result_code = 0;
		data = null;
	}
}
