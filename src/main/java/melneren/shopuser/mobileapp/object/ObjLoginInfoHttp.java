/*
 * Gson-bound login response carrying the session key, shop and company identity, payment terminal
 * and business details, sync server endpoints and several integer bit-flag fields. The nested
 * enums read those flag words: each constant holds one bit, and isEnabled(flag) reports whether
 * that bit is set in the integer passed in. isLogin decides the logged-in state from login_key
 * alone. Most fields start at 0 or "", and because Gson builds the object through its no-arg
 * constructor, those values remain whenever the response omits a key.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * 로그인 정보
 */
public class ObjLoginInfoHttp {

    /**
     * Each of these three is a single bit (1 << 25, 1 << 23 and 1 << 24), tested with a bitwise
     * AND like the smaller masks below.
     */
    public static final int NO_USING_2FACTOR_AUTH = 33554432;
    public static final int SHOP_CONFIG_IS_USE_EXTERN_ORDER_FROM_SERVER_STATE_0 = 8388608;
    public static final int SHOP_CONFIG_IS_LOCAL_B2B_TYPE_CONFRIM = 16777216;
    //호출상태 사용
    public static final int STATE_VIEW = 1; 
    //호출상태 자동으로 선택 
    public static final int STATE_VIEW_IS_AUTO = 2; 
    //호출대기 기사 표시
    public static final int WAIT_CALL_LIST_ENABLE = 32; 
    //공유 기사 표시
    public static final int WAIT_CALL_LIST_WITH_SHARE = 64; 
    //호출 대기건수 표시
    public static final int WAIT_COUNT_VIEW = 4; 
    //운행중 표시
    public static final int RUNNING_COUNT_VIEW = 8; 
    //주문 제한건수
    public static final int ORDER_COUNT_LIMIT = 4; 
    //최소 처리 시간 표시
    public static final int MIN_PICKUP_TIME_VIEW = 16; 
//==================================================    
    public static final int SHOP_CONFIG_EXCEL_PRINT = 1;
    public static final int SHOP_CONFIG_PAYMENT_TRANSFER = 2;
    public static final int SHOP_CONFIG_CUSTOMER_APP_ADMOB = 4;

    /**
     * RUNNING_ORDER_CANCEL and SELF_DELIVERY reuse values 1 and 2, which other masks here also
     * use, so a test is only meaningful against the field these two belong to.
     */
    public static final int RUNNING_ORDER_CANCEL = 1;
    public static final int SELF_DELIVERY = 2;

    @SerializedName("login_key")
    public String login_key = "";

    @SerializedName("encrypt_key")
    public int encrypt_key = 0;

    @SerializedName("shop_tax_management_kind_cd")
    public int shop_tax_management_kind_cd;

    /**
     * True only for a non-null, non-empty key. The null check runs first so that "login_key": null
     * in the response does not throw on isEmpty.
     */
    public boolean isLogin() {
        return this.login_key != null && !this.login_key.isEmpty();
    }

    /**
     * Each constant is a single positive bit, and isEnabled takes the whole flag integer.
     */
    public enum COMPANY_CONFIG_FLAG {
        ACCOUNT_WITHDRAW(0x1),//계좌 출금 신청시
        NONE_XY_SET_BASIC_COST(0x2),//좌표 없을때 고정 요금 사용
        WITHDRAW_ABLE(0x4),//출금 기능 가능
        AUTO_DEDUCT(0x8),//캐시 자동 차감
        SHARE_ORDER_OPERATING_CANCEL(0x10),//운행 취소 설정
        DONE_ORDER_COST_EDIT(0x20),//완료건 금액 수정
        WORKOUT_DRIVER_OPERATING_BLOCK(0x40), //퇴사 기사 운행 제어 
        ORDER_IMAGE_REQUIRED(0x80), //이미지 전송 필수
        TAX_DATA_PRINT(0x100),//세금계산서 인쇄
        SUB_COMPANY_ORDER_ADD(0x200),//타거래처 매장 사용(주문 추가)
        SUB_COMPANY_CHARGE(0x400),//타거래처 충전 사용
        SUB_COMPANY_SHOP_SEARCH(0x800),//타거래처 매장 검색
        USING_SHOP_DENY_DRIVER(0x1000),//매장 배송기사 지정기능
        USING_SHOP_TO_COMPANY_MESSAGE(0x2000),//매장 to 거래처 메세지 기능
        USING_SHOP_DENY_DRIVER_SHOP_ABLE(0x4000),//매장 배송기사 지정기능 우선순위
        USING_DRIVER_PENALTY_TO_SUPPORT_AMT(0x40000),//기사벌점 지원금 차감 연동
        TAX_MANAGEMENT_IS_USE_TNB_AGENT(0x100000)  ;
        final int value;

