/*
 * Maps each constant of the nested HTTP enum to a pair of strings, a page name and a procedure
 * name, carried in a HttpProtocolData holder. The static getHttpProtocol switch builds a new
 * holder on every call and reads no fields of the outer class, so lookups share no state. Most
 * page names are "getObject", "getList" or "postObject" paired with a procedure name, while a few
 * kinds name a special page and leave the procedure name empty. Instances of the outer class pair
 * one request kind with a body string through public fields that also have getters and setters.
 */
package melneren.shopuser.mobileapp.protocol;

/**
 * Holds one request kind and its body text. The fields are public and also reachable through the
 * accessors below, and both paths read and write the same storage.
 */
public class ProtocolHttpRest {
    /**
     * Starts as null until a caller assigns a kind. A null here, if passed to getHttpProtocol,
     * makes its enum switch throw a NullPointerException.
     */
    public HTTP procName = null;
    /**
     * Defaults to the empty string rather than null, so code reading it before any set gets "" and
     * can call String methods on it.
     */
    public String bodyMsg = "";

    /**
     * Takes the request kind and returns a new holder whose two strings come from the matching
     * case. For example ORDER_LIST gives page "getList" with procedure "wsa_Order_List3", and
     * ORDER_STATE_CHANGE gives "getObject" with "wsa_Order_StateChange3".
     */
    public static HttpProtocolData getHttpProtocol(HTTP procName) {
        // Both strings start as "" in the holder. Any constant that no case matches comes back
        // with an empty page and an empty procedure.
        HttpProtocolData protocolData = new HttpProtocolData();
        // A switch on a null enum reference throws NullPointerException before any case is tried,
        // so callers must pass a non-null kind.
        switch (procName) {
            // This case and WEB_ADDRESS_GET set only a page name and store "" as the procedure,
            // unlike the "getObject" and "getList" cases further down.
            case BRAND_INFO_GET:
                protocolData.page_name = "brand";
                protocolData.proc_name = "";
                break;
            case WEB_ADDRESS_GET:
                protocolData.page_name = "where";
                protocolData.proc_name = "";
                break;
            // From here most cases follow one pattern: a page name of "getObject", "getList" or
            // "postObject" plus a procedure name that differs per kind.
            case APPLICATION_INFO_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Application_InfoGet2";
                break;
            // COMPANY_LIST, like the other list kinds, uses "getList" as its page, while
            // single-record lookups such as SHOPUSER_LOGIN use "getObject".
            case COMPANY_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Company_List2";
                break;
            case SHOPUSER_LOGIN:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopUser_Login4";
                break;
            case JOBLOG_MAX_ID_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_JobLog_MaxIdGet";
                break;
            case JOBLOG_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Joblog_Read";
                break;
            case CASH_POINT_REQUEST_INFO:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_CashPointRequest_Info";
                break;
            case SHOP_CASH_AMOUNT_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_CashAmountGet";
                break;
            // Saving a cash point request uses "getObject" with an ObjSave procedure, while
            // loading the requests uses "getList".
            case CASH_POINT_REQUEST_OBJ_SAVE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_CashPointRequest_ObjSave";
                break;
            case CASH_POINT_REQUEST_OBJ_LOAD:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_CashPointRequest_ObjLoad";
                break;
            case ORDER_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Order_List3";
                break;
            // ORDER_DETAIL has no body and falls through to ORDER_OBJECT, so both kinds return the
            // same page and procedure. Only the enum value kept by the caller still tells them
            // apart.
            case ORDER_DETAIL:
            case ORDER_OBJECT:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ObjGet3";
                break;
            case ORDER_RUNNING_COUNT_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_RunningCountGet";
                break;
            // The five ORDER_CHANGE_ kinds that follow each keep the "getObject" page and differ
            // only in their procedure name.
            case ORDER_CHANGE_SHOP_COST:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ChangeShopCost";
                break;
            case ORDER_CHANGE_CUSTOMER_COST:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ChangeCustomerCost";
                break;
            case ORDER_CHANGE_CUSTOMER_PAY_TYPE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ChangeCustomerPayType";
                break;
            case ORDER_CHANGE_ADDRESS:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ChangeAddress";
                break;
            case ORDER_CHANGE_TYPE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ChangeOrderType";
                break;
            case ORDER_STATE_CHANGE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_StateChange3";
                break;
            case SHOP_INFO_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_InfoGet";
                break;
            case SHOP_DAILY_REPORT:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_DailyReportList";
                break;
            case ORDER_DUPLICATE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_Duplicate";
                break;
            // Both outgoing message kinds use "postObject", whereas the two receive kinds after
            // them use "getObject".
            case SEND_MSG_TO_COMPANY:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_SendMessageToCompany2";
                break;
            case SEND_MSG_TO_DRIVER:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_SendMessageToDriver";
                break;
            case RECV_FROM_COMPANY_MSG_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_RecvFromCompanyMessageGet";
                break;
            case RECV_FROM_DRIVER_MSG_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_RecvFromDriverMessageGet";
                break;
            // DRIVER_AROUND_LOCATE_LIST and DRIVER_LIST both use "getList" but name different
            // procedures.
            case DRIVER_AROUND_LOCATE_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Driver_AroundLocateList";
                break;
            case DRIVER_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Driver_List";
                break;
            case NOTICE_BOARD_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_NoticeBoard_List";
                break;
            // Notice detail and notice read both resolve to "getObject" with their own procedures,
            // while the notice board itself is read with "getList".
            case NOTICE_DETAIL_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Notice_DetailGet";
                break;
            case NOTICE_BOARD_OBJ_READ:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_NoticeBoard_ObjRead";
                break;
            case RECVMESSAGE_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_RecvMessageList";
                break;
            case CASH_MISU_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_CashMisu_List";
                break;
            case SHOP_AUTO_TEXT:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_AutoTextList";
                break;
            case LOCATE_LEV2_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_CompanyDeliveryLocate_List";
                break;
            case LOCATE_USER_POINT_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_CompanyLocateUserPoint3";
                break;
            // The confirm kind falls through into the plain cost kind, so both produce "getObject"
            // with "wsa_Shop_OrderDeliveryCostGet3". The returned pair cannot show which of the
            // two was asked for.
            case ORDER_DELIVERY_COST_GET:
            case ORDER_DELIVERY_COST_GET_CONFIRM:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_OrderDeliveryCostGet3";
                break;
            // Same sharing as the case above, for the one-click cost kinds: both produce
            // "wsa_Shop_OneclickLocateOrderDeliveryCostGet" with the "getObject" page.
            case ONECLICK_ORDER_DELIVERY_COST_GET:
            case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_OneclickLocateOrderDeliveryCostGet";
                break;
            // Order save is one of the kinds mapped to "postObject" rather than "getObject".
            case ORDER_OBJ_SAVE:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Order_ObjSave5";
                break;
            case ONECLICK_LOCATE_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_OneclickDeliveryLocateList";
                break;
            // Of the four card pay kinds, the info and missing-log lookups use "getObject" and
            // "getList", while the start log and the result use "postObject".
            case ORDER_CARD_PAY_INFO_GET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_CardPayInfoGet";
                break;
            case ORDER_CARD_PAY_START_LOG_SET:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Order_CardPayStartLogSet3";
                break;
            case ORDER_CARD_PAY_GET_MISSING_LOG_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Order_CardPayGetMissingLogList";
                break;
            case ORDER_CARD_PAY_RESULT_SET:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Order_CardPayResultSet3";
                break;
            // The constant name is used here exactly as declared in the enum. Renaming it means
            // changing this case, the declaration and the allValues list together.
            case SHOP_OPERATIONG_STATE_OBJ_LOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopOperatingState_ObjLoad2";
                break;
            case SHOP_ORDER_SETUP_OBJ_LOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopOrderSetup_ObjLoad";
                break;
            // The two extra-cost setup kinds, by day and by time, both return "getList" with
            // separate procedures.
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_ShopOrderSetup_ExtraCostByDay_List";
                break;
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_ShopOrderSetup_ExtraCostByTime_List";
                break;
            case SYSTEM_MESSAGE_TO_CLIENT:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_SystemMessageToClient_ObjLoad";
                break;
            case ORDER_REQUEST_INFO:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_RequestInfoGet";
                break;
            // Sending cash and sending mileage both resolve to "getObject" with their own
            // procedure names.
            case SEND_CASH_TO_DRIVER:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_SendCashToDriver";
                break;
            case SEND_MILEAGE_TO_DRIVER:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_SendMileageToDriver";
                break;
            case SHOP_CALLMONEY_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_CashPointList";
                break;
            case ORDER_RECEIPT_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Order_ReceiptList2";
                break;
            case SHOP_DENY_DRIVER_OBJ_SAVE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopDenyDriver_ObjSave";
                break;
            case ORDER_CUSTOMER_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_OrderCustomer_list";
                break;
            case SHOP_CUSTOMER_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_ShopCustomer_List";
                break;
            case SHOP_CUSTOMER_SEARCH:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_ShopCustomer_Search";
                break;
            // Customer save uses "getObject" with an ObjSave procedure, while customer list and
            // customer search use "getList".
            case SHOP_CUSTOMER_OBJ_SAVE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopCustomer_ObjSave3";
                break;
            case ORDER_EXTRA_FLAG_SET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_ExtraFlagSet";
                break;
            case ORDER_DIVISION_PAY_APPROVAL_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Order_DivisionPayApprovalList";
                break;
            // The procedure name here is the one given in this case, not one derived from the
            // constant's name.
            case ORDER_DIVISION_PAY_RESULT_SET:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Order_CashPayResultSet2";
                break;
            // This kind pairs "postObject" with a procedure, while the next kind uses a page file
            // name instead.
            case PG_CARDPAY_REQUEST_KICC_OBJ_SVAE:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_PgCardPayRequestKicc_ObjSave";
                break;
            // Page and procedure are set to the same string here. It is the only case whose page
            // name ends in ".aspx".
            case PG_CARDPAY_REQUEST_KICC:
                protocolData.page_name = "easypay_request.aspx";
                protocolData.proc_name = "easypay_request.aspx";
                break;
            // The map search kind names its own page, "postMapSearch", and leaves the procedure
            // empty. The map search log kind below uses the common "postObject" page with a
            // procedure.
            case MAP_SEARCH_API:
                protocolData.page_name = "postMapSearch";
                protocolData.proc_name = "";
                break;
            case MAP_SEARCH_LOG:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_ShopUser_AddressLog_Save";
                break;
            case SHOPUSER_REVERSE_GEOCODING:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopUser_ReverseGeocoding";
                break;
            // The memo list is read with "getList", while the memo save and memo delete kinds that
            // follow both use "postObject".
            case DELIVERY_MEMO_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_ShopDeliveryMemo_ObjLoad";
                break;
            case DELIVERY_MEMO_SAVE:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_ShopDeliveryMemo_ObjSave";
                break;
            case DELIVERY_MEMO_DEL:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_ShopDeliveryMemo_ObjDel";
                break;
            case COMPANY_OBJLOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Company_ObjLoad";
                break;
            // The VAN company list is read with "getList", and the chosen company is stored with
            // "postObject".
            case COMPANY_VAN_INFO:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_VanCompany_List";
                break;
            case SELECT_VAN_COMPANY:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Shop_vanCompany_Save";
                break;
            case ORDER_COST_DETAIL:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Order_Cost_Detail";
                break;
            // The contract agreement is loaded with "getObject" and saved with "postObject". The
            // session timeout kinds below split the same way.
            case CONTRACT_AGREEMENT_LOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_ShopAgreement_ObjLoad";
                break;
            case CONTRACT_AGREEMENT_SAVE:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_ShopAgreement_ObjSave";
                break;
            case ORDER_OPEN_TIME:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Shop_OrderListOpenTime_Set";
                break;
            case SHOP_TAX_MANAGEMENT_AGREEMENT:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_ShopTaxManagmentAgreement_ObjSave";
                break;
            case SHOP_CONFIG_FLAG_ITEM_SET:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Shop_ConfigFlagItemSet";
                break;
            case SESSION_TIMEOUT_OBJLOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_SessionTimeout_ObjLoad";
                break;
            case SESSION_TIMEOUT_OBJSAVE:
                protocolData.page_name = "postObject";
                protocolData.proc_name = "wsa_Shop_SessionTimeout_ObjSave";
                break;
            // The three SMS certification kinds each use "getObject" but name three different
            // procedures, so the two confirm kinds are not interchangeable.
            case SMS_CERTIFICATION_CHECK_CERTIFICATION:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_SMS_CheckCertification";
                break;
            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_ConfirmCertification";
                break;
            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION2:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_shop_SMS_ConfirmCertification";
                break;
            // Request and result of identity verification both return page "personalVerification"
            // with an empty procedure, so their pairs are identical.
            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
                protocolData.page_name = "personalVerification";
                protocolData.proc_name = "";
                break;

            case IDENTITY_VERIFICATION_RESULT_INFO_GET:
                protocolData.page_name = "personalVerification";
                protocolData.proc_name = "";
                break;
            // Loading the config flags uses "getObject", whereas setting a single flag item,
            // above, uses "postObject".
            case SHOP_CONFIG_FLAG_LOAD:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_ConfigFlag_Load";
                break;
            // The terms list uses "getList", and agreeing to a term uses "getObject".
            case TERMS_LIST:
                protocolData.page_name = "getList";
                protocolData.proc_name = "wsa_Shop_Terms_List";
                break;
            case TERM_AGREE:
                protocolData.page_name = "getObject";
                protocolData.proc_name = "wsa_Shop_Terms_Agreement";
                break;
        }
        // The return value is never null, since the holder is created before the switch. A kind
        // with no case returns it with both strings still "".
        return protocolData;
    }

