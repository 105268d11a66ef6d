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
import android.webkit.URLUtil;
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
import java.net.URLEncoder;

import melneren.shopuser.mobileapp.BuildConfig;
import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * 다날 카드 충전: BuildConfig.BILLING_URL 결제 페이지를 WebView 로 띄운다.
 * 페이지는 "Melneren" JS bridge 로 창 닫기와 충전금 재조회를 요청한다.
 */
public class ChargeByDanalActivity extends BaseActivity
        implements View.OnClickListener
{
    public static final String TAG = ChargeByDanalActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cash_point_card_request);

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
        if( v.getId() == R.id.toolbar_btn_back )
        {
            finish();
        }
    }

    private void initToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null )
        {
            actionBar.setDisplayUseLogoEnabled(false);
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
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView()
    {
        WebView webView = findViewById(R.id.wvw_view);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.addJavascriptInterface(new DanalJsBridge(), "Melneren");
        webView.setWebViewClient(new DanalWebClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 3rd party cookie 허용
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        String sendBody = "";
        try
        {
            ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;

            sendBody = "LoginKey=" + URLEncoder.encode(loginInfo.login_key, "EUC-KR");
            sendBody += "&LoginType=" + URLEncoder.encode("1", "EUC-KR");
            sendBody += "&ShopId=" + URLEncoder.encode(String.valueOf(loginInfo.shop_key), "EUC-KR");
            sendBody += "&Amt=" + URLEncoder.encode(getChargeAmount(), "EUC-KR");
        }
        catch( UnsupportedEncodingException e )
        {
            Log.e(TAG, "initWebView: ", e);
        }

        // 주소는 서버 주소 설정을 따르고, 페이지 경로는 BILLING_URL 의 것을 쓴다.
        String billingUrl = BuildConfig.BILLING_URL;
        int pathIndex = billingUrl.lastIndexOf('/') + 1;
        String url = AppDefine.serverAddress(billingUrl.substring(0, pathIndex)) + billingUrl.substring(pathIndex);
        Log.e(TAG, "initWebView: Billing url is [" + url + "]");
        webView.loadUrl(url + "?" + sendBody);
    }

    public static Intent getStartIntent(Context pContext, String chargeAmount)
    {
        Intent intent = new Intent(pContext, ChargeByDanalActivity.class);
        intent.putExtra("PAYMENT AMOUNT", chargeAmount.replace(",", ""));
        return intent;
    }

    public String getChargeAmount()
    {
        return getIntent().getStringExtra("PAYMENT AMOUNT");
    }

    @SuppressLint("JavascriptInterface")
    public class DanalJsBridge
    {
        @JavascriptInterface
        public void closeActivity()
        {
            Log.e(TAG, "closeActivity() called");
            finish();
        }

        @JavascriptInterface
        public void requestShopCashAmount()
        {
            Log.e(TAG, "requestShopCashAmount() called");
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CASH_AMOUNT_GET, null, null, null, false, null);
            finish();
        }
    }

    /**
     * http(s) 는 WebView 가 열고, 카드사/은행 앱 주소(intent:, market:// 등)는 앱에 넘긴다.
     */
    public class DanalWebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Log.i(TAG, "url : " + url);

            if( url == null || URLUtil.isNetworkUrl(url) )
            {
                return false;
            }

            try
            {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if( getPackageManager().resolveActivity(intent, 0) != null )
                {
                    startActivity(intent);
                }
                else if( intent.getPackage() != null )
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + intent.getPackage())));
                }
                return true;
            }
            catch( Exception e )
            {
                Log.e(TAG, "[error] Bad request uri : [" + url + "] =" + e.getMessage());
            }

            return false;
        }
    }
}
