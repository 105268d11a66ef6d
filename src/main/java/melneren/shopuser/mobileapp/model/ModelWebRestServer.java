/*
 * Performs one REST request per AsyncTask instance and stores the parsed reply in shared
 * application state. doInBackground hands the constructor's values to onRequestJsonData, which
 * fills in default path values, and reqProjectRetrofitGet then picks a Retrofit call by the
 * protocol's page_name, executes it synchronously on the worker thread and feeds the result to
 * retrofitCallback. On success parseResponse first checks for a server error message, then writes
 * the body into the app document field or static result holder that matches httpType, merging
 * orders and job logs into shared pools. notifyResult or sendFailure then reports the outcome to
 * the Handler given at construction or, without one, through AppCore's controller events. Those
 * reports carry only the request type and a message string, so the parsed data is reachable only
 * through that shared state.
 */
package melneren.shopuser.mobileapp.model;

import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.time.DayOfWeek;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.event.IdentityVerificationApi;
import melneren.shopuser.mobileapp.manager.SoundManager;
import melneren.shopuser.mobileapp.object.AddressSearchResult;
import melneren.shopuser.mobileapp.object.ObjAppWebAddress;
import melneren.shopuser.mobileapp.object.ObjApplicationInfo;
import melneren.shopuser.mobileapp.object.ObjCashMisuList;
import melneren.shopuser.mobileapp.object.ObjCashPointReuqestList;
import melneren.shopuser.mobileapp.object.ObjCompanyList;
import melneren.shopuser.mobileapp.object.ObjCompanySettings;
import melneren.shopuser.mobileapp.object.ObjDriverAroundLocateList;
import melneren.shopuser.mobileapp.object.ObjDriverFindList;
import melneren.shopuser.mobileapp.object.ObjJoblogList;
import melneren.shopuser.mobileapp.object.ObjKeyStringPairList;
import melneren.shopuser.mobileapp.object.ObjLocate;
import melneren.shopuser.mobileapp.object.ObjLocateLev;
import melneren.shopuser.mobileapp.object.ObjLocateUserPoint;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjMemoList;
import melneren.shopuser.mobileapp.object.ObjMessageList;
import melneren.shopuser.mobileapp.object.ObjMyInfo;
import melneren.shopuser.mobileapp.object.ObjNoticeDetail;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.object.ObjOneclickLocateList;
import melneren.shopuser.mobileapp.object.ObjOperatingState;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayInfo;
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
import melneren.shopuser.mobileapp.object.ObjShopCallMoneyList;
import melneren.shopuser.mobileapp.object.ObjShopCashAmount;
import melneren.shopuser.mobileapp.object.ObjShopConfigFlag;
import melneren.shopuser.mobileapp.object.ObjShopCustomerList;
import melneren.shopuser.mobileapp.object.ObjShopDailyReportList;
import melneren.shopuser.mobileapp.object.ObjShopOrderSetup;
import melneren.shopuser.mobileapp.object.ObjSystemMessage;
import melneren.shopuser.mobileapp.object.ObjTermsList;
import melneren.shopuser.mobileapp.object.ObjTimeoutValues;
import melneren.shopuser.mobileapp.object.OrderCostDetail;
import melneren.shopuser.mobileapp.object.ShopAgreement;
import melneren.shopuser.mobileapp.object.VanInfo;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.service.BackgroundService;
import melneren.shopuser.mobileapp.tsutility.BooleanTypeAdapter;
import melneren.shopuser.mobileapp.tsutility.TsLibraryUtil;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * Each instance carries the parameters of one request in public fields. A caller builds it with
 * one of the two constructors and starts it, and the work then happens in doInBackground.
 */
public class ModelWebRestServer extends AsyncTask<Void, Void, Void> {
    public static final String logTag = "ModelWebRestServer";

    /**
     * Filled from the AppCore singleton in the constructors; getAppCore fetches the singleton
     * again if this is ever null.
     */
    public AppCore appCore = null;
    /**
     * Selects the protocol data in onRequestJsonData and the branch in parseResponse. It is
     * stamped as procName into every notification, and as arg1 into successful Handler messages.
     */
    public ProtocolHttpRest.HTTP httpType = null;
    /**
     * Positional path values. When null, onRequestJsonData supplies four: app key, procedure name,
     * login key and the encoded flag as "0" or "1". The map-search branch needs exactly five, and
     * the identity-verification branch reads a selector from index 0 and an argument from index 1.
     */
    public String []requestParams = null;
    /**
     * Despite the name, these are "key=value" strings; makeParamMap turns them into the query map
     * of the call.
     */
    public String [] paramNames = null;
    public JsonObject bodyObject = null;
    /**
     * When non-null, results go to this Handler as Message objects; when null, they go through
     * AppCore controller events instead.
     */
    public Handler handler = null;
    /**
     * Raw request body. Only the map-search, card-pay and identity-verification branches use it,
     * each wrapping it with its own media type.
     */
    public byte[] bodyBytes = null;
    public Context context = null;
    /**
     * True selects the login encode key and a "1" flag in the default path values; false selects
     * the plain login key and "0".
     */
    public boolean loginEncoded = false;


    /**
     * Used by the two extra-cost branches of parseResponse, which need the DayOfWeek and boolean
     * adapters. Pretty printing affects only serialization, and the date pattern has no zone part,
     * so parsed dates use the device default zone.
     */
    public final Gson gson = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
            .registerTypeAdapter(DayOfWeek.class,
                    new JsonDeserializer<DayOfWeek>() {
                        @Override
                        public DayOfWeek deserialize(JsonElement json,
                                                     Type typeOfT, JsonDeserializationContext context)
                                throws JsonParseException {
                            // Days arrive as ISO numbers: 1 becomes MONDAY and 7 becomes SUNDAY. A
                            // 0 or an 8 makes DayOfWeek.of throw DateTimeException, and a
                            // non-numeric element makes getAsInt throw.
                            return DayOfWeek.of(json.getAsInt());
                        }
                    }).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();


