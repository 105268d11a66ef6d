/*
 * Shows the items returned by the CASH_MISU_LIST request, reloaded every time the screen resumes,
 * with the total of their charge_amount below the list. onResume sends the request and shows a
 * loading indicator. The reply comes back as a WEB_RECV_JSON controller event, which
 * onJsonReceived matches by procedure name. updateList then copies the app document's list into
 * the adapter and writes the sum. The toolbar back button closes the screen.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Bundle;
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
import melneren.shopuser.mobileapp.object.ObjCashMisuList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewCashMisuListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class CashMisuListActivity extends BaseActivity implements View.OnClickListener
{
    private RecyclerView.LayoutManager layoutManager = null;
    private CustomRecyclerView recyclerView = null;
    private RecycleViewCashMisuListAdapter adapter = null;
    /**
     * Guards the clearing and refilling of the adapter in updateList; no other code here takes it.
     */
    private final Object lock = new Object();

    private TextView sumView = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_misu_list);

        // A failed app-life check exits through checkAppErrorExit before any view is set up.
        if( checkAppLife() == false )
        {
            checkAppErrorExit( );
            return;
        }

        initToolbar();
        initSumView();
        initRecyclerView();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if( checkAppLife() == false )
        {
            checkAppErrorExit( );
            return;
        }

        // Sent on every resume rather than once in onCreate, so the list and sum are reloaded
        // after returning from another screen.
        requestCashMisuList();
    }

    @Override
    public void onRecvControllerEvent( IAppNotify.APP_NOTIFY event_id, Object data )
    {
        // Events are handled here only while the app core exists, is not exiting and this screen
        // is visible. Otherwise, and for every event other than WEB_RECV_JSON, the base class
        // handles them.
        if( getAppCore() == null || getAppCore().isAppExit() == true || isActivityVisible() == false )
            super.onRecvControllerEvent( event_id, data );
        else
        {
            switch(event_id)
            {
                case WEB_RECV_JSON:
                    onJsonReceived(event_id, data);
                    break;

                default:
                    super.onRecvControllerEvent(event_id, data);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_close || id == R.id.toolbar_btn_back)
        {
            onBackPressed();
        }
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // All toolbar setup, including the back button listener and its skin tint, runs only when
        // an action bar is present. The default title and home elements are hidden so the layout's
        // toolbar_title text shows instead.
        if(actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView titleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
            titleText.setText(R.string.title_activity_cash_misu_list);

            // back button
            LinearLayout backButton = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            backButton.setOnClickListener(this);

            AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imageView, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initSumView()
    {
        sumView = (TextView) findViewById(R.id.tvw_cash_misu_sum);
    }

    private void initRecyclerView()
    {
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // The empty-state view is handed to the custom recycler view for its display when the list
        // has no items.
        View emptyView = (View) findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts without data and is filled by updateList; entry clicks are accepted
        // but do nothing.
        adapter = new RecycleViewCashMisuListAdapter(getAppCore().getAppCurrentActivity(), null);
        adapter.setOnEntryClickListener(new RecycleViewCashMisuListAdapter.OnEntryClickListener()
        {
            @Override
            public void onEntryClick(View v, int position, int listSelectPos)
            {

            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void onJsonReceived(IAppNotify.APP_NOTIFY event_id, Object data)
    {
        // A null payload is ignored and leaves the loading indicator showing.
        if(null == data)
        {
            return;
        }

        ProtocolHttpRest httpRes = (ProtocolHttpRest)data;

        // judge if to refresh list
        switch(httpRes.getProcName())
        {
            // Only a CASH_MISU_LIST reply refreshes the list; other JSON replies that reach this
            // screen are ignored.
            case CASH_MISU_LIST:
                updateList();
                break;

            default:
                break;
        }
    }

    private void requestCashMisuList()
    {
        // These flags are cleared at the top of updateList. No Handler is passed, so the reply is
        // picked up through onRecvControllerEvent.
        displayLoading(true);
        setWaitHttpRes(true);

        getAppCore().onRequestJsonData( ProtocolHttpRest.HTTP.CASH_MISU_LIST, null, null, null, false, null );
    }

    private void updateList()
    {
        displayLoading(false);
        setWaitHttpRes(false);

        // The flags are already cleared above, so an early return still hides the loading
        // indicator but leaves the old rows and sum in place.
        if(null == adapter || null == getAppCore().getAppDoc().mCashMisuList)
        {
            return;
        }

        int sum = 0;
        ArrayList<ObjCashMisuList.Item> list = getAppCore().getAppDoc().mCashMisuList.getList();
        if(null != list)
        {
            // Null entries are left out of both the adapter and the sum. The adapter is notified
            // after the lock is released. When the list itself is null, the adapter is not
            // cleared.
            synchronized( lock )
            {
                adapter.clearItem();
                int size = list.size();
                for(int i = 0; i < size; ++i)
                {
                    ObjCashMisuList.Item entry = list.get(i);

                    if( entry != null)
                    {
                        adapter.addItem(entry);
                        sum += entry.charge_amount;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        // The sum is shown with grouping separators and the 원 suffix; items charging 12000 and
        // 3500 give "15,500원", and a null list shows "0원".
        if(null != sumView)
        {
            sumView.setText(String.format("%,d원", sum));
        }
    }
}