    /**
     * Returns whatever the public field holds, which is null until a kind is assigned.
     */
    public HTTP getProcName() {
        return procName;
    }

    /**
     * Overwrites the stored kind, accepting null as well. No lookup happens here; getHttpProtocol
     * must be called separately.
     */
    public void setProcName(HTTP procName) {
        this.procName = procName;
    }

    /**
     * Returns the body text, which is "" until set.
     */
    public String getBodyMsg() {
        return bodyMsg;
    }

    /**
     * Stores the reference as given, with no check, so null can replace the empty default.
     */
    public void setBodyMsg(String bodyMsg) {
        this.bodyMsg = bodyMsg;
    }

    /**
     * Lists the request kinds that getHttpProtocol switches on. Adding a constant without a
     * matching case there makes it return an empty page and procedure.
     */
    public enum HTTP {
        BRAND_INFO_GET, // 브랜드정보
        WEB_ADDRESS_GET, // 웹사이트 주소들 가져오기.
        APPLICATION_INFO_GET, // 애플리케이션 정보 가져오기.

        COMPANY_LIST,          // 콜센타 회사정보

        SHOPUSER_LOGIN,        // 사용자 로그인
        JOBLOG_MAX_ID_GET,
        JOBLOG_LIST,           // Job Log List

        ORDER_LIST,             // 오더 리스트 읽기.
        ORDER_OBJECT,           // 오더 상세 정보 읽기.
        /**
         * Has no case of its own in getHttpProtocol and resolves through the ORDER_OBJECT branch.
         */
        ORDER_DETAIL,
        ORDER_RUNNING_COUNT_GET,
        SHOP_INFO_GET,

