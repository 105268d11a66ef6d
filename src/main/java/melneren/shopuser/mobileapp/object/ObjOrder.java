/*
 * Models one delivery order as a Gson-mapped record and derives status and display answers from
 * its raw integer codes. Gson binds JSON keys to the public fields below. The instance predicates
 * turn state_cd into an ORDER_STATE through fromOrdinal and test it against fixed sets of states.
 * The static helpers map a state number or pay type to labels, Android resource IDs or packed
 * colors. initData resets many fields to blanks and setData copies another instance's fields in,
 * so one object can be refilled in place. The enum decoders index arrays by position, so a code
 * outside an enum's range throws ArrayIndexOutOfBoundsException instead of returning a fallback.
 */
package melneren.shopuser.mobileapp.object;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import melneren.shopuser.mobileapp.R;

public class ObjOrder {

    /**
     * Distinct integer keys: 0, 1, 3 and 5 through 18, with no constant using 2 or 4.
     */
    public static final int KEY_DRIVER_MOVE_POINT   = 5;
    public static final int KEY_MSG_TO_DRIVER       = 3;
    public static final int KEY_SELF_PAY            = 6;
    public static final int KEY_SELF_PAY_CANCEL     = 7;
    public static final int KEY_ORDER_CANCEL        = 8;
    public static final int KEY_CALL_TO_DRIVER        = 9;
    public static final int KEY_ORDER_RECEIPT       = 10;
    public static final int KEY_DENY_DRIVER_ADD     = 11;
    public static final int KEY_FOOD_READY          = 12;
    public static final int KEY_ORDER_CHANGE_STATE  = 13;
    public static final int KEY_SELF_DELIVERY       = 14;
    public static final int KEY_ORDER_MAP           = 0;
    public static final int KEY_ORDER_CHANGE        = 1;
    public static final int KEY_SELF_PAY_REFRESH    = 15;
    public static final int KEY_SELF_DELIVERY_COMPLETE  = 16;
    public static final int KEY_FOOD_READY_CANCEL       = 17;
    public static final int KEY_ORDER_COST_DETAIL       = 18;

    /**
     * Single bit 0x0002, the same bit as DRIVER_ORDER_FLAG.IS_FORCED; isFlagForcedOrderAssign
     * tests driver_order_flag against it.
     */
    public static final int FLAG_IMMEDIACY_BAECHA = 0x0002;

    /**
     * Ten states whose positions 0 through 9 are the state_cd numbers; the per-state helpers
     * further down name only 0 through 7, so 8 and 9 fall to their defaults there.
     */
    public enum ORDER_STATE
    {
        STATE_0, STATE_1, STATE_2, STATE_3, STATE_4, STATE_5, STATE_6, STATE_7,
        STATE_8, STATE_9;

        /**
         * Cached once because values() returns a new array on each call; fromOrdinal then indexes
         * this copy directly.
         */
        private static ORDER_STATE g_all_values[] = values();
        /**
         * Looks up by position: fromOrdinal(6) gives STATE_6, and any input below 0 or above 9
         * throws ArrayIndexOutOfBoundsException, which every state predicate below inherits.
         */
        public static ORDER_STATE fromOrdinal(int input)
        {
            return g_all_values[input];
        }
    }


    /**
     * Each constant carries a number that differs from its position from ACCOUNT_TRANS onward:
     * ACCOUNT_TRANS sits at position 5 but getValue returns 11, and NONE sits at position 10 with
     * value -1.
     */
    public enum CUSTOMER_PAY_TYPE
    {
        CASH(0), CARD(1), PREPAYMENT(2), DEFERRED_PAYMENT(3), DELIVERY_PAYMENT(4), ACCOUNT_TRANS(11),
        VACCOUNT(12), NAVER_PAY(21), CACAO_PAY(22), BAOKIM_PAY(31), NONE(-1);

