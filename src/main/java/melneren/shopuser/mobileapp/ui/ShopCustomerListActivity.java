/*
 * Activity that lists shop customers, fetches them over JSON HTTP requests and filters them
 * locally by state. onCreate builds the toolbar, search controls and recycler view. onResume sends
 * either a full-list request or a search request, depending on whether the search box is empty.
 * The reply arrives as WEB_RECV_JSON in onRecvControllerEvent, which goes through handleJsonResult
 * to applyFilter. applyFilter rebuilds the adapter from the document's mShopCustomerList using the
 * two state checkboxes. A row tap or the save button stores the chosen item in the document and
 * opens the customer save screen.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjShopCustomerList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.RecycleViewShopCustomerListAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ShopCustomerListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Chosen search type from the dialog; it stays null until the user picks one, and
     * requestCustomerSearch then falls back to a default key.
     */
    public ObjKeyStringPair searchType = null;
    public EditText searchInput = null;
    public TextView searchTypeView = null;
    public CheckBox runningCheckBox = null;
    public CheckBox blockCheckBox = null;
    public CustomRecyclerView recyclerView = null;
    public RecyclerView.LayoutManager layoutManager = null;
    public RecycleViewShopCustomerListAdapter listAdapter = null;
    /**
     * Guards the clear-and-refill of the adapter in applyFilter, so the adapter is never seen half
     * rebuilt.
     */
    public final Object listLock = new Object();
    /**
     * The open search-type dialog; it is reset to null when an item is picked or OK is pressed.
     */
    public CustomDialog listDialog = null;

    private void setupRecyclerView() {
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        View  emptyView = findViewById(R.id.lay_empty_recycler_view);
        // The layout's empty-state view is handed to the custom recycler view, so an empty filter
        // result shows that layout.
        recyclerView.setEmptyView(emptyView);

        // set custom scroll linear layout manager
        layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no data and is filled only by applyFilter once a response
        // arrives.
        listAdapter = new RecycleViewShopCustomerListAdapter(getAppCore().getAppCurrentActivity(), null);
        listAdapter.setOnEntryClickListener(new RecycleViewShopCustomerListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int row, int pos) {

                // pos is the adapter position, so the item comes from the filtered list that is
                // currently shown, not from the full document list.
                if (null != listAdapter) {
                    ObjShopCustomerList.Item item = listAdapter.getItemAt(pos);
                    openCustomerSave(item);
                }
            }
        });
        recyclerView.setAdapter(listAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toolbar must be installed before getSupportActionBar is called, or the bar read
        // below would not be this toolbar.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Title, back-button listener and tint are set only when an action bar exists.
        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvwTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvwTitle.setText(R.string.title_activity_shop_customer_list);

            LinearLayout linearLayoutBack = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayoutBack.setOnClickListener(this);

            // The back icon is tinted to match the document's current skin.
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    private void setupSearchViews() {
        searchTypeView = (TextView) findViewById(R.id.tvw_shopcustomer_type);
        searchInput = (EditText) findViewById(R.id.edt_shopcustomer_search);
        runningCheckBox = (CheckBox) findViewById(R.id.chk_shopcustomer_running);
        blockCheckBox = (CheckBox) findViewById(R.id.chk_shopcustomer_block);

        searchTypeView.setOnClickListener(this);
        findViewById(R.id.btn_shopcustomer_search).setOnClickListener(this);
        findViewById(R.id.btn_shopcustomer_save).setOnClickListener(this);

        // Toggling a checkbox only re-filters the data already in the document; it sends no new
        // request.
        runningCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                applyFilter();
            }
        });

        blockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                applyFilter();
            }
        });
    }

    /**
     * The param is cast to ProtocolHttpRest, and its procedure name picks the case. List and
     * search replies both end in applyFilter, which reads whatever mShopCustomerList holds. Other
     * procedures and a null param do nothing here.
     */
    private void handleJsonResult(IAppNotify.APP_NOTIFY notify, Object jsonResponse) {
        if (null != jsonResponse) {
            ProtocolHttpRest session = (ProtocolHttpRest)jsonResponse;
            switch (session.getProcName()) {
                case SHOP_CUSTOMER_LIST: {
                    applyFilter();
                } break;
                case SHOP_CUSTOMER_SEARCH: {
                    applyFilter();
                } break;
            } // switch
        } // if
    }

    private void applyFilter() {
        // The loading indicator and wait flag are cleared first, so they clear even when the
        // document list or adapter is null.
        displayLoading(false);
        setWaitHttpRes(false);

        // An item is kept when state_cd is 1 and running is checked, or state_cd is 2 and block is
        // checked. For states [1, 2, 3] with only running checked, one item is shown. Any other
        // state never shows, and with both boxes unchecked the list is empty.
        if (null != listAdapter && null != getAppCore().getAppDoc().mShopCustomerList) {
            ArrayList<ObjShopCustomerList.Item> list = getAppCore().getAppDoc().mShopCustomerList.getList();
            if (null != list) {
                synchronized (listLock) {
                    listAdapter.clearItem();

                    for (ObjShopCustomerList.Item item : list) {
                        if (null != item) {
                            if (null != runningCheckBox && runningCheckBox.isChecked() && 1 == item.state_cd) {
                                listAdapter.addItem(item);
                            }

                            // This check is separate from the one above, but state_cd cannot be
                            // both 1 and 2, so no item is added twice.
                            if (null != blockCheckBox && blockCheckBox.isChecked() && 2 == item.state_cd) {
                                listAdapter.addItem(item);
                            }
                        }
                    } // for
                } // synchronized

                // The adapter is notified after the lock is released, with the rebuilt contents.
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showSearchTypeDialog() {
        String strTitle = getString(R.string.choose);
        // The body text is empty because the list view built below is passed to the dialog as its
        // custom content.
        String strContent = "";
        List<ObjKeyStringPair> dataList = getAppCore().getAppDoc().mDlgSelListShopCustomerSearchType.getList();

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View viewContainer = inflater.inflate(R.layout.layout_listview, null);

        ListView listView = (ListView) viewContainer.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Picking an entry closes the dialog itself, so no OK press is needed.
                if (null != listDialog && listDialog.isShowing()) {
                    listDialog.dismiss();
                }

                listDialog = null;

                // The row id l is used as the index rather than the position i. An id of -1 shows
                // a failure message instead of changing the search type.
                int nSel = (int) l;
                if (-1 != nSel) {

                    searchType = getAppCore().getAppDoc().mDlgSelListShopCustomerSearchType.getObject(nSel);

                    // Posts the label update to the UI thread of the current activity.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != searchTypeView) {
                                searchTypeView.setText(searchType.value);
                            }
                        }
                    });
                } else {
                    showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // create dlg list
        listDialog = getAppCore().getAppCurrentActivity().createMessageBox(strTitle, strContent, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // Only forgets the dialog reference; the search type keeps its earlier value.
                listDialog = null;
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
            }
        }, viewContainer);

        // The dialog is shown only when createMessageBox returned one.
        if (null != listDialog) {
            listDialog.show();
        }
    }

    public final void requestCustomerList() {
        // Loading stays on and the wait flag stays set until applyFilter clears them when the
        // reply arrives.
        displayLoading(true);
        setWaitHttpRes(true);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CUSTOMER_LIST, null, null, null, false, null);
    }

    public final void requestCustomerSearch() {
        displayLoading(true);
        setWaitHttpRes(true);

        // search type defaults to 2 when none was chosen
        String[] param = new String[] {"search_type=" + ((null != searchType) ? searchType.key : 2),
                "search_key=" + ((null != searchInput) ? searchInput.getText().toString(): "")};
        // Parameters are sent as key=value strings. For a key of 1 and input abc the array is
        // ["search_type=1", "search_key=abc"]. With no type chosen and a null input it becomes
        // ["search_type=2", "search_key="].
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CUSTOMER_SEARCH, null, param, null, false, null);
    }

    public final void openCustomerSave(ObjShopCustomerList.Item item) {
        // The selection is stored in the shared document before the save screen starts. The save
        // button passes null here.
        getAppCore().getAppDoc().setSelShopCustomer(item);

        Intent intent = new Intent(ShopCustomerListActivity.this, ShopCustomerSaveAcitivty.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // btn_close is also routed to back navigation, though no listener is set for it in this
        // class.
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back: {
                onBackPressed();
            } break;

            case R.id.tvw_shopcustomer_type: {
                showSearchTypeDialog();
            } break;

            case R.id.btn_shopcustomer_search: {
                requestCustomerSearch();
            } break;

            case R.id.btn_shopcustomer_save: {
                openCustomerSave(null);
            } break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_customer_list);

        // When the app life check fails, setup is skipped and the view fields stay null, which is
        // why the methods above null-check them.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        setupToolbar();
        setupSearchViews();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Every resume, including a return from the save screen, reloads data. An empty search box
        // gives the full list; otherwise the search is repeated with the current text and type.
        if (null != searchInput) {
            if (TsUtil.isEmptyString(searchInput.getText().toString())) {
                requestCustomerList();
            } else {
                requestCustomerSearch();
            }
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object param) {

        // JSON replies are handled here only while the app is running and this activity is
        // visible; otherwise every event, JSON included, goes to the base class.
        if (null != getAppCore() && !getAppCore().isAppExit() && isActivityVisible()) {

            switch (notify) {
                case WEB_RECV_JSON: {
                    handleJsonResult(notify, param);
                } break;

                default: {
                    super.onRecvControllerEvent(notify, param);
                } break;
            } // switch
        } else {
            super.onRecvControllerEvent(notify, param);
        }
    }
}