    /**
     * Sorts job log items by ascending job_id: ids 7 and 9 give -1, so 7 comes first. Using
     * comparisons keeps the sign correct where subtracting the ids could overflow.
     */
    public static final Comparator<ObjJoblogList.Item> jobLogComparator = new Comparator<ObjJoblogList.Item>() {
        @Override
        public int compare(ObjJoblogList.Item lhs, ObjJoblogList.Item rhs) {
            if( lhs.job_id == rhs.job_id ) return 0;
            if( lhs.job_id < rhs.job_id ) return -1;
            else return 1;
        }
    };

    /**
     * Stores the arguments only; no network work starts until the task is executed. msgObj is kept
     * as bodyObject and passed down unchanged.
     */
    public ModelWebRestServer(BaseActivity context, ProtocolHttpRest.HTTP httpType,
                              String [] requestParams, byte[] bodyBytes, String [] paramNames,
                              JsonObject msgObj, boolean loginEncoded, Handler handler) {
        this.context = context;
        this.appCore = AppCore.getInstance();
        this.httpType = httpType;
        this.requestParams = requestParams;
        this.paramNames = paramNames;
        this.bodyObject = msgObj;
        this.handler = handler;
        this.bodyBytes = bodyBytes;
        this.loginEncoded = loginEncoded;
    }

    /**
     * Same as the activity constructor. When the service is a BackgroundService, notifications
     * later go through notifyServiceControllerEvent instead of notifyControllerEvent.
     */
    public ModelWebRestServer(Service context, ProtocolHttpRest.HTTP httpType,
                              String [] requestParams, byte[] bodyBytes, String [] paramNames,
                              JsonObject msgObj, boolean loginEncoded, Handler handler) {
        this.context = context;
        this.appCore = AppCore.getInstance();
        this.httpType = httpType;
        this.requestParams = requestParams;
        this.paramNames = paramNames;
        this.bodyObject = msgObj;
        this.handler = handler;
        this.bodyBytes = bodyBytes;
        this.loginEncoded = loginEncoded;
    }

    /**
     * The call below executes synchronously. retrofitCallback therefore runs on this worker
     * thread, and every shared-state write in parseResponse happens here too.
     */
    @Override
    public Void doInBackground(Void... params) {
        onRequestJsonData(httpType, requestParams, bodyBytes, paramNames, bodyObject, loginEncoded, handler);
        return null;
    }

    /**
     * Decodes a bit mask of allowed pickup delays. Bit 0 adds the immediate entry with value 0,
     * and bits 1 through 18 each add i*5 minutes. For example, flags 11 (binary 1011) yields 0, 5
     * and 15 in that order. Bits above 18 are ignored, and flags 0 yields an empty list.
     */
    public final ArrayList<Pair<Integer, String>> buildPickUpTimePairs(int flags) {
        final ArrayList<Pair<Integer, String>> pairList = new ArrayList<>();
        if( (flags & 0x00000001) > 0 ){
            pairList.add(new Pair<Integer, String>(0, "즉시"));
        }
        for( int i = 1; i <= 18; i++ ){
            if( ((1 << i) & flags) > 0 ){
                pairList.add(new Pair<Integer, String>(i * 5, (i * 5) + "분 뒤"));
            }
        }
        return pairList;
    }

    /**
     * False when AppCore is missing, exiting or has no document. parseResponse and notifyResult
     * test this first, because both dereference getAppDoc().
     */
    public final boolean isAppAvailable(){
        if(getAppCore() == null) return false;
        if(getAppCore().isAppExit()) return false;
        if(getAppCore().getAppDoc() == null) return false;
        return true;
    }

    /**
     * Lazily re-reads the singleton, so callers use this rather than the field directly.
     */
    public AppCore getAppCore(){
        if( appCore == null ){
            appCore = AppCore.getInstance();
        }
        return appCore;
    }

    /**
     * Returns "" when the body was accepted, the server's error_msg when it reported one, or
     * "error" when the app is unavailable. retrofitCallback treats any non-empty return as a
     * failure.
     */
    public final String parseResponse(ProtocolHttpRest.HTTP data, Response<JsonObject> response) {
        if(!isAppAvailable()) return "error";

        {
            // Every response is first parsed as an error object. A non-empty error_msg returns
            // before the switch, so the type-specific field keeps its previous value. mErrMsg
            // stays set for anyone who reads it afterwards.
            getAppCore().getAppDoc().mErrMsg = null;
            getAppCore().getAppDoc().mErrMsg = (ObjRecvErrorMsg) TsLibraryUtil.fromJsonSafety(response.body(),
                    ObjRecvErrorMsg.class);
            if(getAppCore().getAppDoc().mErrMsg != null) {
                if(getAppCore().getAppDoc().mErrMsg.error_msg.equals("") == false) {
                    return getAppCore().getAppDoc().mErrMsg.error_msg;
                }
            }
        }

        // Each branch parses the same body into the type that httpType expects. Most replace one
        // app document field, so a later response of the same kind overwrites the earlier result.
        switch( data ) {
            case WEB_ADDRESS_GET: {
                getAppCore().getAppDoc().mAppWebAddress = (ObjAppWebAddress) TsLibraryUtil.fromJsonSafety(response.body(),
                                ObjAppWebAddress.class);
            }
            break;

            case APPLICATION_INFO_GET:
                getAppCore().getAppDoc().mProgramInfo = (ObjApplicationInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjApplicationInfo.class);
                break;

            case COMPANY_LIST:
                getAppCore().getAppDoc().mCompanyList = (ObjCompanyList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjCompanyList.class);
                break;

            case SHOPUSER_LOGIN:
                getAppCore().getAppDoc().mLoginInfoHttp = (ObjLoginInfoHttp) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjLoginInfoHttp.class);
                break;

            // The max-id query and the list query parse the same ObjJoblogList type but land in
            // separate fields.
            case JOBLOG_MAX_ID_GET:
                getAppCore().getAppDoc().mJobMaxId = (ObjJoblogList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjJoblogList.class);
                break;

            case JOBLOG_LIST:
                getAppCore().getAppDoc().mJobList = (ObjJoblogList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjJoblogList.class);
                // Merges the list into the document's job log and then clears mJobList, so
                // mJobList is never left holding a processed list.
                applyJobLogList();
                break;

            case ORDER_DETAIL:
                getAppCore().getAppDoc().mOrderDetail = (ObjOrder) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrder.class);
                break;

