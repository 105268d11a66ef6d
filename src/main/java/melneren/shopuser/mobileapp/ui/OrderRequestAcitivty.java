/*
 * Screen for creating or editing one delivery order, or a batch of linked orders, and sending it
 * to the server. onCreate reads the order id, state and type from the Intent, builds the form, and
 * requests the locate level list; it also requests the order detail when the id is positive. Every
 * server call goes through AppCore.onRequestJsonData or onRequestByteData. Replies come back
 * through onRecvControllerEvent, are routed by procedure name in onRecvWebJson, and each handler
 * reads its result from a matching AppDoc field. Saving is a chain: checkOrderRequest, an optional
 * pickup time step, requestOrderSave, an optional delivery cost confirmation, then
 * onRecvOrderSave. All these steps share the arrival, cost and dialog fields, and only one dialog,
 * currentDialog, is tracked at a time.
 */
package melneren.shopuser.mobileapp.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Pair;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.custom.CurrencyInputWatcher;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.AddressItem;
import melneren.shopuser.mobileapp.object.AddressSearchRequest;
import melneren.shopuser.mobileapp.object.AddressSearchType;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjLocateLev;
import melneren.shopuser.mobileapp.object.ObjLocateUserPoint;
import melneren.shopuser.mobileapp.object.ObjMemoList;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjOrderCost;
import melneren.shopuser.mobileapp.object.ObjOrderCustomerList;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsTextSearch;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgLocateSelectListAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgMapSearchAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgOneclickLocateAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgOrderCustomerSearchAdapter;
import melneren.shopuser.mobileapp.ui.adapter.PickupTimeAdapter;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewLocateLevListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * All clicks of this screen go through the single onClick switch. The public fields below hold
 * form state that must survive between a request and its asynchronous reply.
 */
public class OrderRequestAcitivty extends BaseActivity implements View.OnClickListener
{
    public LinearLayout locateLevLayout = null;
    public EditText locateNameEdit = null;
    public TextView lotNumberAddressView = null;
    public TextView roadNameAddressView = null;
    public EditText arrivalMemoEdit = null;
    public TextView memoView = null;
    public EditText costEdit = null;
    public EditText taxfreeCostEdit = null;
    public EditText customerContactEdit = null;
    public TextView countLabel = null;
    public EditText countEdit = null;
    public TextView distanceView = null;
    public TextView shopCostView = null;
    public TextView shopCostTaxView = null;
    public TextView payTypeView = null;
    public TextView requestTimeView = null;
    public TextView reservationView = null;
    public TextView addressSearchView = null;
    public TextView locateNameSearchView = null;
    public TextView oneclickView = null;
    public Button okButton = null;
    public Button stateZeroOkButton = null;
    public LinearLayout foodTypeLayout = null;
    public CheckBox foodTypeCheck = null;
    public CheckBox taxfreeCheck = null;
    public RecyclerView locateLevRecycler = null;
    public RecycleViewLocateLevListAdapter locateLevAdapter = null;
    public DlgLocateSelectListAdapter locateSelectAdapter = null;
    /**
     * Held while filterLocateUserPoint clears and refills locateSelectAdapter, so the rebuild is
     * one step for anything else that takes this lock.
     */
    public final Object userPointLock = new Object();
    /**
     * Held while updateLocateLevList clears and refills locateLevAdapter from the level 2 list.
     */
    public final Object lev2Lock = new Object();

    /**
     * Set only by onRecvOrderDetail when an existing order is edited, and null for a new order.
     * onTaxfreeCheckedChanged uses it to decide which text to restore.
     */
    public ObjOrder orderDetail;
    public ObjLocateLev.Item selectedLocateLevItem = null;
    /**
     * Last text sent by requestAddressSearch. It is reused as the keyword of the MAP_SEARCH_LOG
     * call when a search result is picked.
     */
    public String searchText;
    /**
     * Working copy for the reservation pickers, with the month zero-based as in Calendar. These
     * values become reservationDate only when OK is pressed in the reservation dialog.
     */
    public int reservationYear = 0;
    public int reservationMonth = 0;
    public int reservationDay = 0;
    public int reservationHour = 0;
    public int reservationMinute = 0;

    /**
     * The single dialog this screen tracks. List item handlers dismiss it and null it before they
     * act, and every show method replaces it, so opening a new dialog loses the reference to the
     * old one.
     */
    public CustomDialog currentDialog = null;

    /**
     * Arrival coordinates. 0 means no point is chosen and -1 marks a one-click point.
     * checkOrderRequest and requestOrderSave treat any value at or below zero as no coordinates.
     */
    public double arrivalLocateY   = 0;
    public double arrivalLocateX   = 0;
    public String customerTel      = "";
    public String arrivalName      = "";
    public String arrivalAddress   = "";
    public String arrivalAltAddress= "";
    public String locateMemo       = "";
    public String shopRequestMemo  = "";
    /**
     * Key into mDlgSelListCustomerPayType. initControlView overwrites this value with the app's
     * default pay type, and onRecvOrderDetail with the loaded order's type.
     */
    public int    customerPayType  = 1;
    public int    orderDistance    = 0;
    public int    ratioDistance    = 0;
    /**
     * Delivery cost without margin. It starts at the login's none_arv_xy_cost and is reset to that
     * value before each cost request. requestOrderSave compares it with that default to tell
     * whether a real cost has arrived.
     */
    public int    shopCost         = 0;
    public int    shopCostTaxAmount=0;
    /**
     * The margin is added to shopCost and shopCostTaxAmount only for display and for the
     * comparison in onRecvDeliveryCostConfirm. The save request sends shopCost alone.
     */
    public int    marginCost       = 0;
    public int    marginVat        = 0;
    public String costInfoMessage  ="";
    /**
     * Type 1 changes the toolbar title, hides the state-zero button, and skips the pickup time
     * step in checkOrderRequest and showPickupTimeDialog.
     */
    public int    orderType        = 0;
    /**
     * State sent with the save. It is set by the button that starts the save, by the reservation
     * dialog's OK, or from a loaded reservation order. showPickupTimeDialog compares it with
     * stateCode.
     */
    public int    orderState       = 0;
    /**
     * state_cd of the loaded order, and 0 for a new order. A value of 0 leaves requestTimePair
     * null after loading, so the next save asks for a pickup time.
     */
    public int    stateCode        = 0;