        ORDER_CHANGE_SHOP_COST, // 배달 비용 변경
        ORDER_CHANGE_CUSTOMER_COST, // 배달 고객 비용 변경.
        ORDER_CHANGE_CUSTOMER_PAY_TYPE, // 고객 결제타입 변경
        ORDER_CHANGE_ADDRESS, // 주소 변경.
        ORDER_CHANGE_TYPE,

        ORDER_STATE_CHANGE, // 오더 상태 변경.

        SHOP_DAILY_REPORT,
        LOCATE_LEV2_LIST, // 배달 지역 리스트
        LOCATE_USER_POINT_LIST, // 사용자 관리 도로명
        ORDER_DELIVERY_COST_GET, // 배달 비용 가져오기
        ONECLICK_ORDER_DELIVERY_COST_GET, // 원클릭 용 배달 비용 가져오기
        /**
         * Shares its mapping with ORDER_DELIVERY_COST_GET, and the one-click confirm kind below
         * shares with its plain one-click kind.
         */
        ORDER_DELIVERY_COST_GET_CONFIRM,
        ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM,
        ORDER_OBJ_SAVE, // 오더 등록
        ONECLICK_LOCATE_LIST, // 원클릭용 지역 리스트

        ORDER_CARD_PAY_INFO_GET, // 신용카드 결제 필요정보 가져오기
        ORDER_CARD_PAY_START_LOG_SET, // 카드 결제 시작 로그 쓰기
        ORDER_CARD_PAY_GET_MISSING_LOG_LIST, // 카드결제 데이터 누락 목록 가져오기
        ORDER_CARD_PAY_RESULT_SET, // 카드결제 결과 값 쓰기.

