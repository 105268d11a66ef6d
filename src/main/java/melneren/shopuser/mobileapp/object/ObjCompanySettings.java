/*
 * Holds company settings read by Gson: operating hours, whether they are shown, and the int word
 * company_config_flag. The static constants are distinct single-bit values, so they can be
 * combined and tested bitwise against a word such as that flag, e.g. (company_config_flag &
 * QUICK_USE) != 0. getOperatingTime turns the hours into display text.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanySettings {
    public static int ACCOUNT_WITHDRAW = 0x01;
    public static int NONE_XY_SET_BASIC_COST = 0x02;
    public static int WITHDRAW_ABLE = 0x04;
    public static int AUTO_DEDUCT = 0x08;
    public static int SHARE_ORDER_OPERATING_CANCEL = 0x10;
    public static int DONE_ORDER_COST_EDIT = 0x20;
    public static int WORKOUT_DRIVER_OPERATING_BLOCK = 0x40;
    public static int QUICK_USE = 0x80;
    public static int TAX_DATA_PRINT = 0x100;
    public static int SUB_COMPANY_ORDER_ADD = 0x200;
    public static int SUB_COMPANY_CHARGE = 0x400;
    public static int SUB_COMPANY_SHOP_SEARCH = 0x800;
    public static int USING_SHOP_DENY_DRIVER = 0x1000;
    public static int USING_SHOP_TO_COMPANY_MESSAGE = 0x2000;
    public static int USING_SHOP_DENY_DRIVER_SHOP_ABLE = 0x4000;
    /**
     * Bits 0x8000 through 0x80000 have no constant here; this mask is bit 20.
     */
    public static int TAX_MANAGEMENT_IS_USE_TNB_AGENT = 0x100000;

    @SerializedName("operating_time_f")
    public int operating_time_f = 0;
    @SerializedName("operating_time_t")
    public int operating_time_t = 0;
    @SerializedName("operating_time_show_to_shop")
    public int operating_time_show_to_shop = 0;
    @SerializedName("company_config_flag")
    public int company_config_flag = 0;

    /**
     * Returns an empty string when operating_time_show_to_shop is 0; otherwise a fixed label
     * followed by either the time range or a fixed all-day text.
     */
    public String getOperatingTime() {
        StringBuffer sb = new StringBuffer();
        if (operating_time_show_to_shop != 0) {
            sb.append(" / 배송대행 운영시간 ");

            // Equal start and end, including both left at the default 0, are shown as open all
            // day.
            if (operating_time_f == operating_time_t) {
                sb.append(": 24시간");
            } else {
                // times are stored as HHMM
                int f_h = operating_time_f / 100;
                int f_m = operating_time_f % 100;

                int t_h = operating_time_t / 100;
                int t_m = operating_time_t % 100;

                // Example: from 930 and to 2200 split into 9, 30, 22 and 0, and zero-padding makes
                // the text end in 09:30 ~ 22:00.
                sb.append(String.format("%02d", f_h));
                sb.append(":");
                sb.append(String.format("%02d", f_m));
                sb.append(" ~ ");
                sb.append(String.format("%02d", t_h));
                sb.append(":");
                sb.append(String.format("%02d", t_m));
            }
        }
        return sb.toString();
    }
}