        COMPANY_CONFIG_FLAG(int value) {
            this.value = value;
        }

        /**
         * With flag 0x104, WITHDRAW_ABLE gives 0x104 & 0x4 = 4 > 0, so true, while AUTO_DEDUCT
         * gives 0x104 & 0x8 = 0, so false. Every value here is a positive single bit, so > 0
         * behaves like != 0.
         */
        public boolean isEnabled(int flag) {
            return (flag & this.value) > 0;
        }
    }

    /**
     * Its only bit, 0x80, differs from the same-named COMPANY_SHOP_CONFIG_FLAG.NOT_USE_FOOD_READY
     * (0x02), so the enum chosen decides which bit of the passed integer is read.
     */
    public enum SHOP_CONFIG_FLAG {
        NOT_USE_FOOD_READY(0x80)//음식 완성시간 사용
        ;

        final int value;

        SHOP_CONFIG_FLAG(int value) {
            this.value = value;
        }

        /**
         * Works the same way as COMPANY_CONFIG_FLAG.isEnabled: 0x85 & 0x80 = 0x80, so a flag of
         * 0x85 reports enabled.
         */
        public boolean isEnabled(int flag) {
            return (flag & this.value) > 0;
        }
    }

    public enum COMPANY_SHOP_CONFIG_FLAG {
        LOCK_SHOP_CASH_MOVE(0x01),//로그인 화면 캐시 이동 버튼 숨김
        NOT_USE_FOOD_READY(0x02),//음식 완성시간 사용
        NOT_USE_FOOD_AFTER(0x04),//음식 테이블 오더시 시간 사용("00:15",강제로 15분)
        ALL_SHOP_VAT_USE_FORCE(0x08),
        IS_HIDE_SHOP_CASH_CARD_CHARGE(0x10),
        IS_USE_FAST_DELIVERY(0x20),
        BRAND_SHOP_CASH_POINT_WITHDRAW_ABLE(0x40),
        IS_USE_SHOP_CASH_POINT_WITHDRAW(0x80);//거래처 금고 CASH_POINT 출금 가능
        final int value;

        COMPANY_SHOP_CONFIG_FLAG(int value) {
            this.value = value;
        }

        /**
         * A flag of 0x0A enables NOT_USE_FOOD_READY (0x02) and ALL_SHOP_VAT_USE_FORCE (0x08) and
         * no other constant in this enum.
         */
        public boolean isEnabled(int flag) {
            return (flag & this.value) > 0;
        }
    }

    @SerializedName("shop_key")
    public int shop_key = 0;

    @SerializedName("shop_name")
    public String shop_name = "";

    @SerializedName("mobile_num")
    public String mobile_num = "";

    @SerializedName("company_id")
    public int company_id = 0;

    /**
     * Has no initializer, unlike the other strings here, so it is null when the response lacks the
     * key.
     */
    @SerializedName("company_name")
    public String company_name;

    /**
     * The company_level_N_id fields run from level 0 to level 6, all defaulting to 0.
     */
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

    @SerializedName("use_pack_order")
    public int use_pack_order = 0;

    @SerializedName("result_msg")
    public String result_msg = "";

    @SerializedName("map_src_type")
    public int map_src_type = 0;

    @SerializedName("message_text_size_limit")
    public int message_text_size_limit = 0;

