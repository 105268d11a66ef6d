/*
 * Shows the notice board as a scrolling list and opens a detail screen when an entry is tapped. On
 * resume it shows the notice list already held in the app document at once. If that list is
 * missing or empty, it shows a loading state and, one second later through the handler, asks the
 * app core for the list. The answer arrives as a controller event, and a NOTICE_BOARD_LIST
 * response rebuilds the adapter from the app document, so the document, not the event, carries the
 * data. Both lifecycle entry points first check that the app is alive and otherwise take the
 * error-exit path.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjNoticeList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewNoticeListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class NoticeListActivity extends BaseActivity implements View.OnClickListener {
    public CustomRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public RecycleViewNoticeListAdapter adapter;
    /**
     * Held while the adapter is cleared and refilled, so the refill runs as one step against any
     * other code that locks the same object.
     */
    final public Object lock = new Object();

    /**
     * Reset to false each time a received list is put into the adapter.
     */
    public boolean refreshPending = false;
    /**
     * Any message, whatever its what value, triggers a notice list request. Returning false hands
     * the message on to Handler's own handleMessage, which is not overridden here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handleDelayedRequest();
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);

        // When the app is not alive, no views are set up and only the error-exit path runs.
        if(!checkAppLife()) {
            checkAppErrorExit();
        }
        else {
            initToolbar();
            initExtras();
            initRecyclerView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!checkAppLife()) {
            checkAppErrorExit();
        }
        else {
            // A non-empty cached list is shown right away without a new request. A null document
            // list, a null inner list or an empty list all fall through to a delayed fetch.
            if (getAppCore().getAppDoc().mNoticeList != null && getAppCore().getAppDoc().mNoticeList.getList() != null && !getAppCore().getAppDoc().mNoticeList.getList().isEmpty()) {
                onListReceived();
            }
            else {
                displayLoading(true);

                // Each resume with an empty cache schedules one more request. The response, not
                // this call, ends the loading state.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object param) {
        // Only WEB_RECV_JSON is handled here, and only while the core is running and the activity
        // is visible. Every other event goes to the base class.
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            // If the activity is not visible then it does not handle the controller notifications.
            super.onRecvControllerEvent(event, param);
        }
        else {
            switch (event) {
                case WEB_RECV_JSON:
                    this.handleRestResponse(param);
                    break;

                default:
                    super.onRecvControllerEvent(event, param);
                    break;
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The title text and the back button listener are set only when the support action bar
        // exists.
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView titleView = toolbar.findViewById(R.id.toolbar_title);
            titleView.setText(R.string.title_activity_numtice_list);

            LinearLayout view = toolbar.findViewById(R.id.toolbar_btn_back);
            view.setOnClickListener(this);

            // Tints the back arrow image with the skin kept in the app document.
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    private void initExtras() {
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);
        layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no items, and updateAdapterItems fills it once a list is
        // available.
        adapter = new RecycleViewNoticeListAdapter(this, null);
        adapter.setOnEntryClickListener(new RecycleViewNoticeListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int viewType, int position) {
                // A null item at the position makes the tap do nothing. Otherwise the notice's
                // key, head, body, show date and image URL travel as intent extras to
                // NoticeDetailActivity, which is started from whichever activity the core reports
                // as current.
                ObjNoticeList.Item item = adapter.getItemAt(position);
                if(item != null) {
                    Intent intent = new Intent(getAppCore().getAppCurrentActivity(), NoticeDetailActivity.class);
                    intent.putExtra("sel_obj_key", item.nid);
                    intent.putExtra("sel_obj_head", item.head);
                    intent.putExtra("sel_obj_body", item.body);
                    intent.putExtra("sel_obj_date", item.show_date);
                    intent.putExtra("sel_obj_img_url", item.img_url);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void handleDelayedRequest() {
        requestNoticeList();
    }

    private void handleRestResponse(Object param) {
        // A null event parameter is ignored. A non-null one must be a ProtocolHttpRest, or the
        // cast throws.
        if(param == null) {
            return;
        }

        ProtocolHttpRest protocol = (ProtocolHttpRest)param;
        ProtocolHttpRest.HTTP proc = protocol.getProcName();

        // Only the notice list response is acted on, and other procedure names pass through with
        // no effect.
        switch (proc) {
            case NOTICE_BOARD_LIST:
                this.onListReceived();
                break;
        }
    }

    private void onListReceived() {
        // Loading is hidden even when the document list is still null, and in that case the
        // adapter keeps its old items.
        displayLoading(false);

        if (getAppCore().getAppDoc().mNoticeList != null) {
            updateAdapterItems();

            refreshPending = false;
        }
    }

    private void requestNoticeList() {
        // Only the procedure name is passed. The result is read back from the app document in
        // onListReceived once WEB_RECV_JSON arrives.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_LIST, null, null, null, false, null);
    }

    private void updateAdapterItems() {
        if(adapter != null && getAppCore().getAppDoc().mNoticeList != null) {
            ArrayList<ObjNoticeList.Item> items = getAppCore().getAppDoc().mNoticeList.getList();
            if(items != null) {
                synchronized (lock) {
                    // The adapter is rebuilt from scratch and null entries are skipped, so a list
                    // of three with one null shows two rows.
                    adapter.clearItem();
                    for(ObjNoticeList.Item entry : items) {
                        if(entry != null) {
                            adapter.addItem(entry);
                        }
                    }
                }
            }

            // Runs even when the inner list is null, redrawing whatever the adapter holds at that
            // point.
            adapter.notifyDataSetChanged();
        }
    }
}
