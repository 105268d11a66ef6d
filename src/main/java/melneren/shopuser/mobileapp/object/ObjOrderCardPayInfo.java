/*
 * Gson-bound card payment info for one order: the order id and number, the customer's cost,
 * remaining amount and contact details, then terminal and business fields whose JSON keys match
 * the same-named fields in ObjLoginInfoHttp.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjOrderCardPayInfo {

	@SerializedName("order_id")
	public long order_id;

	@SerializedName("order_num")
	public String order_num;

	@SerializedName("customer_cost")
	public int customer_cost = 0;

	@SerializedName("customer_pay_remain_amount")
	public int customer_pay_remain_amount = 0;

	@SerializedName("customer_name")
	public String customer_name = "";

	@SerializedName("customer_tel_num")
	public String customer_tel_num = "";

	@SerializedName("customer_email")
	public String customer_email = "";

	/**
	 * Bound to the "van_type_cd" key, not "van_company_id" as in ObjLoginInfoHttp, so the Java
	 * name matches across the two classes but the JSON key differs.
	 */
	@SerializedName("van_type_cd")
	public int van_company_id = 0;

	@SerializedName("van_type_name")
	public String van_type_name = "";

	@SerializedName("van_tid")
	public String van_tid = "";

	@SerializedName("company_biz_num")
	public String company_biz_num = "";

	@SerializedName("company_van_tid")
	public String company_van_tid = "";

	@SerializedName("shop_biz_num")
	public String shop_biz_num = "";

	@SerializedName("shop_name")
	public String shop_name = ""; //상호명

	@SerializedName("shop_ceo_name")
	public String shop_ceo_name = "";

	@SerializedName("shop_address")
	public String shop_address = "";

	@SerializedName("shop_tel_num")
	public String shop_tel_num = "";

	@SerializedName("down_password_num")
	public String down_password_num = "";
}
