/*
 * Opens one payment gateway's card charge page in a WebView and lets that page close the screen.
 * onCreate checks the app state, then builds the toolbar and the WebView. initWebView takes the
 * login info and the amount passed through getStartIntent, encodes them into an EUC-KR query
 * string and loads the URL returned by getBillingUrl. Page script talks back through NiceJsBridge,
 * whose methods finish the activity, one of them after first asking the app core for the shop cash
 * amount. NiceWebClient keeps ordinary links in the same view and hands intent, store and
 * security-app links to other apps or to a store search.
 */
package melneren.shopuser.mobileapp.ui.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ChargeByNiceActivity extends BaseActivity
        implements View.OnClickListener
{
    /**
     * Used as the log tag here, and through the static getTag inside the inner bridge and client
     * classes.
     */
    public static final String TAG = ChargeByNiceActivity.class.getSimpleName();
    public static String getTag() { return TAG; }

    //region Override Event Method
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cash_point_card_request);

        // When checkAppLife is false, checkAppErrorExit takes over and the return skips
        // initToolbar and initWebView, so no login data is read and no page is loaded.
        if( !checkAppLife() )
        {
            checkAppErrorExit();
            return;
        }

        initToolbar();
        initWebView();
    }

    @Override
    public void onClick(View v)
    {
        // Only the toolbar back area is registered with this listener, in initToolbar; any other
        // id matches no case and does nothing.
        switch( v.getId() )
        {
            case R.id.toolbar_btn_back:
                finish();
                break;
        }
    }
    //endregion

    //region Init Method
    private void initToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Every toolbar step sits inside this check, so with no action bar the title stays unset
        // and the back area gets no click listener.
        if( actionBar != null )
        {
            actionBar.setDisplayUseLogoEnabled(false);
            // The built-in title and home icon are turned off so that only the custom
            // toolbar_title view and back area show.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText(R.string.title_activity_charge_cash_point_card_request);

            LinearLayout toolbar_layout_btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_layout_btn_back.setOnClickListener(this);

            AppCompatImageView view_btn_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, view_btn_back, getAppCore().getAppDoc().mSkin);
        }
    } // endprivate void initToolbar()

    private void initWebView()
    {
        WebView webView = findViewById(R.id.wvw_view);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Script must be on for the bridge to work, because the page can reach NiceJsBridge only
        // from JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(false);
        // Page script sees the bridge as the global object Melneren; WebView calls its methods on
        // its own background thread, not the UI thread.
        webView.addJavascriptInterface(new NiceJsBridge(), "Melneren");
        webView.setWebViewClient(new NiceWebClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Compatibility mode lets an https page load some http sub-resources that the strict
        // default would block.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 3rd party cookie 허용
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, which is why this call takes the view,
        // while setAcceptCookie applies to the whole app.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // 메시지 데이터 Body 생성
        String sendBody = "";
        try
        {
            ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;

            // user 정보
            sendBody = "LoginKey=" + URLEncoder.encode(loginInfo.login_key, "EUC-KR");
            // Each value is percent-encoded in EUC-KR, so spaces become + and non-ASCII bytes
            // become %XX escapes; for example login key "ab c", shop key 17 and amount "15000"
            // give LoginKey=ab+c&LoginType=1&ShopId=17&Amt=15000, with LoginType always 1.
            sendBody += "&LoginType=" + URLEncoder.encode("1", "EUC-KR");
            sendBody += "&ShopId=" + URLEncoder.encode(String.valueOf(loginInfo.shop_key), "EUC-KR");
            sendBody += "&Amt=" + URLEncoder.encode(getChargeAmount(), "EUC-KR");
        }
        catch( UnsupportedEncodingException e )
        {
            // After this exception the query holds only the pairs appended before the failing
            // encode, and the page is still loaded with it.
            Log.e(TAG, "onCreate: ", e );
        }

        String url = getBillingUrl();
        Log.e(TAG, "initView: Billing url is ["+url+"]");
        // The data travels as a GET query after '?', not as a POST body.
        webView.loadUrl(url + "?" + sendBody);

    } // endprivate void initWebView()
    //endregion

    //region Method
    /** The PG page; ChargeByDanalActivity opens its own on this screen. */
    protected String getBillingUrl()
    {
        // Appends pg/nicepay/ to the base returned by AppDefine.serverAddress; being a protected
        // instance method, a subclass can override it and initWebView will load that page instead.
        return AppDefine.serverAddress("https://api.payapp.example/") + "pg/nicepay/";
    }

    public static Intent getStartIntent(Context pContext, String chargeAmount)
    {
        Intent intent = new Intent(pContext, ChargeByNiceActivity.class);
        // Commas are stripped here, so "15,000" is stored as "15000"; getChargeAmount reads the
        // same "PAYMENT AMOUNT" key and initWebView sends it as Amt.
        intent.putExtra("PAYMENT AMOUNT", chargeAmount.replace(",", ""));
        return intent;
    }

    public String getChargeAmount()
    {
        // Returns null when the activity was started without the extra that getStartIntent puts
        // in.
        return getIntent().getStringExtra("PAYMENT AMOUNT");
    }
    //endregion

    //region JS Bridge
    @SuppressLint("JavascriptInterface")
    public class NiceJsBridge
    {
        @JavascriptInterface
        public void closeActivity()
        {
            Log.e(getTag(), "closeActivity() called");
            // Lets the page end the charge flow and return to the screen below.
            finish();
        }

        @JavascriptInterface
        public void requestShopCashAmount()
        {
            Log.e(getTag(), "requestShopCashAmount() called");
            // The cash-amount request goes to the app core before finish, so it is issued even
            // though this screen is closing; its other arguments are all null or false.
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CASH_AMOUNT_GET, null, null, null, false, null);
            finish();
        }
    }
    //endregion

    //region WebViewClient
    public class NiceWebClient extends WebViewClient
    {
        /**
         * The return value tells WebView whether the app handled the load: true after loading in
         * this view or handing off to another app, false when the URI cannot be parsed or any step
         * throws, in which case WebView loads the URL itself.
         */
        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Log.i(getTag(), "url : " + url);

            try
            {
                // Besides the intent: prefix, a single substring anywhere in the URL is enough, so
                // an https link that merely contains ".apk" is also taken out of the view.
                if( (url != null) && (url.startsWith("intent:")
                        || url.contains("market://")
                        || url.contains("vguard")
                        || url.contains("droidxantivirus")
                        || url.contains("v3mobile")
                        || url.contains(".apk")
                        || url.contains("mvaccine")
                        || url.contains("smartwall://")
                        || url.contains("nidlogin://")
                        || url.contains("onestore://")
                        || url.contains("http://m.ahnlab.com/kr/site/download")
                ) )
                {
                    Intent intent;
                    try
                    {
                        // URI_INTENT_SCHEME turns intent:...#Intent;...;end URLs into a full
                        // Intent; URLs of other schemes come back as a view intent carrying the
                        // URL as data.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    }
                    catch( URISyntaxException ex )
                    {
                        Log.e(getTag(), "[error] Bad request uri format : [" + url + "] =" + ex.getMessage());
                        return false;
                    }

                    // No resolving activity means no installed app handles it; when the intent
                    // names a package such as com.example.pay, a market search for
                    // pname:com.example.pay opens instead, and with no package nothing opens
                    // though true is still returned.
                    if( getPackageManager().resolveActivity(intent, 0) == null )
                    {
                        String packageName = intent.getPackage();
                        if( packageName != null )
                        {
                            Uri uri = Uri.parse("market://search?q=pname:" + packageName);
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        // Only the data URI of the parsed intent is kept; its action, extras,
                        // flags and package are dropped.
                        Uri uri = Uri.parse(intent.getDataString());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
                else
                {
                    // Ordinary links are loaded by hand and true is returned, so each page stays
                    // inside this WebView.
                    view.loadUrl(url);
                }
                return true;
            }
            catch( Exception e )
            {
                // Any failure here, such as no app for the store intent, ends in the false return
                // below.
                e.printStackTrace();
            }

            return false;
        }
    }
    //endregion
}
