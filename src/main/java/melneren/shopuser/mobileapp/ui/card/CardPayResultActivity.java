/*
 * Hosts a card payment or cancellation carried out by an external terminal screen, and records its
 * result. On first creation it reads the request from its launch intent and the shared app
 * document. It picks a helper by pay type, starts that helper's activity with the pay type as
 * request code, and finishes if anything is missing. Results for types 3 and 9 come back through
 * onActivityResult, while type 7 results arrive as a broadcast to kisResultReceiver. Both paths
 * save the result to a log, push it to the app document and finish; types 6, 8 and 10 only finish.
 */
package melneren.shopuser.mobileapp.ui.card;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayRequestInfo;
import melneren.shopuser.mobileapp.object.ObjOrderCardPayResult;
import melneren.shopuser.mobileapp.ui.card.kicc.ObjCardPayKicc;
import melneren.shopuser.mobileapp.ui.card.kis.ObjCardPayKis;
import melneren.shopuser.mobileapp.ui.card.nice.ObjCardPayNice;
import melneren.shopuser.mobileapp.ui.card.result.CardPayResultLog;
import melneren.shopuser.mobileapp.ui.card.smartro.ObjCardFreePay;

public class CardPayResultActivity extends AppCompatActivity {
    public AppCore appCore = null;
    /**
     * Terminal type taken from the launch intent; it doubles as the request code, so
     * onActivityResult and the receiver know which helper ran.
     */
    public int payType = 0;

    /**
     * Rereads the singleton on each call and caches it in appCore, rather than setting it once.
     */
    private AppCore getAppCore() {
        return (appCore = AppCore.getInstance());
    }

