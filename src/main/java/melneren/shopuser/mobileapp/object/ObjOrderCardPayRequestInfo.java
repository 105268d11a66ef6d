/*
 * Gson-bound card payment request for an order: category, pay type code and name, amount, tax-free
 * cost, installment count, transaction type and request id.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjOrderCardPayRequestInfo {

	@SerializedName("order_id")
    public long order_id = 0;
	
	@SerializedName("type_category")
    public String type_category = "";
	
	@SerializedName("pay_type_cd")
    public int pay_type_cd = 0;
	
	@SerializedName("pay_type_name")
    public String pay_type_name = "";
	
	@SerializedName("pay_amount")
    public int pay_amount = 0;
	
	@SerializedName("taxfree_cost")
    public int taxfree_cost = 0;
	
	@SerializedName("installment")
    public int installment = 0;
	
	@SerializedName("tran_type")
    public String tran_type = "";
	
	@SerializedName("nid")
    public long req_nid = 0;

	/* Option Item */
	public long approval_nid = 0;
	public long oid = 0;
}
