/*
 * Shows one notice. onCreate reads the notice id and other extras from the launching Intent,
 * clears the shared document's mNoticeDetail and requests NOTICE_DETAIL_GET for that id. When the
 * reply event arrives while the activity is visible, the head, body and date are filled from
 * mNoticeDetail. If the notice has an image URL, Picasso loads it with the loading indicator on
 * until it succeeds or fails. Leaving with back sends NOTICE_BOARD_OBJ_READ for that notice and
 * clears mNoticeDetail, so nothing is sent if the detail never arrived.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled from the Intent extras in onCreate, with noticeId defaulting to 0 and imgUrl replaced
     * by "" when absent. The displayed text comes from mNoticeDetail, not from these fields.
     */
    public int             noticeId          = 0;
    public String          head              = "";
    public String          body              = "";
    public String          date              = "";
    public String          imgUrl            = "";
    public TextView        headView          = null;
    public TextView        dateView          = null;
    public TextView        bodyView          = null;
    public ImageView       imageView         = null;

    /**
     * Does nothing until mNoticeDetail has been stored. The image is fitted inside 330 by 491 with
     * its aspect ratio kept and is never enlarged, so a 1000 by 1000 picture becomes 330 by 330
     * and a 200 by 300 one stays as is. NO_CACHE skips the memory-cache lookup, and both callbacks
     * hide the indicator, so neither outcome leaves it spinning.
     */
    private void showNoticeDetail2() {
        if (getAppCore().getAppDoc().mNoticeDetail != null) {
            headView.setText(getAppCore().getAppDoc().mNoticeDetail.head);
            bodyView.setText(getAppCore().getAppDoc().mNoticeDetail.body);
            dateView.setText(getAppCore().getAppDoc().mNoticeDetail.show_date);

            if (!getAppCore().getAppDoc().mNoticeDetail.img_url.equals("")) {
                displayLoading(true);
                Picasso.with(this)
                        .load(getAppCore().getAppDoc().mNoticeDetail.img_url)
                        .resize(330, 491)
                        .onlyScaleDown()
                        .centerInside()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                displayLoading(false);
                            }

                            @Override
                            public void onError() {
                                displayLoading(false);
                            }
                        });
            }
        }
    }
    /**
     * Same toolbar setup as the other screens. If getSupportActionBar returns null, the title and
     * back listener are not installed.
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
            textView.setText(R.string.title_activity_numtice_detail);

            linearLayout = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayout.setOnClickListener(this);

            appCompatImageView = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, appCompatImageView, getAppCore().getAppDoc().mSkin);
        }
    }

    private void bindViews() {
        headView = (TextView)findViewById(R.id.tvw_head);
        bodyView = (TextView)findViewById(R.id.tvw_body);
        dateView = (TextView)findViewById(R.id.tvw_date);
        imageView = (ImageView)findViewById(R.id.ivw_img);
    }

    /**
     * Only NOTICE_DETAIL_GET replies refresh the screen; other procedures and null payloads are
     * ignored.
     */
    private void handleResponse(Object p_data) {
        ProtocolHttpRest            dataObj;

        if (p_data != null) {
            dataObj = (ProtocolHttpRest)p_data;
            switch (dataObj.getProcName()) {
                case NOTICE_DETAIL_GET :
                    refreshDetail();
                    break;
            }
        }
    }

    public final void refreshDetail() {
        showNoticeDetail2();
    }

    /**
     * Sends a single query parameter built from the id, for example 42 becomes "notice_id=42". A
     * launch without the extra therefore asks for id 0.
     */
    public final void requestNoticeDetail(int p_noticeId) {
        String[] params;

        params = new String[1];
        params[0] = "notice_id=" + p_noticeId;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_DETAIL_GET,
                null, params, null, false, null
        );
    }

// Protected, Public Method Field -----------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // The read report uses the nid and target_id from the fetched detail. Clearing
        // mNoticeDetail afterwards keeps a stale notice from being shown or reported again later,
        // and it happens before super finishes the activity.
        String[] params;

        if (getAppCore().getAppDoc().mNoticeDetail != null) {
            params = new String[3];
            params[0] = "notice_nid=" + getAppCore().getAppDoc().mNoticeDetail.nid;
            params[1] = "target_type_cd=20";
            params[2] = "target_id=" + getAppCore().getAppDoc().mNoticeDetail.target_id;
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_READ,
                    null, params, null, false, null
            );
            getAppCore().getAppDoc().mNoticeDetail = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back :
                onBackPressed();
                break;
        }
    }

    /**
     * mNoticeDetail is cleared before the request so a notice left over from an earlier screen
     * cannot be displayed or reported on back before the new reply arrives. A missing Intent
     * finishes the activity without making any request.
     */
    @Override
    public void onCreate(Bundle p_savedInstanceState) {
        Intent          intent;

        super.onCreate(p_savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        setupToolbar();
        bindViews();

        intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        noticeId = intent.getIntExtra("sel_obj_key", 0);
        head = intent.getStringExtra("sel_obj_head");
        body = intent.getStringExtra("sel_obj_body");
        date = intent.getStringExtra("sel_obj_date");
        imgUrl = intent.getStringExtra("sel_obj_img_url");
        if (imgUrl == null ) { imgUrl = ""; }

        getAppCore().getAppDoc().mNoticeDetail = null;
        requestNoticeDetail(noticeId);
    }

    /**
     * Events arriving while the core is missing, the app is exiting or this screen is hidden go to
     * the base class, so a reply then does not update the views.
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
     * Repeats the app-life check on every resume and runs checkAppErrorExit when it fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

    }

}