    public CardPayResultActivity() {
        super();
    }
    /**
     * Every precondition failure ends in finish(), so the screen never stays open without a
     * request in flight. Example: payType 8 with selfPay false passes the login and request
     * checks, builds the NICE request intent with 8, and starts it with request code 8.
     */
    public final void startPayment() {
        if( this.getAppCore() == null ) {
            this.finish();
            return;
        } else if( this.getAppCore().getAppDoc() == null ) {
            this.finish();
            return;
        } else if(this.getAppCore().getAppDoc().mLoginInfoHttp == null) {
            this.finish();
            return;
        }

        // Without a launch intent there is no request to run.
        Intent srcIntent = this.getIntent();
        if(srcIntent == null) {
            this.finish();
            return;
        }

        // Launch extras and their defaults: cancel flag false, self or POS payment true, pay type
        // 0 (which matches no case and so finishes), installment 0.
        boolean isPayCancel = srcIntent.getBooleanExtra(getString(R.string.key_boolean),false);
        boolean selfPay = srcIntent.getBooleanExtra(getString(R.string.key_type), true); // 셀프 or pos 결제여부
        this.payType = srcIntent.getIntExtra(getString(R.string.key_id),0);
        int installment = srcIntent.getIntExtra(getString(R.string.key_installment),0);

        Intent actIntent = null;
        if (isPayCancel == false) {
            // A payment needs the stored request info; a cancellation instead needs the stored
            // cancel info, checked in the other branch.
            if(this.getAppCore().getAppDoc().mOrderCardPayRequestInfo == null) {
                this.finish();
                return;
            }

            switch(this.payType) {
                case 3: // KICC
                    // Self payment sends the login info and the request id, while POS payment
                    // sends the stored pay info instead.
                    if(selfPay) {
                        actIntent = ObjCardPayKicc.getSelfPayRequestActivityStartIntent(this
                                ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                ,installment
                                ,this.getAppCore().getAppDoc().mLoginInfoHttp
                                ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo.req_nid );
                    } else {
                        actIntent = ObjCardPayKicc.getPayRequestActivityStartIntent(this
                                ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                ,installment
                                ,this.getAppCore().getAppDoc().mOrderCardPayInfo);
                    }
                    break;

                // The free payment helpers take only the amount, not this activity.
                case 9: // 무료결제
                    if(selfPay) {
                        actIntent = ObjCardFreePay.getSelfPayRequestActivityStartIntent(this.getAppCore().getAppDoc().mOrderCardPayRequestInfo.pay_amount
                                , installment
                                , this.getAppCore().getAppDoc().mLoginInfoHttp
                                , this.getAppCore().getAppDoc().mOrderCardPayRequestInfo.req_nid);
                    } else {
                        actIntent = ObjCardFreePay.getPayRequestActivityStartIntent(this.getAppCore().getAppDoc().mOrderCardPayRequestInfo.pay_amount
                                , installment
                                , this.getAppCore().getAppDoc().mOrderCardPayInfo);
                    }
                    break;

                // The receiver is registered before the terminal screen starts, so a broadcast
                // sent on completion is not missed; it unregisters itself in onReceive. It is
                // exported so that a sender outside this app can deliver to it.
                case 7: // KIS
                    //결과 수신 등록
                    ContextCompat.registerReceiver(
                            this,
                            kisResultReceiver,
                            ObjCardPayKis.getIntentFilter(),
                            ContextCompat.RECEIVER_EXPORTED);

                    if(selfPay) {
                        actIntent = ObjCardPayKis.getSelfPayRequestActivityStartIntent(this
                                , this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                , installment
                                , this.getAppCore().getAppDoc().mLoginInfoHttp);
                    } else {
                        actIntent = ObjCardPayKis.getPayRequestActivityStartIntent(this
                                , this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                , installment
                                , this.getAppCore().getAppDoc().mOrderCardPayInfo);
                    }
                    break;

                // Three codes share the NICE helpers, which receive payType to tell them apart.
                case 6: // NICE
                case 8:
                case 10:
                    if(selfPay) {
                            actIntent = ObjCardPayNice.getSelfPayRequestActivityStartIntent(this
                                    ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                    ,installment
                                    ,this.getAppCore().getAppDoc().mLoginInfoHttp
                                    ,this.payType );
                    } else {
                        actIntent = ObjCardPayNice.getPayRequestActivityStartIntent(this
                                ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                                ,installment
                                ,this.getAppCore().getAppDoc().mOrderCardPayInfo
                                ,this.payType);
                    }
                    break;

                // An unknown type leaves actIntent null, which leads to finish below.
                default:
                    break;
            }
        } else {
            if(this.getAppCore().getAppDoc().mOrderCardPayCancelInfo == null) {
                this.finish();
                return;
            }

            switch(this.payType) {
                case 3: // KICC
                    actIntent = ObjCardPayKicc.getPayCancelActivityStartIntent(this, this.getAppCore().getAppDoc().mOrderCardPayCancelInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayInfo);
                    break;

                case 7: // KIS
                    //결과 수신 등록
                    ContextCompat.registerReceiver(
                            this,
                            kisResultReceiver,
                            ObjCardPayKis.getIntentFilter(),
                            ContextCompat.RECEIVER_EXPORTED);
                    actIntent = ObjCardPayKis.getPayCancelActivityStartIntent(this, this.getAppCore().getAppDoc().mOrderCardPayCancelInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo);
                    break;

                case 9: // 무료결제
                    actIntent = ObjCardFreePay.getPayCancelActivityStartIntent( this.getAppCore().getAppDoc().mOrderCardPayCancelInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayInfo);
                    break;

                case 6: // NICE
                case 8:
                case 10:
                    actIntent = ObjCardPayNice.getPayCancelActivityStartIntent(this, this.getAppCore().getAppDoc().mOrderCardPayCancelInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayInfo
                            ,this.getAppCore().getAppDoc().mOrderCardPayRequestInfo
                            ,this.payType);
                    break;

                default:
                    break;
            }
        }

        if(actIntent != null) {
            // The request code equals payType, which the switch in onActivityResult relies on.
            this.startActivityForResult(actIntent, this.payType);
        }else {
            this.finish();

        }

    }