        SHOP_OPERATIONG_STATE_OBJ_LOAD,

        SHOP_ORDER_SETUP_OBJ_LOAD, // 오더 세팅 정보 읽기.
        SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY,
        SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME,

        SYSTEM_MESSAGE_TO_CLIENT, // 시스템 메세지 전달 목적
        ORDER_REQUEST_INFO, // 특정 콜에 대한 배차요청 상태 가져오기.
        SEND_CASH_TO_DRIVER, // 기사님에게 운행금 보내기.
        SEND_MILEAGE_TO_DRIVER, // 기사님에게 마일리지 보내기.
        SHOP_CALLMONEY_LIST, // 콜머니 내역 가져오기.

        CASH_POINT_REQUEST_OBJ_SAVE, // 콜머니 요청 처리 용도.
        CASH_POINT_REQUEST_OBJ_LOAD, // 콜머니 요청 내역 가져오기.
        CASH_POINT_REQUEST_INFO,     // 콜머니 결제요청에 필요한 사용자 정보 읽기.
        SHOP_CASH_AMOUNT_GET, // 현재 콜요금 잔액이 얼마나 남았는지 가져오기!

        ORDER_DUPLICATE, // 오더 복사.

        SHOPUSER_REVERSE_GEOCODING, // 역지오코딩