    @SerializedName("calculate_deposit_point_type_cd")
    public int calculate_deposit_point_type_cd = 0;

    /**
     * Coordinates default to 0, so a 0 here cannot be told apart from a value the response left
     * out.
     */
    @SerializedName("shop_locate_x")
    public double shop_locate_x = 0;

    @SerializedName("shop_locate_y")
    public double shop_locate_y = 0;

    @SerializedName("company_locate_x")
    public double company_locate_x = 0;

    @SerializedName("company_locate_y")
    public double company_locate_y = 0;

    /**
     * company_shop_config_flag, shop_config_flag and call_state_flag have no initializer and start
     * at Java's default 0, so no bit is set unless the response sends one.
     */
    @SerializedName("company_shop_config_flag")
    public int company_shop_config_flag;

    @SerializedName("van_company_id")
    public int van_company_id = 0;

    @SerializedName("van_company_name")
    public String van_company_name = "";

    @SerializedName("van_tid")
    public String van_tid = "";

    @SerializedName("company_biz_num")
    public String company_biz_num = "";

    @SerializedName("company_van_tid")
    public String company_van_tid = "";

    @SerializedName("shop_biz_num")
    public String shop_biz_num = "";

    @SerializedName("shop_ceo_name")
    public String shop_ceo_name = "";

    @SerializedName("shop_address")
    public String shop_address = "";

    @SerializedName("shop_tel_num")
    public String shop_tel_num = "";

    @SerializedName("shop_config_flag")
    public int shop_config_flag;

    @SerializedName("none_arv_xy_cost")
    public int none_arv_xy_cost = 0;

    @SerializedName("company_config_flag")
    public int company_config_flag = 0;

    @SerializedName("order_registration_flag")
    public int order_registration_flag = 0;

    @SerializedName("order_registration_use")
    public int order_registration_use = 0;

    @SerializedName("call_state_flag")
    public int call_state_flag;

    @SerializedName("company_person_tel_num")
    public String company_person_tel_num = "";

    @SerializedName("down_password_num")
    public String down_password_num = "";

    /**
     * Holds release and debug endpoints as separate ip and port pairs; this class does not choose
     * between them.
     */
    @SerializedName("sync_server_ip")
    public String sync_server_ip = "";

    @SerializedName("sync_server_ip_debug")
    public String sync_server_ip_debug = "";

    @SerializedName("sync_server_port")
    public int sync_server_port = 0;

    @SerializedName("sync_server_port_debug")
    public int sync_server_port_debug = 0;

    @SerializedName("baemin_authcode")
    public String baeminAuthcode = "";


    /**
     * 딜리뮤니케이션 수신동의 여부 확인 0: 미체크, 1: 체크
     */

    @SerializedName("need_dm_agreement")
    public int need_dm_agreement = 0;

    /**
     * TMS 미연동 상태 기준시간
     */

    @SerializedName("application_timeout")
    public int application_timeout = -1;

    /**
     * crm_timeout and application_timeout start at -1, not 0, so a response that omits them leaves
     * -1, which is distinct from a sent 0.
     */
    @SerializedName("crm_timeout")
    public int crm_timeout = -1;


    /**
     * CRM 수신자 타입코드
     */

    @SerializedName("receiver_type_code")
    public String receiverTypeCode = "";
    /**
     * 수신자 구분 본인인증플래그
     */

    @SerializedName("VerificationType")
    public int verificationTypeFlag = 0;

    /**
     * 수신자 휴대전화 번호
     */

    @SerializedName("manager_contact_num")
    public String receiverHp = "";

    /**
     * 수신자 이름
     */

    @SerializedName("manager_real_name")
    public String receiverName = "";

    /**
     * 수신자 생년월일 (8자리 표시)
     */

    @SerializedName("manager_birthday_ymd")
    public String receiverBirthday = "";

    /**
     * Levels 5 and 6 continue the company_level_N_id series declared after company_name.
     */
    @SerializedName("company_level_5_id")
    public int company_level_5_id = 0;

    @SerializedName("company_level_6_id")
    public int company_level_6_id = 0;
}
