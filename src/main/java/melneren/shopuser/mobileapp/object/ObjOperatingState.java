/*
 * Gson-bound operating state: a minimum pickup time, a call-state type and flags, two auto-state
 * counts, a notice text, a card charge agency code and two account number strings. All default to
 * 0 or "".
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjOperatingState {

    /**
     * Four agency code constants. Their values are not consecutive, so they cannot serve as array
     * indexes or ordinals.
     */
    public static final int PG_AGENCY_DANAL = 0;
    public static final int PG_AGENCY_NICE = 2;
    public static final int PG_AGENCY_KICC = 51;
    public static final int PG_AGENCY_PAY_STORY = 62;


    @SerializedName("pickup_min_time")
    public int pickup_min_time = 0;

    @SerializedName("call_state_type_cd")
    public int call_state_type_cd = 0;

    @SerializedName("call_state_flag")
    public int call_state_flag = 0;

    @SerializedName("call_auto_state_1_count")
    public int call_auto_state_1_count = 0;

    @SerializedName("call_auto_state_2_count")
    public int call_auto_state_2_count = 0;

    @SerializedName("shop_notify_text")
    public String shop_notify_text = "";

    @SerializedName("shop_card_charge_agency_cd")
    public int shop_card_charge_agency_cd = 0;

    @SerializedName("vaccount_num")
	public String vaccount_num = "";

    @SerializedName("original_vaccount_num")
	public String original_vaccount_num = "";
}
