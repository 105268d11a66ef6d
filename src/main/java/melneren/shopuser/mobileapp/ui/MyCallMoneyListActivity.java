/*
 * Shows the shop's call-money entries for one search day together with a summary of amounts per
 * type. Pressing search posts one delayed request, guarded by requesting, which clears the shared
 * mShopCallMoneyList and sends the list request through the app core. The WEB_RECV_JSON reply is
 * routed by procedure name to onDataLoaded, which rebuilds both adapters from that list. Each
 * entry becomes a row, and addTotal merges entries with the same type code or name into one summed
 * row. The summary area is then resized to one row per type, capped at four rows.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPairList;
import melneren.shopuser.mobileapp.object.ObjShopCallMoneyList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewShopCallMoneyAdapter;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewShopCallMoneyTotalAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class MyCallMoneyListActivity extends BaseActivity implements View.OnClickListener {

    // 목록표시
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RecycleViewShopCallMoneyAdapter adapter;

    public RecyclerView totalRecyclerView; // 합계표시
    public RecyclerView.LayoutManager totalLayoutManager;
    public RecycleViewShopCallMoneyTotalAdapter totalAdapter;

    public LinearLayout totalLayout;
    /**
     * Held while both adapters and totals are cleared or refilled; the notify calls come after the
     * block.
     */
    public final Object lock = new Object();
    // 검색
    public TextView tvwSearchDate;
    /**
     * Packed as year * 10000 + month * 100 + day with a 1-based month; showDatePicker unpacks it
     * with the same factors.
     */
    public int searchDate;
    /**
     * Set by requestWithDelay and cleared when the reply arrives, so search presses while a
     * request is pending are ignored.
     */
    public boolean requesting = false;
    /**
     * rowHeight is measured only on the first refresh; later size changes of totalLayout do not
     * update it.
     */
    public boolean heightComputed = false;


    /**
     * Besides updating the label, this drops a loaded result: rows, summary rows and totals are
     * cleared, the summary area is hidden, and mShopCallMoneyList is set to null.
     */
    private void setSearchDate(int searchYear, int searchMonth, int searchDay) {
        searchDate = searchYear * 10000 + searchMonth * 100 + searchDay;
        String dateStr = String.format(Locale.KOREA, "%d년 %d월 %d일", searchYear, searchMonth, searchDay);
        tvwSearchDate.setText(dateStr);

        // On the call from initSearch, neither the adapters nor totalLayout exist yet; the adapter
        // null check keeps this branch from running then.
        if (adapter != null && totalAdapter != null && getAppCore().getAppDoc().mShopCallMoneyList != null) {
            synchronized (lock) {
                adapter.clearItem();
                totalAdapter.clearItem();
                totals = null;
                totalLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            totalAdapter.notifyDataSetChanged();
            getAppCore().getAppDoc().mShopCallMoneyList = null;
        }
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvwTitle = toolbar.findViewById(R.id.toolbar_title);
            tvwTitle.setText(R.string.title_activity_my_call_money_list);

            LinearLayout llBack = toolbar.findViewById(R.id.toolbar_btn_back);
            llBack.setOnClickListener(this);

            AppCompatImageView ivBack = findViewById(R.id.view_btn_back);
            // Tints the back icon with the skin stored in the app document.
            ProjectColor.setButtonTint(this,ivBack,getAppCore().getAppDoc().mSkin);
        }
    }


    private void initSearch() {
        tvwSearchDate = findViewById(R.id.tvw_search_date);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so +1 gives the 1-based month setSearchDate expects.
        setSearchDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // No request is sent when the screen opens; data loads only after the search button is
        // pressed.
        findViewById(R.id.tvw_search_date).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        // Looked up after setSearchDate has already run, which works only because that first call
        // skips the clearing branch.
        totalLayout = findViewById(R.id.lay_total);
    }


    private void initRecyclerViews() {
        // 합계표시칸
        totalRecyclerView = findViewById(R.id.total_recycler_view);
        // 성능 향상
        totalRecyclerView.setHasFixedSize(true);

        totalLayoutManager = new CustomLinearLayoutManager(this);  // LinearLayout 형태로 설정
        totalRecyclerView.setLayoutManager(totalLayoutManager);

        // Both adapters start empty and are filled only by refreshAdapters.
        totalAdapter = new RecycleViewShopCallMoneyTotalAdapter(this, null);  // 어댑터 객체 생성
        // callback 등록

        totalAdapter.setOnEntryClickListener((view, idx, position) -> {
            // 합계에닌만큼 화면높이를 설정하기때문에 특별히 필요한 기능 없음.
        });

        totalRecyclerView.setAdapter(totalAdapter);

        // 목록표시칸
        recyclerView = findViewById(R.id.recycler_view);
        // 성능 향상
        recyclerView.setHasFixedSize(true);

        layoutManager = new CustomLinearLayoutManager(this);  // LinearLayout 형태로 설정
        recyclerView.setLayoutManager(layoutManager);

        // Row taps on the entry list do nothing.
        adapter = new RecycleViewShopCallMoneyAdapter(this, null);  // 어댑터 객체 생성
        // callback 등록

        adapter.setOnEntryClickListener((view, idx, position) -> {
        });

        recyclerView.setAdapter(adapter);
    }


    /**
     * Opens a date dialog set to the current search day; the dialog month is 0-based, hence
     * searchMonth - 1 here and month + 1 in the listener.
     */
    private void showDatePicker() {
        int searchYear = searchDate / 10000;
        int searchMonth = searchDate % 10000 / 100;
        int searchDay = searchDate % 100;

        // 다이얼로그 생성
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month 는 0 부터 시작하므로 +1
                setSearchDate(year, month + 1, dayOfMonth);
            }
        };

        // DatePickerDialog 객체 생성
        DatePickerDialog dialog = new DatePickerDialog(this, listener, searchYear, (searchMonth - 1), searchDay);

        dialog.show();
    }


    /**
     * Delay in milliseconds before the request; the callback does not read the message code.
     */
    private static final int REQUEST_DELAY_MSEC = 1000;
    private static final int REQUEST_CALLMONEY = 1;
    // 일정시간 경과하여 요청하도록 한다.
    public Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            requestCallMoneyList();

            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });


    /**
     * Clearing the stored result first means refreshAdapters, which does nothing while the list is
     * null, only draws a list stored after this call. Only the search day is sent.
     */
    public final void requestCallMoneyList() {

        // 검색결과 초기화
        getAppCore().getAppDoc().mShopCallMoneyList = null;

        String[] request_param = new String[]{
                String.format(Locale.KOREA,"search_df=%d", searchDate),
        };

        // 해당 쇼핑몰 콜머니 목록 조회
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CALLMONEY_LIST
                , null, request_param, null, false, null);
    }




    /**
     * Shows the loading state and posts the request once. Presses made before requesting is
     * cleared, by onDataLoaded or by the hidden-screen branch of onRecvControllerEvent, do
     * nothing.
     */
    public final void requestWithDelay() {
        if(!requesting){
            displayLoading(true);
            
            // 일정시간 경과후에 요청하도록 한다.
            requesting = true;
            requestHandler.sendEmptyMessageDelayed(REQUEST_CALLMONEY, REQUEST_DELAY_MSEC);
        }
    }


    // 수신한 List 를 Adapter 에 표시한다.
    public final void onDataLoaded() {
        // The loading state is hidden and requesting cleared even when the reply left no list and
        // nothing was redrawn.
        refreshAdapters();

        displayLoading(false);

        // 연속요청 방지
        requesting = false;
    }


    // 합계금액계산목록
    public ObjKeyObjectPairList totals = null;

    /**
     * Adds amount to the first pair whose key equals the type code or whose value equals the type
     * name, and replaces that summary row with setItem. Otherwise it appends a new pair and row
     * with addItem. Example: (1,A,500), (2,B,300), (1,A,200) give pairs (1,A,700) and (2,B,300);
     * the third call matches index 0 and replaces row 0.
     */
    public final void addTotal(int key, String nameKey, int amount) {
        if (totals == null) {
            totals = new ObjKeyObjectPairList();
        }

        ObjShopCallMoneyList.Item totalMCM = new ObjShopCallMoneyList.Item();
        // isNew ends up true when an existing pair was matched, and false when a pair was added.
        boolean isNew = false;
        int itemIndex = 0;

        // The first pair is added directly; isNew stays false and itemIndex stays 0, so it becomes
        // row 0 through addItem.
        if (0 == totals.getList().size()) {
            totals.getList().add(new ObjKeyObjectPair(key, nameKey, amount));
        } else {
            for (int i = 0; i < totals.getList().size(); i++) {
                if (totals.getList().get(i).key == key ||
                        totals.getList().get(i).value.equals(nameKey)) {
                    isNew = true;
                    itemIndex = i;

                    // obj holds the running sum as an Integer, which is unboxed, increased and
                    // stored back.
                    int total = (int) totals.getList().get(itemIndex).obj;

                    total += amount;
                    totals.getList().get(itemIndex).obj = total;
                    break;
                }
            }
            if (!isNew) {
                // 새 항목은 목록 끝에 추가된다
                itemIndex = totals.getList().size();
                totals.getList().add(new ObjKeyObjectPair(key, nameKey, amount));
            }
        }
        // The row is built from the stored pair, so after a merge it carries the first-seen code
        // and name with the new sum.
        totalMCM.type_cd = totals.getList().get(itemIndex).key;
        totalMCM.type_name = totals.getList().get(itemIndex).value;
        totalMCM.amount = (int) totals.getList().get(itemIndex).obj;
        if (!isNew) {
            totalAdapter.addItem(totalMCM);
        } else {
            totalAdapter.setItem(itemIndex, totalMCM);
        }
    }


    /**
     * Height in pixels of one summary row, taken as half of totalLayout's height at the first
     * refresh; 0 if that layout had not been measured yet.
     */
    public int rowHeight = 0;

    private void refreshAdapters() {
        if (adapter != null && totalAdapter != null && getAppCore().getAppDoc().mShopCallMoneyList != null) {
            if(!heightComputed) {
                // Example: a summary area 240 px high gives rowHeight 120, so three types set it
                // to 360 px and six types to the cap of 480 px.
                rowHeight = totalLayout.getHeight() / 2;
                heightComputed = true;
            }

            ArrayList<ObjShopCallMoneyList.Item> callmoneys = getAppCore().getAppDoc().mShopCallMoneyList.getList();

            // Only a non-empty list rebuilds the rows and shows the summary area; otherwise the
            // adapters are just notified with the items they already hold.
            if (callmoneys != null && callmoneys.size() > 0) {
                totalLayout.setVisibility(View.VISIBLE);

                synchronized (lock) {
                    adapter.clearItem();
                    totalAdapter.clearItem();
                    // A new totals list is started so sums never carry over from the previous
                    // result.
                    totals = new ObjKeyObjectPairList();

                    for (ObjShopCallMoneyList.Item callmoney : callmoneys) {
                        if (callmoney != null) {
                            adapter.addItem(callmoney);
                            addTotal(callmoney.type_cd, callmoney.type_name, callmoney.amount); // 합계표시칸에도 표시
                        }
                    }
                }

                // 합계 유형이 4가지 이상이면 화면높이 고정, 3가지 이하면 그 가짓수만큼 높이 바꾼다.
                if (DEFAULT_TOTALVIEW_HEIGHT_IN_ROW < totals.getList().size()) {
                    ViewGroup.LayoutParams lp;
                    // Five or more types keep the height at four rows.
                    lp = new LinearLayout.LayoutParams(totalLayout.getWidth()
                            , (rowHeight * DEFAULT_TOTALVIEW_HEIGHT_IN_ROW));
                    totalLayout.setLayoutParams(lp);
                }
                else{
                    ViewGroup.LayoutParams lp;
                    // Four or fewer types size the area exactly; two types give 2 * rowHeight.
                    lp = new LinearLayout.LayoutParams(totalLayout.getWidth()
                            , (rowHeight * totals.getList().size()));
                    totalLayout.setLayoutParams(lp);
                }
            }

            adapter.notifyDataSetChanged();
            totalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Largest number of summary rows the area is sized for.
     */
    private static final int DEFAULT_TOTALVIEW_HEIGHT_IN_ROW = 4;   // 화면 높이는 합계 4개만큼 됨.


    // 이벤트 핸들러

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvw_search_date:
                // 조회 날자 변경
                showDatePicker();
                break;
            case R.id.btn_search:
                // 조회
                requestWithDelay();
                break;
            case R.id.toolbar_btn_back:
                // 뒤로가기
                super.onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notifyCode, Object jsonObj) {

        // While the app is exiting or the screen is hidden, events go to the base class; a list
        // reply still ends the pending request.
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
        {
            // activity 가 visible 상태가 아니면 종료한다.
            if (notifyCode == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && jsonObj != null
                    && ((ProtocolHttpRest) jsonObj).getProcName() == ProtocolHttpRest.HTTP.SHOP_CALLMONEY_LIST) {
                // Without this, requesting would stay true and every later search press would be
                // ignored.
                displayLoading(false);
                requesting = false;
            }
            super.onRecvControllerEvent(notifyCode, jsonObj);
            return;
        }

        switch (notifyCode) {
            case WEB_RECV_JSON:
                handleJsonResponse(jsonObj);
                break;
            default:
                super.onRecvControllerEvent(notifyCode, jsonObj);
                break;
        }
    }


    // JSON 응답 처리
    private void handleJsonResponse(final Object http) {

        ProtocolHttpRest.HTTP procName;

        if (http != null) {
            // The payload is cast to ProtocolHttpRest; its procedure name picks the handler, and
            // other procedures are ignored here.
            procName = ((ProtocolHttpRest) http).getProcName();

            switch (procName) {
                case SHOP_CALLMONEY_LIST:
                    // 정산목록 조회 응답
                    onDataLoaded();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_call_money_list);

        // If the app core is not alive, only the error-exit check runs and none of the init steps
        // do.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // initSearch must come before initRecyclerViews so its first setSearchDate call runs while
        // the adapters are still null.
        initToolbar();
        initSearch();
        initRecyclerViews();
    }
}