            // mTempOrder holds the parsed order only long enough to compare it with the pool copy,
            // and is cleared straight after.
            case ORDER_OBJECT:
                getAppCore().getAppDoc().mTempOrder = (ObjOrder) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrder.class);
                checkOrderChanges(getAppCore().getAppDoc().mTempOrder);
                getAppCore().getAppDoc().mTempOrder = null;
                break;


            case ORDER_RUNNING_COUNT_GET:
                getAppCore().getAppDoc().mRunningCount = (ObjOrderRunningCount) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderRunningCount.class);
                break;


            // Unlike the other branches, the list is appended to mRecvOrderPool under a lock
            // rather than just stored.
            case ORDER_LIST:
                applyOrderList(response);
                break;

            case CASH_POINT_REQUEST_INFO:
                getAppCore().getAppDoc().mPaymentInfo = (ObjPaymentInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjPaymentInfo.class);
                break;

            // Both message sources share mRecvMsg, so a reply to either replaces the other.
            case RECV_FROM_COMPANY_MSG_GET:
            case RECV_FROM_DRIVER_MSG_GET:
                getAppCore().getAppDoc().mRecvMsg = (ObjRecvMsg) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjRecvMsg.class);
                break;

            case SHOPUSER_REVERSE_GEOCODING:
                getAppCore().getAppDoc().mLocate = (ObjLocate) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjLocate.class);
                break;

            case DRIVER_AROUND_LOCATE_LIST:
                getAppCore().getAppDoc().mDriverAroundList = (ObjDriverAroundLocateList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjDriverAroundLocateList.class);
                break;

            // All of these are writes whose reply is a procedure result. They share
            // mProcedureResult, so the value there reflects whichever of them returned last.
            case SEND_MSG_TO_DRIVER:
            case SEND_MSG_TO_COMPANY:
            case ORDER_CHANGE_SHOP_COST:
            case ORDER_CHANGE_CUSTOMER_COST:
            case ORDER_CHANGE_CUSTOMER_PAY_TYPE:
            case ORDER_CHANGE_ADDRESS:
            case ORDER_STATE_CHANGE:
            case ORDER_CHANGE_TYPE:
            case ORDER_DUPLICATE:
            case CASH_POINT_REQUEST_OBJ_SAVE:
            case ORDER_CARD_PAY_START_LOG_SET:
            case ORDER_CARD_PAY_RESULT_SET:
            case ORDER_OBJ_SAVE:
            case SEND_CASH_TO_DRIVER:
            case SEND_MILEAGE_TO_DRIVER:
            case NOTICE_BOARD_OBJ_READ:
            case SHOP_DENY_DRIVER_OBJ_SAVE:
            case SHOP_CUSTOMER_OBJ_SAVE:
            case ORDER_DIVISION_PAY_RESULT_SET:
            case ORDER_EXTRA_FLAG_SET:
            case PG_CARDPAY_REQUEST_KICC_OBJ_SVAE:
            case DELIVERY_MEMO_DEL:
            case SELECT_VAN_COMPANY:
            case CONTRACT_AGREEMENT_SAVE:
            case ORDER_OPEN_TIME:
            case SHOP_TAX_MANAGEMENT_AGREEMENT:
            case SHOP_CONFIG_FLAG_ITEM_SET:
            case SESSION_TIMEOUT_OBJSAVE:
            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:
            case SMS_CERTIFICATION_CONFIRM_CERTIFICATION2:
                getAppCore().getAppDoc().mProcedureResult = (ObjProcedureResult) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjProcedureResult.class);
                break;

            case ORDER_CARD_PAY_GET_MISSING_LOG_LIST:
                getAppCore().getAppDoc().mOrderCardPayMissingLogList = (ObjOrderCardPayMissingLogList)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderCardPayMissingLogList.class);
                break;

            case COMPANY_OBJLOAD:
                getAppCore().getAppDoc().mCompanySettings = (ObjCompanySettings) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjCompanySettings.class);
                break;

            case CASH_POINT_REQUEST_OBJ_LOAD:
                getAppCore().getAppDoc().mCashPointReqList = (ObjCashPointReuqestList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjCashPointReuqestList.class);
                break;

            case DRIVER_LIST:
                getAppCore().getAppDoc().mDriverList = (ObjDriverFindList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjDriverFindList.class);
                break;

            case NOTICE_BOARD_LIST:
                getAppCore().getAppDoc().mNoticeList = (ObjNoticeList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjNoticeList.class);
                break;

            case RECVMESSAGE_LIST:
                getAppCore().getAppDoc().mMsgList = (ObjMessageList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjMessageList.class);
                break;

            case LOCATE_LEV2_LIST:
                getAppCore().getAppDoc().mLocateLev2 = (ObjLocateLev) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjLocateLev.class);
                break;

            case LOCATE_USER_POINT_LIST:
                getAppCore().getAppDoc().mLocateUserPoint = (ObjLocateUserPoint) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjLocateUserPoint.class);
                break;

            // The four cost queries, plain and one-click and their confirm forms, all write
            // mLocateOrderCost.
            case ORDER_DELIVERY_COST_GET:
            case ONECLICK_ORDER_DELIVERY_COST_GET:
            case ORDER_DELIVERY_COST_GET_CONFIRM:
            case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM:
                getAppCore().getAppDoc().mLocateOrderCost = (ObjOrderCost) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderCost.class);
                break;

            case SHOP_OPERATIONG_STATE_OBJ_LOAD:
                getAppCore().getAppDoc().mOperatingState = (ObjOperatingState) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOperatingState.class);
                break;

            // Keeps the previous static setup so a change in the allowed pickup times can be
            // announced. On the first load oldResult is null, so nothing is spoken.
            case SHOP_ORDER_SETUP_OBJ_LOAD:{
                ObjShopOrderSetup oldResult = ObjShopOrderSetup.result;
                ObjShopOrderSetup.result = (ObjShopOrderSetup) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjShopOrderSetup.class);

                if( oldResult != null && oldResult.req_order_time_flag != ObjShopOrderSetup.result.req_order_time_flag ){
                    // With this single-bit mask the AND is either 0 or 0x00008000, so "<= 0" means
                    // the bit is clear and the announcement is allowed. The same pattern gates
                    // every mOption test below.
                    if( (getAppCore().getAppDoc().mOption & 0x00008000) <= 0 )
                        getAppCore().onSpeakTTS(context.getString(R.string.ttsPickupTimeChanged));
                }
            }
            break;

            // The "list" member is deserialized with the class's gson instance, so numeric days
            // become DayOfWeek values. The cast assumes the body is a JsonObject.
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_DAY: {
                ObjShopOrderSetup.ExtraCostByDay.result =
                        gson.fromJson(((JsonObject)response.body()).get("list"),
                        new TypeToken<List<ObjShopOrderSetup.ExtraCostByDay>>(){}.getType());
            }
            break;

            // Same as the by-day case, using the same gson and the "list" member, for time-based
            // extra costs.
            case SHOP_ORDER_SETUP_EXTRA_COST_BY_TIME:{
                ObjShopOrderSetup.ExtraCostByTime.result = gson.fromJson(((JsonObject)response.body()).get("list"),
                        new TypeToken<List<ObjShopOrderSetup.ExtraCostByTime>>(){}.getType());
            }
            break;

            case SYSTEM_MESSAGE_TO_CLIENT:
                getAppCore().getAppDoc().mSystemMessage = (ObjSystemMessage) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjSystemMessage.class);
                break;

            // Only the pickup time flag of the request info is kept. It is expanded into
            // selectable minute pairs through buildPickUpTimePairs.
            case ORDER_REQUEST_INFO:{
                final ObjOrderRequestInfo requestInfo = (ObjOrderRequestInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderRequestInfo.class);
                getAppCore().getAppDoc().mPickUpTimePairList = buildPickUpTimePairs(requestInfo.req_order_time_flag);
            }
            break;

            case NOTICE_DETAIL_GET:
                getAppCore().getAppDoc().mNoticeDetail = (ObjNoticeDetail)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjNoticeDetail.class);
                break;

            case SHOP_INFO_GET:
                getAppCore().getAppDoc().mMyInfo = (ObjMyInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjMyInfo.class);
                break;

            case SHOP_DAILY_REPORT:
                getAppCore().getAppDoc().mMyDailyReport = (ObjShopDailyReportList)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjShopDailyReportList.class);
                break;

            case SHOP_CALLMONEY_LIST:
                getAppCore().getAppDoc().mShopCallMoneyList = (ObjShopCallMoneyList)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjShopCallMoneyList.class);
                break;

            case ONECLICK_LOCATE_LIST:
                getAppCore().getAppDoc().mOneclickLocateList = (ObjOneclickLocateList)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOneclickLocateList.class);
                break;

            case ORDER_CARD_PAY_INFO_GET:
                getAppCore().getAppDoc().mOrderCardPayInfo = (ObjOrderCardPayInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderCardPayInfo.class);
                break;

            case SHOP_CASH_AMOUNT_GET:
                getAppCore().getAppDoc().mShopCashAmount = (ObjShopCashAmount) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjShopCashAmount.class);
                break;

            case CASH_MISU_LIST:
                getAppCore().getAppDoc().mCashMisuList = (ObjCashMisuList)TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjCashMisuList.class);
                break;

            case SHOP_AUTO_TEXT:
                getAppCore().getAppDoc().mDlgSelListAutoText = (ObjKeyStringPairList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjKeyStringPairList.class);
                break;

            case ORDER_RECEIPT_LIST:
                getAppCore().getAppDoc().mOrderReceipt = (ObjOrderReceipt) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderReceipt.class);
                break;

            case ORDER_CUSTOMER_LIST:
                getAppCore().getAppDoc().mOrderCustomerList = (ObjOrderCustomerList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderCustomerList.class);
                break;

            case SHOP_CUSTOMER_LIST:
            case SHOP_CUSTOMER_SEARCH:
                getAppCore().getAppDoc().mShopCustomerList = (ObjShopCustomerList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjShopCustomerList.class);
                break;

            case ORDER_DIVISION_PAY_APPROVAL_LIST:
                getAppCore().getAppDoc().mOrderDivisionPayApprovalList = (ObjOrderDivisionPayList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderDivisionPayList.class);
                break;

            case PG_CARDPAY_REQUEST_KICC:
                getAppCore().getAppDoc().mPgCardPayResult = (ObjPgCardPayResultKicc) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjPgCardPayResultKicc.class);
                break;

            // The parsed list is not stored here but handed to ObjMemoList.init.
            case DELIVERY_MEMO_LIST: {
                final ObjMemoList objMemoList = (ObjMemoList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjMemoList.class);
                ObjMemoList.init(objMemoList);
            }
            break;

            // A saved memo is published through the static SERVER_RESULT holder rather than
            // through the app document.
            case DELIVERY_MEMO_SAVE:{
                ObjMemoList.ObjMemo.SERVER_RESULT = (ObjMemoList.ObjMemo) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjMemoList.ObjMemo.class);
            }
            break;

            // A plain Gson without the boolean and day adapters reads the "list" member into the
            // static VanInfo.list.
            case COMPANY_VAN_INFO: {
                Gson gson2 = new Gson();
                VanInfo.list =(List<VanInfo>) gson2.fromJson(((JsonObject)response.body()).get("list"),
                        new TypeToken<List<VanInfo>>(){}.getType());
            }
            break;

            // Stored in a static holder on the result type, as are agreement loads below.
            case ORDER_COST_DETAIL:
                OrderCostDetail.result =
                        (OrderCostDetail) TsLibraryUtil.fromJsonSafety(response.body(),
                                OrderCostDetail.class);
                break;

            case CONTRACT_AGREEMENT_LOAD:
                ShopAgreement.result =
                        (ShopAgreement) TsLibraryUtil.fromJsonSafety(response.body(),
                                ShopAgreement.class);
                break;

            case MAP_SEARCH_API:
                getAppCore().getAppDoc().mMapSearchList =
                        (AddressSearchResult) TsLibraryUtil.fromJsonSafety(response.body(),
                                AddressSearchResult.class);
                break;

            case SESSION_TIMEOUT_OBJLOAD:
                getAppCore().getAppDoc().mTimeoutValues =
                        (ObjTimeoutValues) TsLibraryUtil.fromJsonSafety(response.body(),
                                ObjTimeoutValues.class);
                break;

            case SHOP_CONFIG_FLAG_LOAD:
                getAppCore().getAppDoc().mShopConfigFlag =
                        (ObjShopConfigFlag) TsLibraryUtil.fromJsonSafety(response.body(),
                                ObjShopConfigFlag.class);
                break;

            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
                getAppCore().getAppDoc().mIdentityVerificationInfo =
                        (IdentityVerificationInfo) TsLibraryUtil.fromJsonSafety(response.body(),
                                IdentityVerificationInfo.class);
                break;

            case IDENTITY_VERIFICATION_RESULT_INFO_GET:
                getAppCore().getAppDoc().mIdentityVerificationResult =
                        (IdentityVerificationResult) TsLibraryUtil.fromJsonSafety(response.body(),
                                IdentityVerificationResult.class);
                break;

            case TERMS_LIST:
                getAppCore().getAppDoc().mTermsList = (ObjTermsList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjTermsList.class);
                break;

            case TERM_AGREE:
                getAppCore().getAppDoc().mTermsResult = (ObjProcedureResult) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjProcedureResult.class);
                break;

            // Request types without a branch store nothing and fall through to "", so they are
            // still reported as successful.
            default:
                break;
        }
        return "";
    }

    /**
     * Builds an insertion-ordered query map from "key=value" strings, splitting at the first '='
     * and trimming both sides. For example " a = b=c " gives key "a" and value "b=c". A repeated
     * key keeps its first position but takes the last value. Null input gives an empty map, and
     * any exception, such as a null element, gives null.
     */
    public final Map makeParamMap(String ... params) {
        try {
            Map mapParams = new LinkedHashMap<String, String>();

            if(params == null) return mapParams;

            for(String param : params) {
                // Without '=', the whole untrimmed string becomes the key with an empty value, so
                // "flag" is sent as flag with nothing after it.
                if (param.indexOf('=') == -1){
                    Log.e(logTag, "makeMapParameterUrl: There is no '='. param will be key and no value set at map. param : " + param);
                    mapParams.put(param, "");
                    continue;
                }

                final String key = param.substring(0, param.indexOf('=')).trim();
                final String value = param.substring(param.indexOf('=')+1).trim();

                // An empty value is only logged; the key is still added with "".
                if(value.equals("")) {
                    Log.e(logTag, "makeMapParameterUrl: There is no value. param : " + param);
                }
                mapParams.put(key, value);
            }
            return mapParams;
        }
        catch (Exception e) { return null; }
    }

    /**
     * Reports a failed call. The text names the procedure plus loggingMsg when TsUtil reports the
     * network in use, and a not-connected message otherwise. A null loggingMsg, as from new
     * Throwable(), is appended as "null".
     */
    public final void sendFailure(String loggingMsg){
        ProtocolHttpRest data = new ProtocolHttpRest();
        // Receivers of the AppCore event identify the failed request by this procedure name.
        data.setProcName(httpType);
        data.setBodyMsg("");
        if(handler == null) {
            if(TsUtil.isNetworkUse(this.context))
                data.setBodyMsg(String.format(this.context.getString(R.string.failed_rect_retro_fit), data.getProcName() + loggingMsg));
            else data.setBodyMsg(String.format(this.context.getString(R.string.failed_rect_retro_fit), this.context.getString(R.string.failed_network_not_connect)));
            // Service-hosted requests notify the service controller, and all others the
            // activity-side controller.
            if( this.context instanceof BackgroundService )
                getAppCore().notifyServiceControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_FAIL, data);
            else
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_FAIL, data);
        }
        else{
            // On this path arg1 is 0 rather than the httpType ordinal that notifyResult puts
            // there, so a Handler cannot tell which request failed from arg1.
            Message msg = new Message();
            msg.what = IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal();
            msg.arg1 = 0;

            if(TsUtil.isNetworkUse(this.context))
                msg.obj = String.format(this.context.getString(R.string.failed_rect_retro_fit), data.getProcName() + loggingMsg);
            else msg.obj =String.format(this.context.getString(R.string.failed_rect_retro_fit), this.context.getString(R.string.failed_network_not_connect));
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends nothing when the app is unavailable or state is null; retrofitCallback passes null for
     * an unsuccessful response without an error body. On success msg is "", and on failure it is
     * the error text.
     */
    public final void notifyResult(String msg, IAppNotify.APP_NOTIFY state){
        if(!isAppAvailable()) return;

        if(state != null) {
            final ProtocolHttpRest data = new ProtocolHttpRest();
            data.setProcName(httpType);
            data.setBodyMsg(msg);
            if(handler == null) {
                if( this.context instanceof BackgroundService )
                    getAppCore().notifyServiceControllerEvent(state, data);
                else
                    getAppCore().notifyControllerEvent(state, data);
            }
            else if(handler != null){
                Message msgHandler = new Message();
                msgHandler.what = state.ordinal();
                // The request type's ordinal lets one Handler tell apart replies to several
                // requests. obj carries only the message string.
                msgHandler.arg1 = httpType.ordinal();
                msgHandler.obj = data.getBodyMsg();
                handler.sendMessage(msgHandler);
            }
        }
    }

    /**
     * Sorting first hands items to pushJobLog in ascending job_id order, whatever order the server
     * sent. mJobList is cleared even when it was null.
     */
    public final void applyJobLogList(){
        if( getAppCore().getAppDoc().mJobList != null ){
            Collections.sort(getAppCore().getAppDoc().mJobList.getList(), jobLogComparator);
            for( ObjJoblogList.Item item : getAppCore().getAppDoc().mJobList.getList() ){
                getAppCore().getAppDoc().pushJobLog(item);
            }
        }
        getAppCore().getAppDoc().mJobList = null;
    }

    /**
     * The body is parsed outside the lock, and only the append to the shared pool and the clearing
     * of mOrderList happen inside it. A null parse leaves the pool unchanged.
     */
    public final void applyOrderList(Response<JsonObject> response) {
        getAppCore().getAppDoc().mOrderList=
                (ObjOrderList) TsLibraryUtil.fromJsonSafety(response.body(),
                        ObjOrderList.class);
        synchronized (getAppCore().getAppDoc().mLockOrderRecvList) {
            if( getAppCore().getAppDoc().mOrderList != null ) {
                getAppCore().getAppDoc().mRecvOrderPool.addAll(getAppCore().getAppDoc().mOrderList.getList());
            }
            getAppCore().getAppDoc().mOrderList = null;
        }
    }

    /**
     * Compares a freshly fetched order with the pool copy of the same order_id and announces
     * differences by speech. The result is then put back into the pool. Nothing happens for null,
     * and nothing is announced when there is no pool copy or its arrival address contains that run
     * of asterisks.
     */
    public final void checkOrderChanges(ObjOrder newObj){
        //주문서의 변경 사항을 체크함.
        if( newObj != null ){
            synchronized (getAppCore().getAppDoc().mLockOrderRecvList){
                boolean changed = false;
                final ObjOrder oldObj = getAppCore().getAppDoc().mRecvOrderPool.get(newObj.order_id);
                if( oldObj != null && oldObj.arv_locate_address.contains("***********") == false ){
                    // With bit 0x00004000 clear, each field change is checked on its own, so
                    // several announcements can be spoken for one update: pay type, shop cost,
                    // customer cost, arrival name and request time.
                    if( (getAppCore().getAppDoc().mOption & 0x00004000) <= 0 ) {
                        if (oldObj.customer_pay_type_cd != newObj.customer_pay_type_cd) {
                            getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더의,결제수단이 " + ObjOrder.getCustPayTypeName(oldObj.customer_pay_type_cd) +
                                    "에서 " + ObjOrder.getCustPayTypeName(newObj.customer_pay_type_cd) + "" + (TsUtil.isIncludeJongSung(ObjOrder.getCustPayTypeName(newObj.customer_pay_type_cd)) ? "으로" : "로") + " 변경되었습니다.");
                            changed = true;
                        }
                        if (oldObj.shop_cost != newObj.shop_cost) {
                            getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더의,요금이 " + TsUtil.convertHangul(oldObj.shop_cost + "") + "원 에서 " + TsUtil.convertHangul(newObj.shop_cost + "") + "원 으로 변경되었습니다.");
                            changed = true;
                        }
                        if (oldObj.customer_cost != newObj.customer_cost) {
							getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더의,상품금액이 " + TsUtil.convertHangul(oldObj.customer_cost + "") + "원 에서 " + TsUtil.convertHangul(newObj.customer_cost+"") + "원 으로 변경되었습니다.");
                            changed = true;
                        }
                        // Names are compared trimmed and case-insensitively, so a change in
                        // spacing or letter case alone is not announced.
                        if (oldObj.arv_locate_name.trim().equalsIgnoreCase(newObj.arv_locate_name.trim()) == false) {
                            getAppCore().onSpeakTTS(oldObj.arv_locate_name + "의 도착지가 " + newObj.arv_locate_name + (TsUtil.isIncludeJongSung(newObj.arv_locate_name) ? "으로" : "로") + "  변경되었습니다.");
                            changed = true;
                        }
                        // Only the new request time is spoken. A NumberFormatException from the
                        // conversion is logged and skipped, and then the change does not count.
                        if( oldObj.shop_request_time != newObj.shop_request_time ){
                            try {
                                getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더의 요청시간이 " +
                                        TsUtil.convertHangul(newObj.shop_request_time + "") + "분 으로 변경되었습니다.");
                                changed = true;
                            }
                            catch (NumberFormatException ignored){
                                Log.e("ModelWebRestServer", "setOrderPool: ", ignored);
                            }
                        }
                    }

                    // The state checks form one else-if chain, so at most one state announcement
                    // is made, in priority order: cancel, re-accept, driver assignment or pickup,
                    // then done. Each has its own mOption bit.
                    if( (getAppCore().getAppDoc().mOption & 0x00002000) <= 0 && oldObj.isCancelOrder() == false && newObj.isCancelOrder() ) {
                        getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더가,취소되었습니다.");
                        changed = true;
                    }
                    else if( (getAppCore().getAppDoc().mOption & 0x00000080) <= 0 && oldObj.isAcceptOrder() == false && newObj.isAcceptOrder() ) {
                        getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더가,재접수되었습니다.");
                        changed = true;
                    }
                    else if( oldObj.state_cd != newObj.state_cd && newObj.isDriverOnOrder() ) {
                        // Both STATE_3 and STATE_4 count as dispatched. The codes are matched
                        // against the enum ordinals, so they depend on the declaration order in
                        // ObjOrder.ORDER_STATE.
                        if( (getAppCore().getAppDoc().mOption & 0x00000400) <= 0 && (ObjOrder.ORDER_STATE.STATE_3.ordinal() == newObj.state_cd || ObjOrder.ORDER_STATE.STATE_4.ordinal() == newObj.state_cd) ) {
                            getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더가 배차되었습니다.");
                            changed = true;
                        }
                        else if( (getAppCore().getAppDoc().mOption & 0x00000800) <= 0 && ObjOrder.ORDER_STATE.STATE_5.ordinal() == newObj.state_cd ) {
                            getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더가 픽업되었습니다.");
                            changed = true;
                        }
                    }
                    else if( (getAppCore().getAppDoc().mOption & 0x00001000) <= 0 && oldObj.isDoneOrder() == false  && newObj.isDoneOrder() ) {
                        getAppCore().onSpeakTTS(oldObj.arv_locate_name + "오더가 완료되었습니다.");
                        changed = true;
                    }
                }

                // A changed order is flagged to blink and triggers one alert. An unchanged one has
                // its flag cleared, so a blink from an earlier update does not linger.
                if( changed ){
                    newObj.m_is_blink = true;
                    // Values below 4 are sound types by ordinal. From 4 upward it vibrates for
                    // (mOrderSound - 4) seconds, so 6 gives 2000 ms and 4 gives 0 ms, and only
                    // while a current activity exists.
                    if(4 > getAppCore().getAppDoc().mOrderSound)
                        getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(getAppCore().getAppDoc().mOrderSound));
                    else {
                        if (getAppCore().getAppCurrentActivity() != null) {
                            getAppCore().playVibrate(1000 * (getAppCore().getAppDoc().mOrderSound - 4));
                        }
                    }
                }
                else {
                    newObj.m_is_blink = false;
                }
                // The new object goes into the pool even when nothing changed, so the next
                // comparison is made against it.
                getAppCore().getAppDoc().mRecvOrderPool.add(newObj);
                getAppCore().getAppDoc().mOrderList = null;
            }
        }
    }

    /**
     * Blocks for the debugger when one is attached, and returns with no notification at all when
     * AppCore or the context is missing. The login key is read before the protocol lookup because
     * it goes into the default path values.
     */
    public void onRequestJsonData(ProtocolHttpRest.HTTP httpType, String[] requestParams, byte[] bodyBytes,String[] paramNames, JsonObject msgObj, boolean loginEncoded, Handler handler) {
        if(Debug.isDebuggerConnected()) Debug.waitForDebugger();
        if(getAppCore() == null) return;
        if(this.context == null) return;

        int nLoginEncoded = 0;
        String loginKey = "";
        if(loginEncoded == true) {
            nLoginEncoded = 1;
            loginKey = getAppCore().getAppDoc().getLoginEncodeKey();
        } else loginKey = getAppCore().getAppDoc().getLoginKey();

        // The protocol entry supplies the procedure name for the default path values and the
        // page_name that reqProjectRetrofitGet dispatches on.
        final ProtocolHttpRest.HttpProtocolData data = ProtocolHttpRest.getHttpProtocol(httpType);

        // Default path values are used only when the caller passed none. With loginEncoded true
        // they become {app key, proc name, encode key, "1"}.
        if(requestParams == null) requestParams = new String[]{getAppCore().getAppKey(), data.proc_name, loginKey , nLoginEncoded+""};

        reqProjectRetrofitGet(data, requestParams, bodyBytes, paramNames, msgObj, handler);
    }

    /**
     * Called directly by reqProjectRetrofitGet, not through Retrofit's enqueue, so it runs on the
     * task's worker thread. Failures go to sendFailure with the throwable's message.
     */
    public Callback<JsonObject> retrofitCallback = new Callback<JsonObject>() {
        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            sendFailure(t.getMessage());
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            final String strLogMsg;
            final IAppNotify.APP_NOTIFY notifyCode;
            // For a successful response, notifyCode follows parseResponse: "" becomes
            // WEB_RECV_JSON, and an error message or "error" becomes WEB_RECV_FAIL.
            if(response.isSuccessful()) {
                strLogMsg = parseResponse(httpType, response);
                notifyCode = (TsUtil.isEmptyString(strLogMsg))? IAppNotify.APP_NOTIFY.WEB_RECV_JSON : IAppNotify.APP_NOTIFY.WEB_RECV_FAIL;
            }
            else{
                if(response.errorBody() != null) {
                    // errorBody().toString() describes the body object rather than reading its
                    // contents. reqProjectRetrofitGet sends unsuccessful responses to onFailure
                    // before this point in any case.
                    strLogMsg = response.errorBody().toString();
                    notifyCode = IAppNotify.APP_NOTIFY.WEB_RECV_FAIL;
                }
                else{
                    // A null code makes notifyResult send nothing.
                    strLogMsg = "";
                    notifyCode = null;
                }
            }
            notifyResult(strLogMsg, notifyCode);
        }
    };

    // AsyncTask call url
    public void reqProjectRetrofitGet(ProtocolHttpRest.HttpProtocolData data, String[] requestParams, byte[] bodyBytes, String [] paramNames,
                                      JsonObject msgObj, Handler handler) {
        // page_name selects which service and method build the call, and each branch also assigns
        // retrofitCallback. The four-value path form, app key, proc name, login key and flag, is
        // used by the object and list branches, and index 0 alone addresses the web-address
        // server.
        try	{
            Call<JsonObject> call = null;
            Callback<JsonObject> callback = null;
            Map mapParams = makeParamMap(paramNames);

            if(data.page_name.equals("where")) {
                call = getAppCore().getWebAddressRetroServer(requestParams[0]).getWebAddress(mapParams);
                callback = retrofitCallback;
            }
            else if(data.page_name.equals("getObject")) {
                call = getAppCore().getRetroServer().getObject(requestParams[0], requestParams[1], requestParams[2], requestParams[3], mapParams);
                callback = retrofitCallback;
            }
            else if(data.page_name.equals("getList")) {
                call = getAppCore().getRetroServer().getList(requestParams[0], requestParams[1], requestParams[2], requestParams[3], mapParams);
                callback = retrofitCallback;
            }
            else if(data.page_name.equals("postObject")) {
                call = getAppCore().getRetroServer().postObject(requestParams[0], requestParams[1], requestParams[2], requestParams[3], mapParams);
                callback = retrofitCallback;
            }
            else if(data.page_name.equals("postList")) {
                call = getAppCore().getRetroServer().postList(requestParams[0], requestParams[1], requestParams[2], requestParams[3], mapParams);
                callback = retrofitCallback;
            }
            else if(data.page_name.equals("postMapSearch")) {
                // Map search needs exactly five path values and an app document; otherwise it
                // returns silently. Indices 2 and 3 must parse as integers, and a
                // NumberFormatException lands in the catch below. Index 4 is true only for "true"
                // in any letter case.
                if(requestParams.length != 5) return;
                if(getAppCore().getAppDoc() == null) return;

                // The raw bytes are sent unchanged as an octet-stream body.
                RequestBody body = RequestBody.create(bodyBytes, MediaType.parse("application/octet-stream"));

                call = getAppCore().getGeoApi().requestAddressSearch(requestParams[0], requestParams[1],
                        Integer.valueOf(requestParams[2]),
                        Integer.valueOf(requestParams[3]),
                        Boolean.valueOf(requestParams[4]),
                        body);


                callback = retrofitCallback;
            }
            else if(data.page_name.equals("easypay_request.aspx")) {
                // The card-pay request sends bodyBytes as a form-urlencoded body to a separate
                // server built from AppDefine.serverAddress.
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), bodyBytes);
                call = getAppCore().getRetroServer(AppDefine.serverAddress("https://pg-card.example/")).getPgCardPay("YOUR_PG_CARD_PAY_KEY", body);
                callback = retrofitCallback;
            }else if (data.page_name.equals("personalVerification")) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyBytes);
                IdentityVerificationApi api= getAppCore().getPersonalVerificationApi();
                // Index 0 equal to "getRequestInfo" fetches request info, and any other value
                // fetches the result. Index 1 is passed as the first argument of either call, and
                // the body is sent as JSON.
                if(requestParams[0].equals("getRequestInfo"))
                    call = api.getVerifyRequestInfo(requestParams[1],body);
                else
                    call = api.getVerifyResultInfo(requestParams[1],body);
                callback = retrofitCallback;
            }

            // An unknown page_name leaves call null, and the method returns without any
            // notification.
            if(call == null) return;

            // Runs synchronously on this thread. An IOException from the network is handled by the
            // catch below.
            Response<JsonObject> response = call.execute();

            // the map search log request is executed without handling its result
            if(httpType == ProtocolHttpRest.HTTP.MAP_SEARCH_LOG) {
                // The response is not checked, and no notification is sent, successful or not.
                return;
            }

            if(response == null) {
                callback.onFailure(call, new Throwable());
                return;
            }

            if(response.isSuccessful() == false){
                // The error body is read as text and becomes the loggingMsg that sendFailure
                // appends to the procedure name.
                callback.onFailure(call, new Throwable(response.errorBody().string()));
                return;
            }

            //get data
            callback.onResponse(call, response);
        }
        catch( Exception e ) {
            // Catches anything thrown above, including exceptions from parseResponse or
            // notifyResult inside the callback, and reports all of them as network failures. The
            // text is the connect-failure message plus " 2. " and the exception message, or the
            // not-connected message when the network is not in use.
            final ProtocolHttpRest data2 = new ProtocolHttpRest();
            data2.setProcName(httpType);
            if(handler == null) {
                if(TsUtil.isNetworkUse(this.context)) data2.setBodyMsg(this.context.getString(R.string.failed_network_connect) + " 2. " + e.getMessage());
                else data2.setBodyMsg(this.context.getString(R.string.failed_network_not_connect));

                if( this.context instanceof BackgroundService )
                    getAppCore().notifyServiceControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_FAIL, data2);
                else
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_FAIL, data2);
            }
            else {
                // As in sendFailure, arg1 is 0 here, so the Handler gets no request type for this
                // failure.
                Message msg = new Message();
                msg.what = IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal();
                msg.arg1 = 0;

                if (TsUtil.isNetworkUse(this.context))
                    msg.obj = this.context.getString(R.string.failed_network_connect) + " 2. " + e.getMessage();
                else msg.obj = this.context.getString(R.string.failed_network_not_connect);
                handler.sendMessage(msg);
            }
        }
    }
}