        SEND_MSG_TO_COMPANY, //메시지 콜센터에 보내기
        SEND_MSG_TO_DRIVER, //메시지 기사에  보내기
        RECV_FROM_COMPANY_MSG_GET, // 메시지 콜센터에서 new 메시지 가져오기
        RECV_FROM_DRIVER_MSG_GET,
        DRIVER_AROUND_LOCATE_LIST, // 기사님 근처 위치 리스트 가져오기
        DRIVER_LIST, // 전체 기사님 정보
        NOTICE_BOARD_LIST, //콜센터 공지사항 리스트 가져오기.
        NOTICE_DETAIL_GET, //콜센터 공지사항 디테일 데이터 가져오기
        NOTICE_BOARD_OBJ_READ, //콜센터 읽은 공지사항 업데이트

        RECVMESSAGE_LIST, //메시지 요청 리스트 .

        CASH_MISU_LIST, // 미수금 리스트 가져오기
        SHOP_AUTO_TEXT, // 미리작성한 자동 텍스트 가져오기

        ORDER_RECEIPT_LIST, // 배달 영수증 리스트

        SHOP_DENY_DRIVER_OBJ_SAVE, // 배달 보내지 않게 하는 기사님 관리.

        ORDER_CUSTOMER_LIST,  // 고객출고 관련 정보

