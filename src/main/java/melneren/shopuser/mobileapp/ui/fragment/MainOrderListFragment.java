/*
 * Shows the shop's received orders in a sortable, state-filtered list and runs the actions a user
 * starts from an order's menu, including card and split payment. Data arrives through
 * onRecvControllerEvent: pool changes rebuild the adapter from a copy of the shared AppDoc order
 * pool, and WEB_RECV_JSON replies are dispatched by procedure name to handlers that read their
 * payload from AppDoc fields such as mProcedureResult. Payment is a chain of request and reply
 * steps: reloadOrderDetail asks for the split entries, that reply opens the pay or cancel dialog,
 * the card info reply checks for the card app and logs a start, and the start log reply launches
 * CardPayResultActivity. Card results queued in AppDoc are then sent one at a time through
 * showNextCardPayResult and CardPayResultHandler, within a retry budget. Fields such as
 * selectedOrder, divisionPayMode, payAmount and selectedApproval carry state between these steps,
 * so each handler relies on an earlier step having set them.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDoc;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.custom.MyToast;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.manager.ContainerOrderPool;
import melneren.shopuser.mobileapp.object.ObjCompanySettings;
import melneren.shopuser.mobileapp.object.ObjKeyObjectPair;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayApprovalList;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.object.ObjOrderDivisionPayList;
import melneren.shopuser.mobileapp.object.ObjOrderReceipt;
import melneren.shopuser.mobileapp.object.ObjProcedureResult;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.object.ObjShopOrderSetup;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.CostDetailActivity;
import melneren.shopuser.mobileapp.ui.OrderRequestAcitivty;
import melneren.shopuser.mobileapp.ui.ReceiptActivity;
import melneren.shopuser.mobileapp.ui.SelfCardPaymentActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToDriverActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.adapter.DlgDivisionPayObjectPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgReceiptSelectListAdapter;
import melneren.shopuser.mobileapp.ui.adapter.PickupTimeAdapter;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;
import melneren.shopuser.mobileapp.ui.card.CardPayResultActivity;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;

/**
 * Acts as its own checkbox and click listener, so one onCheckedChanged and one onClick serve every
 * filter box, header text and button, switching on the view id. Many fields are declared further
 * down beside the methods that use them; they are plain instance state shared by the asynchronous
 * request and reply steps.
 */
