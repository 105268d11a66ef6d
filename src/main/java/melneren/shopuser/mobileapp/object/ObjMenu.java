package melneren.shopuser.mobileapp.object;

public class ObjMenu {

    public int m_menu_id;
    public int m_menu_icon_id;
    public String m_menu_title;

    public ObjMenu(int menu_id, int menu_icon_id, String menu_title) {
        m_menu_id = menu_id;
        m_menu_icon_id = menu_icon_id;
        m_menu_title = menu_title;
    }

    public enum MENU_MODE {
        MY_INFO, //내정보
        TONGJANG_LIST, //결제 목록
        MISU_LIST, //미수 정보
        NOTICE, //공지사항
        CUSTOMER_LIST, //자주가는 고객
        SHOP_MESSAGE, //메세지 보내기
        MESSAGE_LIST, //메세지 목록
        PAYMENT_TRANSFER, //결제 정산 신청
        CHARGE_CASH_POINT, //적립금 충전
        SET, //설정
        EXIT, //종료
        NONE;  

        /**
         * values() builds a new array on every call, so it is cached once here.
         */
        private static MENU_MODE[] g_all_values = MENU_MODE.values();

        /**
         * With 12 constants, ordinal 11 maps to NONE and 12 or more also gives NONE. A negative
         * ordinal throws. Reordering the constants changes what stored ordinals mean.
         */
        public static MENU_MODE fromOrdinal(int ordinal) {
            if (g_all_values.length <= ordinal) {
                return MENU_MODE.NONE;
            }

            return g_all_values[ordinal];
        }
    }
}