    /**
     * Zero-padded text of the form year-month-day hour:minute. It stays empty until a reservation
     * is confirmed or loaded, and empty makes btn_ok choose STATE_2 for a new order.
     */
    public String reservationDate  = "";
    /**
     * Kotlin Pair of Integer minutes and a display label. Null means no time is chosen yet:
     * checkOrderRequest then fetches the options, and requestOrderSave sends -1.
     */
    public Pair requestTimePair  = null;
    /**
     * Set while the pickup time is chosen from requestTimeView: the pick only sets the time, and
     * the order is saved with the OK buttons.
     */
    public boolean pickupTimeOnly = false;
    /**
     * Batch counters. The total is the count entered for a multi-count order, and the index is how
     * many saves have been sent. While the index is below the total, the back key asks before
     * leaving.
     */
    public int regCountIndex = 0;
    public int regCountTotal = 0;
    /**
     * ret_val of the first successful save of a batch, sent as bind_order_id with the later saves.
     * It stays 0 for the first request and for single orders.
     */
    public long bindOrderId = 0;
    public long orderId     = 0;
    public int intentOrderState = 0;
    /**
     * True after a one-click point is picked. Every call to requestDeliveryCost or
     * requestDeliveryCostConfirm clears it. requestOrderSave reads it to choose which confirm
     * endpoint to call.
     */
    public boolean oneclickSelected = false;
    /**
     * Set when any delivery cost reply arrives. It lets checkOrderRequest skip the zero-cost
     * warning for orders without coordinates.
     */
    public boolean costLoaded = false;
    /**
     * Bit flags sent as extra_flag. Only the EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA bit is changed
     * here, by foodTypeCheck at save time, and the other bits loaded from the order pass through
     * unchanged.
     */
    public int extraFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request);

        // When checkAppLife fails, setup stops here, so no view is bound and no request is sent.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        // Missing extras default to 0, so an Intent without an order id opens the screen for a new
        // order.
        if(null != intent)
        {
            orderId         = intent.getLongExtra(getString(R.string.key_order_id)      , 0);
            intentOrderState= intent.getIntExtra(getString(R.string.key_order_state)    , 0);
            orderType       = intent.getIntExtra(getString(R.string.key_order_type)     , 0);
        }
        else
        {
            finish();
            return;
        }
        // Toolbar and control setup read orderId and orderType, so the extras must be read first.
        // The lev2 list reply is shown through locateLevAdapter, which initRecycleView has to
        // create before that reply arrives.
        initToolbarView();
        initControlView();
        initRecycleView();
        requestLocateLev2List();

        // Only an existing order has detail to load. The reply fills the form in
        // onRecvOrderDetail.
        if(0 < orderId) {
            requestOrderDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked again on resume, because the app state can change while this screen is in the
        // background.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
    }

    private  void initToolbarView()
    {
        Toolbar toolbarLayout = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbarLayout);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false); // 로고표시를 하지 않는다.
            actionBar.setDisplayShowTitleEnabled(false); // 제목표시를 하지 않는다.
            actionBar.setDisplayShowHomeEnabled(false); //아이콘 표시를 하지 않게 한다.

            actionBar.setDisplayHomeAsUpEnabled(false);

            // The title has four cases. A zero order id means a create title and a positive id an
            // update title, each in a type 1 form and a general form.
            if(0 >= orderId) {
                if(orderType != 1){
                    ((TextView)toolbarLayout.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_request);
                }else{
                    ((TextView)toolbarLayout.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_request_self);
                }
            }else {
                if (orderType != 1) {
                    ((TextView)toolbarLayout.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_update);
                } else {
                    ((TextView)toolbarLayout.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_update_self);
                }
            }
            ((LinearLayout)toolbarLayout.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);

            // Tints the back icon with the colour of the current skin.
            ProjectColor.setButtonTint(this,
                    (AppCompatImageView)findViewById(R.id.view_btn_back),
                    getAppCore().getAppDoc().mSkin);
        }
    }

    private void initControlView()
    {
        locateLevLayout = (LinearLayout)findViewById(R.id.lay_locate_lev);
        locateNameEdit = (EditText)findViewById(R.id.edt_order_locate_name);
        lotNumberAddressView = (TextView)findViewById(R.id.tvw_order_lot_number_address);
        roadNameAddressView = (TextView)findViewById(R.id.tvw_order_road_name_address);
        arrivalMemoEdit = (EditText)findViewById(R.id.edt_order_arv_memo);
        memoView = (TextView)findViewById(R.id.edt_order_memo);
        costEdit = (EditText)findViewById(R.id.edt_order_cost);
        taxfreeCostEdit = (EditText)findViewById(R.id.edt_order_taxfree_cost);
        customerContactEdit = (EditText)findViewById(R.id.edt_order_customer_contact);
        countLabel = (TextView)findViewById(R.id.tvw_order_count);
        countEdit = (EditText)findViewById(R.id.edt_order_count);
        distanceView = (TextView)findViewById(R.id.tvw_order_distance);
        shopCostView = (TextView)findViewById(R.id.tvw_order_shop_cost);
        shopCostTaxView = (TextView)findViewById(R.id.tvw_order_shop_cost_tax_amount);
        payTypeView = (TextView)findViewById(R.id.tvw_order_pay_type);
        requestTimeView = (TextView)findViewById(R.id.tvw_shop_request_time);
        reservationView = (TextView)findViewById(R.id.tvw_shop_request_reservation);
        addressSearchView = (TextView)findViewById(R.id.tvw_order_address_search);
        locateNameSearchView = (TextView)findViewById(R.id.tvw_order_locate_name_search);
        oneclickView = (TextView)findViewById(R.id.tvw_order_oneclick);
        stateZeroOkButton = (Button)findViewById(R.id.btn_state_0_ok);
        okButton = (Button)findViewById(R.id.btn_ok);
        foodTypeLayout = (LinearLayout)findViewById(R.id.lay_food_type);
        foodTypeCheck = (CheckBox)findViewById(R.id.chk_food_type);
        taxfreeCheck = (CheckBox)findViewById(R.id.chk_use_order_taxfree_cost);

        // Defaults to 1, so when the count field is hidden requestOrderSave still parses a count
        // of one.
        if( null != countEdit)
        {
            countEdit.setText("1");
        }
        // The count field is usable only when the login allows pack orders and the order is new.
        // Edits always save a single order.
        if(0 < getAppCore().getAppDoc().mLoginInfoHttp.use_pack_order && 0 >= orderId){
            countLabel.setVisibility(View.VISIBLE);
            countEdit.setVisibility(View.VISIBLE);
            countEdit.setEnabled(true);
        }else{
            countLabel.setVisibility(View.GONE);
            countEdit.setVisibility(View.GONE);
            countEdit.setEnabled(false);
        }

        // The extra state-zero save button appears only for a new order that is not type 1.
        if(0 >= orderId && orderType != 1) {
            stateZeroOkButton.setVisibility(View.VISIBLE);
        }else {
            stateZeroOkButton.setVisibility(View.GONE);
        }

        memoView.setOnClickListener(this);
        addressSearchView.setOnClickListener(this);
        locateNameSearchView.setOnClickListener(this);

        stateZeroOkButton.setOnClickListener(this);
        findViewById(R.id.tvw_order_customer_search).setOnClickListener(this);
        findViewById(R.id.tvw_order_pay_type).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        oneclickView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        requestTimeView.setOnClickListener(this);
        reservationView.setOnClickListener(this);

        // Both amount fields carry CurrencyInputWatcher. Every parse of these fields removes
        // commas before calling Integer.parseInt.
        costEdit.addTextChangedListener(new CurrencyInputWatcher());
        taxfreeCostEdit.addTextChangedListener(new CurrencyInputWatcher());

        // Before any cost is fetched, the shown delivery cost is the login's default cost with
        // zero tax.
        shopCost = getAppCore().getAppDoc().mLoginInfoHttp.none_arv_xy_cost;
        shopCostView.setText(TsUtil.formatMoney(shopCost));
        shopCostTaxView.setText(TsUtil.formatMoney(shopCostTaxAmount));
        customerPayType = getAppCore().getAppDoc().mOrderDefaultPayType;
        payTypeView.setText(getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(customerPayType).value);

        // The saved choice is applied before the listener is attached, so restoring a checked box
        // on start does not show the warning.
        boolean useTaxfree = getAppCore().getDevice().readUseTaxfreeCost();
        taxfreeCheck.setChecked(useTaxfree);
        taxfreeCostEdit.setEnabled(useTaxfree);
        taxfreeCheck.setOnCheckedChangeListener( (CompoundButton buttonView, boolean isChecked) ->
                onTaxfreeCheckedChanged(buttonView, isChecked));
    }

    /**
     * Saves the choice on the device. Checking the box enables the field and shows a warning; if
     * that warning is cancelled, the box is unchecked, which runs this method again with false.
     * Unchecking disables the field and restores the loaded order's tax-free cost as text, or
     * empty text for a new order.
     */
    public final void onTaxfreeCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        getAppCore().getDevice().writeUseTaxfreeCost(isChecked);
        if(isChecked)
        {
            taxfreeCostEdit.setEnabled(true);
            showMessageBox(getString(R.string.alert),
                    getString(R.string.taxfree_cost_change_warning),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    new OrderRequestDialogListener(this));
        }else{
            taxfreeCostEdit.setEnabled(false);
            String remainingTaxfreeCost = "";

            if( null != orderDetail) {
                // The int is appended to an empty string, which turns it into its decimal text.
                remainingTaxfreeCost += orderDetail.customer_taxfree_cost;
            }
            taxfreeCostEdit.setText(remainingTaxfreeCost);
        }
    }

    /**
     * Listener for the tax-free warning dialog. Only cancel acts, and OK keeps the option on.
     */
    private class OrderRequestDialogListener implements CustomDialogListener
    {
        private Activity activity = null;

        public OrderRequestDialogListener(Activity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void onOkClickListener() {
        }

        @Override
        public void onCancelClickListener() {
            // Keep the tax-free option off when the warning is declined
            taxfreeCheck.setChecked(false);
        }

        @Override
        public void onCenterClickListener() {
        }
    }

    /**
     * Shows the level 2 locate areas as a three-column grid. A tap on an area loads the user
     * points inside it.
     */
    private void initRecycleView()
    {
        locateLevRecycler = (RecyclerView)findViewById(R.id.rv_locatelev);
        locateLevRecycler.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        locateLevRecycler.setLayoutManager(layoutManager);

        locateLevAdapter = new RecycleViewLocateLevListAdapter(this, null);
        locateLevAdapter.setOnEntryClickListener(new RecycleViewLocateLevListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int position, int id)
            {
                // The lookup uses the id argument, not the position. Entries with neither a level
                // 1 nor a level 2 code above zero are ignored.
                ObjLocateLev.Item item = locateLevAdapter.getItemAt(id);
                if(null != item && (0 < item.arv_locate_level_1_code || 0 < item.arv_locate_level_2_code))
                {
                    // Clears the previous point and addresses, so an old coordinate cannot be
                    // saved with the new area. requestMiniAppMap then asks for the user points at
                    // these level codes.
                    arrivalLocateY = 0;
                    arrivalLocateX = 0;
                    arrivalMemoEdit.setText("");
                    arrivalName     = item.locate_name;
                    arrivalAddress  = "";
                    arrivalAltAddress = "";
                    requestMiniAppMap(item.arv_locate_level_1_code,//level_1
                            item.arv_locate_level_2_code,//level_2
                            item.arv_locate_level_3_code);//level_3
                }
            }
        });
        locateLevRecycler.setAdapter(locateLevAdapter);
    }

    /**
     * Rebuilds locateSelectAdapter from the AppDoc user point list with the entries that match
     * value, and returns whether the list could be shown. With no list or an empty list it closes
     * the tracked dialog, shows a toast and returns false. A filter that matches nothing still
     * returns true. locateSelectAdapter must already exist, as showLocateUserPointDialog makes
     * sure.
     */
    public final boolean filterLocateUserPoint(String value)
    {
        boolean result = false;
        if( null != getAppCore().getAppDoc().mLocateUserPoint) {
            ArrayList<ObjLocateUserPoint.Item> list = getAppCore().getAppDoc().mLocateUserPoint.getList();

            if( null != list) {
                synchronized (userPointLock) {
                    locateSelectAdapter.clear();
                    for (ObjLocateUserPoint.Item obj : list) {
                        if (obj != null) {
                            if (matchLocateUserPoint(obj, value)) { locateSelectAdapter.addItem(obj); }
                        }
                    }
                }
                result = true;
            }
            locateSelectAdapter.notifyDataSetChanged();

            // This checks the source list, not the filter result. For example, ten points and a
            // filter matching none leave the dialog open with an empty list.
            if( null == list || 0 == list.size())
            {
                if( null != currentDialog)
                {
                    if(currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }
                getAppCore().showToast(getString(R.string.failed_locate_user_point_size_0));
                result = false;
            }

        }else{
            if( null != currentDialog)
            {
                if(currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_locate_user_point_size_0));
        }
        return result;
    }

    /**
     * Empty text matches every point, so the first fill in showLocateUserPointDialog lists them
     * all. Any other text is compared with the point's name by TsTextSearch.matchString.
     */
    public final boolean matchLocateUserPoint(ObjLocateUserPoint.Item item, String value)
    {
        if(value.equals(""))
        {
            return true;
        }

        return TsTextSearch.matchString(item.locate_name, value);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            // This button saves an existing order as STATE_2 and a new one as STATE_0, without a
            // reservation check.
            case R.id.btn_state_0_ok:
            {
                if(0l < orderId)
                {
                    orderState = ObjOrder.ORDER_STATE.STATE_2.ordinal();
                }
                else
                {
                    orderState = ObjOrder.ORDER_STATE.STATE_0.ordinal();
                }
                checkOrderRequest();
                break;
            }
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
            {
                onBackPressed();
                break;
            }
            // An existing order keeps the state it was opened with. A new order is STATE_2 without
            // a reservation and STATE_1 once reservationDate has been set.
            case R.id.btn_ok:
            {
                if(0l < orderId)
                {
                    orderState = intentOrderState;
                }
                else if(reservationDate.isEmpty())
                {
                    orderState = ObjOrder.ORDER_STATE.STATE_2.ordinal();
                }
                else
                {
                    orderState = ObjOrder.ORDER_STATE.STATE_1.ordinal();
                }
                checkOrderRequest();
                break;
            }
            case R.id.tvw_order_customer_search:
            {
                requestCustomerInfoList();
                break;
            }
            case R.id.tvw_order_locate_name_search:
            {
                requestAddressSearch(AddressSearchType.KEYWORD);
                break;
            }
            case R.id.tvw_order_address_search:
            {
                requestAddressSearch(AddressSearchType.ADDRESS);
                break;
            }
            case R.id.tvw_order_oneclick:
            {
                requestOneclickLocateList();
                break;
            }
            case R.id.tvw_order_pay_type:
            {
                showPayTypeDialog();
                break;
            }
            case R.id.tvw_shop_request_reservation:
            {
                showReservationDialog();
                break;
            }
            // The flag makes this trip through the pickup time options only record a time.
            // requestOrderSave returns early until the next save clears the flag.
            case R.id.tvw_shop_request_time:
            {
                pickupTimeOnly = true;
                requestOrderRequestInfo();
                break;
            }
            // Opens the memo screen, passing the current memo only when there is one. Code 657 is
            // matched in onActivityResult.
            case R.id.edt_order_memo: {
                String currentMemo = memoView.getText().toString();
                Intent intent = (currentMemo == null || currentMemo.length() <= 0) ?
                        DeliveryMemoActivity.getStartIntent(this) :
                        DeliveryMemoActivity.getStartIntent(this,currentMemo);
                startActivityForResult(intent, 657);
                break;
            }
        }
    }
    /**
     * First step of every save. It needs an arrival name, warns when no cost has been fetched for
     * an order without coordinates, and otherwise either fetches the pickup time options or saves.
     */
    public final void checkOrderRequest()
    {
        pickupTimeOnly = false;
        // When no place was picked from a list, the typed name is used as the arrival name.
        if(TsUtil.isEmptyString(arrivalName)){
            arrivalName = locateNameEdit.getText().toString();
        }
        if (TsUtil.isEmptyString(arrivalName)) {
            showMessageBox(getString(R.string.please_empty_arv_name));
            locateNameEdit.requestFocus();
        }
        else {
            // Example: a typed name, no fetched cost and coordinates 0. The warning is shown, and
            // its OK requests a cost with zero codes and coordinates. That reply goes to
            // onRecvDeliveryCost, which does not save, so the user presses OK again and costLoaded
            // then skips this warning.
            if(!costLoaded && (0 >= arrivalLocateY || 0 >= arrivalLocateX)) {
                showMessageBox(getString(R.string.alert), getString(R.string.text_shop_cost_zero_order),
                        getString(R.string.cancel), getString(R.string.ok),
                        new DefaultDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                requestDeliveryCost(0,0,0,0,
                                        arrivalAddress,
                                        arrivalName,
                                        arrivalAltAddress,
                                        arrivalMemoEdit.getText().toString());
                            }
                        });
            }
            else{
                // Type 1 orders and orders that already have a pickup time go straight to the
                // save. Others first fetch the time options, whose reply reaches
                // showPickupTimeDialog.
                if ((orderType != 1) && (null == requestTimePair)) {
                    requestOrderRequestInfo();
                } else {
                    requestOrderSave(false);
                }
            }

        }
    }

    /**
     * Shared listener for the list dialogs. Its OK only drops the currentDialog reference.
     */
    private class DefaultDialogListener implements CustomDialogListener {
        @Override
        public void onCancelClickListener() {
        }

        @Override
        public void onOkClickListener() {
            currentDialog = null;
        }

        @Override
        public void onCenterClickListener() {
        }
    }

    /**
     * Guarded so that a new order never asks for detail. The reply fills the form in
     * onRecvOrderDetail.
     */
    public final void requestOrderDetail()
    {
        if(0l >= orderId) {
            return;
        }

        displayLoading(true);

        String[] paramenters = new String[] {
                "order_id=" + orderId
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DETAIL, null, paramenters, null, false, null);
    }

    public final void requestLocateLev2List()
    {

        // Parameters are key=value strings with the values joined as they are.
        String[] paramenters = new String[] {
                "locate_name=" + "ALL"
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.LOCATE_LEV2_LIST, null, paramenters, null, false, null);
    }

    /**
     * Looks up earlier customers by the typed phone number. The number needs at least two
     * characters: "5" is rejected and "55" is sent.
     */
    public final void requestCustomerInfoList()
    {
        if( 1 >= customerContactEdit.getText().toString().length() )
        {
            getAppCore().showToast( getString(R.string.fail_text_length) );
            return ;
        }
        displayLoading(true);

        // The wait flag is cleared in onRecvOrderCustomerList. While it is set, requestOrderSave
        // refuses to run.
        setWaitHttpRes(true);

        String[] paramenters = new String[] {
                "arv_person_tel_num=" + customerContactEdit.getText().toString()
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CUSTOMER_LIST, null, paramenters, null, false, null);
    }
    /**
     * Asks for the user points under the given three level codes. The reply goes to
     * onRecvLocateUserPointList, which opens the point list dialog.
     */
    public final void requestMiniAppMap(int locateLevel1Code, int locateLevel2Code, int locateLevel3Code)
    {
        displayLoading(true);

        String[] paramenters = new String[] {
                "locate_level_1_code=" + locateLevel1Code,
                "locate_level_2_code=" + locateLevel2Code,
                "locate_level_3_code=" + locateLevel3Code,
                "locate_name=" + "ALL"
        };

        // The old list is dropped first, so a reply that does not set a new list shows no dialog
        // instead of the previous area's points.
        getAppCore().getAppDoc().mLocateUserPoint = null;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.LOCATE_USER_POINT_LIST, null, paramenters, null, false, null);
    }
    /**
     * Sends the typed place text to the map search API as an address or a keyword search, near the
     * shop's location. Like the customer search, it needs at least two characters. The reply goes
     * to onRecvMapSearch.
     */
    public final void requestAddressSearch(AddressSearchType type )
    {
        searchText = locateNameEdit.getText().toString();
        if(1 >= searchText.length()) {
            getAppCore().showToast(getString(R.string.fail_text_length));
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);

        // The previous place is cleared, so only a picked search result can set the name and
        // addresses again.
        arrivalName = "";
        arrivalAddress = "";
        arrivalAltAddress = "";

        double pointX = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_x;
        double pointY = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_y;
        int mapType = getAppCore().getAppDoc().mMapType;
        // mapType 1 picks "Naver", and so does mapType 2 below API level 23. mapType 2 from API
        // level 23 and every other value pick "Kakao".
        String mapService = (mapType != 1 && (mapType != 2 || Build.VERSION.SDK_INT >= 23)) ? "Kakao" : "Naver";

        String[] controllerParameters = new String[]{
                type.getTypeName(),
                mapService,
                "" + getAppCore().getAppDoc().mLoginInfoHttp.company_id,
                "" + getAppCore().getAppDoc().mLoginInfoHttp.shop_key,
                "true"
        };

        // Exactly one of the two text fields carries the search text, chosen by type. The shop's y
        // and x go in that order, and both coordinate systems are named WGS84.
        AddressSearchRequest searchRequest = new AddressSearchRequest(
                type == AddressSearchType.ADDRESS ? searchText: "",
                type == AddressSearchType.KEYWORD ? searchText: "",
                pointY,
                pointX,
                "WGS84",
                "WGS84");
        Gson gson = new Gson();
        try {
            // UTF-8 is a charset that every Java platform must support. The catch only undoes the
            // loading and wait state.
            byte[] postData = gson.toJson(searchRequest).getBytes("UTF-8");
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API,
                    controllerParameters,
                    postData,
                    false,
                    null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the cost for a one-click point by its name. The cost fields are reset first, so a
     * failed reply leaves the default cost rather than an old one. The reply is handled by
     * onRecvDeliveryCost.
     */
    public final void requestOneclickDeliveryCost(String value)
    {
        displayLoading(true);

        orderDistance = 0;
        ratioDistance = 0;
        shopCost      = getAppCore().getAppDoc().mLoginInfoHttp.none_arv_xy_cost;
        shopCostTaxAmount = 0;

        String[] paramenters = new String[] {
                "shop_id=" + 0,
                "oneclick_locate_name=" + value
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_ORDER_DELIVERY_COST_GET, null, paramenters, null, false, null);
    }

    /**
     * Confirm version of the one-click cost request, keyed by the current arrival name. The reply
     * goes to onRecvDeliveryCostConfirm.
     */
    public final void requestOneclickDeliveryCostConfirm()
    {
        displayLoading(true);


        String[] paramenters = new String[] {
                "shop_id=" + 0,
                "oneclick_locate_name=" + arrivalName
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM, null, paramenters, null, false, null);
    }

    public final void requestOneclickLocateList()
    {
        if( null == getAppCore().getAppDoc().mOneclickLocateList) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_LOCATE_LIST, null, null, null, false, null);
            return;
        }
        showOneclickLocateList();
    }

    /**
     * Fetches the delivery cost for a point. The customer's cost goes with the request, and the
     * departure, level 0 and level 1 codes are fixed at zero. The reply goes to
     * onRecvDeliveryCost, which fills the distance and cost views.
     */
    public final void requestDeliveryCost(int arv_locate_level_2_code,
                   int arv_locate_level_3_code,
                   double arv_locate_crypt_y,
                   double arv_locate_crypt_x,
                   String arv_locate_address,
                   String arv_locate_name,
                   String arv_locate_address_alternative,
                   String arv_locate_memo)
    {
        displayLoading(true);

        // Reset so that the fields hold the default until the reply arrives. This also ends a
        // one-click selection, because a normal point has now been asked for.
        orderDistance   = 0;
        ratioDistance   = 0;
        shopCost        = getAppCore().getAppDoc().mLoginInfoHttp.none_arv_xy_cost;
        shopCostTaxAmount = 0;
        oneclickSelected = false;

        int cost = 0;

        // Empty text becomes 0 and commas are removed, so "12,000" is sent as 12000. Text that
        // still does not parse leaves 0.
        try
        {
            String costString = costEdit.getText().toString();
            if (costString.equals("")) {
                costString = "0";
            }
            cost = Integer.parseInt(costString.replace(",", ""));
        }
        catch (NumberFormatException e)
        {
        }

        String[] paramenters = new String[] {
                "shop_id=" + 0,
                "customer_cost=" + cost,
                "dpt_locate_crypt_x=" + 0,
                "dpt_locate_crypt_y=" + 0,
                "arv_locate_crypt_x=" + arv_locate_crypt_x,
                "arv_locate_crypt_y=" + arv_locate_crypt_y,
                "arv_locate_level_0_code=" + 0,
                "arv_locate_level_1_code=" + 0,
                "arv_locate_level_2_code=" + arv_locate_level_2_code,
                "arv_locate_level_3_code=" + arv_locate_level_3_code,
                "arv_locate_name=" + arv_locate_name,
                "arv_locate_address=" + arv_locate_address,
                "arv_locate_alternative_address=" + arv_locate_address_alternative,
                "arv_locate_memo=" + arv_locate_memo,
                "delivery_distance=" + 0
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DELIVERY_COST_GET, null, paramenters, null, false, null);
    }

    /**
     * Asks the server for the cost of the point that is about to be saved, using the current
     * fields rather than arguments. onRecvDeliveryCostConfirm compares the answer with the shown
     * cost before saving.
     */
    public final void requestDeliveryCostConfirm()
    {
        displayLoading(true);

        oneclickSelected = false;
        int cost = 0;

        try
        {
            String costString = costEdit.getText().toString();
            if (costString.equals("")) {
                costString = "0";
            }
            cost = Integer.parseInt(costString.replace(",", ""));
        }
        catch (NumberFormatException e)
        {
        }

        String[] paramenters = new String[] {
                "shop_id=" + 0,
                "customer_cost=" + cost,
                "dpt_locate_crypt_x=" + 0,
                "dpt_locate_crypt_y=" + 0,
                "arv_locate_crypt_x=" + arrivalLocateX,
                "arv_locate_crypt_y=" + arrivalLocateY,
                "arv_locate_level_0_code=" + 0,
                "arv_locate_level_1_code=" + 0,
                "arv_locate_level_2_code=" + 0,
                "arv_locate_level_3_code=" + 0,
                "arv_locate_name=" + arrivalName,
                "arv_locate_address=" + arrivalAddress,
                "arv_locate_alternative_address=" + arrivalAltAddress,
                "arv_locate_memo=" + arrivalMemoEdit.getText().toString(),
                "delivery_distance=" + 0
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DELIVERY_COST_GET_CONFIRM, null, paramenters, null, false, null);
    }

    /**
     * Only web JSON replies are handled here, and only while the app is running and this screen is
     * visible. Everything else, including replies that arrive while hidden, goes to the base
     * class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object arg) {

        if( null != getAppCore()) {
            if( getAppCore().isAppExit() || !isActivityVisible() ) {
                super.onRecvControllerEvent(event, arg);
                return;
            }
        }else {
            super.onRecvControllerEvent(event, arg);
            return;
        }

        switch (event) {
            case WEB_RECV_JSON:
                onRecvWebJson(event, arg);
                break;
            default:
                super.onRecvControllerEvent(event, arg);
                break;
        }
    }

    /**
     * arg is the finished ProtocolHttpRest. Procedures without a case here, such as
     * MAP_SEARCH_LOG, are ignored.
     */
    private void onRecvWebJson(IAppNotify.APP_NOTIFY event, Object arg) {
        if(null == arg) return;

        ProtocolHttpRest http = (ProtocolHttpRest)arg;

        switch(http.getProcName())
        {

            case ORDER_DETAIL:
            {
                onRecvOrderDetail();
                break;
            }
            case LOCATE_LEV2_LIST:
            {
                onRecvLocateLev2List();
                break;
            }
            case LOCATE_USER_POINT_LIST:
            {
                onRecvLocateUserPointList();
                break;
            }
            case ORDER_DELIVERY_COST_GET:
            case ONECLICK_ORDER_DELIVERY_COST_GET:
            {
                onRecvDeliveryCost();
                break;
            }
            case ORDER_DELIVERY_COST_GET_CONFIRM:
            case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM:
            {
                onRecvDeliveryCostConfirm();
                break;
            }
            case ORDER_CUSTOMER_LIST:
            {
                onRecvOrderCustomerList();
                break;
            }
            case MAP_SEARCH_API:
            {
                onRecvMapSearch();
                break;
            }
            case ONECLICK_LOCATE_LIST:{
                showOneclickLocateList();
                break;
            }
            case ORDER_OBJ_SAVE:
            {
                onRecvOrderSave();
                break;
            }
            case ORDER_REQUEST_INFO:{
                onRecvOrderRequestInfo();
                break;
            }
        }
    }

    /**
     * Fills the whole form and all cost fields from the loaded order, so that an edit starts from
     * the stored values. It also restores the pickup time and reservation, which decide whether
     * saving asks again.
     */
    public final void onRecvOrderDetail()
    {
        displayLoading(false);

        if( null != getAppCore().getAppDoc().mOrderDetail)
        {
            orderDetail = getAppCore().getAppDoc().mOrderDetail;

            // substring(5) drops the first five characters, the year and its dash, matching the
            // month-day time text that the reservation dialog shows.
            if (orderDetail.isReservationOrder()) {
                orderState      = ObjOrder.ORDER_STATE.STATE_1.ordinal();
                reservationDate = orderDetail.date_1;
                reservationView.setText(reservationDate.substring(5, reservationDate.length()));
                reservationView.setVisibility(View.VISIBLE);
            } else {
                reservationView.setVisibility(View.GONE);
            }
            locateNameEdit.setText(orderDetail.arv_locate_name);
            arrivalMemoEdit.setText(TsUtil.isEmptyString(orderDetail.arv_locate_memo) ? "" : orderDetail.arv_locate_memo);
            lotNumberAddressView.setText(TsUtil.isEmptyString(orderDetail.arv_locate_address) ? "" : orderDetail.arv_locate_address);
            roadNameAddressView.setText(TsUtil.isEmptyString(orderDetail.arv_locate_alternative_address) ? "" : orderDetail.arv_locate_alternative_address);
            memoView.setText(orderDetail.shop_request_memo);
            costEdit.setText("" + orderDetail.customer_cost);
            taxfreeCostEdit.setText("" + orderDetail.customer_taxfree_cost);
            customerContactEdit.setText(orderDetail.arv_person_tel_num);
            distanceView.setText(TsUtil.formatDistance(orderDetail.locate_ratio_distance));
            // The shown cost and tax include the margin, while shopCost and shopCostTaxAmount keep
            // the parts without it.
            shopCostView.setText(TsUtil.formatMoney(orderDetail.shop_cost+orderDetail.margin_cost));
            shopCostTaxView.setText(TsUtil.formatMoney(orderDetail.shop_cost_tax_amount + orderDetail.margin_vat));
            payTypeView.setText(getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(orderDetail.customer_pay_type_cd).value);
            customerPayType = orderDetail.customer_pay_type_cd;
            stateCode       = orderDetail.state_cd;
            arrivalLocateY  = orderDetail.arv_locate_crypt_y;
            arrivalLocateX  = orderDetail.arv_locate_crypt_x;
            arrivalName     = orderDetail.arv_locate_name;
            arrivalAddress  = orderDetail.arv_locate_address;
            arrivalAltAddress=orderDetail.arv_locate_alternative_address;
            orderDistance   = orderDetail.order_distance;
            ratioDistance   = orderDetail.locate_ratio_distance;
            shopCost        = orderDetail.shop_cost;
            shopCostTaxAmount = orderDetail.shop_cost_tax_amount;
            marginCost      = orderDetail.margin_cost;
            marginVat       = orderDetail.margin_vat;
            costInfoMessage = orderDetail.shop_cost_memo;

            okButton.setText(getString(R.string.update));

            extraFlag = orderDetail.extra_flag;
            // The box is checked when the flag bit is set. requestOrderSave writes the box back
            // into the bit.
            foodTypeCheck.setChecked((extraFlag & ObjOrder.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA) > 0);

            // A state of 0 leaves no time, so the next save asks for one. A stored -1 or 0 becomes
            // a pair of 0 with the fixed label for no delay, so a later save sends 0. Any other
            // value, for example 15, becomes 15 with a label built from that number.
            if (stateCode == 0) {
                requestTimePair = null;
            } else if (orderDetail.shop_request_time == -1) {
                requestTimePair = new Pair<>(0, "즉시");
            } else {
                requestTimePair = new Pair<>(
                        orderDetail.shop_request_time,
                        (orderDetail.shop_request_time == 0) ?
                                "즉시"
                                : "" + orderDetail.shop_request_time + "분 후");
            }

            if (null != requestTimePair) {
                requestTimeView.setText((CharSequence) requestTimePair.getSecond());
                requestTimeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing is drawn when the reply left no level 2 list.
     */
    public final void onRecvLocateLev2List()
    {
        if( null == getAppCore().getAppDoc().mLocateLev2) { return; }
        updateLocateLevList();
    }

    /**
     * Opens the point dialog only when requestMiniAppMap's reply set a new list.
     */
    public final void onRecvLocateUserPointList()
    {
        displayLoading(false);

        if( null == getAppCore().getAppDoc().mLocateUserPoint ) { return; }

        showLocateUserPointDialog();
    }

    /**
     * Shows the customers found by phone number. Picking one copies its place, phone and memos
     * into the form and then requests the delivery cost for its coordinates.
     */
    public final void onRecvOrderCustomerList()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        if( null == getAppCore().getAppDoc().mOrderCustomerList) { return; }

        if(0 >= getAppCore().getAppDoc().mOrderCustomerList.getList().size())
        {
            getAppCore().showToast( getString(R.string.empty_result_data) );
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        DlgOrderCustomerSearchAdapter adapter = new DlgOrderCustomerSearchAdapter(this,
                getAppCore().getAppDoc().mOrderCustomerList.getList());

        ListView dlgList = ((ListView)contentView.findViewById(R.id.lvw_item));
        dlgList.setAdapter(adapter);
        dlgList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Closes the search dialog before the form changes.
                if (currentDialog.isShowing())
                {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
                ObjOrderCustomerList.Item customerObj = getAppCore().getAppDoc().mOrderCustomerList.getList().get(position);
                arrivalName     = customerObj.locate_name;
                arrivalAddress  = customerObj.locate_address;
                arrivalAltAddress = customerObj.locate_alternative_address;
                customerTel     = customerObj.arv_person_tel_num;
                locateMemo      = customerObj.locate_memo;
                shopRequestMemo = customerObj.shop_request_memo;

                arrivalLocateY  = customerObj.locate_crypt_y;
                arrivalLocateX  = customerObj.locate_crypt_x;

                // The view updates are posted to the UI thread of the current activity. The cost
                // request is made after the fields are set, so it sends the copied values.
                getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != locateNameEdit) {
                            locateNameEdit.setText(arrivalName);
                        }

                        if (null != lotNumberAddressView) {
                            lotNumberAddressView.setText(arrivalAddress);
                        }

                        if (null != roadNameAddressView) {
                            roadNameAddressView.setText(arrivalAltAddress);
                        }

                        if (null != arrivalMemoEdit) {
                            arrivalMemoEdit.setText(arrivalMemoEdit.getText().toString() + arrivalName);
                        }

                        if (null != customerContactEdit) {
                            customerContactEdit.setText(customerTel);
                        }

                        if (null != arrivalMemoEdit) {
                            arrivalMemoEdit.setText(locateMemo);
                        }

                        // The shop request memo is taken from the customer only when the memo
                        // field is empty, so a memo already written is kept.
                        if (null != memoView && TsUtil.isEmptyString(memoView.getText().toString())) {
                            memoView.setText(shopRequestMemo);
                        }
                        requestDeliveryCost(0, 0, arrivalLocateY, arrivalLocateX,
                                arrivalAddress, arrivalName, arrivalAltAddress,
                                arrivalMemoEdit.getText().toString());
                    }
                });
            }
        });

        currentDialog = createMessageBox(getString(R.string.search),
                "",
                new DefaultDialogListener(),
                contentView);

        if( null != currentDialog ) {
            currentDialog.show();
        }
    }

    /**
     * Shows the map search results. Picking one logs the choice, copies its names, addresses and
     * coordinates into the form, and requests the delivery cost.
     */
    public final void onRecvMapSearch()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        if( null == getAppCore().getAppDoc().mMapSearchList ) { return; }
        List<AddressItem> results = getAppCore().getAppDoc().mMapSearchList.getResultList();
        if( results.isEmpty()) {
            showMessageBox(getString(R.string.no_map_data_empty));
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        DlgMapSearchAdapter adapter = new DlgMapSearchAdapter(this, results);

        ListView dlgList = ((ListView)contentView.findViewById(R.id.lvw_item));
        dlgList.setAdapter(adapter);
        // The lambda reads results, the list captured when the dialog was built, so the picked
        // index always refers to what was shown.
        dlgList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (currentDialog.isShowing())
            {
                currentDialog.dismiss();
                currentDialog = null;
            }
            AddressItem resultItem = results.get(position);
            // Sends the search keyword and the picked result as JSON. The reply is not handled on
            // this screen.
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.MAP_SEARCH_LOG,null,
                    new String[] {
                    "keyword=" + searchText,
                    "address=" + new Gson().toJson(resultItem)},null, false, null);
            arrivalName     = resultItem.getName();
            arrivalAddress  = resultItem.getLotNumberAddress();
            arrivalAltAddress = resultItem.getRoadNameAddress();
            arrivalLocateY  = resultItem.getLatitude();
            arrivalLocateX  = resultItem.getLongitude();

            // The arrival memo is filled only when empty: with the address detail when there is
            // one, or else with the place name.
            if( TsUtil.isEmptyString(arrivalMemoEdit.getText().toString()))
            {
                if(!TsUtil.isEmptyString(resultItem.getAddressDetail()))
                {
                    arrivalMemoEdit.setText( resultItem.getAddressDetail());
                }else if (!TsUtil.isEmptyString(resultItem.getName())) {
                    arrivalMemoEdit.setText( resultItem.getName());
                }
            }

            lotNumberAddressView.setText(arrivalAddress);
            roadNameAddressView.setText(arrivalAltAddress);
            requestDeliveryCost(0,0,arrivalLocateY,arrivalLocateX,
                    arrivalAddress,arrivalName,arrivalAltAddress,
                    arrivalMemoEdit.getText().toString());
                });

        currentDialog = createMessageBox(getString(R.string.search),
                "",
                new DefaultDialogListener(),
                contentView);

        if( null != currentDialog ) {
            currentDialog.show();
        }
    }

    /**
     * Called both after the one-click list is fetched and directly when it is already held in
     * AppDoc. An empty list gives a toast instead of a dialog.
     */
    public final void showOneclickLocateList()
    {
        displayLoading(false);

        if( null == getAppCore().getAppDoc().mOneclickLocateList) { return; }

        if(0 >= getAppCore().getAppDoc().mOneclickLocateList.getList().size())
        {
            getAppCore().showToast( getString(R.string.failed_list_count_0) );
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        DlgOneclickLocateAdapter adapter = new DlgOneclickLocateAdapter(this,
                getAppCore().getAppDoc().mOneclickLocateList.getList());

        ListView dlgList = ((ListView)contentView.findViewById(R.id.lvw_item));
        dlgList.setAdapter(adapter);
        dlgList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (currentDialog.isShowing())
                {
                    currentDialog.dismiss();
                    currentDialog = null;
                }

                // A one-click point has no address, so both address texts are cleared.
                arrivalAddress = "";
                arrivalAltAddress = "";

                lotNumberAddressView.setText("");
                roadNameAddressView.setText("");

                arrivalName = getAppCore().getAppDoc().mOneclickLocateList.getList().get(position).locate_name;

                arrivalMemoEdit.setText( getAppCore().getAppDoc().mOneclickLocateList.getList().get(position).memo);
                locateNameEdit.setText(arrivalName);

                if (arrivalMemoEdit.length() != 0) {
                    arrivalMemoEdit.setText("");
                }
                if(null != arrivalMemoEdit && !TsUtil.isEmptyString(arrivalName)) {
                    arrivalMemoEdit.setText(arrivalName);
                }

                // -1 marks the point as one-click. Because it is at or below zero,
                // requestOrderSave treats the order as having no coordinates unless a cost
                // different from the default comes back.
                arrivalLocateY  = -1;
                arrivalLocateX  = -1;
                oneclickSelected = true;

                requestOneclickDeliveryCost(arrivalName);
            }
        });

        currentDialog = createMessageBox(getString(R.string.text_arrive_point),
                "",
                new DefaultDialogListener(),
                contentView);

        if( null != currentDialog ) {
            currentDialog.show();
        }
    }

    /**
     * Applies a fetched delivery cost to the fields and views. Nothing happens when the reply left
     * no cost.
     */
    public final void onRecvDeliveryCost()
    {
        displayLoading(false);

        if( null != getAppCore().getAppDoc().mLocateOrderCost)
        {
            costLoaded = true;
            ObjOrderCost costData = getAppCore().getAppDoc().mLocateOrderCost;
            orderDistance = costData.delivery_distance;
            ratioDistance = costData.delivery_ratio_distance;
            shopCost = costData.delivery_cost;
            shopCostTaxAmount = costData.delivery_cost_tax_amount;
            marginCost = costData.margin_cost;
            marginVat = costData.margin_vat;
            // The ratio distance is shown when positive, and the plain distance otherwise.
            if(ratioDistance <= 0){
                distanceView.setText(TsUtil.formatDistance(orderDistance));

            }else{
                distanceView.setText(TsUtil.formatDistance(ratioDistance));
            }

            shopCostView.setText(TsUtil.formatMoney(costData.delivery_cost+costData.margin_cost));
            shopCostTaxView.setText(TsUtil.formatMoney(costData.delivery_cost_tax_amount + costData.margin_vat));
            costEdit.requestFocus();
            costInfoMessage = getAppCore().getAppDoc().mLocateOrderCost.cost_info_message;
            // A server note is shown to the user and kept for shop_cost_memo in the save. An empty
            // note is stored as "".
            if (!TsUtil.isEmptyString(costInfoMessage)) {
                showMessageBox(costInfoMessage);
            } else {
                costInfoMessage = "";
            }
            // Cleared after use, so the same result is not read again later.
            getAppCore().getAppDoc().mLocateOrderCost = null;
        }
    }

    /**
     * Second half of the cost check in requestOrderSave. It compares the cost with margin from the
     * server against the shown cost, asks the user when they differ, and then saves with
     * cost_confirm true so that the check is not repeated.
     */
    public final void onRecvDeliveryCostConfirm()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        ObjOrderCost localCalculateOrderCost = getAppCore().getAppDoc().mLocateOrderCost;

        // Example: shown shopCost 3000 with margin 500, so 3500. A reply of 4000 plus 0 differs
        // and the dialog appears. A reply of 3000 plus 500 saves at once, and a missing or zero
        // reply saves without asking.
        int deliveryCost = (localCalculateOrderCost != null)
                ? localCalculateOrderCost.delivery_cost + localCalculateOrderCost.margin_cost
                : 0;

        if( 0 < deliveryCost )
        {
            if( ( shopCost + marginCost ) != deliveryCost )
            {
                showMessageBox(getString(R.string.alert), String.format(getString(R.string.text_different_shop_cost), TsUtil.formatMoney(shopCost), TsUtil.formatMoney(deliveryCost)),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        new CustomDialogListener() {
                            @Override
                            public void onCancelClickListener()
                            {
                                // Cancelling drops the new cost and does not save. The order stays
                                // on screen with its old cost.
                                if (getAppCore().getAppDoc().mLocateOrderCost != null) {
                                    getAppCore().getAppDoc().mLocateOrderCost = null;
                                }
                            }

                            @Override
                            public void onCenterClickListener() {
                            }

                            @Override
                            public void onOkClickListener() {
                                // Accepting takes over all four parts of the new cost before
                                // saving, so the save sends the confirmed shopCost.
                                shopCost = localCalculateOrderCost.delivery_cost;
                                shopCostTaxAmount = localCalculateOrderCost.delivery_cost_tax_amount;
                                marginCost = localCalculateOrderCost.margin_cost;
                                marginVat = localCalculateOrderCost.margin_vat;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if( null != shopCostView) {
                                            shopCostView.setText(TsUtil.formatMoney(shopCost + localCalculateOrderCost.margin_cost));
                                        }
                                        if( null != shopCostTaxView) {
                                            shopCostTaxView.setText(TsUtil.formatMoney(shopCostTaxAmount + localCalculateOrderCost.margin_vat));
                                        }
                                    }
                                });
                                requestOrderSave(true);
                                if (getAppCore().getAppDoc().mLocateOrderCost != null) {
                                    getAppCore().getAppDoc().mLocateOrderCost = null;
                                }
                            }
                        }
                );
            }
            else
            {
                requestOrderSave(true);
            }
        }
        else
        {
            requestOrderSave(true);
        }
    }

    /**
     * Handles the save reply. In the middle of a batch it stores the bind id, clears the form for
     * the next order and continues. At the end, or for a single order, it shows the server
     * message.
     */
    public final void onRecvOrderSave()
    {
        displayLoading(false);

        if( null == getAppCore().getAppDoc().mProcedureResult) { return; }

        final ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        // Example with count 3: after save 1 the index is 1, bindOrderId is set and the count
        // shows 2. After save 2 the index is 2 and the count shows 1. After save 3 the index is 3,
        // this test fails and the final message is shown.
        if( result.ret_cd > 0 && ( 1 < regCountTotal && regCountIndex < regCountTotal))
        {
            if(0l == bindOrderId)
            {
                bindOrderId = result.ret_val;
            }

            countEdit.setText("" + (regCountTotal - regCountIndex));

            clearOrderInput();
            getAppCore().showToast(result.ret_msg);

            setWaitHttpRes(false);
            return;
        }

        // Only ret_cd 1 closes the screen and marks the job log. Any other code keeps the form and
        // clears the wait flag on OK, so the save can be retried.
        showMessageBox(result.ret_msg, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onOkClickListener() {
                if( result.ret_cd == 1)
                {
                    getAppCore().getAppDoc().setJobLog(true);
                    onBackPressed();
                }
                setWaitHttpRes(false);
            }

            @Override
            public void onCenterClickListener() {
            }
        });
    }

    /**
     * Resets the place, cost and pay type for the next order of a batch. requestTimePair,
     * reservationDate, the shop memo and the food box are kept, so they carry over to the next
     * order.
     */
    public final void clearOrderInput() {
        arrivalMemoEdit.setText("");
        costEdit.setText("0");
        taxfreeCostEdit.setText("0");
        customerContactEdit.setText("");
        locateNameEdit.setText("");
        distanceView.setText("");
        lotNumberAddressView.setText("");
        roadNameAddressView.setText("");

        shopCost          = getAppCore().getAppDoc().mLoginInfoHttp.none_arv_xy_cost;

        shopCostTaxAmount = 0;
        shopCostView.setText(TsUtil.formatMoney(shopCost));

        arrivalName  = "";
        arrivalAddress = "";
        arrivalAltAddress = "";
        orderDistance = 0;
        ratioDistance = 0;
        arrivalLocateY     = 0;
        arrivalLocateX     = 0;
        customerPayType = getAppCore().getAppDoc().mOrderDefaultPayType;
        payTypeView.setText(getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(customerPayType).value);

        locateNameEdit.requestFocus();
    }

    /**
     * Reply to requestOrderRequestInfo. It passes the fetched options on with cost_confirm false.
     */
    public final void onRecvOrderRequestInfo()
    {
        AppCore appCore = getAppCore();
        if( null == appCore) { return; }
        AppDoc appDoc = appCore.getAppDoc();
        if( null == appDoc) { return; }
        showPickupTimeDialog(appDoc.mPickUpTimePairList, false);
    }

    /**
     * Validates the amounts and the count, runs the cost confirmation step for new orders when
     * needed, then sends the order and advances the batch counters. Its reply goes to
     * onRecvOrderSave.
     */
    public final void requestOrderSave(boolean cost_confirm)
    {
        int cost = 0;
        int customerTaxfreeCost = 0;
        int count = 0;


        // The wait flag blocks a second save while any tracked request is in flight.
        if( isWaitHttpRes()) { return; }
        // A pickup time chosen from requestTimeView is kept for the next OK.
        if( pickupTimeOnly) { return; }

        // Commas are removed before parsing. For example "12,000" becomes 12000, and "" becomes 0.
        try
        {
            String costString = costEdit.getText().toString();
            if(costString.replace(",","").equals(""))
            {
                costString = "0";
            }
            cost = Integer.parseInt(costString.replace(",", ""));

            if( cost < 0 )
            {
                getAppCore().showToast( getString(R.string.edit_cost_blank_msg));
                costEdit.requestFocus();
                return;
            }
        }
        catch (NumberFormatException e)
        {
            getAppCore().showToast( getString(R.string.edit_cost_blank_msg));
            costEdit.requestFocus();
            return;
        }

        try
        {
            String taxfree = taxfreeCostEdit.getText().toString();
            if(taxfree.replace(",","").equals(""))
            {
                taxfree = "0";
            }
            customerTaxfreeCost = Integer.parseInt(taxfree.replace(",", ""));

            // Example: a cost of 12000 with a tax-free amount of 15000 is rejected, while 12000
            // with 12000 is accepted.
            if( customerTaxfreeCost > cost ){
                getAppCore().showToast(getString(R.string.edit_customer_tax_free_cost_over));
                taxfreeCostEdit.requestFocus();
                return;
            }
        }
        catch (NumberFormatException e)
        {
            getAppCore().showToast( getString(R.string.edit_customer_tax_free_cost_error));
            taxfreeCostEdit.requestFocus();
            return;
        }
        try
        {
            // The count field is not stripped of commas; text that does not parse or a value of 0
            // or less stops the save.
            count = Integer.parseInt(countEdit.getText().toString());
            if( count <= 0 )
            {
                getAppCore().showToast( getString(R.string.edit_call_count_blank_msg));
                countEdit.requestFocus();
                return;
            }
        }
        catch (NumberFormatException e)
        {
            getAppCore().showToast( getString(R.string.edit_call_count_blank_msg) );
            countEdit.requestFocus();
            return;
        }
        // A new order whose delivery cost is not yet confirmed asks the server to confirm it first
        if(!cost_confirm
                && ((shopCost != getAppCore().getAppDoc().mLoginInfoHttp.none_arv_xy_cost)
                || (!(0d >= arrivalLocateY) && !(0d >= arrivalLocateX)))
                && (0 >= orderId)) {
            if(oneclickSelected) {
                requestOneclickDeliveryCostConfirm();
            }else {
                requestDeliveryCostConfirm();
            }
            return;
        }

        // A reservation date is sent only when the order is STATE_1, and "" otherwise.
        String startDate = ObjOrder.ORDER_STATE.STATE_1.ordinal() == orderState ? reservationDate : "";

        setWaitHttpRes(true);
        displayLoading(true, false);

        // The batch starts on the first save with a count above 1. Each save then raises the
        // index, and the count field is locked so that the total cannot change mid-batch.
        if( regCountTotal <= 0 && 1 < count) {
            regCountTotal = count;
        }
        if( 1 < regCountTotal && regCountIndex < regCountTotal) {
            regCountIndex++;
            countEdit.setEnabled(false);
        }

        // Sets or clears only the food bit, leaving the other bits of extraFlag as loaded.
        if(foodTypeCheck.isChecked()) {
            extraFlag = (extraFlag | ObjOrder.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA);
        }else{
            extraFlag = (extraFlag & ~ObjOrder.EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA);
        }

        // arv_locate_name comes from the edit text, not from arrivalName. shop_request_time sends
        // -1 when no time pair is set, and the pair's minutes otherwise.
        String[] paramenters = new String[]
        {
                "order_id=" + orderId,
                "order_type_cd=" +orderType,
                "bind_order_id=" + bindOrderId,
                "state_cd=" + orderState,
                "date_1=" + startDate,
                "arv_locate_crypt_x=" + arrivalLocateX,
                "arv_locate_crypt_y=" + arrivalLocateY,
                "arv_locate_name="+(TsUtil.isEmptyString(locateNameEdit.getText().toString()) ? "": locateNameEdit.getText().toString()),
                "arv_locate_address="+(TsUtil.isEmptyString(arrivalAddress)? "" : arrivalAddress),
                "arv_locate_alternative_address="+(TsUtil.isEmptyString(arrivalAltAddress)?"": arrivalAltAddress),
                "arv_locate_memo="+ arrivalMemoEdit.getText().toString(),
                "arv_person_tel_num="+customerContactEdit.getText().toString(),
                "arv_person_name=",
                "arv_person_memo=",
                "locate_distance=" + orderDistance,
                "shop_request_time=" + (null == requestTimePair ? -1 : ((Integer) requestTimePair.getFirst()).intValue()),
                "shop_request_memo="+ memoView.getText().toString(),
                "customer_cost="+ cost,
                "customer_taxfree_cost="+ customerTaxfreeCost,
                "customer_pay_type_cd="+ customerPayType,
                "shop_cost="+ shopCost,
                "reg_count_idx="+ regCountIndex,
                "reg_count_tot="+ regCountTotal,
                "shop_cost_memo="+ costInfoMessage,
                "locate_ratio_distance=" + ratioDistance,
                "extra_flag=" + extraFlag
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJ_SAVE, null, paramenters, null, false, null);
    }

    /**
     * Fetches the pickup time options. The reply reaches showPickupTimeDialog through
     * onRecvOrderRequestInfo.
     */
    public final void requestOrderRequestInfo()
    {
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_REQUEST_INFO, null, null, null, false, null);
    }

    /**
     * Lists the pay types from AppDoc. Picking one updates both the shown text and
     * customerPayType.
     */
    public final void showPayTypeDialog()
    {
        String title            = getString(R.string.dlg_title_change_customer_pay_type);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCustomerPayType.getList();

        View contentView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ((ListView)contentView.findViewById(R.id.lvw_item)).setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));
        ((ListView)contentView.findViewById(R.id.lvw_item)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if( true == currentDialog.isShowing())
                {
                    currentDialog.dismiss();
                }
                currentDialog = null;
                // The item id is used as the pay type key, and -1 is rejected with an error
                // message.
                int selId = (int)id;

                if (-1 != selId) {
                    payTypeView.setText(getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(selId).value);
                    customerPayType = selId;
                } else {
                    showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title,
                "",
                new CustomDialogListener()
                {
                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onOkClickListener() {
                        currentDialog = null;
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                },
                contentView);

        if( null != currentDialog ) {
            currentDialog.show();
        }
    }

    /**
     * Chooses the pickup time and then saves. Any open dialog is closed first. When the state has
     * not changed and this is not a time-only pick, or the order is type 1, it saves at once.
     * Otherwise no options save with no time, one option is taken without asking, and two or more
     * open a grid to choose from.
     */
    public final void showPickupTimeDialog(ArrayList pickUpTimePairList, boolean cost_confirm)
    {
        if( null != currentDialog)
        {
            if(currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }

        // If the state equals the loaded state_cd, or the order is type 1, no time is asked for
        // and the order is saved directly. A tap on requestTimeView always asks for the time.
        if((stateCode == orderState && !pickupTimeOnly) || (orderType == 1))
        {
            requestOrderSave(cost_confirm);

        }else
        {
            if( ( null == pickUpTimePairList ) || ( 0 == pickUpTimePairList.size() ))
            {
                requestTimePair = null;
                requestOrderSave(cost_confirm);
            }
            else if( 1 == pickUpTimePairList.size() )
            {
                // With a single option the user is not asked.
                requestTimePair = (Pair) pickUpTimePairList.get(0);

                requestOrderSave(cost_confirm);
            }
            else
            {
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_standard_text, null);

                GridView dlgGrid = ((GridView)contentView.findViewById(R.id.gvw_standard_text));
                dlgGrid.setAdapter(new PickupTimeAdapter(getAppCore().getAppCurrentActivity(), pickUpTimePairList));
                dlgGrid.setOnItemClickListener(
                        new OrderRequestItemClickListener(this, pickUpTimePairList, cost_confirm)
                );

                String title = getString(R.string.order_baecha_title_2);
                // The hint is shown only when the cost is not yet confirmed. Every call in this
                // class passes false.
                String message = !cost_confirm ? getString(R.string.text_request_time_hint) : null;

                currentDialog = createMessageBox(title,
                        message,
                        new DefaultDialogListener(),
                        contentView);

                if( null != currentDialog ) {
                    currentDialog.show();
                }
            }
        }
    }

    /**
     * Handles a tap in the pickup time grid. It stores the matching pair, shows its label, and
     * continues the save with the stored cost_confirm.
     */
    private class OrderRequestItemClickListener implements AdapterView.OnItemClickListener {

        Activity mActivity;
        ArrayList mList;
        boolean mCostConfirm;
        public OrderRequestItemClickListener(Activity activity, ArrayList pickUpTimePairList, boolean cost_confirm) {

             mActivity = activity;
             mList = pickUpTimePairList;
             mCostConfirm = cost_confirm;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (currentDialog.isShowing())
            {
                currentDialog.dismiss();
                currentDialog = null;
            }
            // The clicked item id is the pair's minutes, and -1 means no usable item.
            if (-1 == id) {
                showMessageBox(getString(R.string.failed_sel_item));
                return;
            }
            // Cleared first, so an id that matches no pair leaves no time selected. The long id is
            // compared with the pair's Integer minutes after widening.
            requestTimePair = null;
            for (Object pair : mList) {
                if (((Integer) ((Pair) pair).getFirst()) == id) {
                    requestTimePair = (Pair) pair;
                    break;
                }
            }
            if (null != requestTimePair) {
                requestTimeView.setText((CharSequence) requestTimePair.getSecond());
                requestTimeView.setVisibility(View.VISIBLE);
            }
            if (mActivity != null) {
                if (mActivity instanceof OrderRequestAcitivty) {
                    requestOrderSave(mCostConfirm);
                }
            }

        }
    }

    /**
     * Opens a date picker seeded with the reservation fields, then a time picker. The dialog text
     * is updated only after both have been confirmed.
     */
    private class DatePickerClickListener implements View.OnClickListener {

        private final Activity mActivity;
        private final TextView mTimeView;

        public DatePickerClickListener(Activity activity, TextView timeView) {
            mActivity = activity;
            mTimeView = timeView;
        }

        @Override
        public void onClick(View v) {
            new DatePickerDialog(mActivity, (datePicker, year, month, dayOfMonth) -> {
                reservationYear = year;
                reservationMonth = month;
                reservationDay = dayOfMonth;
                // The time picker opens only after a date is chosen, and uses the 24-hour clock.
                // The month is shown plus one because the picker's month starts at 0.
                new TimePickerDialog(mActivity, (timePicker, hourOfDay, minute) -> {
                    reservationHour = hourOfDay;
                    reservationMinute = minute;
                    mTimeView.setText(String.format("%d년 %d월 %d일\n%d시 %d분",
                            reservationYear,
                            reservationMonth+1,
                            reservationDay,
                            reservationHour,
                            reservationMinute));
                }, reservationHour, reservationMinute, true).show();
            }, reservationYear, reservationMonth, reservationDay).show();
        }
    }

    /**
     * Shows the reservation dialog, seeded from reservationDate or from the current time. Only OK
     * turns the picked values into reservationDate and sets the order to STATE_1.
     */
    public final void showReservationDialog()
    {
        if (null != currentDialog) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }

        GregorianCalendar calendar = null;
        // reservationDate is split at the space, then at "-" and ":". The month is lowered by one
        // because GregorianCalendar counts months from 0. Text in any other form makes these
        // parses throw.
        if(null != reservationDate && !reservationDate.isEmpty()) {
            int year = Integer.parseInt(reservationDate.split(" ")[0].split("-")[0]);
            int month = Integer.parseInt(reservationDate.split(" ")[0].split("-")[1]);
            int day = Integer.parseInt(reservationDate.split(" ")[0].split("-")[2]);
            int hour = Integer.parseInt(reservationDate.split(" ")[1].split(":")[0]);
            int minute = Integer.parseInt(reservationDate.split(" ")[1].split(":")[1]);
             calendar = new GregorianCalendar(year, month - 1, day, hour, minute);
        }else{
            calendar = new GregorianCalendar();
        }

        reservationYear = calendar.get(Calendar.YEAR);
        reservationMonth = calendar.get(Calendar.MONTH);
        reservationDay =  calendar.get(Calendar.DAY_OF_MONTH);
        reservationHour =  calendar.get(Calendar.HOUR_OF_DAY);
        reservationMinute = calendar.get(Calendar.MINUTE);

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_reservation_order, null);

        TextView timeView = (TextView)contentView.findViewById(R.id.tvw_time);
        timeView.setText(String.format("%d년 %d월 %d일\n%d시 %d분",
                reservationYear,
                reservationMonth+1,
                reservationDay,
                reservationHour,
                reservationMinute));

        timeView.setOnClickListener(new DatePickerClickListener(this, timeView));

        CustomDialogListener listener = new CustomDialogListener()
        {
            @Override
            public void onCancelClickListener() {
                currentDialog = null;
            }

            @Override
            public void onOkClickListener() {
                // Stores the full date with the year for the save, and shows only month, day, hour
                // and minute, the same form that onRecvOrderDetail's substring gives.
                orderState = ObjOrder.ORDER_STATE.STATE_1.ordinal();
                reservationDate =  String.format("%04d-%02d-%02d %02d:%02d",
                        reservationYear,
                        reservationMonth+1,
                        reservationDay,
                        reservationHour,
                        reservationMinute);
                reservationView.setText(String.format("%02d-%02d %02d:%02d",
                        reservationMonth+1,
                        reservationDay,
                        reservationHour,
                        reservationMinute));
                currentDialog = null;
            }

            @Override
            public void onCenterClickListener() {
            }
        };

        currentDialog = createMessageBox(getString(R.string.text_order_res_time),
                "",
                getString(R.string.cancel), getString(R.string.ok), listener,
                contentView);

        if(null != currentDialog)
        {
            currentDialog.show();
        }

    }


    /**
     * Shows the user points for the tapped area, with a search box that filters them as the user
     * types. Picking a point fills the form and requests its delivery cost with its level codes.
     */
    public final void showLocateUserPointDialog()
    {

        if( null == getAppCore().getAppDoc().mLocateUserPoint ) { return; }

        String title = getString(R.string.dlg_title_locate_user_point);

        View contentView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_locate_text_search, null);

        final EditText searchEdit = (EditText)contentView.findViewById(R.id.edt_input_text);
        FloatingActionButton buttonClear = (FloatingActionButton)contentView.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(buttonClear,
                ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                        ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        // Each edit re-runs filterLocateUserPoint. That can close the dialog if the AppDoc list
        // has been emptied meanwhile.
        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence searchText, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                filterLocateUserPoint(searchText);
            }
        });

        View listContentView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView dlgList = ((ListView)listContentView.findViewById(R.id.lvw_item));

        // Created once and reused, because filterLocateUserPoint writes into it and needs it to
        // exist.
        if( null == locateSelectAdapter) {
            locateSelectAdapter = new DlgLocateSelectListAdapter(this);
        }

        // The dialog is built only when the first fill succeeded. Otherwise filterLocateUserPoint
        // has already shown a toast.
        if(filterLocateUserPoint(searchEdit.getText().toString()))
        {
            dlgList.setAdapter(locateSelectAdapter);
            dlgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (currentDialog != null) {
                        if (currentDialog.isShowing()) {
                            currentDialog.dismiss();
                        }
                        currentDialog = null;
                    }

                    ObjLocateUserPoint.Item item = locateSelectAdapter.getItem(position);

                    if (item != null) {
                        arrivalLocateY = item.locate_crypt_y;
                        arrivalLocateX = item.locate_crypt_x;
                        arrivalName = item.locate_name;
                        arrivalAddress = item.locate_address;
                        arrivalAltAddress = item.locate_alternative_address;
                        lotNumberAddressView.setText(item.locate_address);
                        roadNameAddressView.setText(item.locate_alternative_address);
                        arrivalMemoEdit.setText(item.locate_name);

                        requestDeliveryCost(item.locate_level_2_code,
                                item.locate_level_3_code,
                                item.locate_crypt_y,
                                item.locate_crypt_x,
                                item.locate_address,
                                arrivalName,
                                arrivalAltAddress,
                                arrivalMemoEdit.getText().toString());
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(OrderRequestAcitivty.this.getString(R.string.failed_sel_item));
                    }
                }
            });

            currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title,
                    "",
                    new CustomDialogListener() {
                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onOkClickListener() {
                            currentDialog = null;
                        }

                        @Override
                        public void onCenterClickListener() {
                        }
                    },
                    contentView);

            if (null != currentDialog) {
                currentDialog.show();
            }

            // The list is added to the dialog only after it is showing, as a second content view
            // below the search box.
            if (null != currentDialog && currentDialog.isShowing()) {
                currentDialog.addView(listContentView);
                dlgList.setFocusable(true);
                dlgList.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Copies the level 2 items from AppDoc into the grid adapter, skipping null entries, then
     * redraws the grid.
     */
    public final void updateLocateLevList()
    {
        if( null == locateLevAdapter) { return; }
        if( null == getAppCore().getAppDoc().mLocateLev2) { return; }
        ArrayList<ObjLocateLev.Item> list = getAppCore().getAppDoc().mLocateLev2.getList();
        if( null != list) {
            synchronized (lev2Lock) {
                locateLevAdapter.clearItem();
                for (ObjLocateLev.Item obj : list) {
                    if (obj != null) {
                        locateLevAdapter.addItem(obj);
                    }
                }
            }
        }
        locateLevAdapter.notifyDataSetChanged();
    }

    /**
     * Code 657 belongs to the memo screen started from onClick. The returned text replaces the
     * shop request memo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK &&  requestCode == 657) {
            String result = data.getStringExtra(ObjMemoList.ObjMemo.TAG);
            memoView.setText(result);
        }
    }

    /**
     * While a batch is unfinished, the back key and the close buttons ask first instead of
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if( regCountTotal > regCountIndex) {
            showBindOrderCloseDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The message is formatted with the total, index + 1 and index. For example, total 3 and index
     * 1 give 3, 2 and 1.
     */
    public final void showBindOrderCloseDialog()
    {
        String message = String.format("묶음배송 접수가 완료되지 않았습니다.\n 현재 총 [%d]건의 요청 중에서 [%d]건을 접수 중이며, \n창을 닫을 경우 현재까지 요청한 [%d]건 까지만 묶음배송이 요청됩니다.\n\n 묶음배송 접수를 계속 하시겠습니까?",
                        regCountTotal,
                        regCountIndex + 1,
                        regCountIndex);
        String title = getString(R.string.alert);
        showMessageBox(title,
                message,
                getString(R.string.close),
                getString(R.string.continuance),
                new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {
                        // Choosing close ends the batch with the orders already sent. Resetting
                        // both counters lets the repeated onBackPressed leave the screen.
                        regCountTotal = 0;
                        regCountIndex = 0;
                        onBackPressed();
                    }

                    @Override
                    public void onOkClickListener() {
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                });
    }
}
