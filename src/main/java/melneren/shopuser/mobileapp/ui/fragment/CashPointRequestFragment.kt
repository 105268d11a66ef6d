/*
 * Runs a withdrawal request screen for cash points. bindViews asks for the payment info, and the
 * reply comes back through onRecvControllerEvent and handleJsonResponse to updateBankInfo, which
 * fills the form from getAppDoc().mPaymentInfo. On OK, the bank fields and the amount are
 * validated, then requestPayment sends the request in one of two ways. For company ids 1000 and
 * 2000 it goes through the app core, and the result returns as a CASH_POINT_REQUEST_OBJ_SAVE event
 * read from mProcedureResult. For any other id it makes a direct Retrofit call on the IO
 * dispatcher. Every path sets the loading and wait-for-response flags before sending and must
 * clear them when done.
 */
package melneren.shopuser.mobileapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.appmain.AppDefine
import melneren.shopuser.mobileapp.custom.CustomDialogListener
import melneren.shopuser.mobileapp.event.IAppNotify
import melneren.shopuser.mobileapp.event.WelcomeWithdrawApi
import melneren.shopuser.mobileapp.model.HeaderIntercepter
import melneren.shopuser.mobileapp.`object`.ObjProcedureResult
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest
import melneren.shopuser.mobileapp.tsutility.TsUtil
import melneren.shopuser.mobileapp.ui.base.BaseFragment

/**
 * Receives its network results as controller events, and also listens to clicks on the OK and
 * close buttons.
 */
class CashPointRequestFragment : BaseFragment(), View.OnClickListener  {
    lateinit var mRootView: View

    /**
     * Rows that wrap the three bank inputs, so updateBankInfo can hide a whole row at once.
     */
    lateinit var mLayPaymentBankName:LinearLayout
    lateinit var mLayPaymentBankAccount:LinearLayout
    lateinit var mLayPaymentBankOnwer:LinearLayout

    lateinit var mEditPaymentBankName:EditText
    lateinit var mEditPaymentBankAccount:EditText
    lateinit var mEditPaymentBankOnwer:EditText

    lateinit var mTvwPaymentInfo:TextView
    lateinit var mTvwPaymentRiderMoney:TextView
    lateinit var mTvwPaymentWithdrawable:TextView

    lateinit var mEditPaymentRequest:EditText
    lateinit var mEditPaymentMemo:EditText

    /**
     * Becomes true in onCreateView, so setUserVisibleHint does not act before the views are bound.
     */
    private var isViewCreated = false