    @Override
    public void onActivityResult(int activity_request_code, int activity_result_code, Intent resultIntent) {
        // 다른 결제단말 화면에서 결제요청에 대한 결과를 리턴 받음
        super.onActivityResult(activity_request_code, activity_result_code, resultIntent);

        // Dispatches on the request code set in startPayment. Every case here except type 7
        // finishes the screen; type 7 waits for the broadcast instead.
        switch (activity_request_code) {
            // For free payment, the result is read only when the terminal returns RESULT_CANCELED
            // with data. The stored result is then marked RESULT_OK, and this screen also returns
            // RESULT_OK. Any other result code shows an error toast.
            case 9: // 무료결제
                if (activity_result_code == Activity.RESULT_CANCELED) {
                    if (resultIntent != null) {
                        ObjCardFreePay.PayResult rtResult = ObjCardFreePay.getPayRequestResultData(resultIntent);

                        ObjOrderCardPayResult cardPayResult = ObjCardFreePay.getOrderCardPayResultFreePay(getAppCore().getAppDoc().mOrderCardPayRequestInfo, rtResult);
                        cardPayResult.activity_request_code = activity_request_code;
                        cardPayResult.activity_result_code = Activity.RESULT_OK;
                        cardPayResult.activity_result_message = rtResult.result_msg;
                        CardPayResultLog.saveCardPayResult(this, cardPayResult, payType);
                        getAppCore().getAppDoc().pushOrderCardPayResult(cardPayResult);

                        setResult(Activity.RESULT_OK);

                    } else {
                        getAppCore().showToast(getString(R.string.failed_card_pay_cancel));
                    }
                } else {
                    getAppCore().showToast(getString(R.string.failed_card_pay_result_err_002));
                }
                this.finish();
                break;

            // KIS results arrive by broadcast to kisResultReceiver, which finishes the screen
            // itself.
            case 7: // KIS (결과는 broadcast로 수신)
                break;

            case 3: // KICC
                // KICC results are read only on RESULT_OK with data, and parsing uses the stored
                // request info.
                if( Activity.RESULT_OK == activity_result_code) {
                    if(resultIntent != null) {
                        ObjOrderCardPayRequestInfo reqPayInfo = this.getAppCore().getAppDoc().mOrderCardPayRequestInfo;
                        ObjCardPayKicc.PayResult rtResult = ObjCardPayKicc.getPayRequestResultData(resultIntent, reqPayInfo);
                        ObjOrderCardPayResult cardPayResult = ObjCardPayKicc.getOrderCardPayResultKicc(reqPayInfo, rtResult);
                        // The conversion may return null. The activity fields are set only when it
                        // does not, but the result is saved and pushed either way.
                        if (cardPayResult != null) {
                            cardPayResult.activity_request_code = activity_request_code;
                            cardPayResult.activity_result_code = activity_result_code;
                            cardPayResult.activity_result_message = rtResult.result_msg;
                        }
                        CardPayResultLog.saveCardPayResult(this, cardPayResult, payType);
                        this.getAppCore().getAppDoc().pushOrderCardPayResult(cardPayResult);
                    } else {
                        getAppCore().showToast(getString(R.string.failed_card_pay_cancel));
                    }
                } else {
                    getAppCore().showToast(getString(R.string.failed_card_pay_result_err_002));
                }
                this.finish();
                break;

            // The NICE types record nothing here and only close the screen.
            case 6: // NICE
            case 8:
            case 10:
                this.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start, so the payment runs once. After recreation the
        // payment is already in flight, so only the pay type is reread and, for KIS, the receiver
        // is registered again on this new instance.
        if (savedInstanceState == null) {
            startPayment();
        } else {
            this.payType = this.getIntent().getIntExtra(getString(R.string.key_id),0);
            if (this.payType == 7) {
                ContextCompat.registerReceiver(
                        this,
                        kisResultReceiver,
                        ObjCardPayKis.getIntentFilter(),
                        ContextCompat.RECEIVER_EXPORTED);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These static accessors expose the pay type, receiver and app core of a given instance to
     * other classes.
     */
    public static int getPayType(CardPayResultActivity activity) {
        return activity.payType;
    }

    public static BroadcastReceiver getResultReceiver(CardPayResultActivity activity ){
        return activity.kisResultReceiver;
    }

    public static AppCore getAppCore(CardPayResultActivity activity) {
        return activity.getAppCore();
    }

    /**
     * Handles the KIS terminal's broadcast: it reads a string map from the result extra and
     * converts it with the stored request info. It then saves and pushes the result in the same
     * way as the other terminals.
     */
    public BroadcastReceiver kisResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("KIS LOG", "Broadcast Receiving....................." + intent.hashCode() + "\n" + intent.toUri(0) );
            try {
                HashMap<String, String> resultHashMap = (HashMap<String, String>) intent.getSerializableExtra("result");
                if(resultHashMap != null) {
                    ObjOrderCardPayRequestInfo reqPayInfo = CardPayResultActivity.this.getAppCore().getAppDoc().mOrderCardPayRequestInfo;
                    ObjCardPayKis.PayResult rtResult = ObjCardPayKis.getPayRequestResultData(resultHashMap, reqPayInfo);
                    ObjOrderCardPayResult cardPayResult = ObjCardPayKis.getOrderCardPayResultKis(reqPayInfo, rtResult);
                    // As with KICC, a null conversion result is still saved and pushed.
                    if (cardPayResult != null) {
                        cardPayResult.activity_result_message = rtResult.result_msg;
                    }
                    CardPayResultLog.saveCardPayResult(CardPayResultActivity.this, cardPayResult, payType);
                    getAppCore().getAppDoc().pushOrderCardPayResult(cardPayResult);
                }
            } catch (Exception e ){
                e.printStackTrace();
            }
            // Unregistering and finishing run on every broadcast, so the receiver handles one
            // result and the screen closes after it.
            CardPayResultActivity.this.unregisterReceiver(kisResultReceiver);
            CardPayResultActivity.this.finish();
        }
    };




}
