/*
 * Gson target for a batch of job-log rows plus the highest job id seen. Each Item holds a row as
 * flat fields, with data_0 to data_9 in place of ObjJoblog's array. getMaxJoblogId returns 0 until
 * a larger id is set or read from JSON. The constants repeat ObjJoblog's values except that
 * ORDER_EDIT_LOCK (106) appears in place of ORDER_STATE_CHANGE (103).
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjJoblogList {
	public static final int TO_TARGET	= 0;
	public static final int IN_COMPANY	= 1;
	public static final int INCLUDE_SUB_COMPANY	= 2;

	public static final int ORDER_INSERT    = 101;
	public static final int ORDER_UPDATE    = 102;
	public static final int ORDER_EDIT_LOCK    = 106;

	public static final int OBJECT_CHANGE       = 201;
	public static final int BOARD_NOTICE_INSERT 	= 211;
	public static final int BOARD_NOTICE_UPDATE 	= 212;
	
	public static final int CHANGE_COMPANY_ORDER_SHARE_INFO = 401;

	public static final int CHANGE_COMPANY_OPERATING_STATE = 451;

	public static final int SEND_MSG_COMPANY_TO_DRIVER	= 302;

	public static final int SEND_MSG_COMPANY_TO_SHOP	= 305;

	public static final int SEND_MSG_DRIVER_TO_COMPANY	= 301;
	public static final int SEND_MSG_DRIVER_TO_SHOP	    = 303;
	public static final int SEND_MSG_SHOP_TO_COMPANY 	= 306;
	public static final int SEND_MSG_SHOP_TO_DRIVER     = 304;

	public static final int SYSTEM_MSG_TO_CLIENT	= 801;

	public static final int SHUTDOWN_CLIENT				= 901;

	public static final int DAILY_FINISH				= 991;

	@SerializedName("list")
	private ArrayList<Item> list = new ArrayList<Item>();

	/**
	 * Package-private; filled by Gson from max_job_id and otherwise changed only through
	 * setMaxJoblogId.
	 */
	@SerializedName("max_job_id")
	long max_job_id = 0;

	public ObjJoblogList() {
		
	}
	
	public ArrayList<Item> getList() {
		return list;
	}

	public long getMaxJoblogId() {
		return max_job_id;
	}

	// only ever raises the stored id
	public void setMaxJoblogId(long id) {
		// Example: with 50 stored, setMaxJoblogId(40) keeps 50 and setMaxJoblogId(70) makes it 70;
		// an equal id changes nothing, so ids may arrive in any order.
		if (id > max_job_id) {
			max_job_id = id;
		}
	}

	/**
	 * Non-static inner class, so creating one in code needs an enclosing ObjJoblogList instance.
	 */
	public class Item {
		@SerializedName("job_id")
		public long job_id;
		@SerializedName("job_target")
		public int job_target = 0;
		@SerializedName("job_type")
		public int job_type = 0;
		@SerializedName("company_level_0_id")
		public int company_level_0_id = 0;
		@SerializedName("company_level_1_id")
		public int company_level_1_id = 0;
		@SerializedName("company_level_2_id")
		public int company_level_2_id = 0;
		@SerializedName("company_level_3_id")
		public int company_level_3_id = 0;
		@SerializedName("company_level_4_id")
		public int company_level_4_id = 0;
		@SerializedName("company_parent_id")
		public int company_parent_id = 0;
		@SerializedName("company_id")
		public int company_id = 0;
		@SerializedName("shop_id")
		public int shop_id = 0;
		@SerializedName("data_0")
		public int data_0 = 0;
		@SerializedName("data_1")
		public int data_1 = 0;
		@SerializedName("data_2")
		public int data_2 = 0;
		@SerializedName("data_3")
		public int data_3 = 0;
		@SerializedName("data_4")
		public int data_4 = 0;
		@SerializedName("data_5")
		public int data_5 = 0;
		@SerializedName("data_6")
		public int data_6 = 0;
		@SerializedName("data_7")
		public int data_7 = 0;
		@SerializedName("data_8")
		public int data_8 = 0;
		@SerializedName("data_9")
		public int data_9 = 0;
		@SerializedName("company_level_5_id")
		public int company_level_5_id = 0;
		@SerializedName("company_level_6_id")
		public int company_level_6_id = 0;
		/**
		 * No initializer, so it stays 0 when the key is absent.
		 */
		@SerializedName("data_key")
		public long data_key;
	}
}