    /**
     * 은행 정보
     */
    private fun updateBankInfo() {
        // Turns the spinner off first, even when no payment info has loaded, so a missing reply
        // cannot leave the screen blocked.
        getAppCore().getAppCurrentActivity().displayLoading(false)

        if(getAppCore().getAppDoc().mPaymentInfo != null) {
            // 은행 정보 필드 셋팅
            val objPaymentInfo = getAppCore().getAppDoc().mPaymentInfo

            mEditPaymentBankName.setText(objPaymentInfo.bank_name)
            mEditPaymentBankAccount.setText(objPaymentInfo.account_num)
            mEditPaymentBankOnwer.setText(objPaymentInfo.account_onwer)

            mTvwPaymentRiderMoney.setText(TsUtil.formatMoney(objPaymentInfo.shop_money))
            // withdrawable_money is widened to Long here because formatMoney takes a Long, the
            // same type as shop_money.
            mTvwPaymentWithdrawable.setText(TsUtil.formatMoney(objPaymentInfo.withdrawable_money.toLong()))

            mTvwPaymentInfo.setText(objPaymentInfo.payment_info)

            // Value 0 makes the bank fields editable and visible, 1 disables and hides them, and 2
            // disables them but keeps them visible. Any other value leaves their earlier state as
            // it was. Hidden fields are still checked by checkRequiredField on OK, so they pass
            // only if the loaded values are not empty.
            val is_info_update_block: Int = objPaymentInfo.is_info_update_block
            if (is_info_update_block == 0) {
                mEditPaymentBankName.setEnabled(true)
                mEditPaymentBankAccount.setEnabled(true)
                mEditPaymentBankOnwer.setEnabled(true)

                mLayPaymentBankName.setVisibility(View.VISIBLE)
                mLayPaymentBankAccount.setVisibility(View.VISIBLE)
                mLayPaymentBankOnwer.setVisibility(View.VISIBLE)
            } else if (1 == is_info_update_block) {
                mEditPaymentBankName.setEnabled(false)
                mEditPaymentBankAccount.setEnabled(false)
                mEditPaymentBankOnwer.setEnabled(false)

                mLayPaymentBankName.setVisibility(View.GONE)
                mLayPaymentBankAccount.setVisibility(View.GONE)
                mLayPaymentBankOnwer.setVisibility(View.GONE)
            } else if (2 == is_info_update_block) {
                mEditPaymentBankName.setEnabled(false)
                mEditPaymentBankAccount.setEnabled(false)
                mEditPaymentBankOnwer.setEnabled(false)

                mLayPaymentBankName.setVisibility(View.VISIBLE)
                mLayPaymentBankAccount.setVisibility(View.VISIBLE)
                mLayPaymentBankOnwer.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Json 결과 처리
     */
    private fun handleJsonResponse(_obj: Any?) {
        if(_obj==null) {
            return
        }

        // Any payload that is not a ProtocolHttpRest throws a ClassCastException. Replies for
        // other procedures are ignored.
        val modelicProc = _obj as ProtocolHttpRest
        when(modelicProc.getProcName())
        {
            ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_INFO -> updateBankInfo()
            ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_SAVE -> handleWithdrawResult()

            else->{
                // 처리되지 않은 프로시저 결과
            }
        }
    }

    /**
     * Returns false with no toast when the view is null. An empty field gets focus and a toast
     * built from the fail_text_empyt format and the given label, then returns false.
     */
    fun checkRequiredField(_editText: EditText?, _alert: String): Boolean {
        _editText?.let {
            if ((_editText.text?.toString()?.length ?: 0) != 0 ) {
                return true
            } else {
                _editText.requestFocus()
                getAppCore().showToast(
                    String.format(
                        getString(R.string.fail_text_empyt),
                        _alert
                    )
                )
                return false
            }
        }
        return false
    }

    /**
     * Returns false with no message when payment info has not loaded yet. Text that is not a
     * number, or that is too large for an Int, throws NumberFormatException and shows the same
     * "enter an amount" toast as zero or a negative value.
     */
    fun validateRequestMoney() :Boolean {
        if(getAppCore().getAppDoc().mPaymentInfo==null) {
            return false
        }

        if( mEditPaymentRequest.text?.toString()?.length?:0 != 0)
        {
            try {
                if (Integer.parseInt(mEditPaymentRequest.text.toString()) <= 0) {
                    getAppCore().showToast(getString(R.string.please_input_cost))
                    return false
                }

                // 보유 적립금 체크
                if (getAppCore().getAppDoc().mPaymentInfo.withdrawable_money > getAppCore().getAppDoc()
                        .mPaymentInfo.shop_money - Integer.parseInt(
                        mEditPaymentRequest.text.toString()
                    )
                ) {
                    getAppCore().showToast("보유 적립금은 " + TsUtil.formatMoney(
                        getAppCore().getAppDoc()
                            .mPaymentInfo.withdrawable_money.toLong()
                    ) + "원 이상 남아있어야합니다.")

                    return false
                }

                // 총 적립금이 출금요청금보다 커야한다.
                if (getAppCore().getAppDoc().mPaymentInfo.shop_money < Integer.parseInt(
                        mEditPaymentRequest.text.toString()
                    )
                ) {
                    getAppCore().showToast("금액이 부족합니다.")
                    return false
                }

                return true
            }
            catch (e: NumberFormatException) {
                getAppCore().showToast(getString(R.string.please_input_cost))
                return false
            }
        }
        else {
            mEditPaymentRequest.requestFocus()
            getAppCore().showToast(
                String.format(
                    getString(R.string.fail_text_empyt),
                    "요청금액"
                )
            )
            return false
        }

    }

    override fun onClick(v: View?) {
        // A null view throws here because of !!.
        when (v!!.getId()) {
            R.id.btn_close -> {
                getAppCore().getAppCurrentActivity().onBackPressed()
            }
            R.id.btn_ok -> {
                // Because && stops at the first failure, only the first empty field gets focus and
                // a toast, and the amount is checked only after all three bank fields pass.
                if( checkRequiredField(mEditPaymentBankName, "은행명") &&
                    checkRequiredField(mEditPaymentBankAccount, "계좌번호") &&
                    checkRequiredField(mEditPaymentBankOnwer, "예금주") &&
                    validateRequestMoney()
                )
                {
                    val strBankName = mEditPaymentBankName.text?.toString()?:""
                    val strBankAccount = mEditPaymentBankAccount.text?.toString()?:""
                    val strBankOwner = mEditPaymentBankOnwer.text?.toString()?:""
                    val strRequestMoney = mEditPaymentRequest.text?.toString()?:""
                    val strMemo = mEditPaymentMemo.text?.toString()?:""
                    requestPayment(strBankName, strBankAccount, strBankOwner, strRequestMoney, strMemo)
                }
            }
            else -> {}
        }

    }

    /**
     * Fragment 생성
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view tree is rebuilt each time this runs, and bindViews also starts the payment-info
        // request.
        super.onCreate(savedInstanceState)

        mRootView = inflater.inflate(R.layout.fragment_cash_point_request, container, false)

        bindViews(mRootView)

        isViewCreated = true

        return mRootView
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY, _obj: Any?) {
        when(_what) {
            // api 로 부터 온 json 결과
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> handleJsonResponse(_obj)

            else -> super.onRecvControllerEvent(_what, _obj)
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility checks run on each resume as well as from setUserVisibleHint.
        checkAppVisible(false)
    }


    fun bindViews(rootView: View) {
        mLayPaymentBankName = rootView.findViewById(R.id.lay_payment_bank_name)
        mLayPaymentBankAccount = rootView.findViewById(R.id.lay_payment_bank_account)
        mLayPaymentBankOnwer = rootView.findViewById(R.id.lay_payment_bank_onwer)

        mEditPaymentBankName = rootView.findViewById(R.id.edt_payment_bank_name)
        mEditPaymentBankAccount = rootView.findViewById(R.id.edt_payment_bank_account)
        mEditPaymentBankOnwer = rootView.findViewById(R.id.edt_payment_bank_onwer)

        mTvwPaymentInfo = rootView.findViewById(R.id.tvw_payment_info)

        mTvwPaymentRiderMoney = rootView.findViewById(R.id.tvw_payment_rider_money)
        mTvwPaymentWithdrawable = rootView.findViewById(R.id.tvw_payment_withdrawable)

        mEditPaymentRequest = rootView.findViewById(R.id.edt_payment_request)
        mEditPaymentMemo = rootView.findViewById(R.id.edt_payment_memo)

        rootView.findViewById<Button>(R.id.btn_ok).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btn_close).setOnClickListener(this)


        // Binding also starts the first load. The reply reaches updateBankInfo only through
        // onRecvControllerEvent.
        getAppCore().getAppCurrentActivity().displayLoading(true)
        requestModelMyInfo()
    }

    /**
     * 출금 요청 후 결과 처리
     */
    fun handleWithdrawResult() {
        // This is the end of the app-core path, so it clears the wait and loading flags that
        // requestPayment set.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)

        val modelProcedureResult = getAppCore().getAppDoc().mProcedureResult

        if(modelProcedureResult!=null) {
            // 출금 결과 팝업으로 알림
            if( modelProcedureResult.ret_msg.length > 0 ) {
                // The dialog is posted to the UI thread. Its OK handler reads mProcedureResult
                // again, closes the screen only when ret_cd is 1, and then clears the result.
                getAppCore().getAppCurrentActivity().runOnUiThread(object : Runnable {
                    override fun run() {
                        getAppCore().getAppCurrentActivity().showMessageBox(
                                getAppCore().getAppDoc().mProcedureResult.ret_msg,
                                object : CustomDialogListener {
                                    override fun onOkClickListener() {
                                        // 성공일 때만 화면 닫기
                                        if (1 == getAppCore().getAppDoc().mProcedureResult
                                                .ret_cd
                                        ) {
                                            getAppCore().getAppCurrentActivity().onBackPressed()
                                        }
                                        getAppCore().getAppDoc().mProcedureResult = null
                                    }

                                    override fun onCancelClickListener() {

                                    }

                                    override fun onCenterClickListener() {

                                    }
                                })
                    }
                })
            } else {
                // 출금요청 결과 표시 없음
                if( modelProcedureResult.ret_cd == 1) {
                    getAppCore().getAppCurrentActivity().onBackPressed()
                }

                getAppCore().getAppDoc().mProcedureResult = null
            }
        }
    }

    fun checkAppVisible(_isVisible:Boolean) {
        // Does nothing when checkAppLife() is false or no app core is present. Otherwise it calls
        // isAppExit and ignores the value it returns.
        if(checkAppLife()==false || getAppCore()==null) {
            return
        }

        getAppCore().isAppExit()
    }


    /**
     * 은행정보, 지급금액 등 조회
     */
    fun requestModelMyInfo() {
        getAppCore().getAppCurrentActivity().displayLoading(true)
        // The result comes back asynchronously as a CASH_POINT_REQUEST_INFO event, not as a return
        // value.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_INFO, null, null, null, false, null)
    }

    /**
     * 지금요청
     */
    fun requestPayment(bankName:String,
                       accountNum:String,
                       accountOwner:String,
                       requestMoney:String,
                       memo:String) {

        getAppCore().getAppCurrentActivity().displayLoading(true)
        // Both flags stay set until a result handler clears them. Here that is
        // handleWithdrawResult, or one of the outcome branches of the direct call.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true)

        // Only these company_level_1_id values use the form-field request through the app core.
        // All others call the withdraw API directly.
        val companyIds = listOf<Int>(1000, 2000)

        if (companyIds.contains(getAppCore().getAppDoc()
                .mLoginInfoHttp.company_level_1_id)
        ) {
            val postStrs = arrayOf<String>(
                    "account_bank_name=" + bankName,
                    "account_num=" + accountNum,
                    "account_person_name=" + accountOwner,
                    "req_cash_point_amount=" + requestMoney,
                    "reg_memo=" + memo
            )
            getAppCore().onRequestJsonData( ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_SAVE, null, postStrs, null, false, null )
        }
        else {
            // 출금요청 API 직접 호출
            lifecycleScope.launch(Dispatchers.IO) {
                // parseInt is expected to succeed because validateRequestMoney already parsed the
                // same text. Here the amount is sent as a JSON number, not as a string.
                val jsonBody = JSONObject()
                    .put("login_key", getAppCore().getAppDoc().mLoginInfoHttp.login_key)
                    .put("account_bank_name", bankName)
                    .put("account_num", accountNum)
                    .put("account_person_name", accountOwner)
                    .put("req_cash_point_amount", Integer.parseInt(requestMoney))
                    .put("reg_memo", memo)
                    .put("request_type", "wsa")
                    .toString()

                val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())

                // execute() blocks, which is why this runs on Dispatchers.IO. All UI work
                // afterwards switches to Dispatchers.Main.
                val call = getWithdrawApi().requestWithdraw( requestBody )
                val response = try {
                    call.execute()
                } catch (e: IOException) {
                    // A connection or read failure, including a timeout from the client settings,
                    // shows a network error and clears both flags before the coroutine ends.
                    withContext(Dispatchers.Main) {
                        getAppCore().getAppCurrentActivity().showMessageBox(
                            "지급요청 실패", "네트워크 오류", "확인", null)
                        getAppCore().getAppCurrentActivity().displayLoading(false)
                        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    // A response that is not 2xx shows its HTTP status code in the message.
                    if (!response.isSuccessful) {
                        getAppCore().getAppCurrentActivity().showMessageBox(
                            "지급요청 실패", "네트워크 오류: ${response.code()}", "확인", null)
                        getAppCore().getAppCurrentActivity().displayLoading(false)
                        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
                    }
                    else {
                        // When Gson yields null for the body, the "no data" branch below runs
                        // instead of a crash.
                        val result = Gson().fromJson(response.body(), ObjProcedureResult::class.java)
                        if (result != null) {
                            // Only ret_cd 1 counts as success. Success shows ret_msg, or a default
                            // text when it is blank, and pressing OK closes the screen.
                            if (result.ret_cd == 1) {
                                // 성공
                                getAppCore().getAppCurrentActivity().showMessageBox(
                                    if (result.ret_msg.isNullOrBlank()) "지급요청 성공" else result.ret_msg,
                                    object : CustomDialogListener {
                                        override fun onOkClickListener() {
                                            getAppCore().getAppCurrentActivity().onBackPressed()
                                        }

                                        override fun onCancelClickListener() {

                                        }

                                        override fun onCenterClickListener() {

                                        }
                                    })

                                // The flags are cleared right after the dialog is shown, not when
                                // it is dismissed.
                                getAppCore().getAppCurrentActivity().displayLoading(false)
                                getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
                            } else {
                                // 실패
                                getAppCore().getAppCurrentActivity().showMessageBox(
                                    "지급요청 실패",
                                    if (result.ret_msg.isNullOrBlank()) "알 수 없는 오류" else result.ret_msg,
                                    "확인",
                                    null
                                )
                                getAppCore().getAppCurrentActivity().displayLoading(false)
                                getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
                            }
                        } else {
                            getAppCore().getAppCurrentActivity().showMessageBox(
                                "지급요청 실패", "네트워크 오류: 데이터 없음", "확인", null)
                            getAppCore().getAppCurrentActivity().displayLoading(false)
                            getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
                        }
                    }
                }
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        // view는 생성되어 있고, setUserVisibleHint()==true 인 경우
        if(isVisibleToUser && isViewCreated) {
            checkAppVisible(true)
        }
    }

    companion object {
        /**
         * Builds the Retrofit service used for direct withdraw calls, with a 10-second connect
         * timeout and a 30-second read timeout. The base address is whatever
         * AppDefine.serverAddress returns for the given default.
         */
        private fun createWithdrawApi(): WelcomeWithdrawApi {
            // 요청 본문에 로그인 키가 포함되므로 본문은 로그에 남기지 않는다
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }

            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(HeaderIntercepter())
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(AppDefine.serverAddress("https://app.shopservice.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            return retrofit.create(WelcomeWithdrawApi::class.java)
        }
    }

    /**
     * Each fragment instance builds its own client on the first getWithdrawApi call and reuses it
     * after that. Kotlin's lazy default mode keeps that first build synchronized.
     */
    private val withdrawApiLazy = lazy { createWithdrawApi() }

    fun getWithdrawApi(): WelcomeWithdrawApi = withdrawApiLazy.value
}
