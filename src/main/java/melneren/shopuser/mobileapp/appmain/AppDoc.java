/*
 * Holds the app's shared in-memory state: login and session data, server response objects,
 * selections handed from one screen to the next, device-backed display settings and the fixed
 * option lists used by selection dialogs. The constructor runs init(), which builds the option
 * lists and common codes, then reads device settings through AppCore, then builds the quick-menu
 * list from the loaded bit mask, and that order must be kept. Four FIFO queues carry items from
 * producers to consumers: job logs, messages, notice-board items and card-payment results. Every
 * method here touches each queue only while synchronized on that queue's own lock object, and
 * every pop returns null when its queue is empty. The next-screen mode and the alarm message are
 * one-shot values that are cleared when read, while the other public fields are read and written
 * directly without locking.
 */
package melneren.shopuser.mobileapp.appmain;

import android.os.Build;

import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

import kotlin.Pair;

import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.manager.ContainerOrderPool;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.model.ObjOrderCardPayMissingLogList;
import melneren.shopuser.mobileapp.object.AddressSearchResult;
import melneren.shopuser.mobileapp.object.ObjAppWebAddress;
import melneren.shopuser.mobileapp.object.ObjApplicationInfo;
import melneren.shopuser.mobileapp.object.ObjCashMisuList;
import melneren.shopuser.mobileapp.object.ObjCashPointReuqestList;
import melneren.shopuser.mobileapp.object.ObjCommonCodeList;
import melneren.shopuser.mobileapp.object.ObjCompanyList;
import melneren.shopuser.mobileapp.object.ObjCompanySettings;
import melneren.shopuser.mobileapp.object.ObjDriverAroundLocateList;
import melneren.shopuser.mobileapp.object.ObjDriverFindList;
import melneren.shopuser.mobileapp.object.ObjJoblogList;
import melneren.shopuser.mobileapp.object.ObjKakaoCoord2AddressGet;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPairList;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjKeyStringPairList;
import melneren.shopuser.mobileapp.object.ObjLocate;
import melneren.shopuser.mobileapp.object.ObjLocateLev;
import melneren.shopuser.mobileapp.object.ObjLocateUserPoint;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjLoginInfoSocketServer;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.object.ObjMessageList;
import melneren.shopuser.mobileapp.object.ObjMyInfo;
import melneren.shopuser.mobileapp.object.ObjNoticeDetail;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.object.ObjOneclickLocateList;
import melneren.shopuser.mobileapp.object.ObjOperatingState;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.object.ObjOrderCost;
import melneren.shopuser.mobileapp.object.ObjOrderCustomerList;
import melneren.shopuser.mobileapp.object.ObjOrderDivisionPayList;
import melneren.shopuser.mobileapp.object.ObjOrderList;
import melneren.shopuser.mobileapp.object.ObjOrderReceipt;
import melneren.shopuser.mobileapp.object.ObjOrderRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderRunningCount;
import melneren.shopuser.mobileapp.object.ObjPaymentInfo;
import melneren.shopuser.mobileapp.object.ObjPgCardPayResultKicc;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.object.ObjRecvErrorMsg;
import melneren.shopuser.mobileapp.object.ObjRecvMsg;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.object.ObjShopCallMoneyList;
import melneren.shopuser.mobileapp.object.ObjShopCashAmount;
import melneren.shopuser.mobileapp.object.ObjShopConfigFlag;
import melneren.shopuser.mobileapp.object.ObjShopCustomerList;
import melneren.shopuser.mobileapp.object.ObjShopDailyReportList;
import melneren.shopuser.mobileapp.object.ObjSystemMessage;
import melneren.shopuser.mobileapp.object.ObjSystemMessageToClient;
import melneren.shopuser.mobileapp.object.ObjTermsList;
import melneren.shopuser.mobileapp.object.ObjTimeoutValues;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.MainActivity;

