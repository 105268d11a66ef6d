/*
 * Shows a shop's daily report for a chosen date range as a sortable, filterable list with a totals
 * row and a summary strip. Pressing search waits one second through delayHandler. requestReport
 * then asks the app core for the report, and the reply comes back as a controller event.
 * onReportLoaded then rebuilds the list from the report held in the app document. refreshList is
 * the one place the adapter is filled: it filters items by pay type and state, sums the done and
 * canceled amounts, sorts by the current comparator, renumbers rows, appends a totals row and
 * updates the summary views. Header taps swap the comparator and run refreshList again.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjShopDailyReportList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewShopDailyReportAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;

/**
 * Acts as its own click listener for the two date fields, the search button and the ten column
 * headers, and as the checked-change listener for the three pay-type boxes.
 */
public class MainReportListFragment extends BaseFragment implements View.OnClickListener,
                                         CompoundButton.OnCheckedChangeListener {

    public View rootView = null;

    public CustomRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Stays null until bindViews runs at the end of initRecyclerView; refreshList and toggleSort
     * check for null, so calls made before then leave the list alone.
     */
    public RecycleViewShopDailyReportAdapter adapter = null;

    public TextView startDateView;
    public TextView endDateView;
    /**
     * Dates are packed as year*10000 + month*100 + day with a 1-based month, so month 3 and day 5
     * add 305 to year*10000. The pickers unpack these keys and requestReport sends them as
     * search_df and search_dt.
     */
    public int startDateKey = 0;
    public int endDateKey = 0;

    /**
     * Each box stands for pay type code 0, 1 or 2 through setReportShowState in onCheckedChanged,
     * and isItemVisible hides items whose code is unchecked.
     */
    public CheckBox payType0Check = null;
    public CheckBox payType1Check = null;
    public CheckBox payType2Check = null;

    // 리포트 요약 관련 텍스트뷰
    public TextView doneCountView = null;
    public TextView cancelCountView = null;
    public TextView shopCostView = null;
    public TextView customerCostView = null;

    // 리스트 헤더별 클릭을 위한 텍스트뷰
    public TextView stateHeaderView = null;
    public TextView orderNumHeaderView = null;
    public TextView dateHeaderView = null;
    public TextView arvHeaderView = null;
    public TextView dateSixHeaderView = null;
    public TextView shopCostHeaderView = null;
    public TextView payTypeHeaderView = null;
    public TextView customerCostHeaderView = null;
    public TextView taxfreeCostHeaderView = null;
    public TextView driverCashHeaderView = null;

    // FAB 여백 계산을 위한 뷰
    public LinearLayout reportCountLayout = null;
    /**
     * Held while the adapter is cleared, filled, sorted and renumbered, so rebuilds that take the
     * same lock do not interleave.
     */
    public final Object listLock = new Object();
    /**
     * Set once onCreateView has bound every view; setUserVisibleHint checks it because a
     * visibility hint can arrive before the view exists.
     */
    public boolean viewReady = false;
    /**
     * Measured height of the summary strip, 0 until the first layout pass has been seen; sent as
     * the floating button margin when the page becomes visible.
     */
    public int layoutHeight = 0;

    /**
     * Column order the user last chose, null until a header is tapped. While it is null, sortItems
     * falls back to orderIdDescComparator. toggleSort compares it by reference with a header's
     * ascending comparator to pick the next direction.
     */
    public Comparator sortComparator = null;

    /**
     * Inflates the page and wires every view through initRecyclerView before marking the view
     * ready, so visibility hints after this point can touch the views.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_report_list, container, false);
        initRecyclerView(rootView);
        viewReady = true;
        return rootView;
    }

    /**
     * Reapplies the tint and rebuilds the list each time the fragment resumes, provided
     * checkAppLife passes.
     */
    @Override public void onResume() {
        super.onResume();
        refreshIfAttached();
    }

    /**
     * When the page becomes visible with its views built, refreshes it and reports the summary
     * strip's height so the host can lift the floating button above it. If the height is still
     * unknown, a one-shot layout listener measures it, sends it, removes itself and caches it.
     * Otherwise the cached height is sent at once. The super call runs after this work.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && viewReady) {
            refreshIfAttached();
            if (reportCountLayout != null) {
                if (layoutHeight <= 0) {
                    reportCountLayout.getViewTreeObserver()
                                     .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                         @Override public void onGlobalLayout() {
                                             int cHeight = reportCountLayout.getHeight();
                                             getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, cHeight);
                                             // Removing the listener inside its own callback makes
                                             // it run once; kept in place it would fire on every
                                             // later layout pass and send the margin again.
                                             reportCountLayout.getViewTreeObserver()
                                                              .removeGlobalOnLayoutListener(this);
                                             layoutHeight = cHeight;
                                         }
                                     });
                } else {
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, layoutHeight);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * Builds the list: a fixed-size recycler with an empty-state view, a linear layout manager,
     * and an adapter created with no initial data. It runs last in initRecyclerView, so
     * refreshList calls triggered earlier in setup find a null adapter and return.
     */
    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(true);

        View emptyView = v.findViewById(R.id.lay_empty_recycler_view);
        // The custom recycler shows this view while it has no rows.
        recyclerView.setEmptyView(emptyView);

        // set the layout manager
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // set the adapter object to the RecyclerView
        adapter = new RecycleViewShopDailyReportAdapter(getAppCore().getAppCurrentActivity(), null);
        // Row taps are received but change nothing.
        adapter.setOnEntryClickListener(new RecycleViewShopDailyReportAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int position, int item_id) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds every view on the page, registers listeners, turns on all three pay-type filters and
     * sets a date range from seven days ago through today. It then builds the list and zeroes the
     * summary. The order matters: the date text views must be bound before setStartDate and
     * setEndDate write to them, and the summary views before updateSummary.
     */
    private void initRecyclerView(View v) {
        startDateView = v.findViewById(R.id.tvw_search_df);
        endDateView = v.findViewById(R.id.tvw_search_dt);

        payType0Check = v.findViewById(R.id.chk_pay_type_sel_0);
        payType1Check = v.findViewById(R.id.chk_pay_type_sel_1);
        payType2Check = v.findViewById(R.id.chk_pay_type_sel_2);

        doneCountView = v.findViewById(R.id.tvw_report_done_cnt);
        cancelCountView = v.findViewById(R.id.tvw_report_cancel_cnt);
        shopCostView = v.findViewById(R.id.tvw_report_shop_cost);
        customerCostView = v.findViewById(R.id.tvw_report_customer_cost);

        stateHeaderView = v.findViewById(R.id.tvw_report_header_state_name);
        orderNumHeaderView = v.findViewById(R.id.tvw_report_header_order_num);
        dateHeaderView = v.findViewById(R.id.tvw_report_header_date);
        arvHeaderView = v.findViewById(R.id.tvw_report_header_arv);
        dateSixHeaderView = v.findViewById(R.id.tvw_report_header_date_6);
        shopCostHeaderView = v.findViewById(R.id.tvw_report_header_shop_cost);
        payTypeHeaderView = v.findViewById(R.id.tvw_report_header_pay_type);
        customerCostHeaderView = v.findViewById(R.id.tvw_report_header_customer_cost);
        taxfreeCostHeaderView = v.findViewById(R.id.tvw_report_header_customer_taxfree_cost);
        driverCashHeaderView = v.findViewById(R.id.tvw_report_header_recv_driver_cash);

        stateHeaderView.setOnClickListener(this);
        orderNumHeaderView.setOnClickListener(this);
        dateHeaderView.setOnClickListener(this);
        arvHeaderView.setOnClickListener(this);
        dateSixHeaderView.setOnClickListener(this);
        shopCostHeaderView.setOnClickListener(this);
        payTypeHeaderView.setOnClickListener(this);
        customerCostHeaderView.setOnClickListener(this);
        taxfreeCostHeaderView.setOnClickListener(this);
        driverCashHeaderView.setOnClickListener(this);

        reportCountLayout = v.findViewById(R.id.lay_report_count);

        // Listeners are registered before the boxes are checked, so each box that changes to
        // checked calls onCheckedChanged and stores a show state of true for its code. The
        // refreshList that call triggers returns early because the adapter is not built yet.
        payType0Check.setOnCheckedChangeListener(this);
        payType1Check.setOnCheckedChangeListener(this);
        payType2Check.setOnCheckedChangeListener(this);

        payType0Check.setChecked(true);
        payType1Check.setChecked(true);
        payType2Check.setChecked(true);

        // 시작일, 끝일 초기화
        Calendar cal = Calendar.getInstance();
        // Adding -7 days lets Calendar roll back across month and year boundaries; Calendar.MONTH
        // is 0-based, hence the +1 before packing.
        cal.add(Calendar.DAY_OF_MONTH, - 7);
        setStartDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));

        cal = Calendar.getInstance();
        setEndDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        v.findViewById(R.id.tvw_search_df).setOnClickListener(this);
        v.findViewById(R.id.tvw_search_dt).setOnClickListener(this);
        v.findViewById(R.id.btn_search).setOnClickListener(this);

        // At first creation layoutHeight is 0, so this one-shot listener records the strip height
        // after layout without notifying anyone; later visibility changes can then send the cached
        // value directly.
        if (layoutHeight <= 0) {
            reportCountLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int cHeight = reportCountLayout.getHeight();
                    reportCountLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    layoutHeight = cHeight;
                }
            });
        }

        bindViews(v);

        // 리포트 요약 관련 뷰
        updateSummary(0, 0, 0, 0);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Receives app-wide notifications. A JSON reply goes to handleRestResponse, and a successful
     * socket connection reapplies the tint and rebuilds the list. Other notification ids are
     * ignored here.
     */
    @Override public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notifyId, Object paramObject) {
        switch(notifyId) {
            case WEB_RECV_JSON:
                handleRestResponse(paramObject);
                break;

            case SOCKET_CONNECT_SUCCESS:
                refreshView();
                break;
        }
    }

    /**
     * Casts the payload to ProtocolHttpRest and acts only on the daily report procedure; a null
     * payload is dropped without effect.
     */
    private void handleRestResponse(Object paramObject) {
        if(paramObject == null)
            return;

        ProtocolHttpRest response = (ProtocolHttpRest)paramObject;
        switch(response.getProcName()) {
            case SHOP_DAILY_REPORT:
                onReportLoaded();
                break;
        }
    }

    /**
     * Lifecycle callbacks come through here, so they do nothing when checkAppLife reports false.
     */
    private void refreshIfAttached() {
        if(!checkAppLife())
            return;

        refreshView();
    }

    /**
     * Applies the skin tint to the three boxes and rebuilds the list; with no app core it returns
     * before touching either.
     */
    private void refreshView() {
        if (getAppCore() == null) {
            return;
        }
        tintCheckBox(payType0Check);
        tintCheckBox(payType1Check);
        tintCheckBox(payType2Check);

        refreshList();
    }

    /**
     * Tints the box's button with the color ProjectColor picks for the skin stored in the app
     * document. This needs both an app core and a current activity; without them the box keeps its
     * tint.
     */
    private void tintCheckBox(CheckBox checkBox) {
        if (checkBox == null) {
            return;
        }
        if ( (getAppCore() != null) && (getAppCore().getAppCurrentActivity() != null)) {
            checkBox.setButtonTintList(ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                                                                       ProjectColor.getBackButtonBackgroundTintColor(getAppCore()
                                                                                                                         .getAppDoc()
                                                                                                                         .mSkin)));
        }
    }

    /**
     * Routes taps: search starts a delayed request, each date field opens its picker, and each
     * column header toggles sorting on its column and passes its plain title for the arrow mark.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // requesting blocks repeated taps until onReportLoaded clears it. The loading
                // indicator appears at once, while the request itself leaves through delayHandler
                // 1000 ms later as message 1.
                if (! requesting) {
                    requesting = true;
                    getAppCore().getAppCurrentActivity().displayLoading(true);
                    delayHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;

            case R.id.tvw_search_df:
                showStartDatePicker();
                break;

            case R.id.tvw_search_dt:
                showEndDatePicker();
                break;

            case R.id.tvw_report_header_state_name:
                // 상태값 오름/내림차순 정렬
                toggleSort(stateAscComparator, stateDescComparator, stateHeaderView, getString(R.string.report_card_title_2));
                break;

            case R.id.tvw_report_header_order_num:
                // 주문번호 오름/내림차순 정렬
                toggleSort(orderNumAscComparator, orderNumDescComparator, orderNumHeaderView, getString(R.string.report_card_title_3));
                break;

            case R.id.tvw_report_header_date:
                // 주문ID 오름/내림차순 정렬
                toggleSort(orderIdAscComparator, orderIdDescComparator, dateHeaderView, getString(R.string.order_detail_title_12));
                break;

            case R.id.tvw_report_header_arv:
                // 주소 오름/내림차순 정렬
                toggleSort(addressAscComparator, addressDescComparator, arvHeaderView, getString(R.string.report_card_title_5));
                break;

            case R.id.tvw_report_header_date_6:
                // 완료 시간 오름/내림차순 정렬
                toggleSort(doneTimeAscComparator, doneTimeDescComparator, dateSixHeaderView, getString(R.string.report_card_title_6));
                break;

            case R.id.tvw_report_header_shop_cost:
                // 상점 요금 오름/내림차순 정렬
                toggleSort(shopCostAscComparator, shopCostDescComparator, shopCostHeaderView, getString(R.string.report_card_title_7));
                break;

            case R.id.tvw_report_header_pay_type:
                // 지불 타입 오름/내림차순 정렬
                toggleSort(payTypeAscComparator, payTypeDescComparator, payTypeHeaderView, getString(R.string.report_card_title_8));
                break;

            case R.id.tvw_report_header_customer_cost:
                // 고객 요금 오름/내림차순 정렬
                toggleSort(customerCostAscComparator, customerCostDescComparator, customerCostHeaderView, getString(R.string.report_card_title_9));
                break;

            case R.id.tvw_report_header_customer_taxfree_cost:
                // 고객 면세 요금 오름/내림차순 정렬
                toggleSort(taxfreeCostAscComparator, taxfreeCostDescComparator, taxfreeCostHeaderView, getString(R.string.report_card_title_13));
                break;

            case R.id.tvw_report_header_recv_driver_cash:
                // 기사 현금 회수 오름/내림차순 정렬
                toggleSort(driverCashAscComparator, driverCashDescComparator, driverCashHeaderView, getString(R.string.report_card_title_12));
         }
    }

    /**
     * Stores the new show state for pay type 0, 1 or 2 in the app document and rebuilds the list
     * with it; does nothing without an app core or document.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if ( (getAppCore() == null) || (getAppCore().getAppDoc() == null)) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.chk_pay_type_sel_0:
                getAppCore().getAppDoc().setReportShowState(0, isChecked);
                refreshList();
                break;

            case R.id.chk_pay_type_sel_1:
                getAppCore().getAppDoc().setReportShowState(1, isChecked);
                refreshList();
                break;

            case R.id.chk_pay_type_sel_2:
                getAppCore().getAppDoc().setReportShowState(2, isChecked);
                refreshList();
                break;
        }
    }

    /**
     * True from a search tap until the report reply is handled; within this class only
     * onReportLoaded sets it back to false.
     */
    public boolean requesting = false;
    /**
     * Any message it receives triggers requestReport. Returning false leaves the message to the
     * handler's own handleMessage as well.
     */
    public Handler delayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestReport();
            return false;
        }
    });

    /**
     * Clears the previously loaded report from the app document, then asks for SHOP_DAILY_REPORT
     * with the packed start and end keys. Because the report stays null until the reply lands,
     * refreshList calls made in between return without changing the list.
     */
    public final void requestReport() {
        getAppCore().getAppDoc().mMyDailyReport = null;

        String[] pParam = new String[2];
        pParam[0] = "search_df=" + startDateKey;
        pParam[1] = "search_dt=" + endDateKey;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DAILY_REPORT, null, pParam, null, false, null);
    }

    /**
     * Runs when the daily report reply arrives: hides the loading indicator, rebuilds the list
     * from the new report, and only then allows another search.
     */
    public final void onReportLoaded() {
        getAppCore().getAppCurrentActivity().displayLoading(false);
        refreshList();
        requesting = false;
    }

    /**
     * Called after either picker stores a new date; a new search still starts only from the search
     * button.
     */
    public final void onDateChanged() {
    }

    /**
     * Packs the date into startDateKey and shows it as year-MM-DD, zero-padding a month or day
     * below 10. For example, month 3 and day 5 give a key ending in 0305 and text ending in
     * -03-05. The month here is 1-based.
     */
    public final void setStartDate(int year, int month, int day) {
        startDateKey = (year * 10000) + (month * 100) + day;
        startDateView.setText(String.valueOf("") + String.valueOf(year) + "-"
                                      + (10 > month ? "0" + String.valueOf(month) : String.valueOf(month)) + "-"
                                      + (10 > day ? "0" + String.valueOf(day) : String.valueOf(day)) + String.valueOf("") );
    }

    /**
     * Same packing and formatting as setStartDate, for the end of the range.
     */
    public final void setEndDate(int year, int month, int day) {
        endDateKey = (year * 10000) + (month * 100) + day;
        endDateView.setText(String.valueOf("") + String.valueOf(year) + "-"
                                    + (10 > month ? "0" + String.valueOf(month) : String.valueOf(month)) + "-"
                                    + (10 > day ? "0" + String.valueOf(day) : String.valueOf(day)) + String.valueOf("") );
    }

    /**
     * Unpacks startDateKey and opens a picker on that date. Dividing by 10000 gives the year, the
     * remainder divided by 100 the month, and the last two digits the day; a key ending in 0305
     * gives month 3 and day 5. The picker counts months from 0, so 2 is passed in, and the chosen
     * month gets 1 added back before setStartDate.
     */
    public final void showStartDatePicker() {
        int year = startDateKey/10000;
        int month = (startDateKey%10000)/100;
        int day = (startDateKey%100);

        DatePickerDialog d = new DatePickerDialog(getAppCore().getAppCurrentActivity(),
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                            setStartDate(year, month + 1, dayOfMonth);
                                            onDateChanged();
                                        }
                                    }, year, month - 1, day);
        d.show();
    }

    /**
     * Mirror of showStartDatePicker for endDateKey, writing the choice through setEndDate.
     */
    public final void showEndDatePicker() {
        int year = endDateKey/10000;
        int month = (endDateKey%10000)/100;
        int day = (endDateKey%100);

        DatePickerDialog d = new DatePickerDialog(getAppCore().getAppCurrentActivity(),
                                                  new DatePickerDialog.OnDateSetListener() {
                                                      @Override public void onDateSet(DatePicker view, int year,
                                                              int month, int dayOfMonth) {
                                                          setEndDate(year, month + 1, dayOfMonth);
                                                          onDateChanged();
                                                      }
                                                  }, year, month - 1, day);
        d.show();
    }

    /**
     * Rebuilds the adapter from the report in the app document and updates the summary, returning
     * with no change while the adapter is unbuilt or no report is loaded. Visible items are
     * listed. Those in state 6 (done) or 7 (canceled) are also counted and summed per group, while
     * other states are listed without being counted.
     */
    private void refreshList() {
        if (adapter == null) {
            return;
        }
        if (getAppCore().getAppDoc().mMyDailyReport == null) {
            return;
        }
        ArrayList<ObjShopDailyReportList.Item> itemList = getAppCore().getAppDoc().mMyDailyReport.getList();

        int doneCnt = 0;
        int doneShopCost = 0;
        int doneCustomerCost = 0;
        int doneTaxfreeCustomerCost = 0;
        int cancelCnt = 0;
        int cancelShopCost = 0;
        int cancelCustomerCost = 0;
        int cancelTaxfreeCustomerCost = 0;

        if (itemList != null) {
            // The clear, fill, sort and renumber run under listLock as one step.
            synchronized (listLock) {
                adapter.clearItem();

                for (ObjShopDailyReportList.Item item : itemList) {
                    // Null items and items filtered out by pay type or state are skipped, so they
                    // neither appear nor count toward any total.
                    if ( (item == null) || (! isItemVisible(item))) {
                        continue;
                    }

                    adapter.addItem(item);
                    if (ObjOrder.ORDER_STATE.STATE_6.ordinal() == item.state_cd) {
                        doneCnt ++;
                        // Shop cost includes the margin: shop_cost 3000 with margin_cost 500 adds
                        // 3500 to the group total.
                        doneShopCost = doneShopCost + item.shop_cost + item.margin_cost;
                        doneCustomerCost = doneCustomerCost + item.customer_cost;
                        doneTaxfreeCustomerCost = doneTaxfreeCustomerCost + item.customer_taxfree_cost;
                    }
                    else if (ObjOrder.ORDER_STATE.STATE_7.ordinal() == item.state_cd) {
                        cancelCnt ++;
                        cancelShopCost = cancelShopCost + item.shop_cost + item.margin_cost;
                        cancelCustomerCost = cancelCustomerCost + item.customer_cost;
                        cancelTaxfreeCustomerCost = cancelTaxfreeCustomerCost + item.customer_taxfree_cost;
                    }
                }
                // 정렬
                sortItems();

                // 순서 번호 재설정 (정렬 후 1부터 새로 매김)
                for(int i = 0; i < adapter.getItemCount(); i++) {
                    // Numbers run from 1 to n in sorted order, so num matches each row's position;
                    // the totals row is added after this loop with its own label.
                    ObjShopDailyReportList.Item item = adapter.getItemAt(i);
                    item.num = String.valueOf(i + 1);
                }
            }
        }

        // 합계 건수가 0보다 큰 경우에만 합계 행 추가
        if( (doneCnt + cancelCnt) > 0) {
            // The totals row is appended after sorting so it stays last, and state_cd 99 marks it.
            // Its order number field shows the combined count, so 4 done and 1 canceled gives 5.
            // Its costs are done plus canceled sums. With only other states listed, no totals row
            // appears.
            ObjShopDailyReportList.Item summaryItem = new ObjShopDailyReportList.Item();
            summaryItem.state_cd = 99;
            summaryItem.order_num = String.format(getString(R.string.text_count), (doneCnt + cancelCnt));
            summaryItem.num = "합계";
            summaryItem.req_time = "-";
            summaryItem.done_time = "-";
            summaryItem.shop_cost = cancelShopCost + doneShopCost;
            summaryItem.customer_cost = cancelCustomerCost + doneCustomerCost;
            summaryItem.customer_taxfree_cost = doneTaxfreeCustomerCost + cancelTaxfreeCustomerCost;
            // The NONE pay type ordinal gives the totals row no pay type.
            summaryItem.customer_pay_type_cd = ObjOrder.CUSTOMER_PAY_TYPE.NONE.ordinal();
            summaryItem.arv_locate_name = "";
            summaryItem.date = "-";

            adapter.addItem(summaryItem);
        }

        // 요약 갱신
        updateSummary(doneCnt, cancelCnt, doneShopCost, doneCustomerCost);

        // The summary strip just updated shows done figures only, while the totals row combines
        // done and canceled; the list redraws once with both rows and totals in place.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false when the item's pay type is 0, 1 or 2 and that code's show state is off, or
     * when its state is 6 or 7 and show state 6 or 7 is off. Items with any other pay type or
     * state pass these checks.
     */
    public final boolean isItemVisible(ObjShopDailyReportList.Item item) {
        // 결제타입에 따라 필터링
        if (! getAppCore().getAppDoc().getReportShowState(0)) {
            if (item.customer_pay_type_cd == 0) {
                return false;
            }
        }
        if (! getAppCore().getAppDoc().getReportShowState(1)) {
            if (1 == item.customer_pay_type_cd) {
                return false;
            }
        }
        if (! getAppCore().getAppDoc().getReportShowState(2)) {
            if (2 == item.customer_pay_type_cd) {
                return false;
            }
        }
        if (! getAppCore().getAppDoc().getReportShowState(6)) {
            if (ObjOrder.ORDER_STATE.STATE_6.ordinal() == item.state_cd) {
                return false;
            }
        }
        if (! getAppCore().getAppDoc().getReportShowState(7)) {
            if (ObjOrder.ORDER_STATE.STATE_7.ordinal() == item.state_cd) {
                return false;
            }
        }
        return true;
    }

    // 정렬 기능 관련
    private void toggleSort(Comparator ascComparator, Comparator descComparator, TextView premiumView, String sort_name) {
        // 제목 탭 텍스트 업데이트
        if (stateHeaderView != null) {
            stateHeaderView.setText(getString(R.string.report_card_title_2));
        }

        if (orderNumHeaderView != null) {
            orderNumHeaderView.setText(getString(R.string.report_card_title_3));
        }

        if (dateHeaderView != null) {
            dateHeaderView.setText(getString(R.string.order_detail_title_12));
        }

        if (arvHeaderView != null) {
            arvHeaderView.setText(getString(R.string.report_card_title_5));
        }

        if (dateSixHeaderView != null) {
            dateSixHeaderView.setText(getString(R.string.report_card_title_6));
        }

        if (shopCostHeaderView != null) {
            shopCostHeaderView.setText(getString(R.string.report_card_title_7));
        }

        if (payTypeHeaderView != null) {
            payTypeHeaderView.setText(getString(R.string.report_card_title_8));
        }

        if (customerCostHeaderView != null) {
            customerCostHeaderView.setText(getString(R.string.report_card_title_9));
        }

        if (taxfreeCostHeaderView != null) {
            taxfreeCostHeaderView.setText(getString(R.string.report_card_title_13));
        }

        if (driverCashHeaderView != null) {
            driverCashHeaderView.setText(getString(R.string.report_card_title_12));
        }

        if (adapter != null) {
            if (sortComparator == ascComparator) {
                sortComparator = descComparator;
                if (premiumView != null) {
                    premiumView.setText(sort_name + "▼");
                }
            }
            else {
                sortComparator = ascComparator;
                if (premiumView != null) {
                    premiumView.setText(sort_name + "▲");
                }
            }

            if (sortComparator != null) {
                // 목록 갱신 시 정렬 및 notifyDataSetChanged() 호출
                refreshList();
            }
        }
    }

    /**
     * Sorts the adapter's rows by the chosen comparator, or by order_id from highest to lowest
     * when none is chosen. refreshList calls it under listLock, before renumbering.
     */
    private void sortItems() {
        if (sortComparator == null) {
            adapter.sort(orderIdDescComparator);
        }
        else {
            adapter.sort(sortComparator);
        }
    }

    // 상태 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> stateAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        // Three-way compare on state_cd built from explicit comparisons, which cannot overflow the
        // way subtracting two ints could.
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            return (o1.state_cd == o2.state_cd) ? 0 :
                    (o1.state_cd < o2.state_cd) ? -1 : 1;
        }
    };

    // 상태 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> stateDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Same test with the -1 and 1 results swapped, giving higher state codes first.
            return (o1.state_cd == o2.state_cd) ? 0 :
                    (o1.state_cd < o2.state_cd) ? 1 : -1;
        }
    };

    // 주문번호 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> orderNumAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        // Each text comparator holds its own Collator for the default locale, created when the
        // class is initialized, so order numbers compare by locale rules rather than raw character
        // codes.
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            return collator.compare(o1.order_num, o2.order_num);
        }
    };

    // 주문번호 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> orderNumDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Reverses the collator result by swapping -1 and 1; any other result, including 0 for
            // equal numbers, is returned as is.
            int res = collator.compare(o1.order_num, o2.order_num);
            if (res == -1) {
                return 1;
            }
            if (res == 1) {
                return -1;
            }
            return res;
        }
    };

    // 주문ID(날짜) 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> orderIdAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Numeric order on order_id; its descending twin is the default order sortItems uses
            // when no header has been tapped.
            return (o1.order_id == o2.order_id) ? 0 :
                    (o1.order_id < o2.order_id) ? -1 : 1;
        }
    };

    // 주문ID(날짜) 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> orderIdDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            return (o1.order_id == o2.order_id) ? 0 :
                    (o1.order_id < o2.order_id) ? 1 : -1;
        }
    };

    // 주소 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> addressAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // The sort key is the arrival address, or the location name when TsUtil.isEmptyString
            // reports the address empty, so rows without an address still sort by a readable key.
            String addr1 = TsUtil.isEmptyString(o1.arv_locate_address) ? o1.arv_locate_name : o1.arv_locate_address;
            String addr2 = TsUtil.isEmptyString(o2.arv_locate_address) ? o2.arv_locate_name : o2.arv_locate_address;
            return collator.compare(addr1, addr2);
        }
    };

    // 주소 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> addressDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            String addr1 = TsUtil.isEmptyString(o1.arv_locate_address) ? o1.arv_locate_name : o1.arv_locate_address;
            String addr2 = TsUtil.isEmptyString(o2.arv_locate_address) ? o2.arv_locate_name : o2.arv_locate_address;
            // Uses the same address-or-name key as the ascending version and reverses it by
            // swapping -1 and 1.
            int res = collator.compare(addr1, addr2);
            if (res == -1) {
                return 1;
            }
            if (res == 1) {
                return -1;
            }
            return res;
        }
    };

    // 완료 시간 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> doneTimeAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // done_time is compared as text with the collator rather than parsed as a time, so the
            // order follows its string form.
            return collator.compare(o1.done_time, o2.done_time);
        }
    };

    // 완료 시간 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> doneTimeDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Reverse of the ascending done_time compare, swapping -1 and 1 and passing 0 through.
            int res = collator.compare(o1.done_time, o2.done_time);
            if (res == -1) {
                return 1;
            }
            if (res == 1) {
                return -1;
            }
            return res;
        }
    };

    // 상점 요금 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> shopCostAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Orders by shop_cost alone; unlike the totals in refreshList, margin_cost is not
            // added here.
            return (o1.shop_cost == o2.shop_cost) ? 0 :
                    (o1.shop_cost < o2.shop_cost) ? -1 : 1;
        }
    };

    // 상점 요금 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> shopCostDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Higher shop_cost comes first.
            return (o1.shop_cost == o2.shop_cost) ? 0 :
                    (o1.shop_cost < o2.shop_cost) ? 1 : -1;
        }
    };

    // 지불수단 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> payTypeAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Orders by pay type code, lowest first.
            return (o1.customer_pay_type_cd == o2.customer_pay_type_cd) ? 0 :
                    (o1.customer_pay_type_cd < o2.customer_pay_type_cd) ? -1 : 1;
        }
    };

    // 지불수단 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> payTypeDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Highest pay type code first.
            return (o1.customer_pay_type_cd == o2.customer_pay_type_cd) ? 0 :
                    (o1.customer_pay_type_cd < o2.customer_pay_type_cd) ? 1 : -1;
        }
    };

    // 고객 요금 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> customerCostAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Orders by customer_cost, lowest first.
            return (o1.customer_cost == o2.customer_cost) ? 0 :
                    (o1.customer_cost < o2.customer_cost) ? -1 : 1;
        }
    };

    // 고객 요금 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> customerCostDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Highest customer_cost first.
            return (o1.customer_cost == o2.customer_cost) ? 0 :
                    (o1.customer_cost < o2.customer_cost) ? 1 : -1;
        }
    };

    // 고객 면세 요금 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> taxfreeCostAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Orders by customer_taxfree_cost, lowest first.
            return (o1.customer_taxfree_cost == o2.customer_taxfree_cost) ? 0 :
                    (o1.customer_taxfree_cost < o2.customer_taxfree_cost) ? -1 : 1;
        }
    };

    // 고객 면세 요금 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> taxfreeCostDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // Highest customer_taxfree_cost first.
            return (o1.customer_taxfree_cost == o2.customer_taxfree_cost) ? 0 :
                    (o1.customer_taxfree_cost < o2.customer_taxfree_cost) ? 1 : -1;
        }
    };

    // 기사 현금 회수 오름차순
    public static final Comparator<ObjShopDailyReportList.Item> driverCashAscComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // 기사 현금 회수 여부 비트 플래그 확인
            int o1HasFlag = ((o1.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) ? 1 : 0;
            int o2HasFlag = ((o2.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) ? 1 : 0;
            return (o1HasFlag == o2HasFlag) ? 0 :
                    (o1HasFlag < o2HasFlag) ? -1 : 1;
        }
    };

    // 기사 현금 회수 내림차순
    public static final Comparator<ObjShopDailyReportList.Item> driverCashDescComparator = new Comparator<ObjShopDailyReportList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override public int compare(ObjShopDailyReportList.Item o1, ObjShopDailyReportList.Item o2) {
            // 기사 현금 회수 여부 비트 플래그 확인
            int o1HasFlag = ((o1.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) ? 1 : 0;
            int o2HasFlag = ((o2.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) ? 1 : 0;
            return (o1HasFlag == o2HasFlag) ? 0 :
                    (o1HasFlag < o2HasFlag) ? 1 : -1;
        }
    };

    // 요약 정보 갱신
    public final void updateSummary(int doneCnt, int cancelCnt, int shopCost, int customerCost) {
        doneCountView.setText(String.format(getString(R.string.text_count), doneCnt));
        cancelCountView.setText(String.format(getString(R.string.text_count), cancelCnt));

        shopCostView.setText(TsUtil.formatMoney(shopCost));
        customerCostView.setText(TsUtil.formatMoney(customerCost));
    }
}