        SHOP_CUSTOMER_LIST,
        SHOP_CUSTOMER_SEARCH,
        SHOP_CUSTOMER_OBJ_SAVE,

        ORDER_EXTRA_FLAG_SET, // 오더 추가 플래그 설정

        ORDER_DIVISION_PAY_APPROVAL_LIST, // 분할 결제 승인 내역서
        ORDER_DIVISION_PAY_RESULT_SET, // 현금 결제 결과 값을 서버에 쓰기

        PG_CARDPAY_REQUEST_KICC_OBJ_SVAE, // KICC 카드결제 요청 사전 등록
        PG_CARDPAY_REQUEST_KICC, // KICC 카드결제 요청

        MAP_SEARCH_API, // 지도 검색 api
        MAP_SEARCH_LOG, // 지도 검색 로그 기록

        /**
         * No case in getHttpProtocol names this constant, so looking it up yields a holder with
         * both strings empty.
         */
        HANDLER_WEB_FAIL, // 웹 응답 처리 실패

        DELIVERY_MEMO_LIST, // 메모관리 리스트 가져오기
        DELIVERY_MEMO_SAVE, // 선택 메모 업데이트 or 추가
        DELIVERY_MEMO_DEL, // 메모 삭제

        COMPANY_OBJLOAD, // 콜센터 정보 가져오기
        COMPANY_VAN_INFO, // 밴 회사 리스트
        SELECT_VAN_COMPANY, // 선택한 밴 회사 저장

        ORDER_COST_DETAIL, // 배달비용 세부내역

        CONTRACT_AGREEMENT_LOAD, // 가맹계약서
        CONTRACT_AGREEMENT_SAVE,

        ORDER_OPEN_TIME, // 오더 리스트 열람 시간 설정

        SHOP_TAX_MANAGEMENT_AGREEMENT,
        SHOP_CONFIG_FLAG_ITEM_SET,

        SESSION_TIMEOUT_OBJLOAD,
        SESSION_TIMEOUT_OBJSAVE,

        SMS_CERTIFICATION_CHECK_CERTIFICATION,
        SMS_CERTIFICATION_CONFIRM_CERTIFICATION,
        SMS_CERTIFICATION_CONFIRM_CERTIFICATION2,

        IDENTITY_VERIFICATION_REQUEST_INFO_GET, // 직접 본인인증 요청용 웹페이지 정보
        IDENTITY_VERIFICATION_RESULT_INFO_GET, // 본인인증 결과 요청용 웹페이지

        SHOP_CONFIG_FLAG_LOAD, // 가맹점 설정값들 일괄 불러오기