/***********************************************************************************************************************
AppDoc
1. 기본객체 저장될 클래스 데이터 모델
*******************************************************************************************************************/
public class AppDoc{
	public ObjRecvErrorMsg		mErrMsg		= null;						//에러발생시
	public ObjAppWebAddress		mAppWebAddress		= null;
	public ObjApplicationInfo	mProgramInfo		= null;
	/**
	 * getLoginKey, getLoginMobileNo and setMenuItem all read this object, and each of them checks
	 * for null before using it.
	 */
	public ObjLoginInfoHttp		mLoginInfoHttp			= null;
	public ObjLoginInfoSocketServer	mLoginInfoSocket	= null;
	public ObjCompanyList		mCompanyList			= null;		//이 계정에 속한 모든 회사정보
	public ObjShopCashAmount	mShopCashAmount			= null;		//현재 상점의 적립금액정보 (업데이트 용), 간단한이 객체는 초기화하지 않음
	public boolean				mCheckJobLog			= false;	//operator가 상태전송을 지시할때 on
	/**
	 * Holds the highest job id accepted so far. pushJobLog compares against it and advances it
	 * without a null check, so it must be assigned before the first push.
	 */
	public ObjJoblogList		mJobMaxId				= null;
	public ObjJoblogList		mJobList				= null;
	/**
	 * FIFO of pending job log items, filled by pushJobLog and drained by popJobLog. Access it only
	 * while holding mJobLogLock, as every method here does.
	 */
	public Queue<ObjJoblogList.Item> mJobLogQueue		= new LinkedList<ObjJoblogList.Item>();
	public final Object		mJobLogLock		= new Object();
	public ObjCommonCodeList	mCommoncodeList	= null;
	public ObjLocate			mLocate			= null;		//전대 클라이언트 위치
	public ObjDriverAroundLocateList	mDriverAroundList	= null;
	public AddressSearchResult	mMapSearchList		= null;
	/**
	 * One visibility flag per ORDER_STATE constant, sized from the enum so that adding a constant
	 * grows the array. initBasicObject sets every flag to true.
	 */
	public boolean []			mOrderShowStates	= new boolean[ObjOrder.ORDER_STATE.values().length];
	/**
	 * One visibility flag per REPORT_STATE constant, sized from the enum and set all true by
	 * initBasicObject.
	 */
	public boolean []			mReportShowStates	= new boolean[ObjShopDailyReportList.REPORT_STATE.values().length];
	public final Object			mLockOrderRecvList	= new Object();			//실시간 접수리스트를 변경/접근시 primary edit lock
	public ContainerOrderPool	mRecvOrderPool		= new ContainerOrderPool();
	public ObjOrderList			mOrderList		= null;
	public ObjOrder				mOrderDetail	= null;
	public ObjOrder				mTempOrder		= null;
	public ObjOrderRunningCount	mRunningCount	= null;
	public ObjShopCallMoneyList	mShopCallMoneyList	= null;
	public ObjSendMsgTarget		mSendToMsgTarget	= null;
	public final Object			mMsgDataLock	= new Object();
	/**
	 * Raw queue that popMsgData casts to ObjMessageData. The cast holds because pushMsgData
	 * accepts only that type. Guard every access with mMsgDataLock.
	 */
	public Queue			    mMsgDataQueue	= new LinkedList();
	public ObjRecvMsg			mRecvMsg		= null;
	public final Object			mNoticeBoardLock	= new Object();
	/**
	 * Raw queue of notice-board items guarded by mNoticeBoardLock. popNoticeBoardData casts each
	 * element to ObjMessageData.
	 */
	public Queue			    mNoticeBoardQueue	= new LinkedList();
	public final Object			mSpareLock	= new Object();
	public Queue			    mSpareQueue	= new LinkedList();
	public ObjSystemMessageToClient	mSystemMessageToClient	= null;
	public ObjMessageList		mMsgList		= null;
	public ObjCashPointReuqestList	mCashPointReqList	= null;
	public ObjDriverFindList		mDriverList		= null;
	public ObjShopDailyReportList	mMyDailyReport	= null;
	public ObjOrderRequestInfo		mRequestInfo	= null;
	public ObjKeyStringPairList		mDlgSelListPickUpRequestTime	= new ObjKeyStringPairList();
	public ArrayList<Pair<Integer, String>> mPickUpTimePairList			= null;
	public ObjNoticeList		mNoticeList		= null;
	public ObjNoticeDetail		mNoticeDetail	= null;
	public ObjMyInfo			mMyInfo			= null;
	public ObjPaymentInfo		mPaymentInfo	= null;
	public ObjOrder				mSelSelfPayOrder= null;		//카드결제시 주문 정보
	/**
	 * Side-menu entries. The list is created at declaration, so it already exists when the
	 * constructor's init() clears and refills it.
	 */
	public ArrayList<ObjMenu>	mMenu			= new ArrayList<ObjMenu>();
	public ObjOrderReceipt.Item	mSelOrderReceipt= null;
	public ObjShopCustomerList.Item		mSelShopCustomer	= null;
	public ObjLocateLev			mLocateLev0	= null;		//하루 위치전송 정보단계0
	public ObjLocateLev			mLocateLev1	= null;
	public ObjLocateLev			mLocateLev2	= null;
	public ObjLocateLev			mLocateLev3	= null;
	public ObjLocateUserPoint	mLocateUserPoint	= null;		//지정한사용자 위치정보 게시
	public ObjOrderCost			mLocateOrderCost	= null;		//위치 클라이언트 접속정보 취득시 업데이트
	public ObjOneclickLocateList	mOneclickLocateList	= null;
	public ObjCashMisuList		mCashMisuList	= null;
	public ObjShopCustomerList	mShopCustomerList	= null;
	public ObjSystemMessage		mSystemMessage	= null;
	public ObjOperatingState	mOperatingState	= null;
	public ObjOrderReceipt		mOrderReceipt	= null;
	public ObjProcedureResult	mProcedureResult= null;
	public ObjKakaoCoord2AddressGet	mKakaoCoord2AddressGet	= null;
	public ObjOrderCardPayInfo			mOrderCardPayInfo	= null;
	public ObjOrderCardPayApprovalList	mOrderCardPayApprovalList	= null;
	public ObjOrderCardPayRequestInfo	mOrderCardPayRequestInfo	= null;
	public ObjOrderCardPayApprovalList.Item mOrderCardPayCancelInfo = null;
	public ObjOrderCardPayMissingLogList	mOrderCardPayMissingLogList	= null;
	public ObjOrderCustomerList			mOrderCustomerList	= null;
	public ObjOrderDivisionPayList		mOrderDivisionPayApprovalList	= null;
	public ObjPgCardPayResultKicc		mPgCardPayResult	= null;
	public ObjTimeoutValues					mTimeoutValues	= null;
	public ObjShopConfigFlag				mShopConfigFlag	= null;
	public final Object						mOrderCardPayLock	= new Object();
	/**
	 * Raw queue of card-payment results guarded by mOrderCardPayLock. popOrderCardPayResult casts
	 * each element to ObjOrderCardPayResult.
	 */
	public Queue				    		mOrderCardPayResultQueue	= new LinkedList();
	/**
	 * The dialog option lists below stay null until initBasicObject or initQuickMenu assigns them,
	 * and the constructor runs both through init().
	 */
	public ObjKeyStringPairList		mDlgSelListOrderRequestType	= null;
	public ObjKeyStringPairList		mDlgSelListCustomerPayType	= null;
	public ObjKeyObjectPairList		mDlgSelListCustomerSkinType	= null;
	public ObjKeyStringPairList		mDlgSelListCustomerTextSize	= null;
	public ObjKeyObjectPairList		mDlgSelListOrderSound		= null;
	/**
	 * Built by initQuickMenu from mQuickMenu. Each entry pairs a menu key and label with the
	 * boolean result of that key's bit test on the mask.
	 */
	public ObjKeyObjectPairList		mDlgSelListQuickMenu		= null;
	public ObjKeyStringPairList		mDlgSelListAutoText			= null;
	public ObjKeyStringPairList		mDlgSelListCardPayInstallment	= null;
	public ObjKeyStringPairList		mDlgSelListShopCustomerSearchType	= null;
	public ObjKeyStringPairList		mDlgSelListShopCustomerStateType	= null;
	public ObjKeyStringPairList		mDlgSelListMapType						= null;
	public ObjKeyStringPairList		mDlgSelListOrderOpenTime				= null;
	public ObjKeyStringPairList		mDlgSelListAddressType 					= null;
	public ObjKeyStringPairList 	mDlgSelListDefaultPayType				= null;
	public ObjKeyObjectPairList		mDlgSelListCardTypeCd					= null;
	public ObjKeyStringPairList 	mDlgSelListCardUserType					= null;
	public ObjKeyStringPairList		mDlgSelListTimeoutType					= null;
	public ObjKeyStringPairList		mDlgSelListISP							= null;
	/**
	 * This is the same object as the key-4 entry in mDlgSelListQuickMenu. It is kept here so that
	 * entry can be reached without searching the list, and initQuickMenu replaces both together.
	 */
	public ObjKeyObjectPair			mObjPaymentTransfer						= null;			//적립금인출 플래그
	/**
	 * Speed-dial items. setMenuItem clears this list and rebuilds it, and addMenuItem appends to
	 * it.
	 */
	public Collection<SpeedDialActionItem> mMenuList						= new ArrayList<SpeedDialActionItem>();
	public ObjCompanySettings		mCompanySettings			= null;				//회사의 설정(따로 초기화하지 않음)
	/**
	 * These display settings default to 0 here and are overwritten from the device by
	 * loadDeviceSettings during construction.
	 */
	public int			mIsWhiteListGone						= 0;
	public int			mDptTextSize							= 0;
	/**
	 * The skin value is passed to TsUtil.getMenuItem by addMenuItem, so loadDeviceSettings must
	 * run before menu items are built.
	 */
	public int			mSkin									= 0;
	public int			mMapType								= 0;
	public int			mAddressType							= 0;
	public int			mOption									= 0;				//주문설정 (아래주문보기, 추적주문, 자동내림, 기사목록보기
	/**
	 * Bit mask of selected quick-menu items. Bit 1 selects item 0, 2 selects 1, 4 selects 2, 8
	 * selects 3, 16 selects 6, 32 selects 4, 64 selects 5, 128 selects 7 and 256 selects 8. A
	 * value of 0 is read as the default 1|64 = 65.
	 */
	public int			mQuickMenu								= 0;				//퀵메뉴선택
	public int			mOrderDefaultPayType					= 0;				//접수기본값 (현금, 카드, 선결제)
	public int			mUpdateAlarmMessage						= 0;
	public int			mOrderSound								= 0;
	public ObjOrder		mMapViewOrder				= null;                     //맵화면으로 전달될 정보
	/**
	 * NONE means no pending screen. pushNextMainScreenMode sets a target, and
	 * popNextMainScreenMode returns it once and resets it to NONE.
	 */
	public MainActivity.SCREEN_MODE	mNextMainScreenMode	= MainActivity.SCREEN_MODE.NONE;
	public IdentityVerificationInfo		mIdentityVerificationInfo = null;		//[본인인증] 본인인증 요청정보
	public IdentityVerificationResult	mIdentityVerificationResult = null;		//[본인인증] 본인인증 요청에 대한 서버 응답 정보
	public ObjTermsList					mTermsList	= null;						//[본인인증] 회원이 아닐시 동의절차정보
	public ObjProcedureResult			mTermsResult	= null;					//[본인인증] 회원이 아닌 사용자가 동의한 약관의 결과
	public boolean		mAgreeMemberTerm	= false;							//회원이 아니고 회원약관에 동의한경우 true
	public	String		mAlarmMessage		= null;							// 푸시로 들어온 문자열을 화면으로 전달
	public	String		mLoginInKey			= null;							// 로그인 인증키
	public	String		mLoginEncodeKey		= null;							// 접속 암호화 키
	public boolean		mMenuChanged		= false;
	/**
	 * This flag is separate from mCheckJobLog: setJobLog writes this one and isHaveJobLogCheck
	 * reads it.
	 */
	public boolean		mJobLogCheck		= false;