        private static CUSTOMER_PAY_TYPE g_all_values[] = values();
        /**
         * Indexes by position, not by getValue, so fromOrdinal(5) returns ACCOUNT_TRANS and
         * fromOrdinal(11) throws ArrayIndexOutOfBoundsException; every use of customer_pay_type_cd
         * in this class reads it as a position.
         */
        public static CUSTOMER_PAY_TYPE fromOrdinal(int input)
        {
            return g_all_values[input];
        }
        private int m_value = 0;
        CUSTOMER_PAY_TYPE(int value)
        {
            m_value = value;
        }
        public int getValue()
        {
            return m_value;
        }
    }

    /**
     * Single-bit masks, each a distinct power of two, so several can be OR-ed into one int and
     * tested one at a time with a bitwise AND.
     */
    public static int EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY = 0x01;
    public static int EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA = 0x02;
    public static int EXTRA_INFO_FLAG_ORDER_CUST_REQ_REGISTER = 0x200000;
    public static int EXTRA_INFO_FLAG_ORDER_CUST_REQ_SEND = 0x100000;
    public static int EXTRA_INFO_FLAG_SEND_SMS_AFTER_PICTURE = 0x080000;
    public static int EXTRA_INFO_FLAG_SEND_SMS_BEFORE_PICTURE = 0x040000;
    public static int EXTRA_INFO_FLAG_SEND_SMS_STATE_3 = 0x020000;
    public static int EXTRA_INFO_FLAG_SEND_SMS_ACCOUNT_INFO = 0x010000;
    public static int EXTRA_INFO_FLAG_ORDER_COUNSELING_MEMO = 0x0100;



    /**
     * Bit-mask values: IS_AUTO 0x01 through IS_FORCED_DRIVER_CONFIRM 0x08 fill the low four bits
     * and CASH_ORDER_RECV_DIRVER_CASH uses 0x1000, so getValue results can be OR-ed together
     * without overlap.
     */
    public enum DRIVER_ORDER_FLAG
    {
        IS_AUTO(0x01), IS_FORCED(0x02), IS_FORCED_LIST_UP(0x04), IS_FORCED_DRIVER_CONFIRM(0x08),
        CASH_ORDER_RECV_DIRVER_CASH(0x1000);

        private static DRIVER_ORDER_FLAG g_all_values[] = values();
        /**
         * Also by position: fromOrdinal(4) returns CASH_ORDER_RECV_DIRVER_CASH, whose getValue is
         * 0x1000, and any input above 4 throws.
         */
        public static DRIVER_ORDER_FLAG fromOrdinal(int input)
        {
            return g_all_values[input];
        }
        private int m_value = 0;
        DRIVER_ORDER_FLAG(int value)
        {
            m_value = value;
        }
        public int getValue()
        {
            return m_value;
        }
    }


