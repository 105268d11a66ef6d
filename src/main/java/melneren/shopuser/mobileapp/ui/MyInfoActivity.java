/*
 * Shows the shop's information screen. onCreate inflates the layout, sets up the toolbar, binds
 * thirteen head/body row pairs, then turns the loading indicator on and asks the app core for
 * SHOP_INFO_GET. When a WEB_RECV_JSON event for that procedure arrives while the activity is
 * visible, showMyInfo copies heads and bodies from the shared document's mMyInfo into the rows.
 * Rows 5 to 12 are switched to VISIBLE only when their head text is non-empty. A long press on any
 * body copies that row to the clipboard, and a contract button is shown when
 * direct_management_agreed is 1.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

/**
 * One instance serves as the click listener for the toolbar back button and the contract button.
 * It is also the long-click listener for every body view, so both callbacks dispatch on the view
 * id.
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Each row has a layout, a head and a body. The digit in the field name matches the _N suffix
     * of its view ids in bindViews and the head_N/body_N fields of mMyInfo in showMyInfo, so a new
     * row must be added in all four places plus onLongClick.
     */
    public LinearLayout    list0Layout = null;
    public TextView        list0Head   = null;
    public TextView        list0Body   = null;

    public LinearLayout    list1Layout = null;
    public TextView        list1Head   = null;
    public TextView        list1Body   = null;

    public LinearLayout    list2Layout = null;
    public TextView        list2Head   = null;
    public TextView        list2Body   = null;

    public LinearLayout    list3Layout = null;
    public TextView        list3Head   = null;
    public TextView        list3Body   = null;

    public LinearLayout    list4Layout = null;
    public TextView        list4Head   = null;
    public TextView        list4Body   = null;

    /**
     * Rows 5 to 12 are the optional rows whose visibility showMyInfo changes; rows 0 to 4 only
     * ever have their text set.
     */
    public LinearLayout    list5Layout = null;
    public TextView        list5Head   = null;
    public TextView        list5Body   = null;

    public LinearLayout    list6Layout = null;
    public TextView        list6Head   = null;
    public TextView        list6Body   = null;

    public LinearLayout    list7Layout = null;
    public TextView        list7Head   = null;
    public TextView        list7Body   = null;

    public LinearLayout    list8Layout = null;
    public TextView        list8Head   = null;
    public TextView        list8Body   = null;

    public LinearLayout    list9Layout = null;
    public TextView        list9Head   = null;
    public TextView        list9Body   = null;

    public LinearLayout    list10Layout = null;
    public TextView        list10Head   = null;
    public TextView        list10Body   = null;

    public LinearLayout    list11Layout = null;
    public TextView        list11Head   = null;
    public TextView        list11Body   = null;

    public LinearLayout    list12Layout = null;
    public TextView        list12Head   = null;
    public TextView        list12Body   = null;

    /**
     * Replaces the action bar with the layout's toolbar and turns off the built-in logo, title,
     * home and up affordances, so only the custom title and back button show. If
     * getSupportActionBar returns null, neither the title nor the back click listener is
     * installed.
     */
    private void setupToolbar() {
        Toolbar                 toolbar;
        ActionBar               actionBar;
        TextView                textView;
        LinearLayout            linearLayout;
        AppCompatImageView      appCompatImageView;

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            textView = (TextView)toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_my_info);

            linearLayout = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayout.setOnClickListener(this);

            // The back icon is looked up on the activity, not on the toolbar. It is tinted with
            // the current skin from the shared document.
            appCompatImageView = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, appCompatImageView, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Must run after setContentView. findViewById returns null for an id absent from the current
     * layout, and the setOnLongClickListener calls below would then throw.
     */
    private void bindViews() {
        list0Head = (TextView)findViewById(R.id.tvw_list_head_0);
        list0Body = (TextView)findViewById(R.id.tvw_list_body_0);
        list0Layout = (LinearLayout) findViewById(R.id.lay_list_content_0);
        list1Head = (TextView)findViewById(R.id.tvw_list_head_1);
        list1Body = (TextView)findViewById(R.id.tvw_list_body_1);
        list1Layout = (LinearLayout) findViewById(R.id.lay_list_content_1);
        list2Head = (TextView)findViewById(R.id.tvw_list_head_2);
        list2Body = (TextView)findViewById(R.id.tvw_list_body_2);
        list2Layout = (LinearLayout) findViewById(R.id.lay_list_content_2);
        list3Head = (TextView)findViewById(R.id.tvw_list_head_3);
        list3Body = (TextView)findViewById(R.id.tvw_list_body_3);
        list3Layout = (LinearLayout) findViewById(R.id.lay_list_content_3);
        list4Head = (TextView)findViewById(R.id.tvw_list_head_4);
        list4Body = (TextView)findViewById(R.id.tvw_list_body_4);
        list4Layout = (LinearLayout) findViewById(R.id.lay_list_content_4);
        list5Head = (TextView)findViewById(R.id.tvw_list_head_5);
        list5Body = (TextView)findViewById(R.id.tvw_list_body_5);
        list5Layout = (LinearLayout) findViewById(R.id.lay_list_content_5);
        list6Head = (TextView)findViewById(R.id.tvw_list_head_6);
        list6Body = (TextView)findViewById(R.id.tvw_list_body_6);
        list6Layout = (LinearLayout) findViewById(R.id.lay_list_content_6);
        list7Head = (TextView)findViewById(R.id.tvw_list_head_7);
        list7Body = (TextView)findViewById(R.id.tvw_list_body_7);
        list7Layout = (LinearLayout) findViewById(R.id.lay_list_content_7);
        list8Head = (TextView)findViewById(R.id.tvw_list_head_8);
        list8Body = (TextView)findViewById(R.id.tvw_list_body_8);
        list8Layout = (LinearLayout) findViewById(R.id.lay_list_content_8);
        list9Head = (TextView)findViewById(R.id.tvw_list_head_9);
        list9Body = (TextView)findViewById(R.id.tvw_list_body_9);
        list9Layout = (LinearLayout) findViewById(R.id.lay_list_content_9);
        list10Head = (TextView)findViewById(R.id.tvw_list_head_10);
        list10Body = (TextView)findViewById(R.id.tvw_list_body_10);
        list10Layout = (LinearLayout) findViewById(R.id.lay_list_content_10);
        list11Head = (TextView)findViewById(R.id.tvw_list_head_11);
        list11Body = (TextView)findViewById(R.id.tvw_list_body_11);
        list11Layout = (LinearLayout) findViewById(R.id.lay_list_content_11);
        list12Head = (TextView)findViewById(R.id.tvw_list_head_12);
        list12Body = (TextView)findViewById(R.id.tvw_list_body_12);
        list12Layout = (LinearLayout) findViewById(R.id.lay_list_content_12);
        // Only body views get a long-click listener, which is why onLongClick matches body ids and
        // never head ids.
        list0Body.setOnLongClickListener(this);
        list1Body.setOnLongClickListener(this);
        list2Body.setOnLongClickListener(this);
        list3Body.setOnLongClickListener(this);
        list4Body.setOnLongClickListener(this);
        list5Body.setOnLongClickListener(this);
        list6Body.setOnLongClickListener(this);
        list7Body.setOnLongClickListener(this);
        list8Body.setOnLongClickListener(this);
        list9Body.setOnLongClickListener(this);
        list10Body.setOnLongClickListener(this);
        list11Body.setOnLongClickListener(this);
        list12Body.setOnLongClickListener(this);
    }

    /**
     * Casts the event payload to ProtocolHttpRest and reacts only to SHOP_INFO_GET replies. Any
     * other procedure name, or a null payload, leaves the screen unchanged.
     */
    private void handleResponse(Object p_data) {
        ProtocolHttpRest            dataObj;

        if (p_data != null) {
            dataObj = (ProtocolHttpRest)p_data;
            switch (dataObj.getProcName()) {
                case SHOP_INFO_GET :
                    showMyInfo();
                    break;
            }
        }
    }

    /**
     * Reads everything from the shared document's mMyInfo rather than from the event payload, so
     * it shows whatever the app core last stored there.
     */
    public final void showMyInfo() {
        Button      showContractButton = null;

        // With no data yet, the rows keep whatever text and visibility the layout gave them.
        if (getAppCore().getAppDoc().mMyInfo == null) { return; }

        this.list0Head.setText(getAppCore().getAppDoc().mMyInfo.head_0);
        this.list0Body.setText(getAppCore().getAppDoc().mMyInfo.body_0);
        this.list1Head.setText(getAppCore().getAppDoc().mMyInfo.head_1);
        this.list1Body.setText(getAppCore().getAppDoc().mMyInfo.body_1);
        this.list2Head.setText(getAppCore().getAppDoc().mMyInfo.head_2);
        this.list2Body.setText(getAppCore().getAppDoc().mMyInfo.body_2);
        this.list3Head.setText(getAppCore().getAppDoc().mMyInfo.head_3);
        this.list3Body.setText(getAppCore().getAppDoc().mMyInfo.body_3);
        this.list4Head.setText(getAppCore().getAppDoc().mMyInfo.head_4);
        this.list4Body.setText(getAppCore().getAppDoc().mMyInfo.body_4);
        // An empty head hides nothing and skips the body too. For example, head_5 empty with
        // body_5 non-empty leaves row 5 as the layout defined it. A row made visible by an earlier
        // call is not hidden again by a later one.
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_5)) {
            this.list5Head.setVisibility(View.VISIBLE);
            this.list5Body.setVisibility(View.VISIBLE);
            this.list5Layout.setVisibility(View.VISIBLE);
            this.list5Head.setText(getAppCore().getAppDoc().mMyInfo.head_5);
            this.list5Body.setText(getAppCore().getAppDoc().mMyInfo.body_5);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_6)) {
            this.list6Head.setVisibility(View.VISIBLE);
            this.list6Body.setVisibility(View.VISIBLE);
            this.list6Layout.setVisibility(View.VISIBLE);
            this.list6Head.setText(getAppCore().getAppDoc().mMyInfo.head_6);
            this.list6Body.setText(getAppCore().getAppDoc().mMyInfo.body_6);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_7)) {
            this.list7Head.setVisibility(View.VISIBLE);
            this.list7Body.setVisibility(View.VISIBLE);
            this.list7Layout.setVisibility(View.VISIBLE);
            this.list7Head.setText(getAppCore().getAppDoc().mMyInfo.head_7);
            this.list7Body.setText(getAppCore().getAppDoc().mMyInfo.body_7);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_8)) {
            this.list8Head.setVisibility(View.VISIBLE);
            this.list8Body.setVisibility(View.VISIBLE);
            this.list8Layout.setVisibility(View.VISIBLE);
            this.list8Head.setText(getAppCore().getAppDoc().mMyInfo.head_8);
            this.list8Body.setText(getAppCore().getAppDoc().mMyInfo.body_8);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_9)) {
            this.list9Head.setVisibility(View.VISIBLE);
            this.list9Body.setVisibility(View.VISIBLE);
            this.list9Layout.setVisibility(View.VISIBLE);
            this.list9Head.setText(getAppCore().getAppDoc().mMyInfo.head_9);
            this.list9Body.setText(getAppCore().getAppDoc().mMyInfo.body_9);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_10)) {
            this.list10Head.setVisibility(View.VISIBLE);
            this.list10Body.setVisibility(View.VISIBLE);
            this.list10Layout.setVisibility(View.VISIBLE);
            this.list10Head.setText(getAppCore().getAppDoc().mMyInfo.head_10);
            this.list10Body.setText(getAppCore().getAppDoc().mMyInfo.body_10);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_11)) {
            this.list11Head.setVisibility(View.VISIBLE);
            this.list11Body.setVisibility(View.VISIBLE);
            this.list11Layout.setVisibility(View.VISIBLE);
            this.list11Head.setText(getAppCore().getAppDoc().mMyInfo.head_11);
            this.list11Body.setText(getAppCore().getAppDoc().mMyInfo.body_11);
        }
        if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mMyInfo.head_12)) {
            this.list12Head.setVisibility(View.VISIBLE);
            this.list12Body.setVisibility(View.VISIBLE);
            this.list12Layout.setVisibility(View.VISIBLE);
            this.list12Head.setText(getAppCore().getAppDoc().mMyInfo.head_12);
            this.list12Body.setText(getAppCore().getAppDoc().mMyInfo.body_12);
        }

        // The button becomes visible only for the value 1. For 0, or any other value, it keeps the
        // visibility set in the layout.
        showContractButton = (Button) findViewById(R.id.showContract);
        if (getAppCore().getAppDoc().mMyInfo.direct_management_agreed == 1) {
            showContractButton.setVisibility(View.VISIBLE);
        }

        // The click listener is attached here rather than in bindViews, so the button does nothing
        // until shop info has been shown at least once.
        showContractButton.setOnClickListener(this);
    }

    /**
     * Puts the body text on the system clipboard as plain text, using the head text as the clip's
     * label, then toasts the head followed by a space and the copy-success string. For a head
     * reading "Phone", the toast is "Phone " plus that string. Either view being null returns
     * before touching the clipboard.
     */
    public final void copyToClipboard(TextView head, TextView body) {
        ClipboardManager clipBoard;
        ClipData clip;

        if (head == null || body == null) { return; }

        clipBoard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        clip = ClipData.newPlainText(head.getText().toString(), body.getText().toString());
        clipBoard.setPrimaryClip(clip);
        getAppCore().showToast(head.getText().toString() + " " + getString(R.string.text_copy_success));
    }