        TERMS_LIST, // 사용자 동의 약관 리스트
        TERM_AGREE; // 사용자 동의 업데이트
        /**
         * Lists every constant in the order of declaration, the same order values() gives. A
         * constant added to the enum must also be added here, or callers iterating this array will
         * miss it.
         */
        public static HTTP[] allValues() {
            // A new array is built on each call, so a caller that changes its copy does not affect
            // the next caller.
            return new HTTP[] {
                    BRAND_INFO_GET, WEB_ADDRESS_GET, APPLICATION_INFO_GET, COMPANY_LIST, SHOPUSER_LOGIN,
                    JOBLOG_MAX_ID_GET, JOBLOG_LIST, ORDER_LIST, ORDER_OBJECT, ORDER_DETAIL, ORDER_RUNNING_COUNT_GET,
                    SHOP_INFO_GET, ORDER_CHANGE_SHOP_COST, ORDER_CHANGE_CUSTOMER_COST, ORDER_CHANGE_CUSTOMER_PAY_TYPE, ORDER_CHANGE_ADDRESS,
                    ORDER_CHANGE_TYPE, ORDER_STATE_CHANGE, SHOP_DAILY_REPORT, LOCATE_LEV2_LIST, LOCATE_USER_POINT_LIST,
                    ORDER_DELIVERY_COST_GET, ONECLICK_ORDER_DELIVERY_COST_GET, ORDER_DELIVERY_COST_GET_CONFIRM,
                    ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM, ORDER_OBJ_SAVE, ONECLICK_LOCATE_LIST, ORDER_CARD_PAY_INFO_GET,
                    ORDER_CARD_PAY_START_LOG_SET, ORDER_CARD_PAY_GET_MISSING_LOG_LIST, ORDER_CARD_PAY_RESULT_SET,
                    SHOP_OPERATIONG_STATE_OBJ_LOAD, SHOP_ORDER_SETUP_OBJ_LOAD, SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY,
                    SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME, SYSTEM_MESSAGE_TO_CLIENT, ORDER_REQUEST_INFO, SEND_CASH_TO_DRIVER,
                    SEND_MILEAGE_TO_DRIVER, SHOP_CALLMONEY_LIST, CASH_POINT_REQUEST_OBJ_SAVE,
                    CASH_POINT_REQUEST_OBJ_LOAD, CASH_POINT_REQUEST_INFO, SHOP_CASH_AMOUNT_GET, ORDER_DUPLICATE,
                    SHOPUSER_REVERSE_GEOCODING, SEND_MSG_TO_COMPANY, SEND_MSG_TO_DRIVER, RECV_FROM_COMPANY_MSG_GET,
                    RECV_FROM_DRIVER_MSG_GET, DRIVER_AROUND_LOCATE_LIST, DRIVER_LIST, NOTICE_BOARD_LIST,
                    NOTICE_DETAIL_GET, NOTICE_BOARD_OBJ_READ, RECVMESSAGE_LIST, CASH_MISU_LIST, SHOP_AUTO_TEXT,
                    ORDER_RECEIPT_LIST, SHOP_DENY_DRIVER_OBJ_SAVE, ORDER_CUSTOMER_LIST, SHOP_CUSTOMER_LIST,
                    SHOP_CUSTOMER_SEARCH, SHOP_CUSTOMER_OBJ_SAVE, ORDER_EXTRA_FLAG_SET,
                    ORDER_DIVISION_PAY_APPROVAL_LIST, ORDER_DIVISION_PAY_RESULT_SET, PG_CARDPAY_REQUEST_KICC_OBJ_SVAE,
                    PG_CARDPAY_REQUEST_KICC, MAP_SEARCH_API, MAP_SEARCH_LOG,
                    HANDLER_WEB_FAIL, DELIVERY_MEMO_LIST, DELIVERY_MEMO_SAVE, DELIVERY_MEMO_DEL,
                    COMPANY_OBJLOAD, COMPANY_VAN_INFO, SELECT_VAN_COMPANY, ORDER_COST_DETAIL,
                    CONTRACT_AGREEMENT_LOAD, CONTRACT_AGREEMENT_SAVE, ORDER_OPEN_TIME,
                    SHOP_TAX_MANAGEMENT_AGREEMENT, SHOP_CONFIG_FLAG_ITEM_SET, SESSION_TIMEOUT_OBJLOAD, SESSION_TIMEOUT_OBJSAVE, SMS_CERTIFICATION_CHECK_CERTIFICATION,
                    SMS_CERTIFICATION_CONFIRM_CERTIFICATION, SMS_CERTIFICATION_CONFIRM_CERTIFICATION2,
                    IDENTITY_VERIFICATION_REQUEST_INFO_GET, IDENTITY_VERIFICATION_RESULT_INFO_GET,
                    SHOP_CONFIG_FLAG_LOAD, TERMS_LIST, TERM_AGREE
            };
        }
    }

    /**
     * Plain result holder for getHttpProtocol, with public fields and no accessors.
     */
    public static class HttpProtocolData {
        /**
         * Set from the matching case. It is "" for a kind with no case.
         */
        public String page_name = "";
        /**
         * Empty for several kinds even when the page is set, such as BRAND_INFO_GET,
         * MAP_SEARCH_API and both identity verification kinds.
         */
        public String proc_name = "";
    }
}
