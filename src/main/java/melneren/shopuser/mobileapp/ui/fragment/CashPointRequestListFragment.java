/*
 * Shows the shop's cash point requests in a recycler list that reloads whenever the fragment
 * becomes visible or resumes with a load pending. requestListWithLoading shows the loading
 * indicator and posts a one-second delayed message. The handler then calls
 * requestCashPointRequestList, which asks the app core for CASH_POINT_REQUEST_OBJ_LOAD. The reply
 * comes back through onRecvControllerEvent as WEB_RECV_JSON. handleJsonResponse then hides the
 * indicator and copies the shared document's mCashPointReqList into the adapter.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjCashPointReuqestList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewCashPointRequestAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;

public class CashPointRequestListFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public CustomRecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public melneren.shopuser.mobileapp.ui.adapter.RecycleViewCashPointRequestAdapter adapter;
    /**
     * Held while the adapter is cleared and refilled, so the two steps run as one unit.
     */
    public final Object lock = new Object();

    public boolean viewCreated = false;
    /**
     * True only when the fragment was made visible before its view existed; onResume consumes it
     * and resets it.
     */
    private boolean pendingVisibleLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_cash_point_request_list, container, false);
        setupViews(rootView);
        // Set only after setupViews, so a visibility change can trigger a load only once the
        // adapter exists.
        viewCreated = true;

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // The delayed message triggers the actual list request
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestCashPointRequestList();
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private void setupViews(View view) {
        initRecyclerView(view);
    }

    private void handleJsonResponse(Object data) {
        if (data != null) {
            ProtocolHttpRest httpData = (ProtocolHttpRest) data;

            // The cast assumes every WEB_RECV_JSON payload is a ProtocolHttpRest; replies for any
            // other procedure are ignored here.
            switch (httpData.getProcName()) {
                case CASH_POINT_REQUEST_OBJ_LOAD:
                    onRequestLoaded();
                    break;
            }
        }
    }

    private void onRequestLoaded() {
        // The indicator is hidden before the null check, so it turns off even when the document
        // holds no list.
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mCashPointReqList != null) {
            updateAdapterItems();
        }
    }

    private void requestListWithLoading(boolean isLoad) {
        // Nothing happens if the app is gone or exiting, or if isLoad is false; a resume with no
        // pending load therefore sends no request.
        if (checkAppLife() == true && getAppCore() != null && getAppCore().isAppExit() == false) {
            if (isLoad) {
                getAppCore().getAppCurrentActivity().displayLoading(true);
                // Each call posts its own message, so two calls within a second produce two
                // requests.
                handler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        }
    }

    private void requestCashPointRequestList() {
        // The call only starts the request; the data arrives later via onRecvControllerEvent.
        getAppCore().onRequestJsonData(
                ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_LOAD,
                null,
                null,
                null,
                false,
                null);
    }

    private void updateAdapterItems() {
        if (adapter != null) {
            if (getAppCore().getAppDoc().mCashPointReqList != null) {
                ArrayList<ObjCashPointReuqestList.Item> itemList = getAppCore().getAppDoc().mCashPointReqList.getList();

                if (itemList != null) {
                    synchronized (this.lock) {
                        // The adapter is rebuilt from scratch and null entries are skipped. For
                        // example, a list [a, null, b] leaves the adapter holding a and b.
                        adapter.clearItem();
                        for (ObjCashPointReuqestList.Item item : itemList) {
                            if (item != null) {
                                adapter.addItem(item);
                            }
                        }
                    }
                }

                // Runs even when getList returned null, in which case the adapter keeps its
                // previous items.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void initRecyclerView(View rootView) {
        recyclerView = (CustomRecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        View empty = rootView.findViewById(R.id.lay_empty_recycler_view);
        // The recycler view shows this layout instead while the adapter is empty.
        recyclerView.setEmptyView(empty);

        layoutManager = new CustomLinearLayoutManager(getAppCore().getAppCurrentActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Created with no items; updateAdapterItems fills it once the reply arrives.
        adapter = new melneren.shopuser.mobileapp.ui.adapter.RecycleViewCashPointRequestAdapter(getAppCore().getAppCurrentActivity(), null);
        adapter.setOnEntryClickListener(new melneren.shopuser.mobileapp.ui.adapter.RecycleViewCashPointRequestAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int position, int key) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible before onCreateView has run would reach a null adapter, so the load
        // is deferred to onResume.
        if (isVisibleToUser == true && viewCreated == true) {
            requestListWithLoading(true);
        }
        // Visible before the view exists sets the flag to true. Visible after the view exists
        // loads at once and clears the flag. Hidden also clears it.
        pendingVisibleLoad = isVisibleToUser && !viewCreated;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestListWithLoading(pendingVisibleLoad);
        pendingVisibleLoad = false;
    }

    @Override
    public void onDestroy() {
        // Drops any queued delayed message so no request is sent after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object data) {

        switch (what) {
            case WEB_RECV_JSON:
                handleJsonResponse(data);
                break;
            default:
                // Events other than JSON replies go to the base fragment.
                super.onRecvControllerEvent(what, data);
                break;
        }
    }
}
