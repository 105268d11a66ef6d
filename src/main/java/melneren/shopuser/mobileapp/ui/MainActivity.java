/*
 * Runs the main screen: a three-page ViewPager of order list, report list and menu fragments with
 * a synced TabLayout, a shop info and call-state banner, and a speed-dial FAB menu. App core
 * events enter through onRecvControllerEvent. Web responses are routed by procedure name either to
 * banner updates or to the current fragment. Shared state is read from getAppCore().getAppDoc().
 * onCreate must set the content view, then build fragments, tabs and views in that order before
 * selecting the order list tab, and onResume makes sure the background service runs and refreshes
 * the banner.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjMessageData;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyQuickMenuAdapter;
import melneren.shopuser.mobileapp.ui.adapter.MainTabAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;
import melneren.shopuser.mobileapp.ui.fragment.MainMenuFragment;
import melneren.shopuser.mobileapp.ui.fragment.MainOrderListFragment;
import melneren.shopuser.mobileapp.ui.fragment.MainReportListFragment;
import melneren.shopuser.mobileapp.ui.point.ChargePointActivity;

/**
 * 메인 액티비티
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, SpeedDialView.OnActionSelectedListener {

	/**
	 * 화면 MODE
	 */
	public enum SCREEN_MODE {
		/**
		 * Order matters: showScreen uses ordinal() as the ViewPager item and as currentPosition,
		 * so these three must stay at 0, 1 and 2 to agree with getTabIndex and getScreenMode;
		 * NONE's ordinal, 3, sizes tabTitleViews.
		 */
		ORDER_LIST,
		REPORT_LIST,
		ORDER_MENU,
		NONE;

		/**
		 * values() is cached once, and fromOrdinal indexes it directly, so an n outside 0..3
		 * throws ArrayIndexOutOfBoundsException rather than returning NONE.
		 */
		public static SCREEN_MODE[] modes = values();
		public static SCREEN_MODE fromOrdinal(int n) {return modes[n];}
	}

	public TabLayout tabLayout = null;							                                                // 탭 레이아웃
	public ViewPager viewPager = null;							                                                // 뷰페이저
	public MainTabAdapter tabAdapter = null;					                                                // 탭 어댑터

	public LinearLayout fabViewMenu = null;                                                                    // FAB 메뉴
	public SpeedDialView speedDialView = null;	                                                                // FAB MENU
	public FragmentManager fragmentManager = null;				                                                // 뷰 FragmentManager
	/**
	 * Set to NONE by initFragments; showScreen returns at once when asked for the mode held here.
	 */
	public SCREEN_MODE screenMode;				                                                        // 화면 모드
	/**
	 * Target for forwarded controller events and web responses; null until showScreen first
	 * succeeds, and every forwarding site checks it.
	 */
	public BaseFragment currentFragment = null;				                                                // 현재 표시 프레그먼트
	/**
	 * Raw map from SCREEN_MODE to BaseFragment with three entries and no NONE key, so a NONE
	 * lookup gives null; the same map feeds MainTabAdapter.
	 */
	public HashMap fragmentMap = null;							                                                // 프레그먼트 해시맵

	public LinearLayout notifyLayout = null;                                                              // 자체안내 레이아웃
	public TextView shopInfoView = null;					                                                    // 상점 정보 영역
	public TextView callStateMsgView = null;                                                               // 상태 메시지 영역
	public TextView callStateView = null;					                                                    // 콜 상태 표시 이미지

	/**
	 * Both listeners are kept in fields so initTabs and onDestroy can unregister the exact
	 * instances they added.
	 */
	public TabLayout.TabLayoutOnPageChangeListener pageChangeListener = null;			                        // 탭변경 리스너
	public TabLayout.OnTabSelectedListener tabSelectedListener = null;				                                    // TabSelected Listener
	/**
	 * Length is NONE.ordinal(), which is 3, one slot for each tab created in initTabs.
	 */
	public TextView[] tabTitleViews = new TextView[SCREEN_MODE.NONE.ordinal()];		                        //Tab Title ViewS

	/**
	 * Last pager index set by showScreen; a change of page resets the FAB bottom margin.
	 */
	public int currentPosition = 0;							                                                // 현재선택된 탭인덱스

	/**
	 * Turns true after the first notice list response and then blocks both requestNoticeBoard and
	 * the notice popup.
	 */
	public boolean noticeChecked = false;                                                                     // 공지사항 확인 유무(메인액티비티 공지사항 체크)

	// --------------------------------------------------------------------------------------------
	// 생성자
	// --------------------------------------------------------------------------------------------
	public MainActivity() {
		super();
	}

	// --------------------------------------------------------------------------------------------
	// 초기화 함수
	// --------------------------------------------------------------------------------------------

	/**
	 * 탭 타이틀을 반환한다.
	 * @param position 탭위치인덱스
	 * @return 탭타이틀
	 */
	private String getTabTitle(int position) {
		// Positions 0 to 2 map to tab_0 to tab_2; any other value falls through to tab_3.
		switch(position) {
			case 0 :
				return getString(R.string.tab_0);
			case 1 :
				return getString(R.string.tab_1);
			case 2 :
				return getString(R.string.tab_2);
		}
		return getString(R.string.tab_3);
	}

	/**
	 * 프레그먼트를 초기화 한다.
	 */
	private void initFragments() {
		// 프레그먼트 생성, 초기화,
		fragmentMap = new HashMap();
		// Must run before initTabs, because MainTabAdapter is built from this map; only these
		// three modes get a fragment.
		fragmentMap.put(SCREEN_MODE.ORDER_LIST, new MainOrderListFragment());
		fragmentMap.put(SCREEN_MODE.REPORT_LIST, new MainReportListFragment());
		fragmentMap.put(SCREEN_MODE.ORDER_MENU, new MainMenuFragment());
		fragmentManager = getSupportFragmentManager();
		// 널로 셋팅
		screenMode = SCREEN_MODE.NONE;
	}

	/**
	 * 메인 탭을 위한 초기화를 한다.
	 */
	private void initTabs() {
		viewPager = (ViewPager)findViewById(R.id.pager);
		// On a repeat call the old tabs are removed first, so the three addTab calls below never
		// pile up.
		if(null != tabLayout){
			tabLayout.removeAllTabs();
			tabLayout = null;
		}
		tabLayout = (TabLayout)findViewById(R.id.tabs);
		// Exactly three tabs, matching the three fragments and the three tabTitleViews slots.
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		if(null != tabAdapter){
			tabAdapter = null;
		}
		tabAdapter = new MainTabAdapter(getSupportFragmentManager(), fragmentMap);
		tabAdapter.notifyDataSetChanged();
		viewPager.setAdapter(tabAdapter);

		//뷰 페이저 변경 리스너
		if(null != pageChangeListener && null != viewPager){
			viewPager.removeOnPageChangeListener(pageChangeListener);
			pageChangeListener = null;
		}

		// This listener moves the tab indicator when the user swipes; the reverse direction, tab
		// to page, goes through tabSelectedListener and showScreen.
		pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
		viewPager.addOnPageChangeListener(pageChangeListener);

		// 탭 초기화
		for(int n = 0; n < tabLayout.getTabCount(); ++n) {
			TabLayout.Tab tab = tabLayout.getTabAt(n);
			if(null != tab) {
				// Each tab gets the list_item_tab layout, and its title goes into that layout's
				// tvw_tab_title view.
				tab.setCustomView(R.layout.list_item_tab);
				View v = tab.getCustomView();
				if(null != v) {
					tabTitleViews[n] = (TextView)v.findViewById(R.id.tvw_tab_title);
					tabTitleViews[n].setText(getTabTitle(n));
				}
			}
		}

		//이전 탭 선택 리스너 삭제 후 추가
		if(null != tabSelectedListener && null != tabLayout){
			tabLayout.removeOnTabSelectedListener(tabSelectedListener);
			tabSelectedListener = null;
		}

		// 탭 선택 리스너
		tabSelectedListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				showScreenByIndex(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Reselection also shows the screen: selectTabForMode(ORDER_LIST) in onCreate
				// selects the already selected tab 0, which lands here rather than in
				// onTabSelected.
				showScreenByIndex(tab.getPosition());
			}
		};

		tabLayout.addOnTabSelectedListener(tabSelectedListener);
	}

	/**
	 * 메인화면 뷰를 초기화 한다.
	 * 현재 액티비티의 컨텐트뷰가 설정된 다음에 호출되어야 합니다.
	 */
	private void initMainViews() {

		// 타이틀 셋팅
		setTitle(getString(R.string.app_name) + " [ver.1.49.1]");

		// 자체 안내 노티 메시지 영역과, 사용자 메시지 표시 영역
		notifyLayout = (LinearLayout)findViewById(R.id.lay_main_notify);

		// 상점 정보 영역
		shopInfoView = (TextView)findViewById(R.id.tvw_shop_info);

		// 콜 상태 메시지
		callStateMsgView = (TextView)findViewById(R.id.tvw_main_call_state_msg);

		// 콜 상태 이미지뷰
		callStateView = (TextView)findViewById(R.id.tvw_main_call_state);
		// Stays hidden until updateCallState has an operating state to draw from.
		callStateView.setVisibility(View.GONE);

		// A tap on the shop info line reaches onClick and then callShopPhone.
		shopInfoView.setOnClickListener(this);

		// FAB 메뉴 , Main Menus
		fabViewMenu = (LinearLayout)findViewById(R.id.lay_fab_view_menu);
		speedDialView = (SpeedDialView)findViewById(R.id.speed_dial_view_menu);
		// The main button turns 135 degrees when the menu opens; setCustomSize takes a size in
		// pixels.
		speedDialView.setMainFabAnimationRotateAngle(135);
		speedDialView.getMainFab().setCustomSize(100);
		// resetFabMenu reads getAppDoc().mSkin, so the app doc must exist here; action items are
		// added only once login info is present.
		resetFabMenu();
	}

	// --------------------------------------------------------------------------------------------
	// 웹서버 통신 루틴.
	// --------------------------------------------------------------------------------------------

	/**
	 * 이벤트 데이터로 부터 JSON 데이터 함수를 호출한다.
	 * @param notify 노티파이 종류
	 * @param data 이벤트 데이터
	 */
	private void handleWebResponse(IAppNotify.APP_NOTIFY notify, Object data) {
		// A null payload returns before the loading indicator is cleared.
		if(null == data) {
			return;
		}

		// The indicator is cleared for every response, including failures that WEB_RECV_FAIL sends
		// back in as WEB_RECV_JSON.
		displayLoading(false);
		// 웹서버 처리
		ProtocolHttpRest http = (ProtocolHttpRest)data;
		// Cases that return are fully handled here. Cases that break refresh the banner and then
		// also reach the fragment forwarding below, and unlisted procedures go only to the
		// fragment.
		switch(http.getProcName()) {
			// 콜센터정보
			case COMPANY_OBJLOAD :
				onCompanyObjLoaded();
				return;
			// 영업 상태 조회
			case SHOP_OPERATIONG_STATE_OBJ_LOAD :
				// refreshMainState also requests SHOP_CASH_AMOUNT_GET when logged in, and that
				// reply comes back through the SHOP_CASH_AMOUNT_GET case below.
				refreshMainState();
				break;
			// 대기 카운트 조회
			case ORDER_RUNNING_COUNT_GET :
				refreshMainState();
				break;
			// 주문 데이터 처리
			case ORDER_OBJECT:
				refreshMainState();
				break;

			//주문 정보 수정 후 결과 출력
			case ORDER_CHANGE_CUSTOMER_COST:    //고객요금수정
			// All four change requests share onProcedureResult, which shows the server's ret_msg
			// and then clears mProcedureResult.
			case ORDER_STATE_CHANGE:            //상태수정
			case ORDER_CHANGE_CUSTOMER_PAY_TYPE: //고객 결제 수단 변경
			case ORDER_CHANGE_ADDRESS:          //주소 변경
				onProcedureResult();
				return;

			// 공지사항
			case NOTICE_BOARD_LIST :
				onNoticeBoardReceived();
				return;

			// 상점보유금액 조회
			case SHOP_CASH_AMOUNT_GET:
				onShopCashReceived();
				return;

			default :
				break;
		}

		// 현재 프레그먼트에 까지 전달
		if(null != currentFragment) {
			// Reached only by the break cases and by default.
			currentFragment.onRecvControllerEvent(notify, data);
		}
	}

	// --------------------------------------------------------------------------------------------
	// 메인화면 관련
	// --------------------------------------------------------------------------------------------

	/**
	 * 탭인덱스 이벤트를 ModeType 으로 변경하여, 화면을 표시한다.
	 */
	private void showScreenByIndex(int position) {
		// Positions outside 0 to 2 become NONE, which showScreen ignores because screenMode starts
		// as NONE and the map has no NONE fragment.
		SCREEN_MODE mode = getScreenMode(position);
		showScreen(mode);
	}

	/**
	 * FAB 메뉴를 셋팅한다.
	 */
	public final void bindFabMenu() {
		// 메뉴를 셋팅
		if (null != getAppCore() && null != getAppCore().getAppDoc() && null != getAppCore().getAppDoc().mLoginInfoHttp) {
			// setMenuItem rebuilds mMenuList from the doc before it is added; resetFabMenu clears
			// the old items first, so the list starts empty.
			getAppCore().getAppDoc().setMenuItem();
			speedDialView.addAllActionItems(getAppCore().getAppDoc().mMenuList);
			speedDialView.setOnActionSelectedListener(this);
			// The change listener swaps the backdrop behind the FAB as the menu opens and closes.
			speedDialView.setOnChangeListener(new SpeedDialView.OnChangeListener() {
				@Override
				public boolean onMainActionSelected() {
					return false;
				}

				@Override
				public void onToggleChanged(boolean open) {
					if (open) {
						speedDialView.setBackgroundResource(ProjectColor.getFabBackgroundResource(0));
					} else {
						speedDialView.setBackgroundColor(ProjectColor.getFabBackgroundResource(16));
					}
				}
			});
		}
	}

	/**
	 * 모드에 따라 탭을 선택한다.
	 */
	public final void selectTabForMode(SCREEN_MODE mode) {
		if(null != tabLayout) {
			// getTabIndex returns -1 for NONE, and the bounds check stops any index at or beyond
			// the tab count.
			int n = getTabIndex(mode);
			if(-1 != n && n < tabLayout.getTabCount()) {
				final TabLayout.Tab tab = tabLayout.getTabAt(n);
				if(null != tab) {
					// Posting lets callers on other threads select a tab; on the UI thread, as in
					// onCreate, runOnUiThread runs the select at once.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tab.select();
						}
					});
				}
			}
		}

	}

	/**
	 * 실패된 카드결제 메시지를 표출한다.
	 */
	public final void showFailedCardPayAlert() {
		//이전 카드결제 로그시트 복원
		int vanId = 0;
		// Saved card payment results are restored into the app doc. Entries whose m_van_id is zero
		// or less are skipped, and vanId keeps the first positive one.
		ArrayList<ObjOrderCardPayResult> logs = CardPayResultLog.loadCardPayLog(MainActivity.this);
		if (null != logs && 0 < logs.size()) {
			for (ObjOrderCardPayResult result : logs) {
				if (0 < result.m_van_id) {
					if (0 == vanId) {
						vanId = result.m_van_id;
					}
					getAppCore().getAppDoc().pushOrderCardPayResult(result);
				}
			}
		}

		//카드 결제 할 목록을 체크한다.
		if (getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
			// If no restored log had a positive van id, 0 is passed as card_van_id.
			final int cardPayId = vanId;
			showMessageBox(getString(R.string.failed_card_pay), new CustomDialogListener() {
				@Override
				public void onOkClickListener() {
					Intent next = new Intent(MainActivity.this, CardPaymentActivity.class);
					next.putExtra("card_van_id", cardPayId);
					startActivityWithFadeInOut(next);
				}

				@Override
				public void onCancelClickListener() {
				}

				@Override
				public void onCenterClickListener() {
				}
			});
		}
	}

	/**
	 * 상태 정보를 갱신한다.
	 */
	public final void refreshMainState() {
		// Shop cash is fetched only when logged in; its reply updates shopInfoView through
		// onShopCashReceived.
		if(null != getAppCore().getAppDoc().mLoginInfoHttp) {
			requestShopCash();
		}

		updateCallState();

		//테마에 따른 tab  background 설정
		if(null != tabLayout){
			// A skin value of 15 picks the night tab shape; every other value uses the default
			// shape.
			if(15 == getAppCore().getAppDoc().mSkin){
				tabLayout.setBackgroundResource(R.drawable.shape_main_tab_night);
			}else{
				tabLayout.setBackgroundResource(R.drawable.shape_main_tab);
			}
		}

	}

	/**
	 * 센터로 전화를 한다.
	 */
	public final void callShopPhone() {
		if(null != getAppCore()
				&& null != getAppCore().getAppDoc()
				&& null != getAppCore().getAppDoc().mLoginInfoHttp
				&& !TsUtil.isEmptyString(getAppCore().getAppDoc().mLoginInfoHttp.company_person_tel_num)) {
			actionCallWithComfirmDlg(getAppCore().getAppDoc().mLoginInfoHttp.company_person_tel_num, String.format(getString(R.string.text_action_call), getAppCore().getAppDoc().mLoginInfoHttp.company_person_tel_num));
		}
	}

	/**
	 * 호출상태를 보여준다.
	 */
	public final void updateCallState() {
		// Nothing changes, not even the notify area, until an operating state has arrived.
		if(null == getAppCore().getAppDoc().mOperatingState) {
			return;
		}
		if(null != callStateView) {
			// 현재 상태에 따라 콜상태 바꾸기
			callStateView.setVisibility(View.VISIBLE);
			// The default state comes from call_state_type_cd. When bit 0x02 of call_state_flag is
			// set and a running count exists, the wait count overrides it.
			int state = getAppCore().getAppDoc().mOperatingState.call_state_type_cd;
			if(0 < (getAppCore().getAppDoc().mOperatingState.call_state_flag & 0x02)) {
				// 대기콜 카운터 값에 따라서 풀자
				if(null != getAppCore().getAppDoc().mRunningCount) {
					int waitCount = getAppCore().getAppDoc().mRunningCount.wait_order_count;

					int nAutoCallStage1Count = getAppCore().getAppDoc().mOperatingState.call_auto_state_1_count;
					int nAutoCallStage2Count = getAppCore().getAppDoc().mOperatingState.call_auto_state_2_count;

					// 1단계, 2단계, 3단계 자법콜 상황을 적용한다.
					if(nAutoCallStage1Count > waitCount) {
						state = 0;
					} else if(nAutoCallStage1Count <= waitCount && nAutoCallStage2Count > waitCount) {
						state = 1;
					} else if(nAutoCallStage2Count <= waitCount) {
						state = 2;
					}
				}
			}

			// 단계에 따라
			switch(state) {
				// 0일때,
				case 0 :
					callStateView.setBackgroundResource(R.drawable.ic_call_state_0);
					break;
				// 1일때,
				case 1 :
					callStateView.setBackgroundResource(R.drawable.ic_call_state_1);
					break;
				// 2일때,
				case 2 :
					callStateView.setBackgroundResource(R.drawable.ic_call_state_2);
					break;
				// 그 외
				default :
					// Any state other than 0, 1 or 2 hides the indicator again.
					callStateView.setVisibility(View.GONE);
					break;
			}
		}

		//상태 메시지 표시
		if(null != notifyLayout && null != callStateMsgView){
			// The area is made visible whenever an operating state exists, but the text is
			// replaced only when shop_notify_text is non-empty, so an empty text keeps the last
			// message.
			notifyLayout.setVisibility(View.VISIBLE);
			if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mOperatingState.shop_notify_text)){
				// Html.fromHtml renders the notice as markup, and selecting the view is what lets
				// a marquee ellipsize scroll.
				callStateMsgView.setText(Html.fromHtml(getAppCore().getAppDoc().mOperatingState.shop_notify_text));
				callStateMsgView.setSelected(true);
			}
		}
	}

	// --------------------------------------------------------------------------------------------
	// Quick 메뉴 관련
	// --------------------------------------------------------------------------------------------

	/**
	 * QuickMenu 의 리스트를 반환한다.
	 * @return QuickMenu 리스트
	 */
	public final List getQuickMenuList() {
		// The doc's list is returned as is; no copy is made here.
		return getAppCore().getAppDoc().mDlgSelListQuickMenu.getList();
	}

	/**
	 * 화면 모드로 부터 Tab Index  를 반환한다.
	 * @param mode 화면 모드
	 * @return TabIndex
	 */
	public final int getTabIndex(SCREEN_MODE mode) {
		// NONE and any other mode give -1, which selectTabForMode skips.
		switch(mode) {
			case ORDER_LIST :
				return 0;
			case REPORT_LIST :
				return 1;
			case ORDER_MENU :
				return 2;
		}
		return -1;
	}

	/**
	 * 탭인덱스를 ModeType으로 변경한다.
	 * @param position 탭 인덱스
	 * @return ScreenMode
	 */
	public final SCREEN_MODE getScreenMode(int position) {
		switch(position) {
			case 0 :
				return SCREEN_MODE.ORDER_LIST;
			case 1 :
				return SCREEN_MODE.REPORT_LIST;
			case 2 :
				return SCREEN_MODE.ORDER_MENU;
		}
		return SCREEN_MODE.NONE;
	}

	// --------------------------------------------------------------------------------------------
	// 이벤트 처리 함수.
	// --------------------------------------------------------------------------------------------

	/**
	 * 상점 보유금액이 조회 되었다.
	 */
	public final void onShopCashReceived() {
		// Clears loading again, because this is also reachable outside handleWebResponse.
		displayLoading(false);
		if(null == getAppCore() || null == getAppCore().getAppDoc() ) {
			return;
		}
		updateShopInfo();
	}

	/**
	 * 공지사항이 조회 되었다.
	 */
	public final void onNoticeBoardReceived() {
		// Each unread notice is queued as a NOTICE_BOARD message. Then every item in the local
		// list is marked read, so a later pass does not queue it again.
		if(null != getAppCore().getAppDoc().mNoticeList){
			ArrayList<ObjNoticeList.Item> objNoticeList = getAppCore().getAppDoc().mNoticeList.getList();
			for(ObjNoticeList.Item item : objNoticeList){
				if(0 == item.is_read){ //읽음 표시가 없는 경우
					ObjMessageData objMessageData = new ObjMessageData(ObjMessageData.TYPE.NOTICE_BOARD.ordinal(), item.nid);
					getAppCore().getAppDoc().pushNoticeBoardData(objMessageData);
				}
				//읽음 상태로 변경한다.
				item.is_read = 1;
			}
		}

		// m_is_notice_check is inherited; the newest-notice popup appears only on the first
		// response after launch.
		if(m_is_notice_check && !noticeChecked){
			//최신 공지 사항 팝업창 출력
			checkNoticeBoard(false);
		}
		noticeChecked = true;
	}

	/**
	 * 프로시저 결과를 표시한다.
	 */
	public final void onProcedureResult() {
		// The wait flag is cleared before the message is shown. The result is then set to null so
		// the next procedure response cannot show a stale message.
		setWaitHttpRes(false);
		displayLoading(false);
		if(null != getAppCore().getAppDoc().mProcedureResult) {
			ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
			if(!TsUtil.isEmptyString(result.ret_msg)){
				showMessageBox(result.ret_msg);
			}
		}
		getAppCore().getAppDoc().mProcedureResult = null;
	}

	/**
	 * 콜센터 정보 조회 처리
	 */
	public final void onCompanyObjLoaded() {
		updateShopInfo();
	}

	/**
	 * 상점정보를 갱신한다.
	 */
	public final void updateShopInfo() {
		if(null == shopInfoView) {
			return;
		}

		// Example: shop name A with cash 12345 and a manager number gives "A : 12,345원 / 관리자 연락처 :
		// <number>", and the operating time is appended with no separator.
		StringBuffer msg = new StringBuffer();

		// The cash part needs both the cash amount and login info; if either is missing the line
		// starts with the contact part.
		if(null != getAppCore().getAppDoc().mShopCashAmount && null != getAppCore().getAppDoc().mLoginInfoHttp) {
			msg.append(String.format("%s : %,d원", getAppCore().getAppDoc().mLoginInfoHttp.shop_name, getAppCore().getAppDoc().mShopCashAmount.shop_cash_amount));
		}

		if(null != getAppCore().getAppDoc().mLoginInfoHttp && !TsUtil.isEmptyString(getAppCore().getAppDoc().mLoginInfoHttp.company_person_tel_num)){
			msg.append(String.format(" / 관리자 연락처 : %s", getAppCore().getAppDoc().mLoginInfoHttp.company_person_tel_num));
		}

		if(null != getAppCore().getAppDoc().mCompanySettings){
			msg.append(getAppCore().getAppDoc().mCompanySettings.getOperatingTime());
		}

		shopInfoView.setText(msg);
		// Selecting the view lets a marquee ellipsize scroll the long line.
		shopInfoView.setSelected(true);
	}

	/**
	 * 공지 사항을 조회한다.
	 */
	public final void requestNoticeBoard() {
		// Requests are sent only until the first notice response sets noticeChecked.
		if(!noticeChecked){
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_LIST, null, null, null, false, null);
		}
	}

	/**
	 * 상점 보유 금액 처리 루틴
	 */
	public final void requestShopCash() {
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CASH_AMOUNT_GET, null, null, null, false, null);
	}

	/**
	 * FAB 메뉴를 다시 구성한다.
	 */
	public final void resetFabMenu() {
		// Clearing must come before bindFabMenu, which appends items. The closed button color
		// follows the current skin.
		speedDialView.clearActionItems();
		speedDialView.setMainFabOpenedBackgroundColor(ProjectColor.getFabMainOpenedColor());
		speedDialView.setMainFabClosedBackgroundColor(ProjectColor.getFabMainColor(getAppCore().getAppDoc().mSkin));
		bindFabMenu();
	}

	/**
	 * 퀵메뉴 항목의 선택 여부를 설정한다.
	 * @param init 선택여부
	 * @param menu 메뉴 키
	 * @return 선택여부
	 */
	public final boolean setQuickMenuFlag(boolean init, int menu) {
		// A negative key returns false without touching any flag. Otherwise the return value
		// equals init, which the dialog counts as a registration.
		if(0 > menu) {
			return false;
		}
		int nFlag = TsUtil.getQuickMenuFlag(menu);
		// Both the selection object and the bitmask are updated. Example: with flag 0b100 and
		// mQuickMenu 0b011, checking gives 0b111 and unchecking gives 0b011.
		getAppCore().getAppDoc().mDlgSelListQuickMenu.getObject(menu).obj = init;
		if(init) {
			getAppCore().getAppDoc().mQuickMenu = getAppCore().getAppDoc().mQuickMenu | nFlag;
		} else {
			getAppCore().getAppDoc().mQuickMenu = getAppCore().getAppDoc().mQuickMenu & ~nFlag;
		}

		return init;
	}

	// --------------------------------------------------------------------------------------------
	// QuickMenu
	// --------------------------------------------------------------------------------------------

	/**
	 * QuickMenu를 처리하기 위한 Dialog 를 표시한다.
	 */
	public final void showQuickMenuDialog() {

		// 퀵 메뉴 다이얼로그
		displayLoading(true);
		// Loading stays on while the dialog is built and is switched off at the end, after
		// showMessageBox returns.
		String title = getString(R.string.text_setup_quick_menu);
		// The payment-transfer entry is then dropped from the doc's quick menu list unless both
		// the company flag and the shop flag allow withdrawal.
		final List list = getQuickMenuList();

		// 환전 가능한 경우에만 노출
		if(!ObjLoginInfoHttp.COMPANY_CONFIG_FLAG.WITHDRAW_ABLE.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag) || !ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_shop_config_flag)){
			//환전 가능이 아닐 경우
			getAppCore().getAppDoc().mDlgSelListQuickMenu.getList().remove(getAppCore().getAppDoc().mObjPaymentTransfer);
		}

		// 퀵메뉴 다이얼로그
		View outerView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = (ListView)outerView.findViewById(R.id.lvw_item);
		final DlgKeyQuickMenuAdapter adapter = new DlgKeyQuickMenuAdapter(this, list);
		listView.setAdapter(adapter);
		// The dialog's content is outerView, and only OK applies the changes; close does nothing.
		showMessageBox(title, "", getString(R.string.close), getString(R.string.ok), new CustomDialogListener() {

			@Override
			public void onOkClickListener() {
				// 퀵메뉴 적용
				int quick = getAppCore().getAppDoc().mQuickMenu;
				int regCount = 0;
				for(int n = 0; n < adapter.getCount(); ++n) {
					// Each adapter row's checked state is written through setQuickMenuFlag, and
					// regCount counts the checked rows with non-negative keys.
					if(setQuickMenuFlag(adapter.isCheckd(n), adapter.getItemKey(n))){
						regCount++;
					}
				}

				// Up to 6 items are accepted. A seventh restores the saved bitmask, shows a toast
				// and reopens the dialog, skipping the FAB rebuild and the device write below.
				if(6 < regCount){
					// 적용 할 수 있는 최대 수
					getAppCore().showToast(String.format(getString(R.string.please_quick_menu_max), 6));
					getAppCore().getAppDoc().mQuickMenu = quick;
					showQuickMenuDialog();
					return;
				}else{
					// An empty selection only shows a toast. The FAB is still rebuilt and the
					// bitmask is still written to the device.
					if(0 >= getAppCore().getAppDoc().mQuickMenu){
						// 퀵메뉴가 없는 경우
						getAppCore().showToast( getString(R.string.please_quick_menu) );
					}
				}

				// 퀵메뉴 구성
				resetFabMenu();

				// 퀵메뉴 장치에 적용
				getAppCore().getDevice().writeQuickMenu(getAppCore().getAppDoc().mQuickMenu);
			}

			@Override
			public void onCancelClickListener() {
			}

			@Override
			public void onCenterClickListener() {
			}
		}, outerView);
		displayLoading(false);
	}

	/**
	 * 화면을 메뉴를 셋팅한다.
	 * @param mode 모드
	 */
	public final void showScreen(SCREEN_MODE mode) {
		// Returns only when the mode equals screenMode, which initFragments set to NONE.
		if (mode == screenMode) { return; }
		BaseFragment fragment = (BaseFragment)fragmentMap.get(mode);
		// Modes without a fragment, or a call made before initTabs, do nothing.
		if (null == fragment || null == viewPager) {
			return;
		}
		// Moving to another page resets the FAB bottom margin, which fragments may have raised
		// through CHANGE_MAIN_SCREEN_FAB_MARGIN.
		if(currentPosition != mode.ordinal()){
			setMenuBottomMargin(0);
		}
		currentFragment = fragment;
		// The ordinal doubles as the pager index, relying on the enum order matching the tabs.
		viewPager.setCurrentItem(mode.ordinal());
		currentPosition = mode.ordinal();
	}

	// --------------------------------------------------------------------------------------------
	// Activity Overrides
	// --------------------------------------------------------------------------------------------

	@Override
	public boolean onActionSelected(SpeedDialActionItem selected) {
		// Each menu id opens its screen from the app core's current activity rather than from this
		// activity.
		switch(selected.getId()) {

			// 즐겨찾기 설정
			case R.id.fab_menu_quick_menu :
				// 퀵 메뉴 구성 하기
				showQuickMenuDialog();
				break;

			//공지사항
			case R.id.fab_menu_notice :
				Intent intent = new Intent(getAppCore().getAppCurrentActivity(), NoticeListActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
				break;

			//본사 메시지
			case R.id.fab_menu_message:
				Intent msgIntent;
				ObjSendMsgTarget msgTarget = new ObjSendMsgTarget();
				msgTarget.target_id = getAppCore().getAppDoc().mLoginInfoHttp.company_id;
				msgTarget.target_name = getAppCore().getAppDoc().mLoginInfoHttp.company_name;
				// A company_id of 0 means no message target, so an error box is shown instead and
				// mSendToMsgTarget is left unchanged.
				if(0 != msgTarget.target_id){
					getAppCore().getAppDoc().mSendToMsgTarget = msgTarget;
					msgIntent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToCompanyActivity.class);
					getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(msgIntent);
				}else{
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.text_target_not_find));
				}
				break;

			//메시지 테이블
			case R.id.fab_menu_message_list:
				Intent msgListIntent = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(msgListIntent);
				break;

			//매장 미수금
			case R.id.fab_menu_misu_list:
				Intent misuIntent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(misuIntent);
				break;

			//콜 포인트(포인트 충전 신청 목록)
			case R.id.fab_menu_charg_cash_point:
				Intent cashIntent = new Intent(getAppCore().getAppCurrentActivity(), ChargePointActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(cashIntent);
				break;

			//퀵 포인트 송금
			case R.id.fab_menu_payment_transfer:
				Intent quickPointIntent = new Intent(getAppCore().getAppCurrentActivity(), CashPointRequestActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(quickPointIntent);
				break;

			//콜비 내역 조회
			case R.id.fab_menu_tongjang_list:
				Intent calMoneyIntent = new Intent(getAppCore().getAppCurrentActivity(), MyCallMoneyListActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(calMoneyIntent);
				break;

			//설정화면
			case R.id.fab_menu_setting:
				Intent setting = new Intent(getAppCore().getAppCurrentActivity(), SetupActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(setting);
				break;

			//내 가맹점 정보
			case R.id.fab_menu_shop:
				Intent myShop = new Intent(getAppCore().getAppCurrentActivity(), MyInfoActivity.class);
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(myShop);
				break;

			// 그 외
			default :

				break;
		}
		// Returning false tells SpeedDialView to close the menu after any action.
		return false;
	}

	@Override
	public void onBackPressed() {
		// FAB 메뉴가 열려 있으면 닫고, 아니면 종료 처리
		if (null != speedDialView && speedDialView.isOpen()) {
			// Back first closes an open FAB menu; only when the menu is closed does it ask to
			// exit.
			speedDialView.close();
		} else {
			showExit();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the shop info view registers this listener.
		switch(v.getId()) {
			case R.id.tvw_shop_info :
				callShopPhone();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view is set before the life check. On failure, checkAppErrorExit runs and
		// none of the init below happens.
		setContentView(R.layout.activity_main);

		if(!checkAppLife()){
			checkAppErrorExit();
			return;
		}

		// 인터넷 엑세스를 위해 설정함
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		// permitNetwork lets network calls run on the main thread under StrictMode.
		StrictMode.setThreadPolicy(policy);

		// Fragments come first because the tab adapter takes fragmentMap, and the views are looked
		// up only after setContentView.
		initFragments();
		initTabs();
		initMainViews();

		// 화면절전방지 모드 설정
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 주문관리 화면 기본표시
		selectTabForMode(SCREEN_MODE.ORDER_LIST);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Listeners and tabs are detached so the pager and tab layout drop their references to
		// this activity's handlers.
		if(null != pageChangeListener && null != viewPager){
			viewPager.removeOnPageChangeListener(pageChangeListener);
			pageChangeListener = null;
		}
		if(null != tabSelectedListener && null!= tabLayout){
			tabLayout.removeOnTabSelectedListener(tabSelectedListener);
			tabLayout.removeAllTabs();
			tabSelectedListener = null;
			tabLayout = null;
		}

		//완전 종료인 경우에 
		if(null != getAppCore() && null != getAppCore().getReleaseSyncServer()){
			// Only when a release sync server is set does destruction disconnect the sync server
			// and release the app core instance.
			getAppCore().getSyncServer().disconnectServer();
			getAppCore().releaseInstance();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Same life check as onCreate; on failure nothing below runs.
		if(!checkAppLife()){
			checkAppErrorExit();
			return;
		}

		// 서비스 시작
		if(!TsUtil.isServiceRunning(this)) {
			// 백그라운드 서비스 실행
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				// From API 26 (Android O) the service is started with startForegroundService, and
				// plain startService on older versions.
				startForegroundService(new Intent(this, BackgroundService.class));
			}else{
				startService(new Intent(this, BackgroundService.class));
			}
		}else{
			// If the service is running but the app core holds no reference to it, it is stopped
			// and started again.
			if(null == getAppCore().getService()){
				// 백그라운드 서비스 실행
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
					stopService(new Intent(this, BackgroundService.class));
					startForegroundService(new Intent(this, BackgroundService.class));
				}else{
					stopService(new Intent(this, BackgroundService.class));
					startService(new Intent(this, BackgroundService.class));
				}
			}
		}

		// 상태 표시 갱신
		refreshMainState();

		// Fab Menu 표시 하기
		if(getAppCore().getAppDoc().isHaveMenuChange()) {
			// The change flag is cleared before the FAB is rebuilt, so the next resume skips the
			// rebuild.
			getAppCore().getAppDoc().setMenuCHnage(false);
			resetFabMenu();
		}

		//새로운 기능 관련 메시지 출력
		if(76 != getAppCore().getAppDoc().mUpdateAlarmMessage){
			// The alert shows once per stored value: the new value is persisted through
			// writeUpdateAlarmMessage, and an empty alert string records it without showing
			// anything.
			getAppCore().getAppDoc().mUpdateAlarmMessage = 76;
			getAppCore().getDevice().writeUpdateAlarmMessage(getAppCore().getAppDoc().mUpdateAlarmMessage);
			if(!TsUtil.isEmptyString(getString(R.string.action_update_alert))){
				showMessageBox(getString(R.string.action_update_alert));
			}
		}
	}

	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object data) {
		// Once the app is exiting, or the core is gone, every event goes straight to the base
		// class.
		if(null == getAppCore() || getAppCore().isAppExit()){
			super.onRecvControllerEvent(notify, data);
			return;
		}

		switch(notify) {
			// 실제 소켓이 접속되어 있는 경우
			case SOCKET_CONNECT_SUCCESS :
				// 주문관리 정보 처리
				refreshMainState();
				// 현재 Fragment 에 전달
				if(null != currentFragment) {
					// After a connect, the banner is refreshed and the fragment notified before
					// the card payment alert and the notice request run.
					currentFragment.onRecvControllerEvent(notify, data);
				}

				//실패된 카드 결제 메시지 보여주기
				showFailedCardPayAlert();

				//미확인 공지사항 처리
				requestNoticeBoard();

				break;
			// 소켓접속 실패 , 종료
			case SOCKET_CONNECT_FAIL :
				// Connect failure is left entirely to the base class.
				super.onRecvControllerEvent(notify, data);
				break;
			// 소켓 중단
			case SOCKET_DISCONNECTED :
				if(null != currentFragment) {
					// The fragment hears of the disconnect before the base class handles it.
					currentFragment.onRecvControllerEvent(notify, data);
				}
				super.onRecvControllerEvent(notify, data);
				break;
			// 에러 메시지 처리
			case SHOW_ERROR_MESSAGE :
				if(null != data) {
					// data must be a String here; a null payload shows nothing.
					String msg = (String)data;
					showMessageBox(msg);
				}
				break;
			// 주문관리 갱신 데이터
			case LIST_DATA_CHANGE :
			case LIST_DATA_RELOAD :
				// 현재 Fragment 에 전달
				if(null != currentFragment) {
					// List changes and reloads go only to the current fragment.
					currentFragment.onRecvControllerEvent(notify, data);
				}
				break;

			// 웹서버 데이터 처리
			case WEB_RECV_JSON :
				handleWebResponse(notify, data);
				break;
			case WEB_RECV_FAIL: //네트워크 등의 이유로 실패한 경우
				// WEB_RECV_JSON 으로 전달하여 처리
				ProtocolHttpRest http = (ProtocolHttpRest)data;
				IAppNotify.APP_NOTIFY notifyFail = IAppNotify.APP_NOTIFY.WEB_RECV_JSON;
				onRecvControllerEvent(notifyFail, http);
				break;
			case CHANGE_MAIN_SCREEN_FAB_MARGIN : //메인 화면의 floating action button의 bottom margin 적용
				// data goes to the Object overload, which unboxes it as an Integer.
				setMenuBottomMargin(data);
				break;

			// 그 외 처리
			default :
				super.onRecvControllerEvent(notify, data);
				break;
		}

	}

	/**
	 * Float Menu  의 Margin 을 설정한다.
	 *
	 * @param marginBottom bottommargin
	 */
	public void setMenuBottomMargin(Object marginBottom) {
		// fabViewMenu's layout params must be CoordinatorLayout.LayoutParams; only the bottom
		// margin is changed.
		if(null != fabViewMenu) {
			try {
				CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)fabViewMenu.getLayoutParams();
				layoutParams.bottomMargin = (Integer)marginBottom;
				fabViewMenu.setLayoutParams(layoutParams);
			} catch(NumberFormatException e) {}
		}
	}

	/**
	 * Float menu 의 margin 을 설정한다.
	 * @param marginBottom bottommargin
	 */
	public void setMenuBottomMargin(int marginBottom) {
		// The int overload is the one showScreen uses to reset the margin to 0.
		if(null != fabViewMenu) {
			try {
				CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)fabViewMenu.getLayoutParams();
				layoutParams.bottomMargin = marginBottom;
				fabViewMenu.setLayoutParams(layoutParams);
			} catch(NumberFormatException e) {}
		}
	}
}