public class MainOrderListFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String logTag = "MainOrderListFragment";
    private View rootView = null;
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private RecycleViewOrderListAdapter orderListAdapter;
    private TextView pickupTimeText;
    private TextView shopOrderSetupText;
    private LinearLayout optionLayout = null;
    /**
     * Guards the clear-and-refill of the adapter in refreshOrderList, so two rebuilds cannot
     * interleave their clearItem and addItem calls.
     */
    private final Object lock = new Object();
    private TextView waitCountText = null;
    private TextView runningCountText = null;
    private TextView pickupMinText = null;
    private CheckBox stateFilterBox1 = null;
    private CheckBox stateFilterBox2 = null;
    private CheckBox stateFilterBox4 = null;
    private CheckBox stateFilterBox6 = null;
    private CheckBox stateFilterBox7 = null;
    private TextView stateHeaderText = null;
    private TextView timeHeaderText = null;
    private TextView arvNameHeaderText = null;
    private TextView driverHeaderText = null;
    private TextView costHeaderText = null;
    private Button orderRequestButton = null;
    private Button orderRequestSelfButton = null;
    /**
     * Counts watchdog ticks down; onNotifyWatchDogTimer reloads it to 5 whenever it reaches zero,
     * and since it starts at 0 the first tick already reloads it.
     */
    private int watchdogTicks = 0;
    private int spareCount = 0;
    private boolean spareFlag1 = true;
    /**
     * One shared slot for the menu, pickup-time, payment, split-entry, receipt and deny-driver
     * dialogs. Item clicks dismiss and null it before acting, and onPause clears it, so only the
     * latest dialog is tracked.
     */
    private CustomDialog mainDialog = null;
    /**
     * Kept apart from mainDialog because the installment list opens on top of the payment dialog,
     * which must stay open while the user picks.
     */
    private CustomDialog installmentDialog = null;
    /**
     * Set at the end of onCreateView; setUserVisibleHint checks it because the visibility hint can
     * arrive before the views exist.
     */
    private boolean viewCreated = false;
    /**
     * Height of the option bar once measured; zero or less means not measured yet, which makes
     * initViews and setUserVisibleHint add a one-shot layout listener.
     */
    private int fabMargin = 0;

    /**
     * Smallest order_id first; the equality test comes first so equal ids give 0, while ids 5 and
     * 9 give -1 and 9 and 5 give 1. It is the ascending choice of the time header.
     */
    private static final Comparator orderIdAscending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.order_id == o2.order_id) return 0;
            return o1.order_id < o2.order_id ? -1 : 1;
        }
    };

    /**
     * Reverse of orderIdAscending: ids 5 and 9 give 1, so higher ids come first. sortOrderList
     * also uses it as the first pass of the default order.
     */
    private static final Comparator orderIdDescending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.order_id == o2.order_id) return 0;
            return o1.order_id < o2.order_id ? 1 : -1;
        }
    };


    /**
     * Compares arrival text through a Collator for the default locale, so the order follows that
     * locale's collation rules rather than raw char codes. When arv_locate_address is empty by
     * TsUtil.isEmptyString, arv_locate_name is used instead, so an order with only a name still
     * sorts among the addresses.
     */
    private static final Comparator addressAscending = new Comparator<ObjOrder>() {
        final Collator collator = Collator.getInstance();
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            String arv1 = TsUtil.isEmptyString(o1.arv_locate_address) ? o1.arv_locate_name : o1.arv_locate_address;
            String arv2 = TsUtil.isEmptyString(o2.arv_locate_address) ? o2.arv_locate_name : o2.arv_locate_address;
            return collator.compare(arv1, arv2);
        }
    };

    /**
     * Same key as addressAscending; the switch flips the Collator result, turning -1 into 1 and 1
     * into -1.
     */
    private static final Comparator addressDescending = new Comparator<ObjOrder>() {
        final Collator collator = Collator.getInstance();

        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            String arv1 = TsUtil.isEmptyString(o1.arv_locate_address) ? o1.arv_locate_name : o1.arv_locate_address;
            String arv2 = TsUtil.isEmptyString(o2.arv_locate_address) ? o2.arv_locate_name : o2.arv_locate_address;
            int c = collator.compare(arv1, arv2);
            switch (c) {
                case -1: return 1;
                case 0: return 0;
                case 1: return -1;
                default: return c;
            }
        }
    };

    /**
     * Collator order on driver_name alone, used by the driver header.
     */
    private static final Comparator driverNameAscending = new Comparator<ObjOrder>() {
        final Collator collator = Collator.getInstance();
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            return collator.compare(o1.driver_name, o2.driver_name);
        }
    };

    /**
     * Flips the driver-name Collator result the same way addressDescending does.
     */
    private static final Comparator driverNameDescending = new Comparator<ObjOrder>() {
        final Collator collator = Collator.getInstance();
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            int c = collator.compare(o1.driver_name, o2.driver_name);
            switch (c) {
                case -1: return 1;
                case 0: return 0;
                case 1: return -1;
                default: return c;
            }
        }
    };

    private static final Comparator distanceAscending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.order_distance == o2.order_distance) return 0;
            return o2.order_distance < o1.order_distance ? 1 : -1;
        }
    };

    /**
     * Smaller state_cd first, so states 2 and 6 give -1. sortOrderList runs it after the id sort
     * when no header is chosen.
     */
    private static final Comparator stateAscending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.state_cd == o2.state_cd) return 0;
            return o2.state_cd < o1.state_cd ? 1 : -1;
        }
    };

    /**
     * Larger state_cd first: states 2 and 6 give 1, so 6 sorts before 2.
     */
    private static final Comparator stateDescending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if(o1.state_cd == o2.state_cd) return 0;
            return o1.state_cd < o2.state_cd ? 1 : -1;
        }
    };

    /**
     * Lower customer_cost first, so 8000 against 12000 gives -1.
     */
    private static final Comparator costAscending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.customer_cost == o2.customer_cost) return 0;
            return o2.customer_cost < o1.customer_cost ? 1 : -1;
        }
    };

    /**
     * Higher customer_cost first, so 8000 against 12000 gives 1.
     */
    private static final Comparator costDescending = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if(o1.customer_cost == o2.customer_cost) return 0;
            return o1.customer_cost < o2.customer_cost ? 1 : -1;
        }
    };

    /**
     * Refreshes only when the fragment is shown and its views exist. On the first showing, with
     * the option bar not yet measured, it waits for a layout pass to read the bar's height and
     * reports it as the main screen's floating button margin; once a height is stored, later
     * showings report 0 instead. The base class is told last, after this fragment's own work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser && viewCreated) {
            refreshAfterLoad();
            if(optionLayout != null) {
                if(fabMargin <= 0) {
                    // getHeight is 0 before layout, so the height is read in the global layout
                    // callback. The listener removes itself so the event goes out once, and
                    // storing the height sends later calls to the else branch.
                    optionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int margin = optionLayout.getHeight();
                            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, margin);
                            optionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            fabMargin = margin;
                        }
                    });
                } else {
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, 0);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds the list: a fixed-size recycler with an empty-state view, a vertical divider and an
     * adapter created without rows; refreshOrderList fills it later.
     */
    private void initRecyclerView(View view) {
        recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(true);

        View emptyView = view.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getAppCore().getAppCurrentActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(itemDecoration);
        orderListAdapter = new RecycleViewOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
        // The click reports viewIndex, which the adapter's getItemAt resolves to an order; a null
        // order opens no menu.
        orderListAdapter.setOnEntryClickListener(new RecycleViewOrderListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int position, int viewIndex) {
                ObjOrder o = orderListAdapter.getItemAt(viewIndex);
                if(o != null) showOrderMenu(o);
            }
        });
        recyclerView.setAdapter(orderListAdapter);
    }

    /**
     * Looks up the views, wires listeners and sets visibility from login settings. The count and
     * pickup texts follow call_state_flag: bit 0x0001 gates all three, then bits 0x0004, 0x0008
     * and 0x0010 each show the waiting count, running count and pickup minimum. A flag of 0x0005
     * shows only the waiting count, while 0x001C without bit 0x0001 hides all three.
     * refreshOperatingState applies the same rule to later server state.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        pickupTimeText = view.findViewById(R.id.display_pickup_time);

        shopOrderSetupText = view.findViewById(R.id.display_shop_order_setup);
        shopOrderSetupText.setOnClickListener(this);

        optionLayout = view.findViewById(R.id.lay_option);
        waitCountText = (TextView)view.findViewById(R.id.tvw_order_wait);
        runningCountText = (TextView)view.findViewById(R.id.tvw_order_running);
        pickupMinText = (TextView)view.findViewById(R.id.tvw_order_pickup_min);
        if((getAppCore().getAppDoc().mLoginInfoHttp.call_state_flag & 0x0001) > 0) {
            if((getAppCore().getAppDoc().mLoginInfoHttp.call_state_flag & 0x0004) > 0) {
                waitCountText.setVisibility(View.VISIBLE);
            } else {
                waitCountText.setVisibility(View.GONE);
            }
            if((getAppCore().getAppDoc().mLoginInfoHttp.call_state_flag & 0x0008) > 0) {
                runningCountText.setVisibility(View.VISIBLE);
            } else {
                runningCountText.setVisibility(View.GONE);
            }
            if((getAppCore().getAppDoc().mLoginInfoHttp.call_state_flag & 0x0010) > 0) {
                pickupMinText.setVisibility(View.VISIBLE);
            } else {
                pickupMinText.setVisibility(View.GONE);
            }
        } else {
            waitCountText.setVisibility(View.GONE);
            runningCountText.setVisibility(View.GONE);
            pickupMinText.setVisibility(View.GONE);
        }
        stateFilterBox1 = (CheckBox)view.findViewById(R.id.chk_state_sel_1);
        stateFilterBox2 = (CheckBox)view.findViewById(R.id.chk_state_sel_2);
        stateFilterBox4 = (CheckBox)view.findViewById(R.id.chk_state_sel_4);
        stateFilterBox6 = (CheckBox)view.findViewById(R.id.chk_state_sel_6);
        stateFilterBox7 = (CheckBox)view.findViewById(R.id.chk_state_sel_7);
        stateHeaderText = (TextView)view.findViewById(R.id.tvw_order_header_state);
        timeHeaderText = (TextView)view.findViewById(R.id.tvw_order_header_time);
        arvNameHeaderText = (TextView)view.findViewById(R.id.tvw_order_header_arv_name);
        driverHeaderText = (TextView)view.findViewById(R.id.tvw_order_header_driver);
        costHeaderText = (TextView)view.findViewById(R.id.tvw_order_header_cost);
        orderRequestButton = (Button)view.findViewById(R.id.btn_order_request);
        orderRequestSelfButton = (Button)view.findViewById(R.id.btn_order_request_self);
        stateFilterBox1.setOnCheckedChangeListener(this);
        stateFilterBox2.setOnCheckedChangeListener(this);
        stateFilterBox4.setOnCheckedChangeListener(this);
        stateFilterBox6.setOnCheckedChangeListener(this);
        stateFilterBox7.setOnCheckedChangeListener(this);
        stateHeaderText.setOnClickListener(this);
        timeHeaderText.setOnClickListener(this);
        arvNameHeaderText.setOnClickListener(this);
        driverHeaderText.setOnClickListener(this);
        costHeaderText.setOnClickListener(this);
        orderRequestButton.setOnClickListener(this);
        orderRequestSelfButton.setOnClickListener(this);
        view.findViewById(R.id.btn_order_self_pay).setOnClickListener(this);
        // Same one-shot height measurement as setUserVisibleHint, so the margin is reported after
        // the first layout even if no visibility hint follows.
        if(fabMargin <= 0) {
            optionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int margin = optionLayout.getHeight();
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, margin);
                    optionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    fabMargin = margin;
                }
            });
        }
        // The request button shows when order_registration_use is positive; the second request
        // button also needs bit 0x00000002 of order_registration_flag. Use 1 with flag 0x3 shows
        // both, and flag 0x1 shows only the first.
        int useOrderRegistration = getAppCore().getAppDoc().mLoginInfoHttp.order_registration_use;
        int orderRegistrationFlag = getAppCore().getAppDoc().mLoginInfoHttp.order_registration_flag;
        if(orderRequestButton != null) {
            if(useOrderRegistration > 0) {
                orderRequestButton.setVisibility(View.VISIBLE);
            } else {
                orderRequestButton.setVisibility(View.GONE);
            }
        }
        if(orderRequestSelfButton != null) {
            if(useOrderRegistration > 0 && (orderRegistrationFlag & 0x00000002) > 0) {
                orderRequestSelfButton.setVisibility(View.VISIBLE);
            } else {
                orderRequestSelfButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the base-class flags into one adapter redraw: a pending data change clears both the
     * change and redraw flags, otherwise a pending redraw clears only that flag. The redraw is
     * posted with runOnUiThread, which runs it at once when already on the UI thread. Nothing
     * happens while detached from an activity, and any exception is logged instead of thrown.
     */
    private void notifyListChanged() {
        if(getActivity() == null) return;
        try {
            if(isChangeFragmentData()) {
                setChangeFragmentData(false);
                setNeedFragmentRedraw(false);
                getActivity().runOnUiThread(new Runnable() { @Override public void run() { if(orderListAdapter != null) orderListAdapter.notifyDataSetChanged(); } });
            } else if(isNeedFragmentReDraw()) {
                setNeedFragmentRedraw(false);
                getActivity().runOnUiThread(new Runnable() { @Override public void run() { if(orderListAdapter != null) orderListAdapter.notifyDataSetChanged(); } });
            }
        } catch(Exception e) { printLog("Error: ", e.getMessage()); }
    }

    /**
     * The base-class wait flag guards against overlap: a tick arriving while an earlier one is
     * still marked unfinished returns without work. Otherwise the flag is set, the counter is
     * decremented and reloaded to 5 when it reaches zero, pending redraws are applied through
     * notifyListChanged, and the flag is cleared.
     */
    @Override
    public void onNotifyWatchDogTimer() {
        if(isWaitFragmentJobFinish()) return;
        setWaitFragmentJobFinish(true);
        if(--watchdogTicks <= 0) {
            watchdogTicks = 5;
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() { @Override public void run() { } });
            }
        }
        notifyListChanged();
        setWaitFragmentJobFinish(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the static ObjShopOrderSetup.result, so it shows whatever setup was loaded last; with
     * none loaded both texts stay as they are. Only the first pickup-time pair's label is shown,
     * and the extra-cost label appears only while hasExtraCost is true, its text cleared
     * otherwise. The one-second timer started in onResume calls this too, so the texts follow
     * setup changes within about a second.
     */
    private void refreshShopOrderSetupView() {
        ObjShopOrderSetup shopOrderSetup = ObjShopOrderSetup.result;
        if (shopOrderSetup == null) return;
        List<Pair<Integer, String>> pickupTimePairList = shopOrderSetup.getPickupTimePairList();
        if (!pickupTimePairList.isEmpty()) {
            pickupTimeText.setText(pickupTimePairList.get(0).getSecond());
            pickupTimeText.setVisibility(View.VISIBLE);
        } else {
            pickupTimeText.setVisibility(View.GONE);
        }

        if (shopOrderSetup.hasExtraCost()) {
            shopOrderSetupText.setText("할증 적용");
            shopOrderSetupText.setVisibility(View.VISIBLE);
        } else {
            shopOrderSetupText.setText(null);
            shopOrderSetupText.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates and wires the views and fills the setup texts before marking viewCreated, so
     * setUserVisibleHint refreshes only once the views are in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_order_list, container, false);
        initViews(rootView);
        refreshShopOrderSetupView();
        viewCreated = true;
        return rootView;
    }

    /**
     * checkAppLife runs after super.onResume and ends the method when it fails. Results still
     * queued from an earlier card payment get a fresh retry budget and are sent again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!checkAppLife())return;
        refreshAfterLoad();
        if(getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
            cardPayRetryCount = 0;
            showNextCardPayResult();
        }
        // A new Timer is made each time because onPause cancels the old one and a cancelled Timer
        // cannot schedule again. The task runs at once and then every 1000 ms on the timer's own
        // thread, so the adapter redraw and setup refresh are posted to the current activity's UI
        // thread.
        refreshTimer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                if(orderListAdapter != null && getAppCore() != null) {
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            orderListAdapter.notifyDataSetChanged();
                            refreshShopOrderSetupView();
                        }
                    });
                }
            }
        };
        refreshTimer.schedule(tt, 0, 1000);
    }

    /**
     * Hides the loading indicator, then rebuilds list, counts and operating state; used by the
     * resume and visibility paths.
     */
    private void refreshAfterLoad() {
        getAppCore().getAppCurrentActivity().displayLoading(false);
        refreshAll();
    }

    /**
     * Dismisses and drops both dialogs so none outlives the paused screen, and stops the refresh
     * timer that onResume recreates.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mainDialog != null) {
            if (mainDialog.isShowing()) mainDialog.dismiss();
            mainDialog = null;
        }
        if (installmentDialog != null) {
            if (installmentDialog.isShowing()) installmentDialog.dismiss();
            installmentDialog = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Sets the loading indicator and the activity's wait-for-HTTP flag together, so true goes with
     * sending a request and false with handling its reply.
     */
    private void setLoading(final boolean v) {
        getAppCore().getAppCurrentActivity().displayLoading(v);
        getAppCore().getAppCurrentActivity().setWaitHttpRes(v);
    }

    /**
     * Dispatches a finished request by its procedure name. dataObj is cast to ProtocolHttpRest, so
     * another object type would throw ClassCastException. Handlers read their data from AppDoc
     * rather than from the request, and names not listed are ignored.
     */
    private void onWebRecvJson(Object dataObj) {
        if(dataObj == null) return;
        ProtocolHttpRest http = (ProtocolHttpRest)dataObj;
        switch(http.getProcName()) {
            case ORDER_LIST:
            case ORDER_OBJECT: {
                refreshOrderList();
                break;
            }
            case ORDER_STATE_CHANGE:{
                // A state change reply is only logged here, as the request serialized to
                // pretty-printed JSON with Gson.
                Log.e(logTag, "onNotifyParsingWebRecvJson: " + new GsonBuilder().setPrettyPrinting().create().toJson(http));
                break;
            }
            case ORDER_RECEIPT_LIST: {
                handleReceiptList();
                break;
            }
            case ORDER_RUNNING_COUNT_GET: {
                refreshRunningCounts();
                break;
            }
            case SEND_CASH_TO_DRIVER:
            case SEND_MILEAGE_TO_DRIVER: {
                handleSendCash();
                break;
            }
            case SHOP_OPERATIONG_STATE_OBJ_LOAD: {
                refreshOperatingState();
                break;
            }
            case SHOP_ORDER_SETUP_OBJ_LOAD:
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY:
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME: {
                refreshShopOrderSetupView();
                break;
            }
            case SHOP_DENY_DRIVER_OBJ_SAVE: {
                handleDenyDriverSaved();
                break;
            }
            case ORDER_CARD_PAY_INFO_GET: {
                // requestCardPayInfo showed loading with displayLoading alone, so it is hidden the
                // same way here instead of through setLoading.
                getAppCore().getAppCurrentActivity().displayLoading(false);
                handleCardPayInfo();
                break;
            }
            case ORDER_CARD_PAY_START_LOG_SET: {
                handleCardPayStartLog();
                break;
            }
            case ORDER_DIVISION_PAY_APPROVAL_LIST: {
                handleDivisionPayApprovalList();
                break;
            }
            case ORDER_DIVISION_PAY_RESULT_SET: {
                handleDivisionPayResult();
                break;
            }
            case ORDER_EXTRA_FLAG_SET: {
                handleExtraFlagSet();
                break;
            }
            case ORDER_CHANGE_TYPE: {
                handleOrderChangeType();
                break;
            }
            case ORDER_REQUEST_INFO: {
                handleOrderRequestInfo();
                break;
            }
            case ORDER_CARD_PAY_GET_MISSING_LOG_LIST: {
                handleMissingCardPayLogs();
                break;
            }
            default:break;
        }
    }

    /**
     * Reply to the card refresh action: takes the card results the server returned for the
     * selected order. An empty or missing list ends with a message. Otherwise each result gets the
     * category string for selectedVanId, which holds the order's van_company_id from when the
     * refresh was chosen; ids 3, 6, 7, 8, 9 and 10 each map to their own string and any other id
     * keeps the category the server sent. The results are then queued and sent by
     * processMissingCardPayLogs.
     */
    private void handleMissingCardPayLogs() {
        setLoading(false);
        AppCore appCore = getAppCore();
        if(appCore == null) return;
        AppDoc appDoc = appCore.getAppDoc();
        if(appDoc == null) return;
        ArrayList<ObjOrderCardPayResult> missingLogList = appDoc.mOrderCardPayMissingLogList.list;
        if(missingLogList == null || missingLogList.size() == 0) {
            getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.text_card_pay_no_missing_list));
            return;
        }
        for(ObjOrderCardPayResult item : missingLogList) {
            switch (selectedVanId) {
                case 6: {
                    item.pay_type_category = "van_nice_net";
                    break;
                }
                case 8: {
                    item.pay_type_category = "van_nice_pos";
                    break;
                }
                case 10: {
                    item.pay_type_category = "van_nice_melneren";
                    break;
                }
                case 7: {
                    item.pay_type_category = "van_kis";
                    break;
                }
                case 3: {
                    item.pay_type_category = "van_kicc";
                    break;
                }
                case 9: {
                    item.pay_type_category = "van_smartro";
                    break;
                }
            }
        }
        processMissingCardPayLogs(missingLogList);
    }

    /**
     * Reply to the start log sent by startCardPayLog. A ret_cd of 0 shows the server's message and
     * opens nothing. Any other ret_cd becomes the request's req_nid and ret_val its oid, the
     * pending cardPayRequest is placed in AppDoc with selectedApproval as the cancel info, and
     * CardPayResultActivity starts with the division flag, a company id and an installment key.
     * The company id comes from selectedApproval when one is set and from the login's
     * van_company_id otherwise; the installment is selectedInstallment's key, or 0 when none was
     * picked.
     */
    private void handleCardPayStartLog() {
        setLoading(false);
        int installment = 0;
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if(getAppCore().getAppDoc().mProcedureResult.ret_cd == 0) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
                return;
            } else {
                getAppCore().getAppDoc().mOrderCardPayRequestInfo = cardPayRequest;
                getAppCore().getAppDoc().mOrderCardPayRequestInfo.req_nid = getAppCore().getAppDoc().mProcedureResult.ret_cd;
                getAppCore().getAppDoc().mOrderCardPayRequestInfo.oid = getAppCore().getAppDoc().mProcedureResult.ret_val;
                getAppCore().getAppDoc().mOrderCardPayCancelInfo = selectedApproval;
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CardPayResultActivity.class);
                intent.putExtra(getString(R.string.key_boolean),  divisionPayMode);
                intent.putExtra(getString(R.string.key_id), selectedApproval != null ? selectedApproval.pay_request_category_company_id : getAppCore().getAppDoc().mLoginInfoHttp.van_company_id);
                intent.putExtra(getString(R.string.key_installment), selectedInstallment != null ? selectedInstallment.key : installment);
                startActivity(intent);
            }
        }
        // Cleared on the success and null-result paths so a later reply cannot reuse this result;
        // cardPayRequest is dropped because AppDoc now holds the request.
        getAppCore().getAppDoc().mProcedureResult = null;
        cardPayRequest = null;
    }

    /**
     * Fills the pickup-minimum text from the loaded operating state and reapplies the
     * call_state_flag rule of initViews, this time from the server's state instead of the login
     * data. With no state loaded nothing changes.
     */
    private void refreshOperatingState() {
        if(getAppCore().getAppDoc().mOperatingState != null) {
            pickupMinText.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_pickup_min_time), getAppCore().getAppDoc().mOperatingState.pickup_min_time));
            if((getAppCore().getAppDoc().mOperatingState.call_state_flag & 0x0001) > 0) {
                if ((getAppCore().getAppDoc().mOperatingState.call_state_flag & 0x0004) > 0) {
                    waitCountText.setVisibility(View.VISIBLE);
                } else {
                    waitCountText.setVisibility(View.GONE);
                }
                if ((getAppCore().getAppDoc().mOperatingState.call_state_flag & 0x0008) > 0) {
                    runningCountText.setVisibility(View.VISIBLE);
                } else {
                    runningCountText.setVisibility(View.GONE);
                }
                if ((getAppCore().getAppDoc().mOperatingState.call_state_flag & 0x0010) > 0) {
                    pickupMinText.setVisibility(View.VISIBLE);
                } else {
                    pickupMinText.setVisibility(View.GONE);
                }
            } else {
                waitCountText.setVisibility(View.GONE);
                runningCountText.setVisibility(View.GONE);
                pickupMinText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reply to menu key 13: hands AppDoc's pickup-time pairs to selectPickupTime, which acts on
     * selectedOrder as set when the menu opened.
     */
    private void handleOrderRequestInfo() {
        AppCore appCore = getAppCore();
        if(appCore == null) return;
        AppDoc appDoc = appCore.getAppDoc();
        if(appDoc == null) return;
        ArrayList<Pair<Integer,String>> pairList = appDoc.mPickUpTimePairList;
        selectPickupTime(pairList);
    }

    /**
     * Settles the shop request time before moving selectedOrder to STATE_2. An order_type_cd of 1,
     * the type confirmChangeToSelfDelivery switches to, skips choosing and keeps its current time.
     * No pairs set the time to -1, which requestOrderStateChange then stops with a message; one
     * pair sends its first value at once, so a single (15, label) sends 15; two or more open a
     * grid to choose from.
     */
    private void selectPickupTime(ArrayList<Pair<Integer,String>> pList) {
        if(mainDialog != null) {
            if(mainDialog.isShowing()) mainDialog.dismiss();
            mainDialog = null;
        }
        if(selectedOrder.order_type_cd == 1) {
            requestOrderStateChange(selectedOrder, ObjOrder.ORDER_STATE.STATE_2);
            return;
        }
        if (pList == null || pList.size() == 0) {
            selectedOrder.shop_request_time = -1;
            requestOrderStateChange(selectedOrder, ObjOrder.ORDER_STATE.STATE_2);
            return;
        }
        if (pList.size() == 1) {
            selectedOrder.shop_request_time = pList.get(0).getFirst();
            requestOrderStateChange(selectedOrder, ObjOrder.ORDER_STATE.STATE_2);
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_standard_text, null);
        GridView gridView = (GridView)view.findViewById(R.id.gvw_standard_text);
        PickupTimeAdapter pickupTimeAdapter = new PickupTimeAdapter(getAppCore().getAppCurrentActivity(), pList);
        gridView.setAdapter(pickupTimeAdapter);
        gridView.setOnItemClickListener(new RequestTimeItemClickListener(this, pList));
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() { mainDialog = null; }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };
        mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.order_baecha_title_2), getString(R.string.text_request_time_hint), cdl, view);
        if(mainDialog != null) mainDialog.show();
    }

    /**
     * Grid click handler held by the pickup-time dialog. It reaches the fragment through a
     * WeakReference so the dialog does not keep the fragment alive, and does nothing once the
     * fragment has been collected.
     */
    private static class RequestTimeItemClickListener implements AdapterView.OnItemClickListener {
        private final WeakReference<MainOrderListFragment> callbackReference;
        private final ArrayList<Pair<Integer, String>> cateList;

        public RequestTimeItemClickListener(MainOrderListFragment callback, ArrayList<Pair<Integer, String>> cateList) {
            this.callbackReference = new WeakReference<>(callback);
            this.cateList = cateList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MainOrderListFragment callback = callbackReference.get();
            if(callback == null) return;
            if(callback.mainDialog != null) {
                if(callback.mainDialog.isShowing()) callback.mainDialog.dismiss();
                callback.mainDialog = null;
            }
            // The item id is the picked pair's time (PickupTimeAdapter.getItemId); -1 means no
            // item was picked.
            if(id == -1) {
                callback.getAppCore().getAppCurrentActivity().showMessageBox(callback.getString(R.string.failed_sel_item));
                return;
            }
            // The picked time is stored on the order as an int, then the same STATE_2 request as
            // the automatic paths is sent.
            callback.selectedOrder.shop_request_time = (int) id;
            callback.requestOrderStateChange(callback.selectedOrder, ObjOrder.ORDER_STATE.STATE_2);
        }
    }

    /**
     * Opens the split payment dialog for selectedOrder using the remainders from
     * handleDivisionPayApprovalList; the inputs start at payAmount and taxFreeAmount, which that
     * handler just set to the same values. Earlier entries are listed, with their hint, only when
     * the entry list has items, and picking one cancels it. The two action callbacks run the same
     * amount checks, then either start a card payment or record the amount on the server with
     * state 1.
     */
    private void showCardPayDialog(int remainPayAmount, int remainTaxfreeCost) {
        View layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_card_payment, null);
        payAmountInput = (EditText)layout.findViewById(R.id.edt_pay_amount);
        taxFreeInput = (EditText)layout.findViewById(R.id.edt_taxfree_cost);
        installmentText = (TextView)layout.findViewById(R.id.tvw_select_installment);
        LinearLayout installmentLayout = (LinearLayout)layout.findViewById(R.id.lay_list_installment);
        TextView sumPayAmountText = (TextView)layout.findViewById(R.id.tvw_sum_pay_amount);
        TextView remainPayAmountText = (TextView)layout.findViewById(R.id.tvw_remain_pay_amount);
        TextView sumTaxfreeCostText = (TextView)layout.findViewById(R.id.tvw_sum_taxfree_cost);
        TextView remainTaxfreeCostText = (TextView)layout.findViewById(R.id.tvw_remain_taxfree_cost);
        ListView listView = (ListView)layout.findViewById(R.id.lvw_item);
        TextView hintText = (TextView)layout.findViewById(R.id.tvw_pay_cancel_hint);

        if(sumPayAmountText != null) sumPayAmountText.setText(TsUtil.formatMoney(selectedOrder.customer_cost));
        if(remainPayAmountText != null) remainPayAmountText.setText(TsUtil.formatMoney(remainPayAmount));
        if(sumTaxfreeCostText != null) sumTaxfreeCostText.setText(TsUtil.formatMoney(selectedOrder.customer_taxfree_cost));
        if(remainTaxfreeCostText != null) remainTaxfreeCostText.setText(TsUtil.formatMoney(remainTaxfreeCost));
        if(listView != null && hintText != null) {
            if(getAppCore().getAppDoc().mOrderDivisionPayApprovalList == null || getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getList().size() <= 0) {
                listView.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
            }
        }
        if(payAmountInput != null) {
            payAmountInput.setHint(R.string.please_input_cost);
            payAmountInput.setText(""+payAmount);
        }
        if(taxFreeInput != null) {
            taxFreeInput.setHint(R.string.please_input_cost);
            taxFreeInput.setText(""+taxFreeAmount);
        }
        // Installment visibility is decided once from the prefilled payAmount, so editing the
        // amount inside the dialog does not show or hide it.
        if(installmentText != null && installmentLayout != null){
            // installment selection is offered from 50,000 upward
            if(payAmount >= 50000) {
                installmentLayout.setVisibility(View.VISIBLE);
            } else {
                installmentLayout.setVisibility(View.GONE);
            }
            installmentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInstallmentDialog();
                }
            });
        }
        // Same pick handling as showDivisionApprovalDialog: a card entry (card_nid above 0) is
        // cancelled through the card app of its own company, any other entry is cancelled on the
        // server with state 2.
        if(getAppCore().getAppDoc().mOrderDivisionPayApprovalList != null) {
            listView.setAdapter(new DlgDivisionPayObjectPairAdapter(getAppCore().getAppCurrentActivity(), getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getList()));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mainDialog != null) {
                        if (mainDialog.isShowing()) mainDialog.dismiss();
                        mainDialog = null;
                    }
                    if (-1 != id) {
                        ObjOrderDivisionPayList.Item selItem = getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getObject(id);
                        if(selItem.card_nid > 0) {
                            divisionPayMode = true;
                            selectedApproval = convertDivisionPayToApproval(selItem);
                            if(selectedApproval != null) {
                                requestCardPayInfo(selectedOrder.order_id, selectedApproval.pay_request_category_company_id);
                            }
                        } else {
                            requestDivisionPayResult(selItem, 2);
                        }
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });
        }
        // onOkClickListener starts a card charge and onCenterClickListener records the amount
        // through requestDivisionPayResult; both parse the inputs and apply the same four checks
        // in the same order.
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A van_company_id of 0 means no card company is configured, so the user is
                // offered the setup screen instead of a payment.
                int companyId = getAppCore().getAppDoc().mLoginInfoHttp.van_company_id;
                if(companyId == 0) {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.text_setup_van_company), new CustomDialogListener() {
                        @Override public void onOkClickListener() {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SetupActivity.class);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        @Override public void onCenterClickListener() {}
                        @Override public void onCancelClickListener() {}
                    });
                    return;
                }
                if (payAmountInput == null || installmentText == null) return;
                String curPayAmoutCost = payAmountInput.getText().toString();
                if(curPayAmoutCost.isEmpty()) {
                    getAppCore().showToast("결제할 금액을 입력 해 주십시오");
                    return;
                }
                String curTaxfreeCost = taxFreeInput.getText().toString();
                try {
                    // Checks run in order: the amount must be 1 to remainPayAmount, tax-free 0 to
                    // remainTaxfreeCost, tax-free no more than the amount, and the amount still
                    // unpaid must cover the tax-free still unpaid. With remainders 30000 and 5000,
                    // paying 20000 with 0 tax-free leaves 10000 against 5000 and passes, while
                    // paying 28000 leaves 2000 against 5000 and is refused. An empty tax-free
                    // input counts as 0; text or numbers beyond int range reach the
                    // NumberFormatException catch.
                    int payCost = Integer.parseInt(curPayAmoutCost);
                    int freeCost = curTaxfreeCost.isEmpty() ? 0 : Integer.parseInt(curTaxfreeCost);
                    if(payCost <= 0 || payCost > remainPayAmount) {
                        getAppCore().showToast("결제 금액이 잘못 입력되었습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if(freeCost < 0 || freeCost > remainTaxfreeCost) {
                        getAppCore().showToast("비과세 금액이 잘못 입력되었습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if(payCost < freeCost) {
                        getAppCore().showToast("비과세 금액이 결제 금액을 초과할 수 없습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if((remainPayAmount - payCost) < (remainTaxfreeCost - freeCost)) {
                        getAppCore().showToast("결제 후 비과세 금액이 결제 금액을 초과하여 결제할 수 없습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    payAmount = payCost;
                    taxFreeAmount = freeCost;
                    // divisionPayMode false makes the card info reply go to startCardPay instead
                    // of a cancel, and gives the card request pay_type_cd 1.
                    divisionPayMode = false;
                    requestCardPayInfo(selectedOrder.order_id, companyId);
                } catch (NumberFormatException e) {
                    getAppCore().showToast(getString(R.string.failed_input));
                }
            }
            @Override
            public void onCenterClickListener() {
                String curPayAmoutCost = payAmountInput.getText().toString();
                if(curPayAmoutCost.isEmpty()) {
                    getAppCore().showToast("결제할 금액을 입력 해 주십시오");
                    return;
                }
                String curTaxfreeCost = taxFreeInput.getText().toString();
                try {
                    // Same checks as the card path; the accepted values are stored in the fields
                    // and sent as a state 1 entry with no item, so requestDivisionPayResult reads
                    // them from payAmount and taxFreeAmount.
                    int payCost = Integer.parseInt(curPayAmoutCost);
                    int freeCost = curTaxfreeCost.isEmpty() ? 0 : Integer.parseInt(curTaxfreeCost);
                    if(payCost <= 0 || payCost > remainPayAmount) {
                        getAppCore().showToast("결제 금액이 잘못 입력되었습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if(freeCost < 0 || freeCost > remainTaxfreeCost) {
                        getAppCore().showToast("비과세 금액이 잘못 입력되었습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if(payCost < freeCost) {
                        getAppCore().showToast("비과세 금액이 결제 금액을 초과할 수 없습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    if((remainPayAmount - payCost) < (remainTaxfreeCost - freeCost)) {
                        getAppCore().showToast("결제 후 비과세 금액이 결제 금액을 초과하여 결제할 수 없습니다. 다시 입력하여 주십시오.");
                        return;
                    }
                    payAmount = payCost;
                    taxFreeAmount = freeCost;
                    requestDivisionPayResult(null, 1);
                } catch (NumberFormatException e) {
                    getAppCore().showToast(getString(R.string.failed_input));
                }
            }
            @Override
            public void onCancelClickListener() {}
        };
        mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.pay_type_3), "",
                getString(R.string.close), getString(R.string.button_cash_payment2), getString(R.string.button_card_payment2), cdl, layout);
        if(mainDialog != null) mainDialog.show();
    }

    /**
     * Copies a split entry into the approval shape used by the cancel starters and
     * handleCardPayStartLog: nid becomes approval_nid, card_nid becomes req_nid,
     * pay_request_taxfree_cost becomes pay_request_tax_free_cost, and the other fields keep their
     * names. Null input gives null, which callers check before asking for card info.
     */
    private ObjOrderCardPayApprovalList.Item convertDivisionPayToApproval(ObjOrderDivisionPayList.Item src) {
        if(src == null) return null;
        ObjOrderCardPayApprovalList.Item dst = new ObjOrderCardPayApprovalList.Item();
        dst.approval_nid = src.nid;
        dst.req_nid = src.card_nid;
        dst.order_id = src.order_id;
        dst.pay_type_category = src.pay_type_category;
        dst.pay_request_type_cd = src.pay_request_type_cd;
        dst.product_name = src.product_name;
        dst.card_name = src.card_name;
        dst.pay_request_amount = src.pay_request_amount;
        dst.res_tran_num = src.res_tran_num;
        dst.res_tran_serial_num = src.res_tran_serial_num;
        dst.product_cost = src.product_cost;
        dst.pay_request_tax_amount = src.pay_request_tax_amount;
        dst.pay_request_tax_free_cost = src.pay_request_taxfree_cost;
        dst.proc_result_approval_memo = src.proc_result_approval_memo;
        dst.pay_request_tran_date = src.pay_request_tran_date;
        dst.pay_request_nice_tran_date = src.pay_request_nice_tran_date;
        dst.res_acquirer_name = src.res_acquirer_name;
        dst.res_installment = src.res_installment;
        dst.pay_request_category_company_id = src.pay_request_category_company_id;
        return dst;
    }
    /**
     * Reply to requestDivisionPayResult. When the server sends a message the follow-up waits until
     * the user presses OK; otherwise a toast shows and the follow-up runs at once. A ret_val of 2
     * marks the order done, state_cd 6 with nothing left to pay; in division mode a ret_val of 0
     * reloads just the order object; any other case runs reloadOrderDetail, which reloads the
     * order and requests the split entries again. On the message path the ret_val 2 branch also
     * requires divisionPayMode to be false.
     */
    private void handleDivisionPayResult() {
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        if(!divisionPayMode && 2L == getAppCore().getAppDoc().mProcedureResult.ret_val) {
                            if(selectedOrder != null) {
                                ObjOrder o = getAppCore().getAppDoc().mRecvOrderPool.get(selectedOrder.order_id);
                                selectedOrder.state_cd = 6;
                                selectedOrder.customer_pay_remain_amount = 0;
                                if(o != null) {
                                    // The pooled object is changed along with selectedOrder
                                    // because refreshOrderList fills the adapter with the pool's
                                    // objects; the redraw runs only when the pooled copy was
                                    // found.
                                    o.state_cd = 6;
                                    o.customer_pay_remain_amount = 0;
                                    if(orderListAdapter != null) orderListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if(divisionPayMode && 0L == getAppCore().getAppDoc().mProcedureResult.ret_val) {
                            if(selectedOrder != null) {
                                String[] params = new String[] { "order_id="+selectedOrder.order_id };
                                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJECT, null, params, null, false, null);
                            }
                        } else {
                            reloadOrderDetail(true);
                        }
                        getAppCore().getAppDoc().mProcedureResult = null;
                    }
                    @Override
                    public void onCenterClickListener() {}
                    @Override
                    public void onCancelClickListener() {}
                });
            } else {
                getAppCore().showToast("처리완료 확인 해 주십시오.");
                if(2L == getAppCore().getAppDoc().mProcedureResult.ret_val) {
                    if(selectedOrder != null) {
                        ObjOrder o = getAppCore().getAppDoc().mRecvOrderPool.get(selectedOrder.order_id);
                        selectedOrder.state_cd = 6;
                        selectedOrder.customer_pay_remain_amount = 0;
                        if(o != null) {
                            o.state_cd = 6;
                            o.customer_pay_remain_amount = 0;
                            if(orderListAdapter != null) orderListAdapter.notifyDataSetChanged();
                        }
                    }
                } else if(divisionPayMode && 0L == getAppCore().getAppDoc().mProcedureResult.ret_val) {
                    if(selectedOrder != null) {
                        String[] params = new String[] { "order_id="+selectedOrder.order_id };
                        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJECT, null, params, null, false, null);
                    }
                } else {
                    reloadOrderDetail(true);
                }
            }
        }
    }
    /**
     * Works out what is still owed from the order totals and the returned entries: type 1 entries
     * are subtracted and every other type added back. For an order of 20000 with 3000 tax-free, a
     * type 1 entry of 12000 with 1000 tax-free and a type 2 entry of 5000 with 0 leave 13000 and
     * 2000. The results seed the dialog fields, then divisionPayMode picks the cancel list or the
     * payment dialog.
     */
    private void handleDivisionPayApprovalList() {
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if(selectedOrder == null) return;
        if(getAppCore().getAppDoc().mOrderDivisionPayApprovalList == null) return;
        ArrayList<ObjOrderDivisionPayList.Item> itemList = getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getList();
        // These locals shadow the payAmount field, which is why the field is written through this
        // below.
        int payAmount = selectedOrder.customer_cost;
        int taxFreeCost = selectedOrder.customer_taxfree_cost;
        for(ObjOrderDivisionPayList.Item item : itemList) {
            if(item.pay_request_type_cd == 1) {
                payAmount -= item.pay_request_amount;
                taxFreeCost -= item.pay_request_taxfree_cost;
            } else {
                payAmount += item.pay_request_amount;
                taxFreeCost += item.pay_request_taxfree_cost;
            }
        }
        this.payAmount = payAmount;
        taxFreeAmount = taxFreeCost;
        if(divisionPayMode) {
            showDivisionApprovalDialog();
        } else {
            showCardPayDialog(payAmount, taxFreeCost);
        }
    }
    /**
     * The cancel flow's list of earlier split entries. A card entry is converted to an approval
     * and card info is requested with that entry's company id, so the same company's app handles
     * the cancel; a non-card entry is cancelled on the server with state 2. Nothing opens while
     * the entry list is absent.
     */
    private void showDivisionApprovalDialog() {
        if(getAppCore().getAppDoc().mOrderDivisionPayApprovalList != null) {
            String title = getString(R.string.dlg_title_select_item);
            View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView)view.findViewById(R.id.lvw_item);
            listView.setAdapter(new DlgDivisionPayObjectPairAdapter(getAppCore().getAppCurrentActivity(), getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getList()));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(mainDialog != null) {
                        if(mainDialog.isShowing()) mainDialog.dismiss();
                        mainDialog = null;
                    }
                    if(-1 != id) {
                        ObjOrderDivisionPayList.Item selItem = getAppCore().getAppDoc().mOrderDivisionPayApprovalList.getObject(id);
                        if(selItem.card_nid > 0) {
                            divisionPayMode = true;
                            selectedApproval = convertDivisionPayToApproval(selItem);
                            if(selectedApproval != null) {
                                requestCardPayInfo(selectedOrder.order_id, selectedApproval.pay_request_category_company_id);
                            }
                        } else {
                            requestDivisionPayResult(selItem, 2);
                        }
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });
            CustomDialogListener cdl = new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    mainDialog = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            };
            mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", cdl, view);
            if (mainDialog != null) mainDialog.show();
        }
    }
    /**
     * Reply to requestCardPayInfo. In division mode an approval must already be chosen, and its
     * company id picks the cancel app. Otherwise payAmount must be positive and no more than the
     * info's customer_cost, so 30000 against 25000 is refused, and the info's van_company_id picks
     * the pay app. cardPayRequest is reset first so no earlier request reaches the start log.
     */
    private void handleCardPayInfo() {
        if(getAppCore().getAppDoc().mOrderCardPayInfo == null) return;
        ObjOrderCardPayInfo info = getAppCore().getAppDoc().mOrderCardPayInfo;
        cardPayRequest = null;
        if(divisionPayMode) {
            if(selectedApproval == null) {
                getAppCore().getAppCurrentActivity().showMessageBox("먼저 취소하실 금액을 승인내역 중에서 선택 해 주십시오.");
                return;
            }
            startCardPayCancel(selectedApproval.pay_request_category_company_id);
        } else {
            if (info.customer_cost < payAmount) {
                getAppCore().getAppCurrentActivity().showMessageBox("결제할 금액이 총 상품가격 보다 많습니다. 확인 해 주십시오.");
                return;
            }
            if (payAmount <= 0) {
                getAppCore().getAppCurrentActivity().showMessageBox("결제할 금액이 없습니다.");
                return;
            }
            if(startCardPay(info.van_company_id)) return;
        }
    }

    /**
     * Maps a company id to a card app flow: 7, 9 and 3 each start their own, while 6, 8 and 10
     * share one and differ only in the category string. These ids return true; any other id starts
     * nothing and returns false.
     */
    private boolean startCardPay(int companyId) {
        switch (companyId) {
            case 7: startKisPay(payAmount, taxFreeAmount); return true;
            case 6:
            case 8:
            case 10: startNicePay(payAmount, taxFreeAmount, companyId);return true;
            case 9: startFreePay(payAmount, taxFreeAmount); return true;
            case 3: startKiccPay(payAmount, taxFreeAmount); return true;
            default: return false;
        }
    }

    /**
     * Cancel counterpart of startCardPay with the same id mapping; other ids do nothing.
     */
    private void startCardPayCancel(int companyId) {
        switch (companyId) {
            case 7: startKisCancel(); return;
            case 6:
            case 8:
            case 10: startNiceCancel(companyId); return;
            case 9: startFreePayCancel(); return;
            case 3: startKiccCancel(); return;
            default: return;
        }
    }

    /**
     * Each starter first asks PackageManager for the card app's launch intent; null means the app
     * is not installed, so an install prompt replaces the action. When installed, this builds a
     * credit_cancel request whose amount, tax-free cost and approval id come from
     * selectedApproval, which handleCardPayInfo has checked, and logs the start on the server.
     */
    private void startKiccCancel() {
        PackageManager pm = getAppCore().getAppCurrentActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.kicc.ecm");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.kicc.ecm", "KICC");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_kicc";
        // pay_type_cd is 2 in division mode and 1 otherwise; startCardPayLog sends different
        // fields for the two values.
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit_cancel";
        cardPayRequest.pay_amount = selectedApproval.pay_request_amount;
        cardPayRequest.taxfree_cost = selectedApproval.pay_request_tax_free_cost;
        cardPayRequest.approval_nid = selectedApproval.approval_nid;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 3);
    }

    /**
     * Same cancel flow as startKiccCancel for company id 7, reaching PackageManager through the
     * fragment's own activity.
     */
    private void startKisCancel() {
        PackageManager pm = getActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.kisvan.mobile.konpay");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.kisvan.mobile.konpay", "KIS");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_kis";
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit_cancel";
        cardPayRequest.pay_amount = selectedApproval.pay_request_amount;
        cardPayRequest.taxfree_cost = selectedApproval.pay_request_tax_free_cost;
        cardPayRequest.approval_nid = selectedApproval.approval_nid;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 7);
    }

    /**
     * Same cancel flow for company id 9.
     */
    private void startFreePayCancel() {
        PackageManager pm = getActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("com.smartro.secapps.freepay");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("com.smartro.secapps.freepay", "FreePay");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_smartro";
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit_cancel";
        cardPayRequest.pay_amount = selectedApproval.pay_request_amount;
        cardPayRequest.taxfree_cost = selectedApproval.pay_request_tax_free_cost;
        cardPayRequest.approval_nid = selectedApproval.approval_nid;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 9);
    }

    /**
     * Same cancel flow for ids 6, 8 and 10, which share one app package; the switch below sets the
     * category string that tells them apart.
     */
    private void startNiceCancel(int companyId) {
        PackageManager pm = getAppCore().getAppCurrentActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.nicevan.apppos");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.nicevan.apppos", "NICE");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit_cancel";
        cardPayRequest.pay_amount = selectedApproval.pay_request_amount;
        cardPayRequest.taxfree_cost = selectedApproval.pay_request_tax_free_cost;
        cardPayRequest.approval_nid = selectedApproval.approval_nid;
        switch (companyId) {
            case 6: {
                cardPayRequest.type_category = "van_nice_net";
                break;
            }
            case 8: {
                cardPayRequest.type_category = "van_nice_pos";
                break;
            }
            case 10: {
                cardPayRequest.type_category = "van_nice_melneren";
                break;
            }
        }
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, companyId);
    }

    /**
     * Tells the server a card action is starting; the reply, ORDER_CARD_PAY_START_LOG_SET, goes to
     * handleCardPayStartLog, which opens the result screen. Order totals and contact fields are
     * always sent; pay_type_cd 1 adds the amount, tax-free cost, installment and category, while
     * any other value sends only the approval being cancelled. Null inputs return before the
     * loading state is set.
     */
    private void startCardPayLog(ObjOrderCardPayRequestInfo reqPayInfo, ObjOrderCardPayInfo payInfo, int categoryId) {
        if(reqPayInfo == null || payInfo == null) return;
        setLoading(true);
        ArrayList<String> list = new ArrayList<>();
        list.add("order_id="+payInfo.order_id);
        list.add("product_cost="+payInfo.customer_cost);
        list.add("product_pay_remain_amount="+payInfo.customer_pay_remain_amount);
        list.add("customer_tel_num="+payInfo.customer_tel_num);
        list.add("customer_email="+payInfo.customer_email);
        list.add("pay_type_cd="+reqPayInfo.pay_type_cd);
        if(reqPayInfo.pay_type_cd == 1) {
            list.add("pay_amount="+reqPayInfo.pay_amount);
            list.add("taxfree_cost="+reqPayInfo.taxfree_cost);
            list.add("installment="+reqPayInfo.installment);
            list.add("pay_type_category="+reqPayInfo.type_category);
        } else {
            list.add("approved_nid="+reqPayInfo.approval_nid);
        }
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_START_LOG_SET, null, list.toArray(new String[list.size()]), null, false, null);
    }

    /**
     * Charge counterpart of startKiccCancel: after the same installed check it builds a credit
     * request from the given amounts rather than from an approval.
     */
    private void startKiccPay(int payAmount, int taxfreeCost) {
        PackageManager pm = getAppCore().getAppCurrentActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.kicc.ecm");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.kicc.ecm", "KICC");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_kicc";
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit";
        cardPayRequest.pay_amount = payAmount;
        cardPayRequest.taxfree_cost = taxfreeCost;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 3);
    }

    /**
     * Same charge flow for company id 7.
     */
    private void startKisPay(int payAmount, int taxfreeCost) {
        PackageManager pm = getActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.kisvan.mobile.konpay");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.kisvan.mobile.konpay", "KIS");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_kis";
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit";
        cardPayRequest.pay_amount = payAmount;
        cardPayRequest.taxfree_cost = taxfreeCost;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 7);
    }

    /**
     * Same charge flow for company id 9.
     */
    private void startFreePay(int payAmount, int taxfreeCost) {
        PackageManager pm = getActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("com.smartro.secapps.freepay");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("com.smartro.secapps.freepay", "FreePay");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.type_category = "van_smartro";
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit";
        cardPayRequest.pay_amount = payAmount;
        cardPayRequest.taxfree_cost = taxfreeCost;
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, 9);
    }

    /**
     * Same charge flow for ids 6, 8 and 10, with the category string chosen by id as in
     * startNiceCancel.
     */
    private void startNicePay(int payAmount, int taxfreeCost, int companyId) {
        PackageManager pm = getAppCore().getAppCurrentActivity().getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage("kr.co.nicevan.apppos");
        if(launchIntent == null) {
            //미설치
            showInstallAppDialog("kr.co.nicevan.apppos", "NICE");
            return;
        }
        //설치 됨
        cardPayRequest = new ObjOrderCardPayRequestInfo();
        cardPayRequest.order_id = getAppCore().getAppDoc().mOrderCardPayInfo.order_id;
        cardPayRequest.pay_type_cd = (divisionPayMode ? 2 : 1);
        cardPayRequest.pay_type_name = getAppCore().getAppDoc().mOrderCardPayInfo.van_type_name;
        cardPayRequest.tran_type = "credit";
        cardPayRequest.pay_amount = payAmount;
        cardPayRequest.taxfree_cost = taxfreeCost;
        switch (companyId) {
            case 6: {
                cardPayRequest.type_category = "van_nice_net";
                break;
            }
            case 8: {
                cardPayRequest.type_category = "van_nice_pos";
                break;
            }
            case 10: {
                cardPayRequest.type_category = "van_nice_melneren";
                break;
            }
        }
        startCardPayLog(cardPayRequest, getAppCore().getAppDoc().mOrderCardPayInfo, companyId);
    }

    private void showInstallAppDialog(final String packageName, String appName) {
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.alert), String.format(getString(R.string.failed_card_open_app), appName),
                getString(R.string.cancel), getString(R.string.install), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id="+packageName));
                        startActivity(intent);
                    }
                    @Override
                    public void onCenterClickListener() {}
                    @Override
                    public void onCancelClickListener() {}
                });
    }
    /**
     * Menu key 13's request; the ORDER_REQUEST_INFO reply continues in handleOrderRequestInfo.
     */
    private void requestOrderRequestInfo() {
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_REQUEST_INFO, null, null, null, false, null);
    }
    /**
     * Menu key 15's request for selectedOrder; the reply lands in handleMissingCardPayLogs.
     */
    private void requestMissingCardPayLogs() {
        setLoading(true);
        String[] params = new String[] {
                "order_id="+selectedOrder.order_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_GET_MISSING_LOG_LIST, null, params, null, false, null);
    }
    /**
     * Retry budget for unsaved card results. Each failed save adds one to cardPayRetryCount, and
     * showNextCardPayResult stops once the count passes 5, that is after six failed sends in a
     * row; the result stays queued, and onResume resets the count and sends again.
     */
    private static final int MAX_MISSING_COUNT = 5;
    private int cardPayRetryCount = 0;
    /**
     * Result code of the most recent result sent, with null turned into an empty string.
     */
    private String lastResultCode = "";
    /**
     * Sends one card app result to the server. is_division is 999 when the payAmount field differs
     * from selectedOrder's customer_cost, such as 10000 of 30000, and 0 when they match or no
     * order is selected. Null strings become empty, spaces are removed from the transaction type
     * and result code, and nid carries approval_nid only for pay_type_cd 2, -1 otherwise. The
     * reply goes to a CardPayResultHandler holding this result so a failed save can queue it
     * again.
     */
    private void requestCardPayResultSave(ObjOrderCardPayResult result) {
        int isDivision = (selectedOrder != null && payAmount != selectedOrder.customer_cost) ? 999 : 0;
        lastResultCode = TsUtil.getNotNullString(result.res_result_cd);
        String[] params = new String[] {
                "req_nid=" + result.req_nid,
                "order_id=" + result.order_id,
                "pay_type_category=" + result.pay_type_category,
                "pay_type_cd=" + result.pay_type_cd,
                "pay_amount=" + result.pay_amount,
                "res_tran_num=" + TsUtil.getNotNullString(result.res_tran_num),
                "res_tran_type=" + TsUtil.getNotNullString(result.res_tran_type).replace(" ", ""),
                "res_card_num=" + TsUtil.getNotNullString(result.res_card_num),
                "res_card_name=" + TsUtil.getNotNullString(result.res_card_name),
                "res_total_amount=" + TsUtil.getNotNullString(result.res_total_amount),
                "res_tax=" + TsUtil.getNotNullString(result.res_tax),
                "res_taxfree_cost=" + TsUtil.getNotNullString(result.res_taxfree_cost),
                "res_tip=" + TsUtil.getNotNullString(result.res_tip),
                "res_installment=" + TsUtil.getNotNullString(result.res_installment),
                "res_result_cd=" + TsUtil.getNotNullString(result.res_result_cd).replace(" ", ""),
                "res_result_msg=" + TsUtil.getNotNullString(result.res_result_msg),
                "res_approval_num=" + TsUtil.getNotNullString(result.res_approval_num),
                "res_approval_date=" + TsUtil.getNotNullString(result.res_approval_date),
                "res_org_approval_num=" + TsUtil.getNotNullString(result.res_org_approval_num),
                "res_acquirer_code=" + TsUtil.getNotNullString(result.res_acquirer_code),
                "res_acquirer_name=" + TsUtil.getNotNullString(result.res_acquirer_name),
                "res_order_num=" + TsUtil.getNotNullString(result.res_order_num),
                "res_shop_tid=" + TsUtil.getNotNullString(result.res_shop_tid),
                "res_shop_biz_num=" + TsUtil.getNotNullString(result.res_shop_biz_num),
                "res_shop_name=" + TsUtil.getNotNullString(result.res_shop_name),
                "res_shop_owner=" + TsUtil.getNotNullString(result.res_shop_owner),
                "res_shop_tel=" + TsUtil.getNotNullString(result.res_shop_tel),
                "res_tran_serial_num=" + TsUtil.getNotNullString(result.tran_serial_num),
                "is_division=" + isDivision,
                "nid=" + (result.pay_type_cd == 2 ? result.approval_nid : -1L)
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_RESULT_SET, null, params, null, false, new CardPayResultHandler(this, result));
    }

    /**
     * Reply handler for a single result save. It holds the fragment weakly so a pending reply does
     * not keep a closed fragment alive, and the result strongly so it can be deleted from
     * CardPayResultLog or queued again.
     */
    private static class CardPayResultHandler extends Handler {
        private final WeakReference<MainOrderListFragment> callbackReference;
        private final ObjOrderCardPayResult originalPayResult;
        public CardPayResultHandler(MainOrderListFragment callback, ObjOrderCardPayResult payResult) {
            callbackReference = new WeakReference<>(callback);
            originalPayResult = payResult;
        }

        @Override
        public void handleMessage(Message msg) {
            final MainOrderListFragment o = callbackReference.get();
            if (o == null) return;
            o.setLoading(false);
            ObjProcedureResult procedureResult = o.getAppCore().getAppDoc().mProcedureResult;
            // Only ret_cd above 0 counts as saved, and the stored copy of the result is dropped. A
            // missing result or a ret_cd of 0 or below takes the retry path.
            if (procedureResult != null && procedureResult.ret_cd > 0) {
                CardPayResultLog.deleteCardPayResult(o.getAppCore().getAppCurrentActivity(), originalPayResult.req_nid);
                // ret_cd 2: saved as a failed payment, shown with the card app's or the server's message
                if (2 == procedureResult.ret_cd) {
                    String message = TsUtil.isEmptyString(originalPayResult.res_result_msg) ? procedureResult.ret_msg : originalPayResult.res_result_msg;
                    o.getAppCore().getAppCurrentActivity().showMessageBox(TsUtil.isEmptyString(message) ? o.getString(R.string.fail_card_pay) : message);
                    if (o.getAppCore().getAppDoc().isHaveOrderCardPayResult()) o.showNextCardPayResult();
                    return;
                }
                // ret_val 2: the order is paid in full, so it is done with nothing left to pay
                if (2L == procedureResult.ret_val && o.selectedOrder != null) {
                    ObjOrder pooled = o.getAppCore().getAppDoc().mRecvOrderPool.get(o.selectedOrder.order_id);
                    o.selectedOrder.state_cd = 6;
                    o.selectedOrder.customer_pay_remain_amount = 0;
                    if (pooled != null) {
                        pooled.state_cd = 6;
                        pooled.customer_pay_remain_amount = 0;
                    }
                    if (o.orderListAdapter != null) o.orderListAdapter.notifyDataSetChanged();
                }
                // saved: go on with the next queued result
                o.showNextCardPayResult();
            } else {
                // not saved: queue the result again and retry
                o.retryCardPayResult(originalPayResult);
            }
        }
    }

    /**
     * Queues every returned result, with req_nid decoded from the trimmed encoded_nid, while
     * adjusting a copy of the order's remaining amount: pay_type_cd 1 amounts are subtracted and
     * others added. If the total equals customer_cost, division mode is turned on before sending.
     * A remainder of 3000 on a 10000 order with one pay_type_cd 2 result of 7000 gives 10000 and
     * turns division mode on. Sending starts with the first queued result.
     */
    private void processMissingCardPayLogs(ArrayList<ObjOrderCardPayResult> list) {
        setLoading(true);
        int remainAmount = selectedOrder.customer_pay_remain_amount;
        for(ObjOrderCardPayResult s : list) {
            s.req_nid = TsUtil.getBase64DecodedNid(s.encoded_nid.trim());
            getAppCore().getAppDoc().pushOrderCardPayResult(s);
            int sign = s.pay_type_cd == 1 ? -1 : 1;
            remainAmount += (sign * s.pay_amount);
        }
        if(remainAmount == selectedOrder.customer_cost) divisionPayMode = true;
        showNextCardPayResult();
    }
    /**
     * Counts the failure and returns the result to AppDoc's queue. That leaves the queue
     * non-empty, so the next send starts at once and the budget check in showNextCardPayResult
     * ends the loop; the toast runs only if the queue is empty.
     */
    private void retryCardPayResult(ObjOrderCardPayResult result) {
        cardPayRetryCount++;
        getAppCore().getAppDoc().pushOrderCardPayResult(result);
        if(getAppCore().getAppDoc().isHaveOrderCardPayResult()) {
            showNextCardPayResult();
            return;
        }
        MyToast.show(getAppCore().getAppCurrentActivity(), "처리실패 확인 해 주십시오.");
    }
    /**
     * Sends queued results one at a time: each save reply comes back here through
     * CardPayResultHandler, so sends run in sequence rather than together. An empty queue shows
     * the success toast; a spent retry budget shows a failure toast and leaves the queue as it is.
     */
    private void showNextCardPayResult() {
        if(cardPayRetryCount > MAX_MISSING_COUNT) {
            getAppCore().showToast(getString(R.string.failed_card_pay_result_save));
            return;
        }
        ObjOrderCardPayResult result = getAppCore().getAppDoc().popOrderCardPayResult();
        if(result != null) {
            requestCardPayResultSave(result);
            return;
        }
        MyToast.show(getAppCore().getAppCurrentActivity(), getString(R.string.text_card_pay_success));
    }
    /**
     * Reply to confirmChangeToSelfDelivery: a positive ret_cd shows a success toast, anything else
     * the server's message. The result stays in AppDoc.
     */
    private void handleOrderChangeType() {
        ObjProcedureResult rc = getAppCore().getAppDoc().mProcedureResult;
        if(rc == null) return;
        if(rc.ret_cd > 0) {
            getAppCore().showToast("자체배달로 전환하였습니다.");
            return;
        }
        getAppCore().getAppCurrentActivity().showMessageBox(rc.ret_msg);
    }

    /**
     * Company id of the order chosen for the card refresh, set to 0 by the pay and cancel menu
     * keys; handleMissingCardPayLogs uses it to tag the returned results.
     */
    private int selectedVanId = 0;

    /**
     * Lists installment choices from AppDoc. A pick is stored in selectedInstallment, whose key
     * handleCardPayStartLog passes to the result screen, and its label is shown in the payment
     * dialog, guarded against a finishing activity or missing text view. Only the installment
     * dialog closes, so the payment dialog stays open underneath.
     */
    private void showInstallmentDialog() {
        String title = getString(R.string.text_installment);
        List<ObjKeyStringPair> itemList = getAppCore().getAppDoc().mDlgSelListCardPayInstallment.getList();
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) view.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), itemList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (installmentDialog != null) {
                    if (installmentDialog.isShowing()) installmentDialog.dismiss();
                    installmentDialog = null;
                }
                if (-1 != id) {
                    selectedInstallment = getAppCore().getAppDoc().mDlgSelListCardPayInstallment.getObject((int) id);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(getAppCore() != null && getAppCore().getAppCurrentActivity() != null && !getAppCore().getAppCurrentActivity().isFinishing() &&
                                selectedInstallment != null && installmentText != null) {
                                installmentText.setText(selectedInstallment.value);
                            }
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() { installmentDialog = null; }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };
        installmentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", cdl, view);
        if(installmentDialog != null) installmentDialog.show();
    }

    /**
     * Shows loading and requests the split entries; handleDivisionPayApprovalList hides the
     * loading again when the reply arrives.
     */
    private void requestDivisionPayApprovalList(long nOrderId) {
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] params = new String[] {
                "order_id="+nOrderId
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DIVISION_PAY_APPROVAL_LIST, null, params, null, false, null);
    }

    /**
     * Asks for the order's card pay info for one company id, with loading shown; the reply
     * continues in handleCardPayInfo.
     */
    private void requestCardPayInfo(long nOrderId, int vanId) {
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] params = new String[] {
                "order_id="+nOrderId,
                "van_id="+vanId
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_INFO_GET, null, params, null, false, null);
    }

    /**
     * Records a split entry on the server. State 1 adds a payment from the payAmount and
     * taxFreeAmount fields and needs a positive amount; state 2 cancels the given item, taking its
     * nid and amounts, and needs an item. Without an item nid is 0, so state 1 with payAmount
     * 15000 and taxFreeAmount 0 sends nid=0, pay_amount=15000 and taxfree_cost=0.
     */
    private void requestDivisionPayResult(ObjOrderDivisionPayList.Item item, int stateCd) {
        if(selectedOrder == null) return;
        if(1 == stateCd && payAmount <= 0) {
            getAppCore().showToast(getString(R.string.text_input_pay_cost));
            return;
        }
        if(2 == stateCd && item == null) {
            getAppCore().showToast(getString(R.string.text_select_pay_cancel_cost));
            return;
        }
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] params = new String[] {
                "nid=" + (item == null ? 0L : item.nid),
                "order_id=" + selectedOrder.order_id,
                "state_cd=" + stateCd,
                "pay_amount=" + (item == null ? payAmount : item.pay_request_amount),
                "taxfree_cost=" + (item == null ? taxFreeAmount : item.pay_request_taxfree_cost)
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DIVISION_PAY_RESULT_SET, null, params, null, false, null);
    }

    /**
     * Starts the map screen class that TsUtil picks for AppDoc's map type, passing the mode; the
     * caller puts the order to show in AppDoc first.
     */
    private void openMapActivity(int mapMode) {
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
        intent.putExtra(getString(R.string.flag_order_type), mapMode);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * Shared reply for cash and mileage transfers: shows the server's message when it has one,
     * then clears the result.
     */
    private void handleSendCash() {
        setLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Receipt reply. The previous selection is cleared first so the receipt screen cannot show an
     * old one. Zero receipts give a toast, exactly one opens the receipt screen directly, and two
     * or more open a picker whose choice is stored in AppDoc before the screen starts.
     */
    private void handleReceiptList() {
        setLoading(false);
        getAppCore().getAppDoc().setSelOrderReceipt(null);
        if(getAppCore().getAppDoc().mOrderReceipt == null) return;
        if(getAppCore().getAppDoc().mOrderReceipt.getList().size() <= 0) {
            getAppCore().showToast(getString(R.string.failed_list_size_0));
            return;
        }
        if(1 == getAppCore().getAppDoc().mOrderReceipt.getList().size()) {
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
            getAppCore().getAppDoc().setSelOrderReceipt((ObjOrderReceipt.Item) getAppCore().getAppDoc().mOrderReceipt.getList().get(0));
            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            return;
        }
        String title = getString(R.string.text_receipt_choice);
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)view.findViewById(R.id.lvw_item);
        final DlgReceiptSelectListAdapter receiptAdapter = new DlgReceiptSelectListAdapter(getAppCore().getAppCurrentActivity(), getAppCore().getAppDoc().mOrderReceipt.getList());
        listView.setAdapter(receiptAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(mainDialog != null) {
                    if(mainDialog.isShowing()) mainDialog.dismiss();
                    mainDialog = null;
                }
                ObjOrderReceipt.Item item = receiptAdapter.getItem(position);
                if(item != null) {
                    Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
                    getAppCore().getAppDoc().setSelOrderReceipt(item);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    return;
                }
                getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
            }
        });
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() { mainDialog = null; }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };
        mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", cdl, view);
        if(mainDialog != null) mainDialog.show();
    }

    /**
     * Reply to requestDenyDriver: shows the server's message when present, then clears the result.
     */
    private void handleDenyDriverSaved() {
        setLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Writes a label and count onto each filter box, grouping states as setOrderStateFilter does:
     * box 2 counts STATE_0 and STATE_2, box 4 counts STATE_3, STATE_4 and STATE_5, and the others
     * one state each. Two orders in STATE_0 and three in STATE_2 show 5 on box 2. Counts come from
     * the whole pool, not from the filtered rows.
     */
    private void refreshStateCounts() {
        if(getAppCore().getAppDoc().mRecvOrderPool == null || getAppCore().getAppCurrentActivity() == null) return;
        ContainerOrderPool orderPool = getAppCore().getAppDoc().mRecvOrderPool;
        if (stateFilterBox1 != null) {
            int count = orderPool.getCount(ObjOrder.ORDER_STATE.STATE_1.ordinal());
            stateFilterBox1.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_1) + "\r\n" + (String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count), count)));
        }
        if (stateFilterBox2 != null) {
            int count = orderPool.getCount(ObjOrder.ORDER_STATE.STATE_0.ordinal()); count += orderPool.getCount(ObjOrder.ORDER_STATE.STATE_2.ordinal());
            stateFilterBox2.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_2) + "\r\n" + (String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count), count)));
        }
        if (stateFilterBox4 != null) {
            int count = orderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal()); count += orderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal()); count += orderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal());
            stateFilterBox4.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_4) + "\r\n" + (String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count), count)));
        }
        if (stateFilterBox6 != null) {
            int count = orderPool.getCount(ObjOrder.ORDER_STATE.STATE_6.ordinal());
            stateFilterBox6.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_6) + "\r\n" + (String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count), count)));
        }
        if (stateFilterBox7 != null) {
            int count = orderPool.getCount(ObjOrder.ORDER_STATE.STATE_7.ordinal());
            stateFilterBox7.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_7) + "\r\n" + (String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count), count)));
        }
    }

    /**
     * Formats the waiting and running counts from the last loaded running count; with none loaded
     * both texts keep their values.
     */
    private void refreshRunningCounts() {
        if(getAppCore().getAppDoc().mRunningCount != null) {
            waitCountText.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count_wait), getAppCore().getAppDoc().mRunningCount.wait_order_count));
            runningCountText.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count_running), getAppCore().getAppDoc().mRunningCount.running_order_count));
        }
    }

    /**
     * The header sort currently chosen; null until a header is tapped, which makes sortOrderList
     * use its default two-pass order.
     */
    private Comparator sortComparator = null;

    /**
     * Rebuilds the adapter from AppDoc's order pool. The pool list is copied while holding
     * mLockOrderRecvList, so that lock is held only for the copy and the filter runs on the copy.
     * The adapter is cleared and refilled inside this fragment's lock, then sorted, redrawn, and
     * the filter counts refreshed; with no pool the rows are left as they were before sorting.
     */
    private void refreshOrderList() {
        if(orderListAdapter == null) return;
        AppDoc appDoc = getAppCore().getAppDoc();
        if(appDoc == null) return;
        ContainerOrderPool op = appDoc.mRecvOrderPool;

        if(op != null) {
            synchronized (lock) {
                orderListAdapter.clearItem();
                ArrayList<ObjOrder> tmpList = null;
                synchronized (getAppCore().getAppDoc().mLockOrderRecvList) {
                    if(op.getList() != null) {
                        tmpList = new ArrayList<>(op.getList());
                    }
                }
                if(tmpList != null) for(ObjOrder o : tmpList) {
                    if(!isOrderVisible(o)) continue;
                    orderListAdapter.addItem(o);
                }
            }
        }

        sortOrderList();
        orderListAdapter.notifyDataSetChanged();
        refreshStateCounts();
    }

    /**
     * An order is hidden when the show state for its kind is off: key 1 for reservations, 2 for
     * accepted, 5 for driver-on, 6 for done and 7 for cancelled. An order matching none of these
     * checks is always shown.
     */
    private boolean isOrderVisible(ObjOrder o) {
        if(!getAppCore().getAppDoc().getOrderShowState(1) && o.isReservationOrder()) return false;
        if(!getAppCore().getAppDoc().getOrderShowState(2) && o.isAcceptOrder()) return false;
        if(!getAppCore().getAppDoc().getOrderShowState(5) && o.isDriverOnOrder()) return false;
        if(!getAppCore().getAppDoc().getOrderShowState(6) && o.isDoneOrder()) return false;
        if(!getAppCore().getAppDoc().getOrderShowState(7) && o.isCancelOrder()) return false;
        return true;
    }

    /**
     * Without a header choice the rows are sorted twice, by id descending and then by state
     * ascending; if the adapter's sort is stable, orders in one state stay highest id first, so
     * ids 12 and 7 in the same state keep 12 above 7.
     */
    private void sortOrderList() {
        if(sortComparator == null) {
            orderListAdapter.sort(orderIdDescending);
            orderListAdapter.sort(stateAscending);
        } else {
            orderListAdapter.sort(sortComparator);
        }
    }

    /**
     * Connection and location events refresh everything, a pool change rebuilds the list, and web
     * replies go to onWebRecvJson; other events are ignored.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object dataObj) {
        switch(event) {
            case SOCKET_CONNECT_SUCCESS: { refreshAll(); break; }
            case LIST_DATA_CHANGE: { refreshOrderList(); break; }
            case GPS_RECV_LOCATE: { refreshAll(); break; }
            case WEB_RECV_JSON: { onWebRecvJson(dataObj); break; }
        }
    }

    /**
     * Header texts toggle sorting, the two request buttons open the request screen for a new order
     * with mode 0 or 1, order id 0 and state -1, the self-pay button opens self card payment, and
     * the setup text shows the extra cost details.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tvw_order_header_state: {
                sortByHeader(stateAscending, stateDescending, stateHeaderText, getString(R.string.order_list_card_title_1));
                break;
            }
            case R.id.tvw_order_header_time: {
                sortByHeader(orderIdAscending, orderIdDescending, timeHeaderText, getString(R.string.order_list_card_title_2));
                break;
            }
            case R.id.tvw_order_header_arv_name: {
                sortByHeader(addressAscending, addressDescending, arvNameHeaderText, getString(R.string.order_list_card_title_3));
                break;
            }
            case R.id.tvw_order_header_driver: {
                sortByHeader(driverNameAscending, driverNameDescending, driverHeaderText, getString(R.string.order_list_card_title_4));
                break;
            }
            case R.id.tvw_order_header_cost: {
                sortByHeader(costAscending, costDescending, costHeaderText, getString(R.string.order_list_card_title_5));
                break;
            }
            case R.id.btn_order_request: {
                openOrderRequestActivity(0, 0, -1);
                break;
            }
            case R.id.btn_order_request_self: {
                openOrderRequestActivity(1, 0, -1);
                break;
            }
            case R.id.btn_order_self_pay: {
                openSelfCardPayment();
                break;
            }
            case R.id.display_shop_order_setup: {
                ObjShopOrderSetup shopOrderSetup = ObjShopOrderSetup.result;
                getAppCore().getAppCurrentActivity().showMessageBox("할증 정보", shopOrderSetup.getAdditionalCostDetail());
                break;
            }
        }
    }

    /**
     * Needs a card company in the login settings; with van_company_id 0 the user is pointed to the
     * setup screen instead.
     */
    private void openSelfCardPayment() {
        int companyId = getAppCore().getAppDoc().mLoginInfoHttp.van_company_id;
        if(companyId == 0) {
            getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.text_setup_van_company), new CustomDialogListener() {
                @Override public void onOkClickListener() {
                    Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SetupActivity.class);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                }
                @Override public void onCenterClickListener() {}
                @Override public void onCancelClickListener() {}
            });
            return;
        }
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SelfCardPaymentActivity.class);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * Resets every header label, then toggles the tapped one: if its ascending comparator is
     * current it switches to descending with a down arrow, otherwise to ascending with an up
     * arrow. A newly tapped header therefore always starts ascending. Comparators are compared by
     * identity, which works because each is one static instance.
     */
    private void sortByHeader(Comparator asc, Comparator desc, TextView v, String title) {
        if(stateHeaderText != null) stateHeaderText.setText(getString(R.string.order_list_card_title_1));
        if(timeHeaderText != null) timeHeaderText.setText(getString(R.string.order_list_card_title_2));
        if(arvNameHeaderText != null) arvNameHeaderText.setText(getString(R.string.order_list_card_title_3));
        if(driverHeaderText != null) driverHeaderText.setText(getString(R.string.order_list_card_title_4));
        if(costHeaderText != null) costHeaderText.setText(getString(R.string.order_list_card_title_5));
        if(orderListAdapter == null) return;
        if(sortComparator == asc) {
            sortComparator = desc;
            if(v != null) v.setText(title + "▼");
        } else {
            sortComparator = asc;
            if(v != null) v.setText(title + "▲");
        }
        if(sortComparator == null) return;
        sortOrderList();
        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * Routes each filter box to its state group; each box id ends in the number passed to
     * setOrderStateFilter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(buttonView.getId()) {
            case R.id.chk_state_sel_1: { setOrderStateFilter(1, isChecked); break; }
            case R.id.chk_state_sel_2: { setOrderStateFilter(2, isChecked); break; }
            case R.id.chk_state_sel_4: { setOrderStateFilter(4, isChecked); break; }
            case R.id.chk_state_sel_6: { setOrderStateFilter(6, isChecked); break; }
            case R.id.chk_state_sel_7: { setOrderStateFilter(7, isChecked); break; }
        }
    }

    /**
     * Stores the box state in AppDoc's show states, grouped as refreshStateCounts counts them: 2
     * covers keys 0 and 2, and 4 covers keys 3, 4 and 5. A -1 sets every box to the opposite of
     * whether all listed show states are on, so with all on every box is unchecked, and each box
     * that changes calls back here through onCheckedChanged. Any other number flips that one key.
     * The list is rebuilt at the end so the filter applies at once.
     */
    private void setOrderStateFilter(int state, boolean isChk) {
        AppDoc appDoc = getAppCore().getAppDoc();
        if(appDoc == null) return;
        switch (state) {
            case 1: { appDoc.setOrderShowState(1, isChk); break; }
            case 2: { appDoc.setOrderShowState(0, isChk); appDoc.setOrderShowState(2, isChk); break; }
            case 4: { appDoc.setOrderShowState(3, isChk); appDoc.setOrderShowState(4, isChk); appDoc.setOrderShowState(5, isChk); break; }
            case 6: { appDoc.setOrderShowState(6, isChk); break; }
            case 7: { appDoc.setOrderShowState(7, isChk); break; }
            case -1: {
                boolean all_flag = !(appDoc.getOrderShowState(1) & appDoc.getOrderShowState(2) & appDoc.getOrderShowState(4) &
                        appDoc.getOrderShowState(5) & appDoc.getOrderShowState(6) & appDoc.getOrderShowState(7));
                if(stateFilterBox1 != null) stateFilterBox1.setChecked(all_flag);
                if(stateFilterBox2 != null) stateFilterBox2.setChecked(all_flag);
                if(stateFilterBox4 != null) stateFilterBox4.setChecked(all_flag);
                if(stateFilterBox6 != null) stateFilterBox6.setChecked(all_flag);
                if(stateFilterBox7 != null) stateFilterBox7.setChecked(all_flag);
                break;
            }
            default: {
                boolean curState = appDoc.getOrderShowState(state);
                appDoc.setOrderShowState(state, !curState);
            }
        }
        refreshOrderList();
    }

    /**
     * Opens the request screen with a mode, an order id and a state; new orders pass 0 and -1,
     * while the menu passes the selected order's type, id and state.
     */
    private void openOrderRequestActivity(int requestMode, long nOrderId, int nState) {
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderRequestAcitivty.class);
        intent.putExtra(getString(R.string.key_order_type), requestMode);
        intent.putExtra(getString(R.string.key_order_id), nOrderId);
        intent.putExtra(getString(R.string.key_order_state), nState);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * Rebuilds list, counts and operating state; returns at once when no AppCore is reachable.
     */
    private void refreshAll() {
        if(getAppCore() == null) return;
        refreshOrderList();
        refreshRunningCounts();
        refreshOperatingState();
    }

    /**
     * Asks the server to move an order from its current state_cd to newState, sending both values.
     * Only STATE_2 carries data: the shop request time goes as extra_data_int, so a time of 20
     * sends extra_data_int=20, while -1 stops the request with a message and clears the loading
     * state. Other states send empty extras.
     */
    private void requestOrderStateChange(ObjOrder o, ObjOrder.ORDER_STATE newState) {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String sVarData = "", sIntData = "";
        switch(newState) {
            case STATE_2: {
                if(o.shop_request_time != -1) {
                    sIntData = String.valueOf(o.shop_request_time);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox("요청시간을 설정해야합니다.");
                    setLoading(false);
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
        String[] params = new String[] {
                "order_id="+o.order_id,
                "req_old_state_cd="+o.state_cd,
                "req_new_state_cd="+newState.ordinal(),
                "extra_data_int="+sIntData,
                "extra_data_var="+sVarData
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, false, null);
    }

    /**
     * Asks for a memo and confirms adding the selected order's driver to the deny list. Both
     * buttons clear selectedOrder, so the driver id is read before the clear.
     */
    private void showDenyDriverDialog() {
        if(selectedOrder == null) return;
        String title = getString(R.string.menu_title_driver_deny_add);
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_memo, null);
        EditText memoView = (EditText)view.findViewById(R.id.edt_input_memo);
        String  msg = String.format(getString(R.string.text_deny_driver_register), selectedOrder.driver_name);
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                requestDenyDriver(selectedOrder.driver_id, memoView != null ? memoView.getText().toString() : "");
                mainDialog = null;
                selectedOrder = null;
            }

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onCancelClickListener() {
                mainDialog = null;
                selectedOrder = null;
            }
        };
        mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, msg, getString(R.string.cancel), getString(R.string.ok), cdl, view);
        if(mainDialog != null) mainDialog.show();
    }

    /**
     * Sends the driver id and the memo as typed; the reply goes to handleDenyDriverSaved.
     */
    private void requestDenyDriver(int driverId, String memo) {
        setLoading(true);
        String[] params = new String[] {
                "deny_driver_id="+driverId,
                "deny_memo="+memo
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Request built by a start method and handed to AppDoc by handleCardPayStartLog; reset at the
     * start of handleCardPayInfo and after the start log reply.
     */
    private ObjOrderCardPayRequestInfo cardPayRequest = null;

    /**
     * Earlier approval chosen for cancelling, converted from a split entry; reloadOrderDetail
     * clears it.
     */
    private ObjOrderCardPayApprovalList.Item selectedApproval = null;

    /**
     * Starts a fresh payment round for selectedOrder: drops the approval, installment and cached
     * card info, reloads the order object when asked, then requests the split entries whose reply
     * opens the pay or cancel dialog. Without a selected order it only shows a failure toast.
     */
    private void reloadOrderDetail(boolean nCurState) {
        selectedApproval = null;
        selectedInstallment = null;
        getAppCore().getAppDoc().mOrderCardPayApprovalList = null;
        getAppCore().getAppDoc().mOrderCardPayInfo = null;
        if(nCurState && selectedOrder != null) {
            String[] params = new String[] { "order_id="+selectedOrder.order_id };
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJECT, null, params, null, false, null);
        }
        if(selectedOrder != null) {
            requestDivisionPayApprovalList(selectedOrder.order_id);
            return;
        }
        MyToast.show(getAppCore().getAppCurrentActivity(), R.string.failed_order_detail);
    }

    /**
     * True for the cancel flow and false for a new charge; it picks the dialog in
     * handleDivisionPayApprovalList, the branch in handleCardPayInfo and the pay_type_cd, 2 or 1,
     * of each card request.
     */
    private boolean divisionPayMode = false;

    private boolean spareFlag2 = false;

    /**
     * Amount and tax-free part of the current charge: first the computed remainders, then the
     * validated dialog inputs.
     */
    private int payAmount = 0, taxFreeAmount = 0;

    /**
     * Installment picked in showInstallmentDialog; null means none, which the result screen
     * receives as 0.
     */
    private ObjKeyStringPair selectedInstallment = null;

    /**
     * Inputs of the payment dialog, rebound each time showCardPayDialog builds one.
     */
    private EditText payAmountInput = null, taxFreeInput = null;

    private TextView installmentText = null;

    /**
     * Sets or clears the package-ready bit on the order object before the request, then sends the
     * whole flag word, so other bits go back unchanged: with ready bit r, a flag f becomes f | r
     * when set and f & ~r when cleared.
     */
    private void setOrderPackageReady(final ObjOrder o, boolean flag) {
        setLoading(true);
        if(flag) {
            o.extra_flag |= ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
        } else {
            o.extra_flag &= ~ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
        }
        String[] params = new String[] {
                "order_id="+o.order_id,
                "extra_flag_bit_value="+o.extra_flag
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_EXTRA_FLAG_SET, null, params, null, false, null);
    }

    /**
     * On success, ret_val is used to look up the order in the adapter. setOrderPackageReady
     * already changed its flag, set or cleared, before the request.
     */
    private void handleExtraFlagSet() {
        setLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                if(orderListAdapter != null) {
                    // The adapter lookup only decides whether to redraw; the flag itself was
                    // already changed locally.
                    ObjOrder o = orderListAdapter.getItem(getAppCore().getAppDoc().mProcedureResult.ret_val);
                    if(o != null) {
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
            }
            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Order whose menu was opened last. Steps that continue in dialogs or replies keep it, while
     * one-shot actions clear it after starting.
     */
    private ObjOrder selectedOrder = null;

    /**
     * Confirms, then requests order type 1 for the order; handleOrderChangeType shows the outcome.
     */
    private void confirmChangeToSelfDelivery(final ObjOrder o) {
        getAppCore().getAppCurrentActivity().showMessageBox("자체배달 전환", "자체배달로 전환하시겠습니까?", "취소", "확인", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                String[] params = new String[] {
                        "order_id="+o.order_id,
                        "new_order_type_cd=1"
                };
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CHANGE_TYPE, null, params, null, false, null);
            }
            @Override
            public void onCenterClickListener() {

            }
            @Override
            public void onCancelClickListener() {

            }
        });
    }

    /**
     * Builds the order menu from the order's state and the shop settings; each entry's key is the
     * action number handled in the click listener. Keys 12 and 17 set and clear package-ready,
     * offered only for state_cd 2 to 6 when the food-ready feature is not disabled. Card pay,
     * cancel and refresh need order_type_cd 1, and cancelling an order with a driver on it needs
     * order_registration_use and bit 0x00000001 of order_registration_flag. The map entry is
     * always present.
     */
    private void showOrderMenu(final ObjOrder o) {
        if(o == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_order));
            return;
        }
        int config = getAppCore().getAppDoc().mCompanySettings.company_config_flag;
        int useOrderRegistration = getAppCore().getAppDoc().mLoginInfoHttp.order_registration_use;
        int orderRegistrationFlag = getAppCore().getAppDoc().mLoginInfoHttp.order_registration_flag;
        selectedOrder = o;
        String title = getString(R.string.menu_title_main_menu);
        List<ObjKeyObjectPair> itemList = new ArrayList<>();
        if(!selectedOrder.isDoneOrder() && !selectedOrder.isCancelOrder()) {
            itemList.add(new ObjKeyObjectPair(1, getString(R.string.button_view_order_change), null));
        }
        if(ObjOrder.ORDER_STATE.STATE_0.ordinal() == selectedOrder.state_cd) {
            itemList.add(new ObjKeyObjectPair(13, getString(R.string.button_view_order_change_state), null));
        }
        if(!ObjLoginInfoHttp.SHOP_CONFIG_FLAG.NOT_USE_FOOD_READY.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.shop_config_flag)) {
            if (2 <= selectedOrder.state_cd && 6 >= selectedOrder.state_cd) {
                if ((selectedOrder.extra_flag & ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) == 0) {
                    itemList.add(new ObjKeyObjectPair(12, getString(R.string.button_view_food_ready), null));
                } else if ((selectedOrder.extra_flag & ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) > 0) {
                    itemList.add(new ObjKeyObjectPair(17, "음식나옴 취소", null));
                }
            }
        }
        if((ObjOrder.ORDER_STATE.STATE_0.ordinal() == selectedOrder.state_cd || ObjOrder.ORDER_STATE.STATE_2.ordinal() == selectedOrder.state_cd) &&
                selectedOrder.order_type_cd != 1 && (orderRegistrationFlag & 0x00000002) > 0
        ) {
            itemList.add(new ObjKeyObjectPair(14, getString(R.string.button_view_change_state_self_delivery), null));
        }
        if(selectedOrder.order_type_cd == 1 && !selectedOrder.isDoneOrder()) {
            itemList.add(new ObjKeyObjectPair(16, getString(R.string.button_view_self_delivery_complete), null));
        }
        itemList.add(new ObjKeyObjectPair(0, getString(R.string.button_view_map), null));
        if(selectedOrder.isRunningOrder() || (selectedOrder.isDoneOrder() && selectedOrder.driver_id > 0)) {
            itemList.add(new ObjKeyObjectPair(3, getString(R.string.button_view_driver_message), null));
            itemList.add(new ObjKeyObjectPair(9, getString(R.string.button_view_driver_call), null));
        }
        if(isCardPayable(selectedOrder)) {
            itemList.add(new ObjKeyObjectPair(6, getString(R.string.button_view_card_pay), null));
        }
        if(isCardPayCancelable(selectedOrder)) {
            itemList.add(new ObjKeyObjectPair(7, getString(R.string.button_view_card_pay_cancel), null));
        }
        if(isCardPayRefreshable(selectedOrder)) {
            itemList.add(new ObjKeyObjectPair(15, getString(R.string.button_view_card_pay_refresh), null));
        }
        if(selectedOrder.isDoneOrder()) {
            itemList.add(new ObjKeyObjectPair(10, getString(R.string.button_request_receipt), null));
        }
        if((selectedOrder.isReservationOrder() || selectedOrder.isAcceptOrder() ||
                (selectedOrder.isDriverOnOrder() && useOrderRegistration > 0 && (orderRegistrationFlag & 0x00000001) > 0))) {
            itemList.add(new ObjKeyObjectPair(8, getString(R.string.button_view_order_cancel), null));
        }
        if(!selectedOrder.isAcceptOrder() && selectedOrder.driver_id > 0 && (config & ObjCompanySettings.USING_SHOP_DENY_DRIVER_SHOP_ABLE) > 0) {
            itemList.add(new ObjKeyObjectPair(11, getString(R.string.button_view_driver_deny_add), null));
        }
        if(selectedOrder.shop_cost > 0) {
            itemList.add(new ObjKeyObjectPair(18, getString(R.string.title_activity_cost_detail), null));
        }
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)view.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyObjectPairAdapter(getAppCore().getAppCurrentActivity(), itemList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mainDialog != null) {
                    if(mainDialog.isShowing()) mainDialog.dismiss();
                    mainDialog = null;
                }
                if(-1 != id) {
                    if(selectedOrder == null) {
                        getAppCore().showToast(getString(R.string.failed_not_found_order));
                        return;
                    }
                    // Some keys clear selectedOrder right after starting; the others keep it for
                    // dialogs or replies that read it later.
                    switch((int)id) {
                        case 0: {
                            getAppCore().getAppDoc().mMapViewOrder = selectedOrder;
                            openMapActivity(0);
                            selectedOrder = null;
                            break;
                        }
                        case 1: {
                            openOrderRequestActivity(selectedOrder.order_type_cd, selectedOrder.order_id, selectedOrder.state_cd);
                            selectedOrder = null;
                            break;
                        }
                        case 3: {
                            if(selectedOrder.isRunningOrder() || (selectedOrder.isDoneOrder() && selectedOrder.driver_id > 0)) sendMessageToDriver();
                            break;
                        }
                        case 6: {
                            selectedVanId = 0;
                            divisionPayMode = false;
                            onCardPayButtonClick();
                            break;
                        }
                        case 7: {
                            selectedVanId = 0;
                            divisionPayMode = true;
                            reloadOrderDetail(selectedOrder.isDoneOrder());
                            break;
                        }
                        case 8: {
                            confirmCancelOrder(selectedOrder);
                            selectedOrder = null;
                            break;
                        }
                        case 9: {
                            callDriver(selectedOrder.driver_tel, selectedOrder.driver_num);
                            break;
                        }
                        case 10: {
                            requestReceiptList(selectedOrder.order_id);
                            selectedOrder = null;
                            break;
                        }
                        case 11: {
                            showDenyDriverDialog();
                            break;
                        }
                        case 12: {
                            setOrderPackageReady(selectedOrder, true);
                            selectedOrder = null;
                            break;
                        }
                        case 13: {
                            requestOrderRequestInfo();
                            break;
                        }
                        case 14: {
                            confirmChangeToSelfDelivery(selectedOrder);
                            selectedOrder = null;
                            break;
                        }
                        case 15: {
                            // The order's own company id is kept so the refreshed results are
                            // tagged with the company that charged them.
                            selectedVanId = selectedOrder.van_company_id;
                            requestMissingCardPayLogs();
                            break;
                        }
                        case 16: {
                            requestOrderStateChange(selectedOrder, ObjOrder.ORDER_STATE.STATE_6);
                            break;
                        }
                        case 17: {
                            setOrderPackageReady(selectedOrder, false);
                            selectedOrder = null;
                            break;
                        }
                        case 18: {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CostDetailActivity.class);
                            intent.putExtra(getString(R.string.key_order_id), selectedOrder.order_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedOrder = null;
                            break;
                        }
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        CustomDialogListener cdl = new CustomDialogListener() {
            @Override
            public void onOkClickListener() { mainDialog = null; }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };
        mainDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", cdl, view);
        if(mainDialog != null) mainDialog.show();
    }

    /**
     * Requests the order's receipts with loading shown; handleReceiptList takes the reply.
     */
    private void requestReceiptList(final long nOrderId) {
        setLoading(true);
        String[] params = new String[] {
                "order_id="+nOrderId
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_RECEIPT_LIST, null, params, null, false, null);
    }

    /**
     * Needs a number of at least nine characters and a non-empty name; the caller passes
     * driver_num as the name, which appears in the confirmation text.
     */
    private void callDriver(String sTel, String sName) {
        if(9 > sTel.length() || TsUtil.isEmptyString(sName)) {
            getAppCore().showToast(getString(R.string.fail_empty_call_num));
            return;
        }
        getAppCore().getAppCurrentActivity().actionCallWithComfirmDlg(sTel, sName+" 기사님께 전화 연결 하시겠습니까?");
    }

    /**
     * Asks for a reason; on confirm it finds the order again in the pool by id under the pool
     * lock, so an order no longer in the pool is reported as not found. A driver-on order can be
     * cancelled only with bit 0x00000001 of order_registration_flag. The request moves it to
     * STATE_7 with extra_data_int 2 and the typed reason.
     */
    private void confirmCancelOrder(final ObjOrder sOrder) {
        if(sOrder == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_order));
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_locate_text_search, null);
        final TextView reasonView = (TextView) view.findViewById(R.id.edt_input_text);
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.state_7), getString(R.string.please_input_cancel_reason),
                getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                    @Override public void onOkClickListener() {
                        ObjOrder o = null;
                        synchronized (getAppCore().getAppDoc().mLockOrderRecvList) {
                            ArrayList<ObjOrder> tmpList = getAppCore().getAppDoc().mRecvOrderPool.getList();
                            for(ObjOrder ot : tmpList) if(ot.order_id == sOrder.order_id) { o = ot; break; }
                        }
                        if(o == null) {
                            getAppCore().showToast(getString(R.string.failed_not_found_order));
                            return;
                        }
                        if(o.isDriverOnOrder() && (getAppCore().getAppDoc().mLoginInfoHttp.order_registration_flag & 0x00000001) <= 0) {
                            getAppCore().showToast(getString(R.string.running_order_cancel_fail_warning));
                            return;
                        }
                        String[] params = new String[] {
                                "order_id="+o.order_id,
                                "req_old_state_cd="+o.state_cd,
                                "req_new_state_cd="+ObjOrder.ORDER_STATE.STATE_7.ordinal(),
                                "extra_data_int=2",
                                "extra_data_var="+reasonView.getText().toString()
                        };
                        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, false, null);
                    }
                    @Override public void onCancelClickListener() {}
                    @Override public void onCenterClickListener() {}
        }, view);
    }

    /**
     * Passes the driver id and number to the message screen through AppDoc, then clears
     * selectedOrder.
     */
    private void sendMessageToDriver() {
        if(selectedOrder == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_order));
            return;
        }
        ObjSendMsgTarget t = new ObjSendMsgTarget();
        t.target_id = selectedOrder.driver_id;
        t.target_name = selectedOrder.driver_num;
        getAppCore().getAppDoc().mSendToMsgTarget = t;
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToDriverActivity.class);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
        selectedOrder = null;
    }

    /**
     * Only order_type_cd 1 with something left to pay, so a remainder of 5000 on 20000 qualifies.
     */
    private boolean isCardPayable(ObjOrder o) {
        if(o == null) return false;
        if(1 != o.order_type_cd) return false;
        return o.customer_pay_remain_amount > 0;
    }

    /**
     * order_type_cd 1 with customer_pay_type_cd 0 or 1.
     */
    private boolean isCardPayRefreshable(ObjOrder o) {
        if(o == null) return false;
        if(o.order_type_cd != 1) return false;
        return (o.customer_pay_type_cd == 0 || o.customer_pay_type_cd == 1);
    }

    /**
     * order_type_cd 1 where something is already paid: a remainder of 5000 on 20000 qualifies,
     * 20000 on 20000 does not.
     */
    private boolean isCardPayCancelable(ObjOrder o) {
        if(o == null) return false;
        if(1 != o.order_type_cd) return false;
        return o.customer_cost != o.customer_pay_remain_amount;
    }

    /**
     * Refuses an order whose isCustomerCostZeroCheck is true; otherwise starts a pay round,
     * reloading the order object first only for a done order.
     */
    private void onCardPayButtonClick() {
        if(selectedOrder == null) return;
        if(selectedOrder.isCustomerCostZeroCheck()) {
            getAppCore().showToast(getString(R.string.fail_customer_cost_0));
            return;
        }
        reloadOrderDetail( selectedOrder.isDoneOrder());
    }

    /**
     * Created in onResume and cancelled in onPause.
     */
    private Timer refreshTimer = null;
}
