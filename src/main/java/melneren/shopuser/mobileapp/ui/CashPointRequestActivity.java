/*
 * Shows two pages, one for each SCREEN_MODE except NONE, in a ViewPager driven by a TabLayout, and
 * passes JSON responses to whichever page is current. onCreate runs in a fixed order: it builds
 * the fragment map, then the tabs and the adapter over that map, then the toolbar, and then it
 * selects the first tab. A tab selection goes from the TabLayout listener through selectTabAt and
 * selectTab to showScreen. showScreen turns the tab index into a mode, moves the pager, and
 * records currentFragment and currentMode. Controller events reach the current fragment only while
 * the app core exists, the app is not exiting and the activity is visible.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.TabCashPointRequestAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;
import melneren.shopuser.mobileapp.ui.fragment.CashPointRequestFragment;
import melneren.shopuser.mobileapp.ui.fragment.CashPointRequestListFragment;

public class CashPointRequestActivity extends BaseActivity implements View.OnClickListener {

    public TabLayout tabLayout = null;
    public ViewPager viewPager = null;
    public TabCashPointRequestAdapter tabAdapter = null;
    public BaseFragment currentFragment = null;
    /**
     * Raw map from SCREEN_MODE to BaseFragment, filled by initFragments. NONE has no entry, so
     * showScreen(NONE) finds no fragment and leaves everything as it was.
     */
    public HashMap screenFragments = null;
    public TabLayout.TabLayoutOnPageChangeListener pageChangeListener = null;
    public TabLayout.OnTabSelectedListener tabSelectedListener = null;

    /**
     * The ordinals of the first two constants serve as both tab positions and pager positions (0
     * and 1). NONE, at ordinal 2, only marks that no page is shown yet.
     */
    public enum SCREEN_MODE {
        CASH_POINT_REUQSET,
        CASH_POINT_LIST,
        NONE;

        /**
         * Array from values(), held once. fromOrdinal indexes into it, so an ordinal outside 0..2
         * throws ArrayIndexOutOfBoundsException.
         */
        public static SCREEN_MODE[] modes = values();

        public static SCREEN_MODE[] copyModes() {
            // Builds a new array on each call, so a caller can change the result without touching
            // modes.
            return new SCREEN_MODE[]{CASH_POINT_REUQSET, CASH_POINT_LIST, NONE};
        }

        /**
         * 인덱스로 열거형 리턴
         */
        public static SCREEN_MODE fromOrdinal(int ordinal) {
            return modes[ordinal];
        }
    }

    public int currentPosition = 0;
    /**
     * NONE.ordinal() is 2, so the array has one slot per real tab. initTabs fills it by tab
     * position, so a third tab needs a new mode placed before NONE.
     */
    public TextView[] tabTitleViews = new TextView[SCREEN_MODE.NONE.ordinal()];

    /**
     * Stays null until initFragments sets it to NONE. That value lets the first showScreen call
     * pass its "same mode" check.
     */
    public SCREEN_MODE currentMode;

    /**
     * Static bridge that the tab listener calls with this activity and the tapped tab position.
     */
    public static void selectTabAt(CashPointRequestActivity activity, int position) {
        activity.selectTab(position);
    }

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw.setText(R.string.title_activity_payment_transfer);

            LinearLayout btnBack = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btnBack.setOnClickListener(this);

            AppCompatImageView btnBack2 = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btnBack2, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initExtras() {
    }

    /**
     * A null obj is dropped. Otherwise obj must be a ProtocolHttpRest, or the cast throws
     * ClassCastException. The event goes only to currentFragment, which stays null until
     * showScreen has switched to a real mode.
     */
    private void forwardToFragment(IAppNotify.APP_NOTIFY what, Object obj) {

        if (null == obj) {
            return;
        }

        ProtocolHttpRest ret = (ProtocolHttpRest) obj;
        switch (ret.getProcName()) {
            default: {
                break;
            }
        }

        if (currentFragment != null) {
            currentFragment.onRecvControllerEvent(what, obj);
        }
    }

    /**
     * Maps the mode to a tab index and drops -1 or any index past the tab count. tab.select() is
     * wrapped in runOnUiThread, which runs at once on the UI thread and posts the call from any
     * other thread. The selection then fires the listener chain that ends in showScreen.
     */
    public final void selectTabForMode(SCREEN_MODE mode) {

        if (tabLayout == null) {
            return;
        }

        final int pos = getTabIndex(mode);
        if (-1 == pos || pos >= tabLayout.getTabCount()) {
            return;
        }

        final TabLayout.Tab tab = tabLayout.getTabAt(pos);
        if (tab != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tab.select();
                }
            });
        }
    }

    /**
     * 스크린 모드에서 탭 인덱스 가져오기
     */
    public final int getTabIndex(SCREEN_MODE mode) {

        // Only the two real modes get an index. NONE stays -1, which selectTabForMode treats as
        // "no tab".
        int tabIndex = -1;
        switch (mode) {
            case CASH_POINT_REUQSET: {
                tabIndex = 0;
                break;
            }
            case CASH_POINT_LIST: {
                tabIndex = 1;
                break;
            }
        }

        return tabIndex;
    }

    /**
     * 스크린 모드 가져오기 by 탭 인덱스
     */
    public final SCREEN_MODE getModeForIndex(int index) {
        // Inverse of getTabIndex. Any index other than 0 or 1 becomes NONE, which showScreen
        // ignores.
        switch (index) {
            case 0:
                return SCREEN_MODE.CASH_POINT_REUQSET;
                
            case 1:
                return SCREEN_MODE.CASH_POINT_LIST;

            default:
                return SCREEN_MODE.NONE;
        }
    }

    /**
     * Gives the label for each tab position; initTabs uses it to fill the custom tab views.
     */
    public final String getTabTitle(int index) {
        switch (index) {
            case 0:
                return getString(R.string.cash_tab_0);

            case 1:
                return getString(R.string.cash_tab_1);

            default:
                return getString(R.string.text_empty);
        }
    }

    public final void initFragments() {

        // Rebuilds the map with new fragments on every call. initTabs hands this map to the
        // adapter, so this method must run first.
        screenFragments = new HashMap();

        CashPointRequestFragment cashfragment = new CashPointRequestFragment();
        screenFragments.put(SCREEN_MODE.CASH_POINT_REUQSET, cashfragment);

        CashPointRequestListFragment cashfragmentlist = new CashPointRequestListFragment();
        screenFragments.put(SCREEN_MODE.CASH_POINT_LIST, cashfragmentlist);

        currentMode = SCREEN_MODE.NONE;
    }

    public final void initTabs() {

        viewPager = (ViewPager) findViewById(R.id.pager);

        // Clears tabs left from an earlier call so the loop below finds exactly the two tabs added
        // next.
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        if (tabAdapter != null) {
            tabAdapter = null;
        }
        // The adapter is built over screenFragments, so the map must already exist. A null map
        // here leaves the adapter without pages.
        tabAdapter = new TabCashPointRequestAdapter(getSupportFragmentManager(), screenFragments);
        tabAdapter.notifyDataSetChanged();

        viewPager.setAdapter(tabAdapter);

        // Detaches the listener from an earlier call so that repeated initTabs calls do not stack
        // listeners on the pager.
        if (pageChangeListener != null && viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }

        // ViewPager 리스너 구현
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // A pager swipe selects the matching tab. That fires onTabSelected, then showScreen, and
        // then setCurrentItem on the page already shown.
        viewPager.addOnPageChangeListener(pageChangeListener);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Swaps in a custom tab layout and keeps its title view at the tab's position in
                // tabTitleViews.
                View view = tab.setCustomView(R.layout.list_item_cash_tab).getCustomView();
                if (view != null) {
                    tabTitleViews[i] = view.findViewById(R.id.tvw_tab_title);
                    tabTitleViews[i].setText(getTabTitle(i));
                }
            }
        }

        if (tabSelectedListener != null && tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab arg0) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabAt(CashPointRequestActivity.this, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab arg0) {
                // A reselection is routed the same way as a selection, so a select() on a tab that
                // is already selected still reaches showScreen. showScreen then skips it if the
                // mode has not changed.
                selectTabAt(CashPointRequestActivity.this, arg0.getPosition());
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public final void selectTab(int position) {

        SCREEN_MODE mode = getModeForIndex(position);
        showScreen(mode);
    }

    public final void showScreen(SCREEN_MODE screenMode) {

        // Makes a repeated selection a no-op. For example, tapping tab 1 twice finds
        // CASH_POINT_LIST equal to currentMode on the second tap.
        if (screenMode == currentMode) {
            return;
        }

        // NONE has no entry, and the pager may not exist yet. In either case the current state is
        // kept.
        BaseFragment fragment = (BaseFragment) screenFragments.get(screenMode);
        if (fragment == null || viewPager == null) {
            return;
        }

        currentFragment = fragment;
        currentMode = screenMode;
        // The ordinal doubles as the pager position: CASH_POINT_LIST (ordinal 1) shows page 1 and
        // sets currentPosition to 1.
        viewPager.setCurrentItem(screenMode.ordinal());
        currentPosition = screenMode.ordinal();

    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the app-life check on each resume and hands failures to checkAppErrorExit.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches both listeners and drops the tabs so neither view keeps calling back into this
        // activity after destruction.
        if (pageChangeListener != null && viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }

        if (tabSelectedListener != null && tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabLayout.removeAllTabs();
            tabSelectedListener = null;
            tabLayout = null;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object obj) {

        // Each of the three guards, no app core, app exiting and activity hidden, hands the event
        // to the base class unchanged.
        if (null == getAppCore()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        // Application 이 Exit 을 시도 하고 있다면 Event 를 무시한다.
        if (getAppCore().isAppExit()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        if (!isActivityVisible()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        // Only WEB_RECV_JSON goes to the current page; every other event falls back to the base
        // class.
        switch (what) {
            // JSON 데이타 Response 처리
            case WEB_RECV_JSON: {
                forwardToFragment(what, obj);
                break;
            }
            default:
                super.onRecvControllerEvent(what, obj);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cash_point_request);

        // 응용프로그램 생명 체크 및 에러 처리 수행
        if (!checkAppLife()) {
            // When the life check fails, none of the init steps run, so the tab and pager fields
            // stay null.
            checkAppErrorExit();
            return;
        }

        // Fragments must come before tabs because the adapter reads the map. initFragments also
        // sets currentMode to NONE, so the first-tab selection below is not skipped.
        initFragments();
        initTabs();
        initToolbar();
        initExtras();

        // 첫 번째 탭 선택
        selectTabForMode(SCREEN_MODE.CASH_POINT_REUQSET);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            // 뒤로 가기
            case R.id.toolbar_btn_back:
                // Calls the base back handling directly, the same as the hardware back key.
                super.onBackPressed();
                break;

            default:
                break;
        }
    }
}
