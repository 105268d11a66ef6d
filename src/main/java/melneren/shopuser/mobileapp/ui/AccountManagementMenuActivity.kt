/*
 * Lets a shop user set the application and CRM auto-logout times and the two-factor opt-out flag.
 * A tap sends a save request through AppCore. The reply comes back as a WEB_RECV_JSON controller
 * event into onRecvJson, which issues a reload after a successful save. The reload reply writes
 * the state flows that the collectors started in onCreate render. Every request shows the loading
 * view and marks a wait, and every reply clears both before anything else.
 */
package melneren.shopuser.mobileapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import melneren.shopuser.mobileapp.ProjectColor
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.custom.CustomDialog
import melneren.shopuser.mobileapp.databinding.ActivityAccountManagementMenuBinding
import melneren.shopuser.mobileapp.event.IAppNotify
import melneren.shopuser.mobileapp.`object`.ObjLoginInfoHttp
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter
import melneren.shopuser.mobileapp.ui.base.BaseActivity

/**
 * 계정 관리: 2단계 인증 미사용 설정과 자동 로그아웃 시간(애플리케이션, CRM).
 * 값은 서버에 저장하고 다시 읽어 온 값으로 화면과 세션 타이머를 맞춘다.
 */
class AccountManagementMenuActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityAccountManagementMenuBinding

    /**
     * Starts at -1 and takes the server value when the load reply arrives; the timeout dialog
     * reads it to resend the timeout the user did not pick.
     */
    private val applicationTimeout = MutableStateFlow(-1)
    private val crmTimeout = MutableStateFlow(-1)
    /**
     * Only the SHOP_CONFIG_FLAG_LOAD reply writes this; the toggle reads the checkbox, not this
     * flow.
     */
    private val noUsing2factCheck = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_management_menu)

        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        initToolbar()
        binding.layNoUsing2factCheck.setOnClickListener(this)
        binding.layApplicationTimeout.setOnClickListener(this)
        binding.layCrmTimeout.setOnClickListener(this)

        lifecycleScope.launch {
            ApplicationTimeoutFilterFlow(applicationTimeout).collect(ApplicationTimeoutCollector(this@AccountManagementMenuActivity))
        }
        lifecycleScope.launch {
            CrmTimeoutFilterFlow(crmTimeout).collect(CrmTimeoutCollector(this@AccountManagementMenuActivity))
        }
        // A StateFlow never completes, so this coroutine runs until lifecycleScope is cancelled at
        // destroy; the collector first gets the current value, false before the first load.
        lifecycleScope.launch {
            noUsing2factCheck.collect(TwoFactorCheckCollector(this@AccountManagementMenuActivity))
        }
    }

    override fun onResume() {
        super.onResume()

        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        // Both loads run on every resume, so values changed elsewhere are picked up; each reply is
        // handled separately in onRecvJson.
        requestTimeoutValues()
        requestShopConfigFlag()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        binding.layToolbar.toolbarTitle.text = "계정 관리"
        binding.layToolbar.toolbarBtnBack.setOnClickListener(this)
        ProjectColor.setButtonTint(this, binding.layToolbar.viewBtnBack, appCore.appDoc.mSkin)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_btn_back -> finish()
            R.id.lay_no_using_2fact_check -> toggleNoUsing2fact()
            R.id.lay_application_timeout -> showTimeoutDialog("애플리케이션 자동 로그아웃 시간", false)
            R.id.lay_crm_timeout -> showTimeoutDialog("CRM 자동 로그아웃 시간", true)
        }
    }

    private fun showTimeoutDialog(title: String, isCrm: Boolean) {
        val timeoutTypes = appCore.appDoc.mDlgSelListTimeoutType.list
        val messageLayout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val listView = messageLayout.findViewById<View>(R.id.lvw_item) as ListView
        listView.adapter = DlgKeyStringPairAdapter(this, timeoutTypes)

        // If createMessageBox returns null, nothing is shown and no item listener is attached.
        val messageDialog: CustomDialog = createMessageBox(title, "", TimeoutDialogListener(), messageLayout) ?: return
        listView.setOnItemClickListener { _, _, position, _ ->
            messageDialog.dismiss()
            // The entry's key is the Int sent to the server, so the keys are the timeout values
            // themselves: choosing 10분 stores 600. The save always carries both timeouts, so the
            // current value of the other one is resent.
            val selected = timeoutTypes[position].key
            if (isCrm)
                requestTimeoutSave(applicationTimeout.value, selected)
            else
                requestTimeoutSave(selected, crmTimeout.value)
        }
        messageDialog.show()
    }

    /**
     * Every request here is scoped by the login's shop_key, sent as shop_id.
     */
    private fun shopIdParam(): String = "shop_id=" + appCore.appDoc.mLoginInfoHttp.shop_key

    private fun requestTimeoutValues() {
        displayLoading(true)
        setWaitHttpRes(true)
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJLOAD, null, arrayOf(shopIdParam()), null, false, null)
    }

    private fun requestTimeoutSave(application: Int, crm: Int) {
        displayLoading(true)
        setWaitHttpRes(true)
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJSAVE, null,
            arrayOf(shopIdParam(), "application_timeout=$application", "crm_timeout=$crm"), null, false, null)
    }

    private fun requestShopConfigFlag() {
        displayLoading(true)
        setWaitHttpRes(true)
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CONFIG_FLAG_LOAD, null, arrayOf(shopIdParam()), null, false, null)
    }

    /**
     * 체크 상태의 반대를 요청한다. 체크박스는 서버에서 다시 읽은 값으로만 바뀐다.
     */
    private fun toggleNoUsing2fact() {
        displayLoading(true)
        setWaitHttpRes(true)
        // Checked sends 0 to clear the opt-out bit; unchecked sends 1 to set it.
        val isSet = if (binding.chkNoUsing2factCheck.isChecked) 0 else 1
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CONFIG_FLAG_ITEM_SET, null,
            arrayOf(shopIdParam(), "shop_config_flag_num=" + ObjLoginInfoHttp.NO_USING_2FACTOR_AUTH, "shop_config_flag_is_set=$isSet"),
            null, false, null)
    }

    private fun onRecvJson(recv: ProtocolHttpRest) {
        displayLoading(false)
        setWaitHttpRes(false)

        // A non-empty body message is shown and ends handling, so no flow, timer or reload follows
        // that reply.
        if (!recv.bodyMsg.isNullOrEmpty()) {
            showMessageBox(recv.bodyMsg, ControllerEventDialogListener())
            return
        }

        when (recv.procName) {
            ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJLOAD -> {
                // Missing parsed data returns silently; the loading view has already been cleared
                // above.
                val timeoutValues = appCore.appDoc.mTimeoutValues ?: return
                applicationTimeout.value = timeoutValues.applicationTimeout
                crmTimeout.value = timeoutValues.crmTimeout
                // The session timer gets the stored values only here, so a save of 600 and 1800
                // reaches it through the reload that follows the save.
                appCore.setTimeout(timeoutValues.applicationTimeout, timeoutValues.crmTimeout)
            }
            ProtocolHttpRest.HTTP.SHOP_CONFIG_FLAG_LOAD -> {
                val shopConfigFlag = appCore.appDoc.mShopConfigFlag ?: return
                // Only that bit of shopConfigFlag decides the box; other bits are ignored.
                noUsing2factCheck.value = (shopConfigFlag.shopConfigFlag and ObjLoginInfoHttp.NO_USING_2FACTOR_AUTH) > 0
            }
            ProtocolHttpRest.HTTP.SESSION_TIMEOUT_OBJSAVE -> {
                val result = appCore.appDoc.mProcedureResult ?: return
                if (result.ret_cd != 1) {
                    showMessageBox(result.ret_msg, ControllerEventDialogListener())
                    return
                }
                // A save with ret_cd 1 is followed by a reload, so the screen changes only when
                // the server returns the stored values.
                requestTimeoutValues()
            }
            ProtocolHttpRest.HTTP.SHOP_CONFIG_FLAG_ITEM_SET -> {
                val result = appCore.appDoc.mProcedureResult ?: return
                if (result.ret_cd != 1) {
                    showMessageBox(result.ret_msg, ControllerEventDialogListener())
                    return
                }
                requestShopConfigFlag()
            }
            else -> {}
        }
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY, obj: Any?) {
        // While the app is exiting or this screen is not visible, every event, including JSON
        // replies, goes to the base class and is not applied here.
        if (appCore == null || appCore.isAppExit || !isActivityVisible) {
            super.onRecvControllerEvent(what, obj)
            return
        }

        when (what) {
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> onRecvJson(obj as ProtocolHttpRest)
            else -> super.onRecvControllerEvent(what, obj)
        }
    }
}
