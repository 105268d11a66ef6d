/*
 * Mutable job-log record made of job type constants, company hierarchy ids, a data key and a
 * ten-slot int payload. initObj sets every field and payload slot to 0 so the object can be
 * reused. copyObj takes from another record only the id, target, type, data key and payload,
 * leaving this object's company and shop ids as they were.
 */
package melneren.shopuser.mobileapp.object;

import java.util.Arrays;

public class ObjJoblog {
	/**
	 * Small values 0 to 2, kept apart from the three-digit type codes below.
	 */
	public static final int TO_TARGET	= 0;
	public static final int IN_COMPANY	= 1;
	public static final int INCLUDE_SUB_COMPANY	= 2;

	public static final int ORDER_INSERT    = 101;
	public static final int ORDER_UPDATE    = 102;
	public static final int ORDER_STATE_CHANGE    = 103;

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

    public long job_id;
    public int job_target, job_type;
    public int company_level_0_id, company_level_1_id, company_level_2_id, company_level_3_id,
            company_level_4_id, company_level_5_id, company_level_6_id, company_parent_id,
            company_id,
            shop_id;
    public long data_key;
    /**
     * Fixed at 10 slots; ObjJoblogList.Item carries the same payload as separate fields data_0 to
     * data_9.
     */
    public int data[]		= new int[10];

	public void copyObj(ObjJoblog obj) {
		job_id		= obj.job_id;
		job_target	= obj.job_target;

        job_type		= obj.job_type;
        data_key		= obj.data_key;

		// Copies into this record's own array instead of sharing obj's, so later changes to
		// obj.data do not reach this copy.
		System.arraycopy(obj.data, 0, data, 0, data.length);
	}

	public void initObj() {
		job_id		= 0;			job_target	= 0;

        job_type		= 0;

        company_level_0_id		= 0;
        company_level_1_id		= 0;
        company_level_2_id		= 0;
        company_level_3_id		= 0;
        company_level_4_id		= 0;
        company_level_5_id		= 0;
        company_level_6_id		= 0;
        company_parent_id		= 0;
        company_id		        = 0;
        shop_id		            = 0;

        data_key	= 0;

        Arrays.fill(data, 0);
	}
}