    /**
     * True for STATE_0 or STATE_2 only. Like every state predicate here it decodes state_cd
     * through fromOrdinal first, so a state_cd outside 0..9 throws instead of returning false.
     */
    public boolean isAcceptOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        return (ORDER_STATE.STATE_0 == state || ORDER_STATE.STATE_2 == state);
    }


    /**
     * True only for STATE_6, the same state getCustPayTypeNameWithOriginal checks before it
     * reports a mixed payment.
     */
    public boolean isDoneOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        return ORDER_STATE.STATE_6 == state;
    }



    /**
     * A nonzero AND means bit 0x0002 is set. For example, driver_order_flag = 0x03 gives 0x02 > 0
     * and true, while 0x01 gives 0 and false. The mask is positive, so the > 0 test matches != 0.
     */
    public boolean isFlagForcedOrderAssign()
    {
        return (driver_order_flag & FLAG_IMMEDIACY_BAECHA) > 0;
    }



    public boolean isPickUpOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch(state)
        {
            case STATE_5:
                return true;
            default:
                return false;
        }
    }

    public boolean isCancelOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        return ORDER_STATE.STATE_7 == state;
    }

    /**
     * True only in STATE_4, one of the two states isRunningOrder accepts.
     */
    public boolean isBaechaOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch(state)
        {
            case STATE_4:
                return true;
            default:
                return false;
        }
    }
    /**
     * Covers STATE_3, STATE_4 and STATE_5, so it is true whenever isRunningOrder is true and also
     * in STATE_3.
     */
    public boolean isDriverOnOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch(state)
        {
            case STATE_4:
            case STATE_5:
            case STATE_3:
                return true;
            default:
                return false;
        }
    }
    public boolean isRunningOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        switch(state)
        {
            case STATE_4:
            case STATE_5:
                return true;
            default:
                return false;
        }
    }
    public boolean isReservationOrder() {
        ORDER_STATE state = ORDER_STATE.fromOrdinal(state_cd);
        return ORDER_STATE.STATE_1 == state;
    }

    /**
     * Returns true only when customer_cost is zero or negative for a pay code outside the exempt
     * list. Codes are compared with ordinal(), so the exempt codes are 0 and 2 through 9. Only
     * code 1 (CARD) or any other number, such as 10 or 11, reaches the cost test. For example,
     * customer_pay_type_cd = 1 with customer_cost = 0 yields true, while code 0 with cost 0 yields
     * false. fromOrdinal is not used, so no code throws here.
     */
    public boolean isCustomerCostZeroCheck()
    {
        if(CUSTOMER_PAY_TYPE.CASH.ordinal() == customer_pay_type_cd) return false; // 현금결제 0원체크 안함
        else if(CUSTOMER_PAY_TYPE.PREPAYMENT.ordinal() == customer_pay_type_cd) return false; // 선결제 0원 체크 안함
        else if(CUSTOMER_PAY_TYPE.DEFERRED_PAYMENT.ordinal() == customer_pay_type_cd) return false; // 후불 0원 체크 안함
        else if(CUSTOMER_PAY_TYPE.DELIVERY_PAYMENT.ordinal() == customer_pay_type_cd) return false; // 착불 0원 체크 안함
        else if(CUSTOMER_PAY_TYPE.ACCOUNT_TRANS.ordinal() == customer_pay_type_cd) return false; // 계좌이체 0원 체크 안함
        else if(CUSTOMER_PAY_TYPE.VACCOUNT.ordinal() == customer_pay_type_cd) return false; // 가상계좌 0원 체크 안함
        else if (CUSTOMER_PAY_TYPE.NAVER_PAY.ordinal() == customer_pay_type_cd) return false; // 네이버페이 0원 체크 안함
        else if (CUSTOMER_PAY_TYPE.CACAO_PAY.ordinal() == customer_pay_type_cd) return false; // 카카오페이 0원 체크 안함
        else if (CUSTOMER_PAY_TYPE.BAOKIM_PAY.ordinal() == customer_pay_type_cd) return false; // 바오킴페이 0원 체크 안함
        else if(customer_cost <= 0) return true;  // 결제금액이 0보다 작거나 같으면 에러
        return false;
    }

    /**
     * CASH, BAOKIM_PAY and NONE have no case and fall through to the default label. Passing null
     * makes the enum switch throw NullPointerException.
     */
    public static String getCustPayTypeName(CUSTOMER_PAY_TYPE pay_type)
    {
        switch(pay_type)
        {
            case CARD: return "카드";
            case PREPAYMENT: return "선결제";
            case DEFERRED_PAYMENT: return "후불";
            case DELIVERY_PAYMENT: return "착불";
            case ACCOUNT_TRANS: return "이체";
            case VACCOUNT: return "가상계좌";
            case NAVER_PAY: return "네이버페이";
            case CACAO_PAY: return "카카오페이";
        }
        return "현금";
    }

    /**
     * Treats pay_type as an enum position, so 1 yields the CARD label and 11 throws
     * ArrayIndexOutOfBoundsException rather than meaning ACCOUNT_TRANS.
     */
    public static String getCustPayTypeName(int pay_type)
    {
        return getCustPayTypeName(CUSTOMER_PAY_TYPE.fromOrdinal(pay_type));
    }

    public String getCustPayTypeNameWithOriginal() {

        // Both codes are decoded up front, so an out-of-range original_customer_pay_type_cd throws
        // even when the two codes are equal and the abbreviations below are never reached.
        CUSTOMER_PAY_TYPE originPayType = CUSTOMER_PAY_TYPE.fromOrdinal(original_customer_pay_type_cd);
        CUSTOMER_PAY_TYPE currentPayType = CUSTOMER_PAY_TYPE.fromOrdinal(customer_pay_type_cd);

        // Only for a STATE_6 order: a card order that also took cash, or a cash order that also
        // took card, returns the mixed label before the original and current types are compared.
        if (state_cd == ORDER_STATE.STATE_6.ordinal()) {
            // 같이 지불한 경우
            if (currentPayType == CUSTOMER_PAY_TYPE.CARD && customerPayCashAmount > 0
                    || currentPayType == CUSTOMER_PAY_TYPE.CASH && customerPayCardAmount > 0) {
                return "복합";
            }
        }

        // An unchanged pay type returns the full name from getCustPayTypeName; for example, both
        // codes 1 give the CARD label.
        if (original_customer_pay_type_cd == customer_pay_type_cd) {
            return getCustPayTypeName(currentPayType);
        }

        // Otherwise each side is cut to one character and joined with '>', original first:
        // original 0 (CASH) and current 1 (CARD) produce "현>카". BAOKIM_PAY and NONE take the
        // default character in both switches.
        String ret, originType;
        switch (originPayType) {
            case NAVER_PAY: originType = "네";break;
            case CACAO_PAY: originType = "카";break;
            case PREPAYMENT: originType = "선";break;
            case DEFERRED_PAYMENT: originType = "후";break;
            case DELIVERY_PAYMENT: originType = "착";break;
            case ACCOUNT_TRANS: originType = "이";break;
            case VACCOUNT: originType = "가";break;
            case CARD: originType = "카";break;
            case CASH: originType = "현";break;
            default: originType = "기";break;
        }

        String currType;
        switch (currentPayType) {
            case NAVER_PAY: currType = "네";break;
            case CACAO_PAY: currType = "카";break;
            case PREPAYMENT: currType = "선";break;
            case DEFERRED_PAYMENT: currType = "후";break;
            case DELIVERY_PAYMENT: currType = "착";break;
            case ACCOUNT_TRANS: currType = "이";break;
            case VACCOUNT: currType = "가";break;
            case CARD: currType = "카";break;
            case CASH: currType = "현";break;
            default: currType = "기";break;
        }
        ret = String.format("%s>%s", originType, currType);
        return ret;
    }

    /**
     * Only steps 1 and 2 have labels; any other step, including 0, returns an empty string.
     */
    public static String getCustPayStepName(int step)
    {
        switch(step)
        {
            case 1:
                return "분할결제";
            case 2:
                return "결제완료";
        }
        return "";
    }

    /**
     * Returns a color resource ID, not a color value, so it must still be resolved through Android
     * Resources. States outside 0..7, including 8 and 9, reuse the state 0 background.
     */
    public static int getStateBackgroundColor(int state)
    {
        switch(state)
        {
            case 0: return R.color.order_background_0;
            case 1: return R.color.order_background_1;
            case 2: return R.color.order_background_2;
            case 3: return R.color.order_background_3;
            case 4: return R.color.order_background_4;
            case 5: return R.color.order_background_5;
            case 6: return R.color.order_background_6;
            case 7: return R.color.order_background_7;
        }
        return R.color.order_background_0;
    }

    /**
     * Same 0..7 mapping as the background helper, but to the foreground color resources, with the
     * same state 0 fallback.
     */
    public static int getStateColor(int state)
    {
        switch(state)
        {
            case 0: return R.color.order_0;
            case 1: return R.color.order_1;
            case 2: return R.color.order_2;
            case 3: return R.color.order_3;
            case 4: return R.color.order_4;
            case 5: return R.color.order_5;
            case 6: return R.color.order_6;
            case 7: return R.color.order_7;
        }
        return R.color.order_0;
    }

    /**
     * One drawable resource per state 0..7, falling back to the state 0 shape for any other
     * number.
     */
    public static int getStateDrawableID(int state)
    {
        switch(state)
        {
            case 0: return R.drawable.shape_order_proc_state_0;
            case 1: return R.drawable.shape_order_proc_state_1;
            case 2: return R.drawable.shape_order_proc_state_2;
            case 3: return R.drawable.shape_order_proc_state_3;
            case 4: return R.drawable.shape_order_proc_state_4;
            case 5: return R.drawable.shape_order_proc_state_5;
            case 6: return R.drawable.shape_order_proc_state_6;
            case 7: return R.drawable.shape_order_proc_state_7;
        }
        return R.drawable.shape_order_proc_state_0;
    }

    /**
     * Returns a packed ARGB int directly, so no resource lookup is needed. Every entry uses alpha
     * 195 of 255, about 76 percent opaque, and unknown states reuse the state 0 color.
     */
    public static int getStateRGBColor(int state)
    {
        switch(state)
        {
            case 0: return Color.argb(195,200, 74, 142);
            case 1: return Color.argb(195,69, 94, 222);
            case 2: return Color.argb(195,79, 195, 247);
            case 3: return Color.argb(195,245, 124, 0);
            case 4: return Color.argb(195,37, 155, 36);
            case 5: return Color.argb(195,2, 136, 209);
            case 6: return Color.argb(195,251, 192, 45);
            case 7: return Color.argb(195,196, 20, 17);
        }
        return Color.argb(195,200, 74, 142);
    }

    /**
     * Unlike the color helpers, this one has an extra entry for 99 and a separate error string for
     * every other unmatched number, so 8, 9 or -1 map to state_error rather than to state 0.
     */
    public static int getStateStringId(int state)
    {
        switch(state)
        {
            case 0: return R.string.state_0;
            case 1: return R.string.state_1;
            case 2: return R.string.state_2;
            case 3: return R.string.state_3;
            case 4: return R.string.state_4;
            case 5: return R.string.state_5;
            case 6: return R.string.state_6;
            case 7: return R.string.state_7;
            case 99: return R.string.state_t;
        }
        return R.string.state_error;
    }

    /**
     * Resets ids, codes, amounts and most strings so the instance can be reused. Strings declared
     * without an initializer, such as dpt_locate_memo, become empty strings here instead of null.
     * shop_request_time goes to 0, although a new instance starts at -1. Fields not listed keep
     * their current values, such as order_num, extern_data_string, margin_cost,
     * customerPayCashAmount, customerPayCardAmount and m_is_blink.
     */
    public void initData(){
        order_id = 0;
        order_flag = 0;
        order_type_cd = 0;
        state_cd = 0;
        state_flag = 0;
        center_id = 0;
        main_id = 0;
        owner_company_id = 0;
        bind_order_id = 0;
        call_num = "";
        shop_name = "";
        customer_name = "";
        shop_request_option = 0;
        shop_request_time = 0;
        shop_request_memo = "";
        customer_request_option = 0;
        customer_request_time = 0;
        shop_cost = 0;
        shop_cost_memo = "";
        customer_cost = 0;
        original_customer_pay_type_cd = 0;
        customer_pay_type_cd = 0;
        customer_pay_remain_amount = 0;
        shop_order_fee = 0;
        driver_order_fee = 0;
        customer_pay_step_memo = "";
        dpt_locate_name = "";
        dpt_locate_address = "";
        dpt_locate_alternative_address = "";
        dpt_locate_crypt_x = 0;
        dpt_locate_crypt_y = 0;
        dpt_locate_memo = "";
        dpt_person_tel_num = "";
        dpt_locate_pre = "";
        dpt_locate_tail = "";
        arv_locate_name = "";
        arv_locate_address = "";
        arv_locate_alternative_address = "";
        arv_locate_crypt_x = 0;
        arv_locate_crypt_y = 0;
        arv_locate_memo = "";
        arv_person_memo = "";
        arv_person_tel_num = "";
        date_2_ticks_sec = 0;
        date_4_ticks_sec = 0;
        date_5_ticks_sec = 0;
        date_6_ticks_sec = 0;
        order_distance = 0;
        locate_ratio_distance = 0;
        extra_flag = 0;
        driver_order_flag = 0;
        req_time = "";
        baecha_time = "";
        pickup_time = "";
        req_progress_time = "";
        baecha_progress_time = "";
        pickup_progress_time = "";
        done_time = "";
        date_1 = "";
        driver_id = 0;
        driver_num = "";
        driver_tel = "";
        driver_name = "";
        extra_var_data = "";
        van_company_id = 0;
        extern_code = "";
    }

    /**
     * A null argument leaves this object unchanged. Values are assigned field by field, so String
     * fields end up referring to the same String objects as the other instance. The unannotated
     * m_is_blink is copied as well.
     */
    public void setData(ObjOrder other){
        if(other == null) return;

        this.order_id = other.order_id;
        this.order_type_cd = other.order_type_cd;
        this.order_flag = other.order_flag;
        this.order_num = other.order_num;
        this.state_cd = other.state_cd;
        this.state_flag = other.state_flag;
        this.center_id = other.center_id;
        this.main_id = other.main_id;
        this.owner_company_id = other.owner_company_id;
        this.bind_order_id = other.bind_order_id;
        this.call_num = other.call_num;
        this.shop_name = other.shop_name;
        this.customer_name = other.customer_name;
        this.shop_request_option = other.shop_request_option;
        this.shop_request_time = other.shop_request_time;
        this.customer_request_option = other.customer_request_option;
        this.customer_request_time = other.customer_request_time;
        this.shop_cost = other.shop_cost;
        this.shop_cost_memo = other.shop_cost_memo;
        this.customer_cost = other.customer_cost;
        this.original_customer_pay_type_cd = other.original_customer_pay_type_cd;
        this.customer_pay_type_cd = other.customer_pay_type_cd;
        this.customer_pay_remain_amount = other.customer_pay_remain_amount;
        this.shop_order_fee = other.shop_order_fee;
        this.driver_order_fee = other.driver_order_fee;
        this.customer_pay_step_memo = other.customer_pay_step_memo;
        this.dpt_locate_name = other.dpt_locate_name;
        this.dpt_locate_address = other.dpt_locate_address;
        this.dpt_locate_alternative_address = other.dpt_locate_alternative_address;
        this.dpt_locate_crypt_x = other.dpt_locate_crypt_x;
        this.dpt_locate_crypt_y = other.dpt_locate_crypt_y;
        this.dpt_locate_memo = other.dpt_locate_memo;
        this.shop_request_memo = other.shop_request_memo;
        this.dpt_person_tel_num = other.dpt_person_tel_num;
        this.dpt_locate_pre = other.dpt_locate_pre;
        this.dpt_locate_tail = other.dpt_locate_tail;
        this.arv_locate_name = other.arv_locate_name;
        this.arv_locate_address = other.arv_locate_address;
        this.arv_locate_alternative_address = other.arv_locate_alternative_address;
        this.arv_locate_crypt_x = other.arv_locate_crypt_x;
        this.arv_locate_crypt_y = other.arv_locate_crypt_y;
        this.arv_locate_memo = other.arv_locate_memo;
        this.arv_person_memo = other.arv_person_memo;
        this.arv_person_tel_num = other.arv_person_tel_num;
        this.date_2_ticks_sec = other.date_2_ticks_sec;
        this.date_4_ticks_sec = other.date_4_ticks_sec;
        this.date_5_ticks_sec = other.date_5_ticks_sec;
        this.date_6_ticks_sec = other.date_6_ticks_sec;
        this.order_distance = other.order_distance;
        this.locate_ratio_distance = other.locate_ratio_distance;
        this.extra_flag = other.extra_flag;
        this.driver_order_flag = other.driver_order_flag;
        this.req_time = other.req_time;
        this.baecha_time = other.baecha_time;
        this.pickup_time = other.pickup_time;
        this.req_progress_time = other.req_progress_time;
        this.baecha_progress_time = other.baecha_progress_time;
        this.pickup_progress_time = other.pickup_progress_time;
        this.done_time = other.done_time;
        this.date_1 = other.date_1;
        this.van_company_id = other.van_company_id;
        this.extern_code = other.extern_code;
        this.extern_data_string = other.extern_data_string;
        this.shop_cost_tax_amount = other.shop_cost_tax_amount;
        this.extra_cost = other.extra_cost;
        this.customer_taxfree_cost = other.customer_taxfree_cost;
        this.margin_cost = other.margin_cost;
        this.margin_vat = other.margin_vat;
        this.driver_id = other.driver_id;
        this.driver_num = other.driver_num;
        this.driver_tel = other.driver_tel;
        this.driver_name = other.driver_name;
        this.extra_var_data = other.extra_var_data;
        this.locate_route_count = other.locate_route_count;
        this.m_is_blink = other.m_is_blink;
        this.customer_pay_point_amount = other.customer_pay_point_amount;
        this.customerPayCashAmount = other.customerPayCashAmount;
        this.customerPayCardAmount = other.customerPayCardAmount;
    }

    /**
     * True when the order is bound to a different order: bind_order_id = 100 with order_id = 101
     * gives true, while bind_order_id = 100 with order_id = 100, or bind_order_id = 0, gives
     * false.
     */
    public boolean isPackSubOrder()
    {
        return (0L < bind_order_id && order_id != bind_order_id);
    }


    @SerializedName("order_id")
    public long order_id = 0;
    @SerializedName("order_flag")
    public int order_flag = 0;
    @SerializedName("order_type_cd")
    public int order_type_cd = 0;
    @SerializedName("state_cd")
    public int state_cd = 0;
    @SerializedName("state_flag")
    public int state_flag = 0;
    @SerializedName("center_id")
    public int center_id = 0;
    @SerializedName("main_id")
    public int main_id = 0;
    @SerializedName("owner_company_id")
    public int owner_company_id = 0;
    @SerializedName("bind_order_id")
    public long bind_order_id = 0;
    @SerializedName("call_num")
    public String call_num = "";
    @SerializedName("shop_name")
    public String shop_name = "";
    @SerializedName("customer_name")
    public String customer_name = "";
    @SerializedName("shop_request_option")
    public int shop_request_option = 0;
    /**
     * Starts at -1 on a new instance, unlike the other request fields, while initData sets it to
     * 0.
     */
    @SerializedName("shop_request_time")
    public int shop_request_time = -1;
    @SerializedName("customer_request_option")
    public int customer_request_option = 0;
    @SerializedName("customer_request_time")
    public int customer_request_time = 0;

    @SerializedName("shop_cost")
    public int shop_cost = 0;
    @SerializedName("shop_cost_tax_amount")
    public int shop_cost_tax_amount = 0;
    @SerializedName("extra_cost")
    public int extra_cost = 0;
    @SerializedName("shop_cost_memo")
    public String shop_cost_memo = "";

    @SerializedName("customer_cost")
    public int customer_cost = 0;
    /**
     * Read as a CUSTOMER_PAY_TYPE position by the helpers above; for example, 5 means
     * ACCOUNT_TRANS, not getValue 5.
     */
    @SerializedName("customer_pay_type_cd")
    public int customer_pay_type_cd = 0;
    /**
     * Compared with customer_pay_type_cd in getCustPayTypeNameWithOriginal, where equal codes mean
     * the pay type has not changed.
     */
    @SerializedName("original_customer_pay_type_cd")
    public int original_customer_pay_type_cd = 0;
    @SerializedName("customer_pay_remain_amount")
    public int customer_pay_remain_amount = 0;
    @SerializedName("customer_taxfree_cost")
    public int customer_taxfree_cost = 0;

    @SerializedName("shop_order_fee")
    public int shop_order_fee = 0;
    @SerializedName("driver_order_fee")
    public int driver_order_fee = 0;
    /**
     * No initializer, so these start at Java's default 0, and initData leaves them unchanged.
     */
    @SerializedName("margin_cost")
    public int margin_cost;
    @SerializedName("margin_vat")
    public int margin_vat;

    @SerializedName("customer_pay_step_memo")
    public String customer_pay_step_memo = "";

    @SerializedName("dpt_locate_name")
    public String dpt_locate_name = "";
    @SerializedName("dpt_locate_address")
    public String dpt_locate_address = "";
    @SerializedName("dpt_locate_alternative_address")
    public String dpt_locate_alternative_address = "";
    @SerializedName("dpt_locate_crypt_x")
    public double dpt_locate_crypt_x = 0;
    @SerializedName("dpt_locate_crypt_y")
    public double dpt_locate_crypt_y = 0;

    /**
     * These Strings start null on a new instance, unlike their neighbours; initData turns them
     * into empty strings.
     */
    @SerializedName("dpt_locate_memo")
    public String dpt_locate_memo;
    @SerializedName("shop_request_memo")
    public String shop_request_memo;
    @SerializedName("dpt_person_tel_num")
    public String dpt_person_tel_num;
    @SerializedName("dpt_locate_pre")
    public String dpt_locate_pre = "";
    @SerializedName("dpt_locate_tail")
    public String dpt_locate_tail = "";

    @SerializedName("arv_locate_name")
    public String arv_locate_name = "";
    @SerializedName("arv_locate_address")
    public String arv_locate_address = "";
    @SerializedName("arv_locate_alternative_address")
    public String arv_locate_alternative_address = "";
    @SerializedName("arv_locate_crypt_x")
    public double arv_locate_crypt_x = 0;
    @SerializedName("arv_locate_crypt_y")
    public double arv_locate_crypt_y = 0;

    @SerializedName("arv_locate_memo")
    public String arv_locate_memo;
    @SerializedName("arv_person_memo")
    public String arv_person_memo;
    @SerializedName("arv_person_tel_num")
    public String arv_person_tel_num;

    @SerializedName("date_2_ticks_sec")
    public int date_2_ticks_sec = 0;
    @SerializedName("date_4_ticks_sec")
    public int date_4_ticks_sec = 0;
    @SerializedName("date_5_ticks_sec")
    public int date_5_ticks_sec = 0;
    @SerializedName("date_6_ticks_sec")
    public int date_6_ticks_sec = 0;

    @SerializedName("order_distance")
    public int order_distance = 0;
    @SerializedName("locate_ratio_distance")
    public int locate_ratio_distance = 0;

    @SerializedName("extra_flag")
    public int extra_flag;
    /**
     * Tested against FLAG_IMMEDIACY_BAECHA in isFlagForcedOrderAssign; like extra_flag, it starts
     * at Java's default 0.
     */
    @SerializedName("driver_order_flag")
    public int driver_order_flag;

    @SerializedName("req_time")
    public String req_time = "";
    @SerializedName("baecha_time")
    public String baecha_time = "";
    @SerializedName("pickup_time")
    public String pickup_time = "";
    @SerializedName("done_time")
    public String done_time = "";
    @SerializedName("req_progress_time")
    public String req_progress_time = "";
    @SerializedName("baecha_progress_time")
    public String baecha_progress_time = "";
    @SerializedName("pickup_progress_time")
    public String pickup_progress_time = "";
    @SerializedName("date_1")
    public String date_1 = "";

    @SerializedName("van_company_id")
    public int van_company_id = 0;

    @SerializedName("driver_id")
    public int driver_id = 0;
    @SerializedName("driver_num")
    public String driver_num = "";
    @SerializedName("driver_tel")
    public String driver_tel = "";
    @SerializedName("driver_name")
    public String driver_name = "";

    @SerializedName("extra_var_data")
    public String extra_var_data = "";

    @SerializedName("locate_route_count")
    public int locate_route_count = 0;
    public boolean m_is_blink = false;

    /**
     * order_num, extern_code and extern_data_string start null; initData sets extern_code to an
     * empty string but leaves the other two alone.
     */
    @SerializedName("order_num")
    public String order_num;
    @SerializedName("extern_code")
    public String extern_code;
    @SerializedName("extern_data_string")
    public String extern_data_string;

    /**
     * The Java names differ from the JSON keys, and the annotations bridge them.
     * getCustPayTypeNameWithOriginal reads the cash and card amounts to detect a mixed payment on
     * a STATE_6 order.
     */
    @SerializedName("customer_pay_cash_amount") public int customerPayCashAmount = 0;
    @SerializedName("customer_pay_card_amount") public int customerPayCardAmount = 0;
    @SerializedName("customer_pay_point_amount") public int customer_pay_point_amount = 0;
}
