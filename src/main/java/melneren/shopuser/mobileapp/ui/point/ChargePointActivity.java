/*
 * Lets a shop top up cash points either by copying a virtual account number or by entering an
 * amount and paying by card through a gateway screen. initViews fills the account text from the
 * app document's operating state and hides the card area when a login config flag asks for it. The
 * card button opens a guide dialog with a web page; its agree button calls startCharge, which
 * checks the amount and picks the gateway activity from shop_card_charge_agency_cd. All three
 * state sources (operating state, login info, skin) come from getAppCore().getAppDoc().
 */
package melneren.shopuser.mobileapp.ui.point;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.appmain.AppDefine;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjOperatingState;
import melneren.shopuser.mobileapp.tsutility.TsMoneyInputWatcher;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ChargePointActivity extends BaseActivity
        implements View.OnClickListener
{
    public TextView  vaccountText    = null;
    public Button    cardChargeButton = null;
    public EditText  amountInput   = null;
    public Group     cardChargeGroup = null;
    /**
     * Value actually copied when the account text is tapped; it stays empty when the operating
     * state has none, which makes copyToClipboard show the empty-string toast.
     */
    public String    originalVaccountNum = "";

    /**
     * Holds the current guide dialog, if any; showCardGuide dismisses an earlier one and both
     * button callbacks set this back to null.
     */
    public CustomDialog  guideDialog     = null;


    //region Override Event Method
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cash_point);

        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        initToolbar();
        initViews();
    } // endoverride public void onCreate(Bundle savedInstanceState)

    @Override
    public void onResume()
    {
        super.onResume();

        // The app-life check is repeated each time the screen returns to the foreground, not only
        // at creation.
        if( !checkAppLife() )
        {
            checkAppErrorExit();
            return;
        }
    } // endoverride public void onResume()

    @Override
    public void onClick(View v)
    {

        switch( v.getId() )
        {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                finish();
                break;

            case R.id.tvw_vaccount_charge:
                if( vaccountText != null )
                {
                    // The tapped text shows vaccount_num, but the clipboard gets
                    // originalVaccountNum, with this string as clip label and toast prefix.
                    String vah = getString(R.string.charge_cash_point_by_account_body);
                    copyToClipboard(vah, originalVaccountNum);
                }
                break;

            case R.id.btn_card_charge:
                // The card button does not charge directly; it opens the guide, and in this file
                // startCharge runs only from that dialog's agree button.
                showCardGuide();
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
        if( actionBar != null )
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_charge_cash_point_request);

            LinearLayout view_btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            view_btn_back.setOnClickListener(this);

            AppCompatImageView imageView_btn_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imageView_btn_back, getAppCore().getAppDoc().mSkin);
        }
    } // endprivate void initToolbar()

    private void initViews()
    {
        //region Vaccount
        vaccountText = findViewById(R.id.tvw_vaccount_charge);
        //endregion

        //region Charge Layout
        cardChargeButton = findViewById(R.id.btn_card_charge);
        amountInput = findViewById(R.id.edt_charge_amount);
        cardChargeGroup = findViewById(R.id.layout_card_charge);

        // The watcher is attached to the amount field; startCharge strips commas before parsing,
        // so grouped text like "12,500" is accepted.
        TsMoneyInputWatcher inputWatcher = new TsMoneyInputWatcher(amountInput);
        amountInput.addTextChangedListener(inputWatcher);
        //endregion

        //region Set info
        if( getAppCore().getAppDoc().mOperatingState != null )
        {
            ObjOperatingState objOperatingState = getAppCore().getAppDoc().mOperatingState;

            if( objOperatingState.vaccount_num != null )
            {
                vaccountText.setText(objOperatingState.vaccount_num);
            }

            if( objOperatingState.original_vaccount_num != null )
            {
                originalVaccountNum = objOperatingState.original_vaccount_num;
            }
        }

        ObjLoginInfoHttp loginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;
        // When the IS_HIDE_SHOP_CASH_CARD_CHARGE bit is set in company_shop_config_flag, the card
        // charge group is hidden and only the account option remains visible.
        if (ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_HIDE_SHOP_CASH_CARD_CHARGE.isEnabled(loginInfoHttp.company_shop_config_flag))
            cardChargeGroup.setVisibility(View.GONE);
        //endregion

        vaccountText.setOnClickListener(this);
        cardChargeButton.setOnClickListener(this);

        View v = findViewById(R.id.btn_close);
        v.setOnClickListener(this);
    } // endprivate void initViews()
    //endregion

    //region Method
    public final void copyToClipboard(String header, String body)
    {
        // An empty or missing body shows a toast instead of putting an empty clip on the
        // clipboard.
        if( TsUtil.isEmptyString(body) )
        {
            getAppCore().showToast(getString(R.string.empty_string));
        }
        else
        {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(header, body);
            clipboard.setPrimaryClip(clip);

            // The toast is the header, a Korean particle, then the copy-success string.
            getAppCore().showToast(header + "가 " + getString(R.string.text_copy_success));
        }
    } // endprivate void copyToClipboard(String header, String body)

    public final void startCharge()
    {
        ObjOperatingState objOperatingState = getAppCore().getAppDoc().mOperatingState;
        // Separators are removed first, so "12,500" becomes "12500" before the checks below.
        String amountString = amountInput.getText().toString().replace(",","");

        // Amounts of 1000 or more proceed; e.g. "12500" passes, while "800" takes the
        // minimum-amount branch below.
        if( !amountString.isEmpty() && Integer.parseInt( amountString )>=1000)
        {
            Intent intent = null;

            // The missing-state check runs only after the amount passes, so an empty or too-small
            // amount is reported first.
            if (objOperatingState == null)
            {
                Toast.makeText(this, "설정된 PG 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Agency code picks the gateway screen: 0 Danal, 2 Nice, 51 Kicc, 62 PayStory; any
            // other code shows the no-PG toast and stays on this screen.
            switch (objOperatingState.shop_card_charge_agency_cd)
            {
                case 0:
                    intent = ChargeByDanalActivity.getStartIntent(this, amountString);
                    break;
                case 2:
                    intent = ChargeByNiceActivity.getStartIntent(this, amountString);
                    break;
                case 51:
                    intent = ChargeByKiccActivity.getStartIntent(this, amountString);
                    break;
                case 62:
                    intent = ChargeByPayStoryActivity.getStartIntent(this, amountString);
                    break;
                default:
                    Toast.makeText(this, "설정된 PG 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
            }
            startActivity(intent);
            // This screen is finished once the gateway screen starts, so leaving the gateway does
            // not return to this form.
            finish();
        }
        else if (!amountString.isEmpty() && Integer.parseInt( amountString )<1000)
        {
            // Amounts from 0 to 999 land here, with focus put back on the field.
            amountInput.requestFocus();
            Toast.makeText(this, "최소 입력 금액은 1,000원입니다.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Reached only when the field is empty after commas are removed.
            amountInput.requestFocus();
            Toast.makeText(this, "금액을 입력하세요.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showCardGuide() {
        // An earlier guide dialog is dismissed and dropped, so at most one is open at a time.
        if (guideDialog != null) {
            if (guideDialog.isShowing()) {
                guideDialog.dismiss();
            }
            guideDialog = null;
        }

        // Inflated with no parent because the view becomes the dialog's content below.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this).inflate(R.layout.layout_webview, null);
        WebView wv = v.findViewById(R.id.wvw_view);
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setJavaScriptEnabled(true);
        // No-cache mode makes the guide page load fresh on each open.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.loadUrl(AppDefine.serverAddress("http://rest.payapp.example/") + "rest/guide/cardchargeguide.html");
        // The inflated web view is passed as the dialog's content; agree runs startCharge, deny
        // shows the refusal toast, and both clear guideDialog.
        guideDialog = createMessageBox(getString(R.string.cardGuideAlert), "", getString(R.string.deny), getString(R.string.agree), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                startCharge();
                guideDialog = null;
            }

            @Override
            public void onCancelClickListener() {
                getAppCore().showToast(getString(R.string.guideDenyToast));
                guideDialog = null;
            }

            @Override
            public void onCenterClickListener() {

            }
        }, v);

        // Shown only when createMessageBox returned a dialog.
        if (guideDialog != null)
            guideDialog.show();
    }
    //endregion
}
