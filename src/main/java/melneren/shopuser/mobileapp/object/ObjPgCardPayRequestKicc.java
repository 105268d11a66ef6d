package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * PG card payment request. Every String field defaults to "", and amounts and dates travel as
 * text. Keep the field lengths noted beside each field in mind.
 */
public class ObjPgCardPayRequestKicc {
    /*
    입력데이터 항목 : 전자결제 중계를 위한 데이터
	=========================================================================================== */
	public void initObj() {
		// The numeric ids go back to 0, so a reused object carries no earlier DB row.
		nid = 0;
		reg_user_type_cd = 0;
		reg_user_id = 0;
		req_agency_cd = 0;


		req_tr_cd					= ""; // 결제창 리턴TR번호 타계사TR // varchar2(20) reg_sp2018092700000000
		req_order_no					= ""; // 상품주문번호  //주문번호는 영문, 숫자, '-'만 입력가능합니다. order_id
		req_product_nm				= ""; // 상품명		//'$',',' 등의 특수문자는 '_'로 치환

		// The amounts are Strings, so format each one as plain digits before assigning.
		// req_card_amt is meant to equal req_product_amt.
		req_product_amt				= ""; // 상품가격	  //한국채택 화폐단위인 KRW로 표시 productCost -> product_amt
		req_card_amt 				= ""; // 과세금액 //상품가격과 동일하게 제출
		req_noint				  		= ""; // 무이자 가맹점할부일 경우 "Y" 아닐경우 "N"

		// The card fields are needed only for card payments and are blanked with the rest.
		req_card_cd					= ""; // 카드코드(카드결제시에만 필요)
		req_card_no					= ""; // 카드번호(카드결제시에만 필요)
		req_expire_date				= ""; // 카드유효기간(카드결제시에만 필요) YYMM String(10)
		req_install_period			= ""; // 할부개월(카드결제시에만 필요) 일시불(0), 할부(일시불제외)
		req_password				= ""; // 비밀번호(카드결제시에만 필요) String(10)
		req_auth_value				= ""; // 생년월일(카드결제시에만 필요) String (10)

		req_user_type				= ""; // 사용자구분
		req_memb_user_no			= ""; // 가맹점고객ID 사용자 ID prsnInfo
		req_user_id					= ""; // 구매자ID prsnInfo
		req_user_nm					= ""; // 구매자  prsnInfo
		req_user_email				= ""; // 이메일주소 String(128) prsnInfo
		req_user_phone1				= ""; // 핸드폰번호 String(20)  prsnInfo
		/* =========================================================================================== */

		/*
		 * 거래코드 타입(mgr_txtype)에 따라 달라짐(전체취소인 경우 Null)
		 * mgr_txtype를 10으로, 부분취소 정보 설정하고 나머지 필요입력값 제출
		 * 부분취소 수정 후 금액
		 * 부분취소 사유
		 */

		req_mgr_txtype				= ""; //거래타입  mgrTxType
		req_org_cno					= ""; //타계사TR번호   mgrTid String(30)
		req_mgr_amt					= ""; // 부분취소 수정 후 금액 mgrAmt  Number(10)
		req_mgr_msg					= ""; //부분취소 사유 mgrMsg	String(2048)
	}

    //DB NID
    @SerializedName("nid")
    public long nid = 0;

    @SerializedName("reg_user_type_cd")
    public int reg_user_type_cd = 0;

    @SerializedName("reg_user_id")
    public int reg_user_id = 0;

    @SerializedName("req_agency_cd")
    public int req_agency_cd = 0;

    @SerializedName("req_tr_cd")
    public String req_tr_cd = ""; // 결제창 리턴TR번호 타계사TR // varchar2(20) reg_sp2018092700000000

    @SerializedName("req_order_no")
    public String req_order_no = ""; // 상품주문번호  //주문번호는 영문, 숫자, '-'만 입력가능합니다. order_id

    @SerializedName("req_product_nm")
    public String req_product_nm = ""; // 상품명		//'$',',' 등의 특수문자는 '_'로 치환

    @SerializedName("req_product_amt")
    public String req_product_amt = ""; // 상품가격	  //한국채택 화폐단위인 KRW로 표시 productCost -> product_amt

    @SerializedName("req_card_amt")
    public String req_card_amt = ""; // 과세금액 //상품가격과 동일하게 제출

    @SerializedName("req_noint")
    public String req_noint = ""; // 무이자 가맹점할부일 경우 "Y" 아닐경우 "N"

    @SerializedName("req_card_cd")
    public String req_card_cd = ""; // 카드코드(카드결제시에만 필요)

    @SerializedName("req_card_no")
    public String req_card_no = ""; // 카드번호(카드결제시에만 필요)

    @SerializedName("req_expire_date")
    public String req_expire_date = ""; // 카드유효기간(카드결제시에만 필요) YYMM String(10)

    @SerializedName("req_install_period")
    public String req_install_period = ""; // 할부개월(카드결제시에만 필요) 일시불(0), 할부(일시불제외)

    @SerializedName("req_password")
    public String req_password = ""; // 비밀번호(카드결제시에만 필요) String(10)

    @SerializedName("req_auth_value")
    public String req_auth_value = ""; // 생년월일(카드결제시에만 필요) String (10)

    @SerializedName("req_user_type")
    public String req_user_type = ""; // 사용자구분

    @SerializedName("req_memb_user_no")
    public String req_memb_user_no = ""; // 가맹점고객ID 사용자 ID prsnInfo

    @SerializedName("req_user_id")
    public String req_user_id = ""; // 구매자ID prsnInfo

    @SerializedName("req_user_nm")
    public String req_user_nm = ""; // 구매자  prsnInfo

    @SerializedName("req_user_email")
    public String req_user_email = ""; // 이메일주소 String(128) prsnInfo

    @SerializedName("req_user_phone1")
    public String req_user_phone1 = ""; // 핸드폰번호 String(20)  prsnInfo


    /*
     * 거래코드 타입(mgr_txtype)에 따라 달라짐(전체취소인 경우 Null)
     * mgr_txtype를 10으로, 부분취소 정보 설정하고 나머지 필요입력값 제출
     * 부분취소 수정 후 금액
     * 부분취소 사유
     */


    @SerializedName("req_mgr_txtype")
    public String req_mgr_txtype = ""; //거래타입  mgrTxType

    @SerializedName("req_org_cno")
    public String req_org_cno = ""; //타계사TR번호   mgrTid String(30)

    @SerializedName("req_mgr_amt")
    public String req_mgr_amt = ""; // 부분취소 수정 후 금액 mgrAmt  Number(10)

    @SerializedName("req_mgr_msg")
    public String req_mgr_msg = ""; //부분취소 사유 mgrMsg	String(2048)
}
