package melneren.shopuser.mobileapp.appmain;

/**
 * Shared constants. Option and quick-menu flags are separate bitmasks, and the KEY values are
 * plain indices.
 */
@SuppressWarnings("unused")
public class AppDefine {

    //app build type
    public static final String BUILD_TYPE_STAGE = "stage";
    public static final String BUILD_TYPE_RELEASE = "release";

    //app option
    public static final int FLAG_ORDER_DISTANCE_VIEW = 1; // 주문 거리 보여주기
    public static final int FLAG_ORDER_ARRIVE_VIEW = 2; // 주문 방문시간 보여주기

    /**
     * Option flags are powers of two, combined with OR into one int and tested with AND.
     * FLAG_TTS_NOT_USE is tested against AppDoc.mOption.
     */
    public static final int FLAG_ORDER_MAP_BUTTON = 4; // 주문리스트 맵 아이템 보여주기
    public static final int FLAG_TTS_NOT_USE = 8; // tts 사용하지 않기
    public static final int FLAG_TTS_NOT_CONTINUE = 16; // tts 연속멘트 사용하지 않기
    public static final int FLAG_ALTERNATIVE_ADDRESS_VIEW = 32; // 대체 주소 보여주기
    public static final int FLAG_REORDER_VIEW = 64; // 재주문 타입을 보여주기.
    /**
     * Quick-menu flags start again at 0x1, so they belong to a different mask from the option
     * flags above.
     */
    public static final int FLAG_QUICK_MENU_SHOP_INFO = 0x1;    // 나의정보
    public static final int FLAG_QUICK_MENU_NOTICE = 0x2;       // 공지사항
    public static final int FLAG_QUICK_SHOP_MESSAGE = 0x4;      // 쪽지보내기
    public static final int FLAG_QUICK_MESSAGE_LIST = 0x8;      // 쪽지함
    public static final int FLAG_QUICK_TONGJANG_LIST = 0x10;    // 나의 통장
    public static final int FLAG_QUICK_MENU_PAYMENT_TRANSFER = 0x20; // 결제정보
    public static final int FLAG_QUICK_MENU_SETUP = 0x40;       // 설정
    public static final int FLAG_QUICK_MENU_MISU_LIST = 0x80;   // 미수악성리스트
    public static final int FLAG_QUICK_MENU_CHARGE_CASH_POINT = 0x100; // 충전금과 포인트 확인
    public static final int FLAG_PREV_MESSAGE_USE = 0x200;               // 이전 메세지 사용
    /**
     * Same value as FLAG_QUICK_MENU_CHARGE_CASH_POINT (0x100). The two can only be told apart by
     * which mask they are tested against.
     */
    public static final int FLAG_FAST_BAECHA = 0x100;               // 빠른배차 사용
    public static final int FLAG_ASSIGN_TTS_NOT_USE = 0x400;     // 배차 TTS 사용안함
    public static final int FLAG_PICKUP_TTS_NOT_USE = 0x800;     // 픽업 TTS 사용안함
    public static final int FLAG_DONE_TTS_NOT_USE = 0x1000;     // 완료 TTS 사용안함
    public static final int FLAG_CANCEL_TTS_NOT_USE = 0x2000;     // 취소 TTS 사용안함
    public static final int FLAG_ORDER_MODIFIED_TTS_NOT_USE = 0x4000;     // 주문 변경 TTS 사용안함
    public static final int FLAG_PICKUP_TIME_CHANGE_TTS_NOT_USE = 0x8000;     // 픽업시간 변경 TTS 사용안함
    public static final int FLAG_ADDITIONAL_COST_APPLIED_TTS_NOT_USE = 0x10000;     // 추가금액수정 TTS 사용안함
    /**
     * Same value as FLAG_QUICK_MENU_MISU_LIST (0x80), so it must be tested in a different mask.
     */
    public static final int FLAG_RE_RECEIPT_TTS_NOT_USE = 0x80;     // 재배차 TTS 사용안함

    public static final int NONE_ORDER_SOUND = 4;               // 벨소리 (없음)

    //리스트 이동 키값
    public static final int KEY_QUICK_MENU_SHOP_INFO = 0x0;     // 나의정보
    /**
     * Sequential indices, not bits, and they do not map to the flags by shift. For example
     * KEY_QUICK_MENU_PAYMENT_TRANSFER is 4 while its flag is 0x20.
     */
    public static final int KEY_QUICK_MENU_NOTICE_LIST = 0x1;   // 공지사항
    public static final int KEY_QUICK_MENU_SHOP_MESSAGE = 0x2;  // 쪽지보내기
    public static final int KEY_QUICK_MENU_MESSAGE_LIST = 0x3;  // 쪽지함
    public static final int KEY_QUICK_MENU_PAYMENT_TRANSFER = 0x4; // 결제정보
    public static final int KEY_QUICK_MENU_SETUP = 0x5;         // 설정
    public static final int KEY_QUICK_MENU_TONGJANG_LIST = 0x6; // 통장정보
    public static final int KEY_QUICK_MENU_MISU_LIST = 0x7;     // 미수악성 리스트
    public static final int KEY_QUICK_MENU_CHARGE_CASH_POINT = 0x8;     // 충전금과 포인트 확인

    /**
     * 1000 * 60 * 5 = 300000 ms. It is computed in int and widened to long, which fits without
     * overflow.
     */
    public static final long SMS_AUTH_TIMEOUT_MS = 1000 * 60 * 5;   // 인증번호 유효 시간(5분)

    /**
     * Three-state result: -1 timeout, 0 number mismatch, 1 success.
     */
    public static final int SMS_CERTIFICATION_FAIL_TIMEOUT = -1;   // 인증번호 타임아웃
    public static final int SMS_CERTIFICATION_SUCCESS = 1;   // 인증번호 성공
    public static final int SMS_CERTIFICATION_FAIL_DIFF_NUMBER = 0;   // 인증번호 실패(전번 다름)

    //카드 결제모듈 설정
    public static final int CARD_PAY_KOCES = 1;         //  코세스
    /**
     * Payment modules are numbered from 1, so 0 matches no module.
     */
    public static final int CARD_PAY_KSNET = 2;         //  KSNET
    public static final int CARD_PAY_KICC = 3;          // KICC
    public static final int CARD_PAY_CHECK_BILL = 4;    //  체크빌
    public static final int CARD_PAY_FIN_PAY = 5;       // 파이낸스페이 결제모듈
    public static final int CARD_PAY_NICE_NET = 6;      // 나이스 (단말기 인증)
    public static final int CARD_PAY_KIS = 7;           // KIS
    public static final int CARD_PAY_NICE_POS= 8;       // 나이스 단말기 결제
    public static final int CARD_PAY_FREE_PAY = 9;      // 프리페이먼츠 단말기 결제
    public static final int CARD_PAY_NICE_MELNEREN = 10;

    /**
     * 서버 주소 설정: Java system property "melneren.server" 가 있으면 그 주소, 없으면 코드에 적힌 주소.
     */
    public static String serverAddress(String address) {
        return System.getProperty("melneren.server", address);
    }

}