	//>> ------------------------------------------------------------------------------------------------------------------
	// < 생성자 >
	//<< ------------------------------------------------------------------------------------------------------------------- 
	/*******************************
	 * 생성자
	 ******************************/
	public AppDoc()
	{
		// init() relies on fields already set by their declarations, such as the state arrays and
		// mMenu. Java initializes those before this constructor body runs.
		init();
	}

	//>> ------------------------------------------------------------------------------------------------------------------
	// < 메서드 >
	//<< ------------------------------------------------------------------------------------------------------------------- 
	//>> ----------------------------------------------------------------
	// 메뉴 아이템 추가
	//<< ----------------------------------------------------------------
	public final void addMenuItem(int id, boolean flag) {
		// Items whose flag is false are skipped, so callers pass the bit-test result directly and
		// mMenuList holds only the enabled items, in call order.
		if(flag) {
			// The item is built from the id and the current mSkin, so after a skin change the list
			// has to be rebuilt through setMenuItem to pick up the new value.
			mMenuList.add(TsUtil.getMenuItem(id, mSkin));
		}
	}
	/*******************************
	 * 퀵메뉴 초기화
	 ******************************/
	public final void initQuickMenu()
	{
		// A zero mask is replaced by 1|64 = 65 and written back to mQuickMenu, so only keys 0 and
		// 5 start selected. setMenuItem applies the same default but does not store it.
		if(mQuickMenu == 0)
			mQuickMenu	= 1 | 64;
		//>>선택메뉴
		mDlgSelListQuickMenu	= new ObjKeyObjectPairList();

		// Each entry's flag is the bit test for its key, so with mask 65 only key 0 (bit 1) and
		// key 5 (bit 64) come out true. Entries are added in display order, not key order.
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(0, "상점정보", ((mQuickMenu & 1) > 0)));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(6, "입출내역", ((mQuickMenu & 16) > 0)));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(7, "미수내역", ((mQuickMenu & 128) > 0) ));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(8, "적립금충전", ((mQuickMenu & 256) > 0) ));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(2, "메세지전송", ((mQuickMenu & 4) > 0)));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(3, "메세지보기", ((mQuickMenu & 8) > 0)));
		// The withdrawal entry is created separately and stored in mObjPaymentTransfer before
		// being added. The same object therefore sits in both places, and a change made through
		// one is seen through the other.
		mObjPaymentTransfer	= new ObjKeyObjectPair(4, "적립금 인출", ((mQuickMenu & 32) > 0));
		mDlgSelListQuickMenu.getList().add(mObjPaymentTransfer);
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(1, "공지사항", ((mQuickMenu & 2) > 0) ));
		mDlgSelListQuickMenu.getList().add(new ObjKeyObjectPair(5, "환경설정", ((mQuickMenu & 64) > 0)));
	}
	/*******************************
	 * 장치설정 읽기
	 ******************************/
	public final void loadDeviceSettings()
	{
		// Each value is read from the device through AppCore and overwrites the declared default
		// of 0. This must run before initQuickMenu and before any menu items are built.
		mIsWhiteListGone		= AppCore.getInstance().getDevice().readWhiteListGone();
		mDptTextSize			= AppCore.getInstance().getDevice().readDptTextSize();
		mSkin					= AppCore.getInstance().getDevice().readAppSkin();
		mMapType				= AppCore.getInstance().getDevice().readAppMap();
		mAddressType	 		= AppCore.getInstance().getDevice().readAppAddressType();
		mOption					= AppCore.getInstance().getDevice().readOrderOption();
		mQuickMenu				= AppCore.getInstance().getDevice().readQuickMenu();
		mOrderSound				= AppCore.getInstance().getDevice().readOrderSound();
		mOrderDefaultPayType	= AppCore.getInstance().getDevice().readDefaultPayType();
		mUpdateAlarmMessage		= AppCore.getInstance().getDevice().readUpdateAlarmMessage();
	}
	//>> ------------------------------------------------------------------------------------------------------------------
	// < Public 유틸리티 메서드 >
	//<< ------------------------------------------------------------------------------------------------------------------- 
	/*******************************
	 * 공지접수 정보를 모두 삭제
	 ******************************/
	public void clearNoticeBoardData()
	{
		// Locking the same object as the push and pop methods keeps this clear from racing a
		// concurrent offer or poll.
		synchronized(mNoticeBoardLock)
		{
			mNoticeBoardQueue.clear();
		}
	}
	//>> ------------------------------------------------------------------------------------------------------------------
	// < Public get 메서드 >
	//<< ------------------------------------------------------------------------------------------------------------------- 
	/*******************************
	 * 로그인 인증코드해독용 키를 반환한다
	 ******************************/
	public String getLoginEncodeKey()
	{
		return this.mLoginEncodeKey;
	}
	/*******************************
	 * 로그인 인증키 반환
	 ******************************/
	public String getLoginKey()
	{
		// Never returns null. A missing login info object, or an empty or null login_key, falls
		// back to the fixed string "melneren". The value set by setLoginKey is not read here.
		if(this.mLoginInfoHttp == null)
			return "melneren";
		else if(this.mLoginInfoHttp.login_key == null || this.mLoginInfoHttp.login_key.isEmpty())
			return "melneren";

		return this.mLoginInfoHttp.login_key;
	}
	/*******************************
	 * 로그인한 사용자의 전화번호를 반환한다
	 ******************************/
	public String getLoginMobileNo()
	{
		// Returns an empty string rather than null when there is no login info or no number, so
		// callers can use the result without a null check.
		if(mLoginInfoHttp == null)
			return "";
		if(mLoginInfoHttp.mobile_num == null)
			return "";

		return mLoginInfoHttp.mobile_num;
	}
	/*******************************
	 * 접수창에 알릴 공지 개수
	 ******************************/
	public int getNoticeBoardCount()
	{
		// The count is a snapshot. By the time the caller acts on it, another thread may have
		// pushed or popped.
		synchronized(mNoticeBoardLock)
		{
			return mNoticeBoardQueue.size();
		}
	}
	/*******************************
	 * 선택한 주문 보이기상태 읽기
	 ******************************/
	public boolean getOrderShowState(int index)
	{
		// Indices at or past the array end return false instead of throwing. Valid indices run
		// from 0 to ORDER_STATE.values().length - 1.
		if(index >= mOrderShowStates.length)
			return false;
		return mOrderShowStates[index];
	}
	/*******************************
	 * 선택한 정산 보이기 상태 읽기
	 ******************************/
	public boolean getReportShowState(int index)
	{
		// Applies the same upper-bound check as getOrderShowState, against the REPORT_STATE count.
		if(index >= mReportShowStates.length)
			return false;

		return mReportShowStates[index];
	}
	/*******************************
	 * 상세 정보가 될 주문 읽기
	 ******************************/
	public ObjOrder getSelDetailOrder()
	{
		return mOrderDetail;
	}
	/*******************************
	 * 선택된 영수증 객체 읽기
	 ******************************/
	public ObjOrderReceipt.Item getSelOrderReceipt()
	{
		return mSelOrderReceipt;
	}
	/*******************************
	 * 카드결제될 주문정보 읽기
	 ******************************/
	public ObjOrder getSelSelfPayOrder()
	{
		return mSelSelfPayOrder;
	}
	/*******************************
	 * 선택된 상점고객 읽기
	 ******************************/
	public ObjShopCustomerList.Item getSelShopCustomer()
	{
		return mSelShopCustomer;
	}
	//>> ------------------------------------------------------------------------------------------------------------------
	// < Public 초기화 메서드 >
	//<< ------------------------------------------------------------------------------------------------------------------- 
	/*******************************
	 * 초기화
	 ******************************/
	public void init()
	{
		// Order matters here. If initQuickMenu ran before loadDeviceSettings, it would see the
		// declared 0, store 65 and build the dialog from it, and the stored device mask would then
		// overwrite mQuickMenu without rebuilding the list.
		initBasicObject();
		initCommonCode();
		loadDeviceSettings();
		initQuickMenu();
	}
	/*******************************
	 * 기초정보 초기화
	 ******************************/
	public void initBasicObject()
	{
		// Every order state and report state starts visible. Calling init again resets any flags
		// changed through the setters.
		for(int i = 0;i<mOrderShowStates.length;i++)
			mOrderShowStates[i] = true;
		for(int i = 0;i<mReportShowStates.length;i++)
			mReportShowStates[i] = true;

		//>>[ 주문접수 타입 리스트 ]
		mDlgSelListOrderRequestType	= new ObjKeyStringPairList();
		mDlgSelListOrderRequestType.getList().add(new ObjKeyStringPair(0, "배달요청(주소)"));
		mDlgSelListOrderRequestType.getList().add(new ObjKeyStringPair(1, "배달요청(원터치)"));

		//>>[ 결제타입 타입 ]
		mDlgSelListCustomerPayType	= new ObjKeyStringPairList();
		// Keys are CUSTOMER_PAY_TYPE ordinals and labels come from ObjOrder.getCustPayTypeName, so
		// reordering that enum changes the keys produced here.
		mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CASH.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CASH)));
		mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CARD.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CARD)));
		mDlgSelListCustomerPayType.getList().add(new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT)));

		//>>주소보여주기타입
		mDlgSelListAddressType	= new ObjKeyStringPairList();
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(0, "구주소"));
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(1, "신주소"));
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(2, "구주소+신주소"));
		//>>텍스트사이즈타입
		mDlgSelListCustomerTextSize	= new ObjKeyStringPairList();
		// Key 0 is the default size, and every other key equals the pixel size in its label; for
		// example, key 14 is "14px".
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(0, "기본"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(12, "12px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(14, "14px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(16, "16px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(18, "18px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(20, "20px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(22, "22px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(24, "24px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(26, "26px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(28, "28px"));
		//>>배달앱 스킨 타입
		mDlgSelListCustomerSkinType	= new ObjKeyObjectPairList();
		// Skin keys are 0 and 15 rather than consecutive, so look entries up by key. Each entry
		// carries a string value.
		mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(0, "기본", ""));
		mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(15, "야간모드", "night"));
		//>>사운드타입
		mDlgSelListOrderSound	= new ObjKeyObjectPairList();
		// Keys 0–3 carry a SoundManager.SOUND_TYPE value, while keys 4–7 carry null. Consumers
		// must handle a null value for the silent and vibration entries.
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(0, "오더소리-1", SoundManager.SOUND_TYPE.Order1));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(1, "오더소리-2", SoundManager.SOUND_TYPE.Order2));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(2, "오더소리-3", SoundManager.SOUND_TYPE.Order3));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(3, "오더소리-4", SoundManager.SOUND_TYPE.Order5));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(4, "소리없음", null));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(5, "진동[1초]", null));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(6, "진동[2초]", null));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(7, "진동[3초]", null));
		//<<할부개월 선택 리스트
		mDlgSelListCardPayInstallment = new ObjKeyStringPairList();
		// The key is the installment month count, with 0 for a single payment. There is no key 1.
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(0, "일시불"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(2, "2개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(3, "3개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(4, "4개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(5, "5개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(6, "6개월"));
		//>>상점고객검색타입
		mDlgSelListShopCustomerSearchType	= new ObjKeyStringPairList();
		// Keys are listed as 2, 1, 0, 3, so display order differs from key order. Select by key,
		// not by position.
		mDlgSelListShopCustomerSearchType.getList().add(new ObjKeyStringPair(2, "고객명"));
		mDlgSelListShopCustomerSearchType.getList().add(new ObjKeyStringPair(1, "고객코드"));
		mDlgSelListShopCustomerSearchType.getList().add(new ObjKeyStringPair(0, "전화번호"));
		mDlgSelListShopCustomerSearchType.getList().add(new ObjKeyStringPair(3, "주소"));
		//>>상점고객 상태검색 타입
		mDlgSelListShopCustomerStateType	= new ObjKeyStringPairList();
		mDlgSelListShopCustomerStateType.getList().add(new ObjKeyStringPair(1, "기존고객"));
		mDlgSelListShopCustomerStateType.getList().add(new ObjKeyStringPair(2, "차단고객"));
		//>>사이드메뉴
		if(mMenu != null)
		{
			mMenu.clear();
			// Ids are MENU_MODE ordinals, so reordering that enum changes the ids stored here.
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MY_INFO.ordinal(), R.drawable.ic_menu_shop, "상점정보"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.TONGJANG_LIST.ordinal(), R.drawable.ic_menu_tongjang, "입출내역"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MISU_LIST.ordinal(), R.drawable.ic_menu_misu_list, "미수내역"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.CHARGE_CASH_POINT.ordinal(), R.drawable.ic_menu_move_cash, "적립금충전"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.PAYMENT_TRANSFER.ordinal(), R.drawable.ic_menu_payment_transfer, "적립금 인출"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.CUSTOMER_LIST.ordinal(), R.drawable.ic_menu_customer, "고객관리"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MESSAGE_LIST.ordinal(), R.drawable.ic_menu_message_list, "메세지보기"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SHOP_MESSAGE.ordinal(), R.drawable.ic_menu_message, "메세지전송"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.NOTICE.ordinal(), R.drawable.ic_menu_notice, "공지사항"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SET.ordinal(), R.drawable.ic_menu_setting, "환경설정"));
			mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.EXIT.ordinal(), R.drawable.ic_menu_exit, "종료하기"));
		}
		//>>지도타입
		mDlgSelListMapType	= new ObjKeyStringPairList();
		// Key 0 is added only on API 23 (Marshmallow) or newer. On older devices the list holds
		// only key 1, so position 0 does not always mean key 0.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)					//마시멜로
			mDlgSelListMapType.getList().add(new ObjKeyStringPair(0, "카카오 지도"));
		mDlgSelListMapType.getList().add(new ObjKeyStringPair(1, "네이버 지도"));
		//>>주문열기시간
		mDlgSelListOrderOpenTime	= new ObjKeyStringPairList();
		// Keys are the hours 0 to 8, matching their labels.
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(0, "00시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(1, "01시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(2, "02시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(3, "03시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(4, "04시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(5, "05시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(6, "06시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(7, "07시"));
		mDlgSelListOrderOpenTime.getList().add(new ObjKeyStringPair(8, "08시"));
		//>>기본결제타입 리스트
		mDlgSelListDefaultPayType 	= new ObjKeyStringPairList();
		// Entries are listed as card, cash, prepayment but keyed 1, 0, 2, so position and key
		// differ.
		mDlgSelListDefaultPayType.getList().add(new ObjKeyStringPair(1, "카드"));
		mDlgSelListDefaultPayType.getList().add(new ObjKeyStringPair(0, "현금"));
		mDlgSelListDefaultPayType.getList().add(new ObjKeyStringPair(2, "선결제"));

		//>>CARD TYPE LIST SETTING
		mDlgSelListCardTypeCd	= new ObjKeyObjectPairList();
		// Keys 0–22 follow list position. Each value is a three-digit code kept as a String so
		// that its leading zeros survive.
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(0, "신한", "029"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(1, "현대", "027"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(2, "삼성", "031"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(3, "외환", "008"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(4, "비씨", "026"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(5, "국민", "016"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(6, "롯데", "045"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(7, "NH농협", "018"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(8, "하나SK", "006"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(9, "씨티", "022"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(10, "우리", "021"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(11, "광주", "002"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(12, "수협", "017"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(13, "전북", "010"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(14, "제주", "011"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(15, "조흥", "001"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(16, "산업", "058"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(17, "해외 VISA", "050"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(18, "해외 JCB", "028"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(19, "동양 다이너스", "048"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(20, "동양 해외", "046"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(21, "해외 MASTER", "049"));
		mDlgSelListCardTypeCd.getList().add(new ObjKeyObjectPair(22, "은련", "081"));
		//>>>CARD USER_TYPE
		mDlgSelListCardUserType		= new ObjKeyStringPairList();
		mDlgSelListCardUserType.getList().add(new ObjKeyStringPair(0, "개인"));		//INDIVIDUAL
		mDlgSelListCardUserType.getList().add(new ObjKeyStringPair(1, "법인"));		//CORPORATION
		//>>>자동로그아웃 타입 리스트
		mDlgSelListTimeoutType		= new ObjKeyStringPairList();
		// Keys are seconds: 600 = 10 × 60 for 10 minutes, and 36000 = 10 × 3600 for 10 hours.
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(600, "10분"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(1800, "30분"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(3600, "1시간"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(7200, "2시간"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(14400, "4시간"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(28800, "8시간"));
		mDlgSelListTimeoutType.getList().add(new ObjKeyStringPair(36000, "10시간"));
		//>>>통신사 타입 리스트
		mDlgSelListISP		= new ObjKeyStringPairList();
		mDlgSelListISP.getList().add(new ObjKeyStringPair(0, "KT"));
		mDlgSelListISP.getList().add(new ObjKeyStringPair(1, "SKT"));
		mDlgSelListISP.getList().add(new ObjKeyStringPair(2, "LG"));
		mDlgSelListISP.getList().add(new ObjKeyStringPair(3, "알뜰폰"));
	}
	/*******************************
	 * 공통코드 초기화
	 ******************************/
	public void initCommonCode()
	{
		// A new list replaces any previous one, so a repeated init discards earlier entries.
		mCommoncodeList			= new ObjCommonCodeList();
		// Each call passes a key, a numeric code string and a display label.
		mCommoncodeList.addCommonCode("ORDER_STATE_0", "0", "예약");
		mCommoncodeList.addCommonCode("ORDER_STATE_1", "1", "대기");
		mCommoncodeList.addCommonCode("ORDER_STATE_2", "2", "접수");
		mCommoncodeList.addCommonCode("ORDER_STATE_3", "3", "배차");
		mCommoncodeList.addCommonCode("ORDER_STATE_4", "4", "진행");
		mCommoncodeList.addCommonCode("ORDER_STATE_5", "5", "대기");
		mCommoncodeList.addCommonCode("ORDER_STATE_6", "6", "완료");
		mCommoncodeList.addCommonCode("ORDER_STATE_7", "7", "취소");
		mCommoncodeList.addCommonCode("ORDER_STATE_7", "8", "");
		mCommoncodeList.addCommonCode("ORDER_STATE_7", "9", "문의");
	}
	/*******************************
	 * JobLog를 체크하게 해야 하는가?
	 ******************************/
	public boolean isCheckJobLog()
	{
		// operator가 상태전송을 지시할때 on
		return mCheckJobLog;
	}
	/*******************************
	 * 처리할 작업로그가 있는가
	 ******************************/
	public boolean isHaveJobLog()
	{
		// The size is read inside the lock so it never sees the queue mid-update. Callers still
		// need popJobLog's null return for the case where the queue drains in between.
		boolean result	= false;
		synchronized(mJobLogLock)
		{			
			result	= mJobLogQueue.size() > 0;
		}
		return result;
	}
	/*******************************
	 * JobLog를 체크했음을 반환
	 ******************************/
	public boolean isHaveJobLogCheck()
	{
		return mJobLogCheck;
	}
	/*******************************
	 * 메뉴를 변경해야하는가
	 ******************************/
	public boolean isHaveMenuChange()
	{
		return this.mMenuChanged;
	}
	/*******************************
	 * 처리할 메세지가 있는가
	 ******************************/
	public boolean isHaveMsgData()
	{
		boolean result	= false;
		synchronized(mMsgDataLock)
		{			
			result	= mMsgDataQueue.size() > 0;
		}
		return result;
	}
	/*******************************
	 * 다음 메인 스크린 지정값이 있는가
	 ******************************/
	public boolean isHaveNextMainScreenMode() { return (mNextMainScreenMode != MainActivity.SCREEN_MODE.NONE); }
	/*******************************
	 * 접수창에 알릴 공지가 있는가
	 ******************************/
	public boolean isHaveNoticeBoardData()
	{
		boolean result	= false;
		synchronized(mNoticeBoardLock)
		{			
			result	= mNoticeBoardQueue.size() > 0;
		}
		return result;
	}	
	/*******************************
	 * 카드결제 관련 결과가 있는가
	 ******************************/
	public boolean isHaveOrderCardPayResult()
	{
		boolean result	= false;
		synchronized(mOrderCardPayLock)
		{			
			result	= mOrderCardPayResultQueue.size() > 0;
		}
		return result;
	}
	/*******************************
	 * 회원이 아닐경우 회원본 이용약관에 동의했는가
	 ******************************/
	public boolean isNeedAgreeMemberTerm(){ return (mAgreeMemberTerm == false); }
	/*******************************
	 * 푸시로 들어온 문자열을 화면으로 전달
	 ******************************/
	public String popAlarmMessage()
	{
		// This is a one-shot handoff: a stored message is returned once and the field is cleared.
		// A second call returns null until setAlarmMessage stores another message.
		if(mAlarmMessage == null)
			return null;
		String tempStr	= this.mAlarmMessage.toString();
		this.mAlarmMessage	= null;
		return tempStr;
	}
	/*******************************
	 * 실행할 작업로그 받기
	 ******************************/
	public ObjJoblogList.Item popJobLog()
	{
		// Returns null on an empty queue; otherwise it removes and returns the oldest item, first
		// in first out.
		ObjJoblogList.Item result	= null;
		synchronized(mJobLogLock)
		{			
			if(this.mJobLogQueue.size() <= 0) 
				result	= null;
			else
				result	= this.mJobLogQueue.poll();
		}
		return result;
	}
	/*******************************
	 * 처리할 메세지 받기
	 ******************************/
	public ObjMessageData popMsgData()
	{
		// The raw queue forces this cast, and the cast holds because pushMsgData accepts only
		// ObjMessageData.
		ObjMessageData result	= null;
		synchronized(mMsgDataLock)
		{			
			if(this.mMsgDataQueue.size() <= 0)
				result	= null;
			else
				result	= (ObjMessageData)this.mMsgDataQueue.poll();
		}
		return result;
	}
	/*******************************
	 * 다음에 지정될 메인스크린 값을 가져옴
	 ******************************/
	public MainActivity.SCREEN_MODE popNextMainScreenMode()
	{
		// The value is read and then reset to NONE, so each request is consumed once. These two
		// steps are not inside a lock.
		MainActivity.SCREEN_MODE result	= mNextMainScreenMode;
		mNextMainScreenMode = MainActivity.SCREEN_MODE.NONE;
		return result;
	}
	/*******************************
	 * 접수창에 알릴 공지를 가져옴
	 ******************************/
	public ObjMessageData popNoticeBoardData()
	{
		ObjMessageData result	= null;
		synchronized(mNoticeBoardLock)
		{			
			if(this.mNoticeBoardQueue.size() <= 0)
				result	= null;
			else
				result	= (ObjMessageData)this.mNoticeBoardQueue.poll();
		}
		return result;
	}
	/*******************************
	 * 카드결제관련 응답 결과 객체 가져오기
	 ******************************/
	public ObjOrderCardPayResult popOrderCardPayResult()
	{
		// The cast holds because pushOrderCardPayResult offers only ObjOrderCardPayResult objects.
		ObjOrderCardPayResult result	= null;
		synchronized(mOrderCardPayLock)
		{			
			if(this.mOrderCardPayResultQueue.size() <= 0)
				result	= null;
			else
				result	= (ObjOrderCardPayResult)this.mOrderCardPayResultQueue.poll();
		}
		return result;
	}
	/*******************************
	 * 이어붙힐 작업로그 넣기
	 ******************************/
	public void pushJobLog(ObjJoblogList.Item jobLog)
	{
		// The comparison and the update of mJobMaxId happen under one lock, so two threads cannot
		// both accept the same job id.
		synchronized(mJobLogLock)
		{			
			// Only ids above the stored maximum are queued. With a maximum of 10, job 11 is queued
			// and the maximum becomes 11, while a repeated 11 or an older 9 is dropped silently.
			// Both jobLog and mJobMaxId must be non-null here.
			if(jobLog.job_id > mJobMaxId.getMaxJoblogId())
			{
				// LinkedList.offer always returns true, so the maximum advances whenever the item
				// is queued.
				if(this.mJobLogQueue.offer(jobLog) == true)
					mJobMaxId.setMaxJoblogId(jobLog.job_id);
			}
		}
	}
	/*******************************
	 * 이어붙힐 메세지 넣기
	 ******************************/
	public void pushMsgData(ObjMessageData msgData)
	{
		synchronized(mMsgDataLock)
		{			
			// There is no null check here: a null msgData is queued, and popMsgData returns null
			// for it just as it does for an empty queue, so callers cannot tell the two cases
			// apart.
			this.mMsgDataQueue.offer(msgData);
		}
	}
	/*******************************
	 * 다음에 지정될 메인스크린 값을 다음에 사용하기 위해 저장
	 ******************************/
	public void pushNextMainScreenMode(MainActivity.SCREEN_MODE mode){ mNextMainScreenMode	= mode; }
	/*******************************
	 * 접수창에 알릴 공지 할당
	 ******************************/
	public void pushNoticeBoardData(ObjMessageData msgData)
	{
		synchronized(mNoticeBoardLock)
		{			
			this.mNoticeBoardQueue.offer(msgData);
		}
	}
	/*******************************
	 * 카드결제정보 모드 결과 객체 추가하기
	 ******************************/
	public void pushOrderCardPayResult(ObjOrderCardPayResult data)
	{
		synchronized(mOrderCardPayLock)
		{			
			// As with the other push methods, a null is queued as-is and later comes back from the
			// pop as a null result.
			this.mOrderCardPayResultQueue.offer(data);
		}
	}
	/*******************************
	 * 회원환경 이용약관 동의 설정
	 ******************************/
	public void setAgreeMemberTerm(boolean agree)
	{
		// isNeedAgreeMemberTerm reports the inverse of this flag.
		mAgreeMemberTerm	= agree;
	}
	/*******************************
	 * 푸시로 들어온 문자열을 화면으로 전달
	 ******************************/
	public void setAlarmMessage(String message)
	{
		this.mAlarmMessage	= message;
	}
	/*******************************
	 * 처리할 작업로그가 있따는 메세지가 들어오면 설정 (작업로그요청)
	 ******************************/
	public void setIsCheckJablog(boolean isCheckJobLog)
	{
		// Read back through isCheckJobLog.
		mCheckJobLog	= isCheckJobLog;
	}
	/*******************************
	 * 잡로그 체크 여부 설정
	 ******************************/
	public void setJobLog(boolean checkJobLog)
	{
		this.mJobLogCheck	= checkJobLog;
	}
	/*******************************
	 * 로그인 암호화키 저장
	 ******************************/
	public void setLoginEncodeKey(String key)
	{
		this.mLoginEncodeKey	= key; 
	}
	/*******************************
	 * 로그인 인증키 저장
	 ******************************/
	public void setLoginKey(String key)
	{
		this.mLoginInKey	= key;
	}
	/*******************************
	 * 메뉴가 수정되어야 한다고 지정
	 ******************************/
	public void setMenuCHnage(boolean flag)
	{
		// Read back through isHaveMenuChange. No method here resets it, so the caller clears it by
		// passing false.
		mMenuChanged	= flag;
	}
	/*******************************
	 * 추가 메뉴 아이템 설정
	 ******************************/
	public void setMenuItem() {
		// Without login info the company flags cannot be read, so mMenuList is left as it was.
		if(mLoginInfoHttp == null)
			return;

		// Uses the same default as initQuickMenu (0 becomes 65) but keeps it in a local, so
		// mQuickMenu is not changed. With 65 the list ends up as items 0, 5 and 99.
		int quickMenu = mQuickMenu == 0 ? 1 | 64 : mQuickMenu;
		// Cleared first so each call rebuilds the list instead of appending to the previous one.
		mMenuList.clear();
		// Items are added in display order, which differs from the order of the quick-menu dialog
		// list.
		addMenuItem(0, (quickMenu & 1) > 0);
		addMenuItem(6, (quickMenu & 16) > 0);
		addMenuItem(7, (quickMenu & 128) > 0);
		addMenuItem(1, (quickMenu & 2) > 0);
		addMenuItem(2, (quickMenu & 4) > 0);
		addMenuItem(3, (quickMenu & 8) > 0);
		// Item 4 is offered only when both the company flag and the shop flag allow it, even if
		// bit 32 is set.
		if(ObjLoginInfoHttp.COMPANY_CONFIG_FLAG.WITHDRAW_ABLE.isEnabled(mLoginInfoHttp.company_config_flag)
				&& ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.isEnabled(mLoginInfoHttp.company_shop_config_flag)) {
			addMenuItem(4, (quickMenu & 32) > 0);
		}

		addMenuItem(8, (quickMenu & 256) > 0);
		addMenuItem(5, (quickMenu & 64) > 0);
		// Item 99 is appended unconditionally and is always last.
		addMenuItem(99, true);
	}
	/*******************************
	 * 선택한 주문 보이기상태 설정
	 ******************************/
	public void setOrderShowState(int index, boolean state)
	{
		// Indices at or past the array length are ignored.
		if(index >= mOrderShowStates.length)
			return;
		mOrderShowStates[index] = state;
	}
	/*******************************
	 * 선택한 정산 보이기 상태 설정
	 ******************************/
	public void setReportShowState(int index, boolean state)
	{
		if(index >= mReportShowStates.length)
			return;

		mReportShowStates[index] = state;
	}
	/*******************************
	 * 상세 정보가 될 주문 설정
	 ******************************/
	public void setSelDetailOrder(ObjOrder order)
	{
		mOrderDetail    = order;
	}
	/*******************************
	 * 선택된 영수증 객체 입력
	 ******************************/
	public void setSelOrderReceipt(ObjOrderReceipt.Item receipt)
	{
		mSelOrderReceipt	= receipt;
	}
	/*******************************
	 * 카드결제 위한 주문정보 설정
	 ******************************/
	public void setSelSelfPayOrder(ObjOrder order)
	{
		mSelSelfPayOrder	= order;
	}
	/*******************************
	 * 선택된 상점고객 입력
	 ******************************/
	public void setSelShopCustomer(ObjShopCustomerList.Item shopCustomer)
	{
		mSelShopCustomer	= shopCustomer;
	}
}
