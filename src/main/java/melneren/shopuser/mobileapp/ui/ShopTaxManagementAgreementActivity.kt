/*
 * Shows a terms page in a WebView with agree and deny buttons, and sends the user's choice to the
 * server. Either button calls requestAgreement, which shows loading, marks the screen as waiting
 * and fires a JSON request through appCore. The reply comes back as a WEB_RECV_JSON controller
 * event. onRecvJson passes it to handleProcedureResult, which reads and then clears the shared
 * appDoc.mProcedureResult. Links tapped inside the page go through handleUrl. onCreate must pass
 * checkAppLife before initToolbar and initWebView run.
 */
package melneren.shopuser.mobileapp.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import java.net.URISyntaxException

import melneren.shopuser.mobileapp.ProjectColor
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.appmain.AppDefine
import melneren.shopuser.mobileapp.event.IAppNotify
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest
import melneren.shopuser.mobileapp.ui.base.BaseActivity

class ShopTaxManagementAgreementActivity : BaseActivity() {
    companion object {
        private val TAG = ShopTaxManagementAgreementActivity::class.simpleName
    }

    /**
     * Views are looked up on first access, so they must not be touched before setContentView. The
     * JvmName annotations stop the generated property getters from clashing on the JVM with the
     * explicit getWebView, getAgreeButton and getDenyButton methods.
     */
    @get:JvmName("lazyWebView") private val webView: WebView by lazy { findViewById<WebView>(R.id.wvw_view) }
    @get:JvmName("lazyAgreeButton") private val agreeButton: Button by lazy { findViewById<Button>(R.id.agreeButton) }
    @get:JvmName("lazyDenyButton") private val denyButton: Button by lazy { findViewById<Button>(R.id.denyButton) }

    private fun initToolbar() {
        (findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayUseLogoEnabled(false)
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(false)
                setDisplayHomeAsUpEnabled(false)
            }

            findViewById<TextView>(R.id.toolbar_title).apply {
                this.text = getString(R.string.shop_tax_management_agreement)
            }
            findViewById<LinearLayout>(R.id.toolbar_btn_back).apply {
                setOnClickListener {
                    onBackButtonClick(it)
                }

                // The back icon is found through the activity rather than through the LinearLayout
                // receiver, and is tinted with the current skin.
                this@ShopTaxManagementAgreementActivity.findViewById<AppCompatImageView>(R.id.view_btn_back).apply {
                    ProjectColor.setButtonTint(this@ShopTaxManagementAgreementActivity, this, appCore.appDoc.mSkin)
                }
            }
        }
    }

    private fun initWebView() {
        getWebView().apply {
            settings.apply {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                builtInZoomControls = true
                displayZoomControls = false
            }

            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // A request with no URL returns false, which lets the WebView load it itself.
                    return request.url?.toString()?.let { handleUrl(it) } ?: false
                }
            }

            loadUrl(AppDefine.serverAddress("https://in-api-01.shopapp.example/") + "taxmanagment/terms.html")
        }

        getAgreeButton().setOnClickListener {
            onAgreeClick(it)
        }
        getDenyButton().setOnClickListener {
            onDenyClick(it)
        }
    }

    private fun onBackButtonClick(view: View) {
        // Back first walks the WebView's page history and closes the screen only when no history
        // is left.
        if (getWebView().canGoBack()) {
            getWebView().goBack()
            return
        }

        finish()
    }

    private fun onAgreeClick(view: View) {
        requestAgreement(true)
    }

    private fun onDenyClick(view: View) {
        requestAgreement(false)
    }

    private fun onRecvJson(recv: Any) {
        // The cast assumes every JSON notification carries a ProtocolHttpRest. Replies for other
        // procedures are ignored.
        when ((recv as ProtocolHttpRest).procName) {
            ProtocolHttpRest.HTTP.SHOP_TAX_MANAGEMENT_AGREEMENT -> {
                handleProcedureResult()
            }
            else -> {}
        }
    }

    private fun getAgreeButton(): Button {
        return agreeButton
    }

    private fun getDenyButton(): Button {
        return denyButton
    }

    private fun getWebView(): WebView {
        return webView
    }

    // Web URLs close the screen on a close/exit marker; other schemes are handed to external apps.
    fun handleUrl(url: String): Boolean {
        // Web and javascript URLs stay in the WebView unless they contain one of the markers. For
        // example, a URL containing WEB_EXIT finishes the screen, while any other https link
        // returns false and loads in place.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) {
            if (url.contains("WEB_CLOSE") ||
                url.contains("WEB_EXIT")
            ) {
                finish()
                return true
            }

            return false
        }

        // Any failure, such as no app accepting ACTION_VIEW, is swallowed and reported as handled,
        // so the WebView never tries to load a non-web scheme.
        return try {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                "intent" -> {
                    startIntentUrl(url)
                }
                "tel" -> {
                    startDialer(uri)
                }
                else -> {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }
            }
        } catch (e: Throwable) {
            true
        }
    }

    fun handleProcedureResult() {
        // The loading state is cleared before the result is checked, so the UI is released even
        // when no result is stored.
        displayLoading(false)
        setWaitHttpRes(false)
        appCore?.appDoc?.mProcedureResult?.apply {
            // Only ret_cd 1 counts as success. Any other code shows ret_msg and leaves the user on
            // this screen.
            if (ret_cd != 1) {
                showMessageBox(ret_msg)
                return@apply
            }

            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // including this one, are removed.
            startActivityWithFadeInOut(Intent(this@ShopTaxManagementAgreementActivity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
        // The result is cleared so that a later reply cannot reuse it.
        appCore?.appDoc?.mProcedureResult = null
    }

    fun requestAgreement(isAgreed: Boolean) {
        displayLoading(true)
        setWaitHttpRes(true)

        // is_confirm is 1 for agree and 0 for deny. The answer arrives asynchronously through
        // onRecvControllerEvent.
        appCore.onRequestJsonData(
            ProtocolHttpRest.HTTP.SHOP_TAX_MANAGEMENT_AGREEMENT,
            null,
            listOf(
                "is_confirm=${if (isAgreed) 1 else 0}"
            ).toTypedArray(),
            null,
            false,
            null
        )
    }

    fun startIntentUrl(url: String): Boolean {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        // Adding the browsable category and clearing the component and selector means the parsed
        // intent is resolved by its action and data, not sent to a component named in the URL.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null

        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent, the store page for the package named in the URL is
            // opened. If that launch also fails, the exception reaches handleUrl's catch, which
            // returns true. With no package, false is returned and the WebView handles the URL.
            val packageName = intent.`package`
            if (!packageName.isNullOrBlank()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                true
            } else {
                false
            }
        }
    }

    fun startDialer(uri: Uri): Boolean {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        startActivity(Intent(Intent.ACTION_DIAL, uri))
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shop_tax_management_agreement)

        // If the app state check fails, the exit path runs and neither the toolbar nor the WebView
        // is set up.
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        initToolbar()
        initWebView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key mirrors the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY, obj: Any) {
        when (what) {
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> onRecvJson(obj)
            else -> {}
        }
    }
}
