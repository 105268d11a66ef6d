/*
 * Shows the messages received on one search day in a list and opens a popup with the full text
 * when a row is tapped. The day is kept as a packed integer in searchDate, and changing it drops
 * the rows on screen and the shared mMsgList. Opening the screen and pressing the search button
 * both show the loading state and post a delayed message to requestHandler, which sends the list
 * request through the app core. The reply comes back as a WEB_RECV_JSON event and is routed by
 * procedure name to onListLoaded. That method then rebuilds the adapter from mMsgList under lock.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjMessageList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewMessageListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    // 목록표시
    public CustomRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RecycleViewMessageListAdapter adapter;

    /**
     * Held while the adapter items are cleared or refilled; notifyDataSetChanged is called only
     * after the block is left.
     */
    public final Object lock = new Object();
    // 검색
    public TextView tvwSearchDate;
    /**
     * Search day packed as year * 10000 + month * 100 + day with a 1-based month, so month 12 and
     * day 5 make the last four digits 1205; showDatePicker unpacks it with the same factors.
     */
    public int searchDate;
    public boolean requesting = false;


    /**
     * Stores the day and shows it in the Korean-format label. If a list is already loaded, it also
     * empties the rows and sets mMsgList to null, so rows from the previous day do not stay on
     * screen. tvwSearchDate must be found before the first call.
     */
    public final void setSearchDate(int searchYear, int searchMonth, int searchDay) {
        searchDate = searchYear * 10000 + searchMonth * 100 + searchDay;
        String dateStr = String.format(Locale.KOREA, "%d년 %d월 %d일", searchYear, searchMonth,searchDay);
        tvwSearchDate.setText(dateStr);

        // On the first call, from initSearch, the adapter does not exist yet, so nothing is
        // cleared.
        if (adapter != null && getAppCore().getAppDoc().mMsgList != null) {
            synchronized (lock) {
                adapter.clearItem();
            }
            adapter.notifyDataSetChanged();
            getAppCore().getAppDoc().mMsgList = null;
        }
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The toolbar becomes the action bar with its built-in title, home and up items hidden, so
        // only the custom title text and back layout inside it show.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvwTitle = toolbar.findViewById(R.id.toolbar_title);
            tvwTitle.setText(R.string.title_activity_message_list);

            LinearLayout llBack = toolbar.findViewById(R.id.toolbar_btn_back);
            // Back taps reach onClick, which goes straight to the base back handling.
            llBack.setOnClickListener(this);

            AppCompatImageView ivBack = findViewById(R.id.view_btn_back);
            // Tints the back icon with the skin stored in the app document.
            ProjectColor.setButtonTint(this,ivBack,getAppCore().getAppDoc().mSkin);
        }
    }


    private void initSearch() {
        tvwSearchDate = findViewById(R.id.tvw_search_date);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so +1 gives the 1-based month that setSearchDate expects.
        setSearchDate(calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        findViewById(R.id.tvw_search_date).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        // onCreate has just set mMsgList to null, so this branch runs on every creation and the
        // list for today loads without a button press.
        if (getAppCore().getAppDoc().mMsgList == null) {
            // The request goes out REQUEST_DELAY_MSEC later on this thread's looper, so onCreate,
            // including initRecyclerView after this method, has finished before requestMessageList
            // runs.
            displayLoading(true);

            // 일정시간 경과후에 요청하도록 한다.
            requestHandler.sendEmptyMessageDelayed(REQUEST_RECVMESSAGE, REQUEST_DELAY_MSEC);
        }
    }


    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // 성능 향상
        recyclerView.setHasFixedSize(true);
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        layoutManager = new CustomLinearLayoutManager(this);  // LinearLayout 형태로 설정
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no items; rows are only added by refreshAdapter.
        adapter = new RecycleViewMessageListAdapter(this, null);  // 어댑터 객체 생성
        // callback 등록

        adapter.setOnEntryClickListener((view, idx, position) -> {
            // The tapped position is looked up in the adapter's current items, and a null item
            // opens no popup.
            ObjMessageList.Item msg = adapter.getItemAt(position);

            if (msg != null) {
                // 팝업창에 메세지 상세 표시
                showMessageDetail(msg);
            }
        });

        recyclerView.setAdapter(adapter);
    }


    /**
     * Fills a freshly inflated layout_message view with the item's head, registration date,
     * registering person and body. The view goes to the current activity's message box with an
     * empty text and only a close button, so the box shows the view in place of plain text.
     */
    public final void showMessageDetail(ObjMessageList.Item msg)
    {
        String title = getString(R.string.title_activity_receive_message);
        // Create message view
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.layout_message, null);

        TextView tvwHead = view.findViewById(R.id.tvw_head);
        TextView tvwRegDate = view.findViewById(R.id.tvw_reg_date);
        TextView tvwRegPrsn = view.findViewById(R.id.tvw_reg_prsn);
        TextView tvwBody = view.findViewById(R.id.tvw_body);

        tvwHead.setText(msg.head);
        tvwRegDate.setText(msg.reg_date);
        tvwRegPrsn.setText(msg.reg_person);
        tvwBody.setText(msg.body);

        getAppCore().getAppCurrentActivity().showMessageBox(title, "", getString(R.string.close), null, view);
    }


    /**
     * Opens a date dialog set to the current search day. The dialog counts months from 0, hence
     * searchMonth - 1 here and month + 1 in the listener: a stored month 3 is shown as dialog
     * month 2 and comes back as 3.
     */
    public final void showDatePicker() {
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
     * Sends only the search day as search_df with the packed integer. The result is not returned
     * here; it arrives later through onRecvControllerEvent.
     */
    public final void requestMessageList() {

        String[] request_param = new String[]{
                String.format(Locale.KOREA,"search_df=%d", searchDate),
        };

        // 해당 쇼핑몰 메세지 목록 조회
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECVMESSAGE_LIST
                , null, request_param, null, false, null);
    }


    /**
     * Delay in milliseconds and message code for requestHandler; the callback does not read the
     * code.
     */
    private static final int REQUEST_DELAY_MSEC = 1000;
    private static final int REQUEST_RECVMESSAGE = 1;
    // 일정시간 경과하여 요청하도록 한다.
    public Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Each posted message sends one request.
            requestMessageList();

            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });


    // 수신 메세지 목록 표시하고 리스트 구성 초기화 한다.
    public final void onListLoaded() {

        // The loading state is hidden for any reply to this procedure, even when mMsgList is still
        // null and the rows stay as they were.
        displayLoading(false);

        if (getAppCore().getAppDoc().mMsgList != null) {
            // 받은 메세지 목록 요청의 경우
            refreshAdapter();
            // 연속요청 방지
            requesting = false;
        }

    }


    // 수신한 메세지 목록을 Adapter View 에 표시한다.
    private void refreshAdapter() {
        // Rebuilds the rows from scratch: clear, then add each non-null item in list order, all
        // under lock. If getList() returns null, only the notify runs and the rows are unchanged.
        if (adapter != null && getAppCore().getAppDoc().mMsgList != null) {
            ArrayList<ObjMessageList.Item> msgs = getAppCore().getAppDoc().mMsgList.getList();

            if (msgs != null) {
                synchronized (lock) {
                    adapter.clearItem();
                    for (ObjMessageList.Item msg : msgs) {
                        if (msg != null) {
                            adapter.addItem(msg);
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }


    // 이벤트 핸들러

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvw_search_date:
                // 조회 날자 변경
                showDatePicker();
                break;
            // Unlike opening the screen, a search press does not check mMsgList; a request is
            // always scheduled after the delay.
            case R.id.btn_search:
                // 조회버튼 누를 때
                displayLoading(true);

                // 일정시간 경과후에 요청하도록 한다.
                requestHandler.sendEmptyMessageDelayed(REQUEST_RECVMESSAGE, REQUEST_DELAY_MSEC);
                break;
            case R.id.toolbar_btn_back:
                // 뒤로 버튼을 누를 때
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

        // Events that arrive while the app is closing or the screen is hidden go only to the base
        // class, so onListLoaded does not run for them.
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
        {
            // activity 가 visible 상태가 아니면 종료한다.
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
            // any other procedure is ignored here.
            procName = ((ProtocolHttpRest) http).getProcName();

            switch (procName) {
                case RECVMESSAGE_LIST:
                    // 받은 메세지 목록 조회 응답
                    onListLoaded();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // If the app core is not alive, only the error-exit check runs and none of the init steps
        // do.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Cleared so a list from an earlier visit is not shown and initSearch always schedules a
        // new request.
        getAppCore().getAppDoc().mMsgList = null; // 메세지 목록 초기화

        // Order matters: initSearch needs the content view set, and initRecyclerView runs after it
        // so the first setSearchDate finds no adapter.
        initToolbar();
        initSearch();
        initRecyclerView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