// Protected, Public Method Field -----------------------------------------------------------------

    @Override
    public void onBackPressed() { super.onBackPressed(); }

    /**
     * Back goes through onBackPressed, so the toolbar button and the system back key behave the
     * same. The contract button opens ContractActivity on top of this screen, and any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back :
                onBackPressed();
                break;
            case R.id.showContract :
                startActivity(new Intent(this, ContractActivity.class));
                break;
        }
    }

    /**
     * When checkAppLife fails, checkAppErrorExit runs and nothing is bound or requested. The
     * toolbar and views are set up before the request so that a reply arriving later finds the row
     * fields already assigned.
     */
    @Override
    public void onCreate(Bundle p_savedInstanceState) {
        super.onCreate(p_savedInstanceState);
        setContentView(R.layout.activity_my_info);
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        setupToolbar();
        bindViews();

        requestModelMyInfo();
    }

    /**
     * Maps the pressed body back to its own head/body pair, so the clipboard label always comes
     * from the same row. It returns false, so the long press is reported as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {

        switch(v.getId()) {
            case R.id.tvw_list_body_0 :
                copyToClipboard(this.list0Head, this.list0Body);
                break;
            case R.id.tvw_list_body_1 :
                copyToClipboard(this.list1Head, this.list1Body);
                break;
            case R.id.tvw_list_body_2 :
                copyToClipboard(this.list2Head, this.list2Body);
                break;
            case R.id.tvw_list_body_3 :
                copyToClipboard(this.list3Head, this.list3Body);
                break;
            case R.id.tvw_list_body_4 :
                copyToClipboard(this.list4Head, this.list4Body);
                break;
            case R.id.tvw_list_body_5 :
                copyToClipboard(this.list5Head, this.list5Body);
                break;
            case R.id.tvw_list_body_6 :
                copyToClipboard(this.list6Head, this.list6Body);
                break;
            case R.id.tvw_list_body_7 :
                copyToClipboard(this.list7Head, this.list7Body);
                break;
            case R.id.tvw_list_body_8 :
                copyToClipboard(this.list8Head, this.list8Body);
                break;
            case R.id.tvw_list_body_9 :
                copyToClipboard(this.list9Head, this.list9Body);
                break;
            case R.id.tvw_list_body_10 :
                copyToClipboard(this.list10Head, this.list10Body);
                break;
            case R.id.tvw_list_body_11 :
                copyToClipboard(this.list11Head, this.list11Body);
                break;
            case R.id.tvw_list_body_12 :
                copyToClipboard(this.list12Head, this.list12Body);
                break;
        }
        return false;
    }

    /**
     * While the app core is missing, the app is exiting or this activity is not visible, every
     * event goes to the base class. A shop-info reply arriving then is not rendered by this
     * screen. When visible, only WEB_RECV_JSON is handled here and everything else still reaches
     * the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY p_eventId, Object p_data) {
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(p_eventId, p_data);
            return;
        }

        switch (p_eventId) {
            case WEB_RECV_JSON :
                handleResponse(p_data);
                break;
            default :
                super.onRecvControllerEvent(p_eventId, p_data);
                break;
        }
    }

    /**
     * Turns the loading indicator on before asking the core for SHOP_INFO_GET with no parameters.
     * The answer is expected as a WEB_RECV_JSON event handled by onRecvControllerEvent, and this
     * class never turns the indicator off itself.
     */
    public void requestModelMyInfo() {
        displayLoading(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_INFO_GET,
                null, null, null, false, null
        );
    }

}
