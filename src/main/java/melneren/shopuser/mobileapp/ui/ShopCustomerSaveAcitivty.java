/*
 * Screen for creating a new shop customer or editing an existing one, with address lookup through
 * a map search service. onCreate reads the selected customer from the shared app document; null
 * means create mode, otherwise the inputs and the location fields are prefilled. A search sends
 * the address text as a MAP_SEARCH_API request, and the reply comes back through
 * onRecvControllerEvent and handleApiResponse to showSearchResults. Picking a result fills
 * locateName, locateAddress, alternativeAddress and the coordinates, which requestSave later sends
 * along with the inputs. The OK button runs validateInput and then requestSave, and the
 * SHOP_CUSTOMER_OBJ_SAVE reply is handled by handleSaveResult using the app document's
 * mProcedureResult; the wait-for-response flag blocks a second save until that result clears it.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialog;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.AddressItem;
import melneren.shopuser.mobileapp.object.AddressSearchRequest;
import melneren.shopuser.mobileapp.object.AddressSearchType;
import melneren.shopuser.mobileapp.object.ObjKeyStringPair;
import melneren.shopuser.mobileapp.object.ObjShopCustomerList;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.shopuser.mobileapp.ui.adapter.DlgMapSearchAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class ShopCustomerSaveAcitivty extends BaseActivity implements View.OnClickListener {
    /**
     * 업체 고객 정보 조회 - 고객 상태
     */
    public TextView stateText = null;
    /**
     * 업체 고객 정보 조회 - 고객 전화번호
     */
    public EditText telNumInput = null;
    /**
     * 업체 고객 정보 조회 - 고객명
     */
    public EditText nameInput = null;
    /**
     * 업체 고객 정보 조회 - 고객 코드
     */
    public EditText codeInput = null;
    /**
     * 업체 고객 정보 조회 - 고객 주소
     */
    public EditText addressInput = null;
    /**
     * 업체 고객 정보 조회 - 동호수 메모
     */
    public EditText arrivalMemoInput = null;
    /**
     * 업체 고객 정보 조회 - 고객 상세 메모
     */
    public EditText memoInput = null;
    /**
     * 업체 고객 정보 저장
     */
    public Button okButton = null;
    public RecyclerView recyclerView = null;
    /**
     * 현재 표시 중인 선택 다이얼로그 (고객 상태 / 주소 검색 결과)
     */
    public CustomDialog dialog = null;
    /**
     * 현재 업체 고객 상태
     */
    public ObjKeyStringPair selectedState = null;
    /**
     * 검색한 주소를 선택하면 지역명이 저장되어야 함.
     */
    public String locateName = "";
    /**
     * 검색한 주소를 선택하면 실주소가 저장되어야 함.
     */
    public String locateAddress = "";
    /**
     * 검색한 주소를 선택하면 도로명이 저장되어야 함.
     */
    public String alternativeAddress = "";
    /**
     * Text of the last address search, kept so the selection log request can send the keyword the
     * chosen result came from.
     */
    public String searchKeyword;
    /**
     * 검색한 주소를 선택하면 위도가 저장되어야 함.
     */
    public double latitude = 0.0;
    /**
     * 검색한 주소를 선택하면 경도가 저장되어야 함.
     */
    public double longitude = 0.0;

    /**
     * Copies the stored location of the customer being edited into the fields requestSave sends,
     * so saving without a new search resends the existing address and coordinates. locateName
     * takes the same locate_address value, so validateInput sees it as non-empty.
     */
    private void loadFromCustomer() {
        locateAddress = selectedCustomer.locate_address;
        locateName = selectedCustomer.locate_address;
        alternativeAddress = selectedCustomer.locate_alternative_address;
        latitude = selectedCustomer.locate_crypt_y;
        longitude = selectedCustomer.locate_crypt_x;
    }

    /**
     * 업체 고객 리스트에서 선택한 고객정보
     */
    public ObjShopCustomerList.Item selectedCustomer = null;

    /**
     * Hides the default action bar parts and draws a custom title instead. The title is the save
     * or update string depending on selectedCustomer, so that field must be set before this runs.
     * The back area routes to onClick, and the back icon is tinted with the current skin.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);

            /**
             * Title 지정
             */
            if (selectedCustomer == null) {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_customer_save);
            } else {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_customer_update);
            }

            LinearLayout backButtonItem = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            backButtonItem.setOnClickListener(this);

            AppCompatImageView btnBack = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btnBack, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up the input views and registers this activity as their click listener. In edit mode
     * it prefills them, showing an empty locate_memo as "". The state is looked up by state_cd; if
     * no entry matches, selectedState stays null and the label keeps its layout text.
     */
    private void bindViews() {
        stateText = (TextView) findViewById(R.id.tvw_shop_customer_state);
        telNumInput = (EditText) findViewById(R.id.edt_shop_customer_tel_num);
        nameInput = (EditText) findViewById(R.id.edt_shop_customer_name);
        codeInput = (EditText) findViewById(R.id.edt_shop_customer_code);
        addressInput = (EditText) findViewById(R.id.edt_shop_customer_address);
        arrivalMemoInput = (EditText) findViewById(R.id.edt_shop_customer_arv_memo);
        memoInput = (EditText) findViewById(R.id.edt_shop_customer_memo);
        okButton = (Button) findViewById(R.id.btn_ok);

        if (selectedCustomer != null) {
            telNumInput.setText(selectedCustomer.tel_num);
            nameInput.setText(selectedCustomer.customer_name);
            codeInput.setText(selectedCustomer.customer_num);
            addressInput.setText(selectedCustomer.locate_address);
            arrivalMemoInput.setText(TsUtil.isEmptyString(selectedCustomer.locate_memo) ?
                    "" : selectedCustomer.locate_memo);
            memoInput.setText(selectedCustomer.memo);
            latitude = selectedCustomer.locate_crypt_y;
            longitude = selectedCustomer.locate_crypt_x;

            selectedState = getAppCore().getAppDoc().mDlgSelListShopCustomerStateType.getObject(
                    selectedCustomer.state_cd);
            if (selectedState != null) {
                stateText.setText(selectedState.value);
            }
        }
        okButton.setOnClickListener(this);

        stateText.setOnClickListener(this);
        findViewById(R.id.tvw_shop_customer_address_search).setOnClickListener(this);
        findViewById(R.id.tvw_shop_customer_locate_name_search).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_customer_save);
        // When the app-life check fails, the method returns before touching the app document or
        // binding views, which leaves telNumInput null.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // Must be read before setupToolbar and bindViews, since both choose between create and
        // edit mode from it.
        selectedCustomer = getAppCore().getAppDoc().getSelShopCustomer();
        setupToolbar();
        bindViews();
        if (selectedCustomer != null) {
            // Sets the same coordinates bindViews already set and also the three address strings.
            loadFromCustomer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * Application 종료 체크
         */
        if (!checkAppLife()) {
            checkAppErrorExit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 컨트롤러 이벤트 수신 처리
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object pResult) {
        // While the core is missing or exiting, or the visibility check fails, events go to the
        // base class unhandled, so a reply that arrives then does not update this screen.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(notify, pResult);
            return;
        }

        switch (notify) {
            case WEB_RECV_JSON:
                handleApiResponse(notify, pResult);
                break;
            default:
                super.onRecvControllerEvent(notify, pResult);
                break;
        }
    }

    /**
     * The result is cast to ProtocolHttpRest and its procedure name picks the handler. A null
     * result or any other procedure name is ignored here.
     */
    private void handleApiResponse(IAppNotify.APP_NOTIFY notify, Object pResult) {
        if (pResult != null) {
            ProtocolHttpRest rest = (ProtocolHttpRest) pResult;
            switch (rest.getProcName()) {
                case SHOP_CUSTOMER_OBJ_SAVE:
                    handleSaveResult();
                    break;
                case MAP_SEARCH_API:
                    showSearchResults();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the results from the app document's mMapSearchList, not from the response object. The
     * wait and loading state are cleared first, so they are reset even when the list is missing or
     * empty.
     */
    private void showSearchResults() { // 주소 검색 했을때 결과 화면
        setWaitHttpRes(false);
        displayLoading(false);
        //수신 받은 결과를 output 으로 결과 데이터를 생성
        if (getAppCore().getAppDoc().mMapSearchList != null) {
            final List<AddressItem> resultList = getAppCore().getAppDoc().mMapSearchList.getResultList();

            //위치기반 검색 결과가 없는 경우
            if (resultList.isEmpty()) {
                getAppCore().showToast(getString(R.string.empty_result_data));
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(ShopCustomerSaveAcitivty.this);
            View innerView = inflater.inflate(R.layout.layout_listview, null);
            DlgMapSearchAdapter adapter = new DlgMapSearchAdapter(ShopCustomerSaveAcitivty.this, resultList);
            ListView subListView = (ListView) innerView.findViewById(R.id.lvw_item);

            subListView.setAdapter(adapter);
            subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap closes the dialog, sends a MAP_SEARCH_LOG request with the keyword and
                    // the chosen item as JSON, and then stores the item's location fields for the
                    // save.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    AddressItem address = resultList.get(position);
                    //위치 검색 결과 로그 전송

                    String[] argNames = {"keyword=" + searchKeyword, "address=" + new Gson().toJson(address)};
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.MAP_SEARCH_LOG, null, argNames, null, false, null);

                    locateName = address.getName();
                    locateAddress = address.getLotNumberAddress();
                    alternativeAddress = address.getRoadNameAddress();
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                    /**
                     * 주소 검색 시 address detail 정보가 있으면 보여줌
                     */
                    if (!TsUtil.isEmptyString(address.getAddressDetail())) {
                        arrivalMemoInput.setText(address.getAddressDetail());
                    } else {
                        if (!TsUtil.isEmptyString(address.getName())) {
                            arrivalMemoInput.setText(address.getName());
                        }
                    }
                }
            });
            // The list is shown inside a message box built from innerView. Its OK callback only
            // drops the reference, and closing happens in the item tap handler.
            dialog = ShopCustomerSaveAcitivty.this.createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    dialog = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, innerView);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Searches using the address input text. The text must have at least two characters: "ab" is
     * sent, while "a" or an empty field only shows a toast.
     */
    private void requestAddressSearch(AddressSearchType searchType) {
        searchKeyword = addressInput.getText().toString();
        //입력 글자수 2글자 이상 입력 되야함
        if (searchKeyword.length() <= 1) {
            getAppCore().showToast(getString(R.string.fail_text_length));
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);
        // Clears the previous selection, so if the user closes the results without picking one,
        // validateInput falls back to the typed address text.
        locateName = "";
        locateAddress = "";
        alternativeAddress = "";
        //현재사용지 위치 정보를 기반으로(중심좌표 설정) 더 정확한 주소 검색 정보를 제공하기 위함
        double longitude = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_x;//WGS84좌표계 경도
        double latitude = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_y;  //WGS84 좌표계 위도

        //Naver 검색
        String siteType = "Kakao";
        // mMapType 1 always uses Naver. mMapType 2 uses Naver only below Android M (API 23) and
        // Kakao from M on. Any other value uses Kakao.
        if (getAppCore().getAppDoc().mMapType == 1 ||
                (getAppCore().getAppDoc().mMapType == 2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            siteType = "Naver";
        }

        // 좌측부터, 검색타입(키워드/주소), 사이트명(카카오/네이버), 회사 아이디, 샵 키, 업체 고객 정보화면
        String[] param = {searchType.getTypeName(), siteType, getAppCore().getAppDoc().mLoginInfoHttp.company_id + "", getAppCore().getAppDoc().mLoginInfoHttp.shop_key + "",
                "true"};
        /* SERVER 전송 JSON OBJECT */
        AddressSearchRequest addressSearch = new AddressSearchRequest(searchType == AddressSearchType.ADDRESS ? searchKeyword : "",
                searchType == AddressSearchType.KEYWORD ? searchKeyword : "",
                latitude, longitude,
                "WGS84", "WGS84");
        Gson gson = new Gson();
        try {
            // The request body is the JSON encoded as UTF-8. If the encoding fails, the loading
            // and wait state set above are reset so the screen does not stay blocked.
            byte[] jsonData = gson.toJson(addressSearch).getBytes("UTF-8");
            //파라미터 생성하여 호출
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API, param, jsonData, false, null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }

    }

    /**
     * 업체 배송지 저장시 예외처리 부분
     *
     * @return true false
     */
    public final boolean validateInput() {
        if (telNumInput == null) {
            finish();
            return false;
        }

        /**
         * 주소지명이 없는 경우 address 정보를 넣음
         */
        if (TsUtil.isEmptyString(locateName)) {
            // Runs even if validation fails later. Example: no search was picked and the field
            // says "Main St 1", so locateName becomes "Main St 1" and the address check passes.
            locateName = addressInput.getText().toString();
        }

        if (TsUtil.isEmptyString(telNumInput.getText().toString())) {
            showMessageBox(getString(R.string.please_empty_tel_num));
            telNumInput.requestFocus();
            return false;
        }

        if (TsUtil.isEmptyString(locateName)) {
            showMessageBox(getString(R.string.please_empty_address));
            addressInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 업체 배송지 저장 결과 처리
     */
    public final void handleSaveResult() {
        okButton.setEnabled(true);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null) { // 기초 AppDoc을 참조
            showMessageBox(getAppCore().getAppCurrentActivity().getString(R.string.failed_network_error));
            setWaitHttpRes(false);
            return;
        }
        if (1 == getAppCore().getAppDoc().mProcedureResult.ret_cd) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        // When a message is shown, the result is cleared and the wait flag reset
                        // only when the user taps OK.
                        onBackPressed();
                        getAppCore().getAppDoc().mProcedureResult = null;
                        setWaitHttpRes(false);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
            } else {
                // The shared result is cleared once handled, so a later check does not read this
                // stale outcome.
                getAppCore().getAppDoc().mProcedureResult = null;
                onBackPressed();
                setWaitHttpRes(false);
            }
        } else {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }

    }

    /**
     * The wait flag makes a second tap while a save is pending do nothing, and disabling OK blocks
     * further taps until handleSaveResult re-enables it.
     */
    public final void requestSave() {
        if (isWaitHttpRes()) {
            return;
        }
        okButton.setEnabled(false);
        setWaitHttpRes(true);
        displayLoading(true);
        /**
         * - %param_shop_customer_id% : 업체 고객 아이디
         *         %param_state_cd% : 고객 상태
         *         %param_customer_name% : 고객명
         *         %param_customer_num% : 고객 코드
         *         %param_locate_crypt_x% : 경도
         *         %param_locate_crypt_y% : 위도
         *         %param_locate_name% : 배송지명
         *         %param_locate_address% : 배송지 주소
         *         %param_locate_alternative_address% : 대체 배송지 주소
         *         %param_locate_memo% : 배송지 메모
         *         %param_memo% : 메모
         *         %param_tel_num% : 고객 전화번호
         */
        String[] argNames = {
                "shop_customer_id=" + (selectedCustomer != null ? selectedCustomer.customer_id : 0),
                "state_cd=" + (selectedState != null ? selectedState.key : 1),
                "customer_name=" + nameInput.getText().toString(),
                "customer_num=" + codeInput.getText().toString(),
                "locate_crypt_x=" + longitude,
                "locate_crypt_y=" + latitude,
                "locate_name=" + locateName,
                "locate_address=" + (!locateAddress.trim().isEmpty() ? locateAddress : addressInput.getText().toString()),
                "locate_alternative_address=" + alternativeAddress,
                "locate_memo=" + arrivalMemoInput.getText().toString(),
                "memo=" + memoInput.getText().toString(),
                "tel_num=" + telNumInput.getText().toString(),
        };
        // 고객정보 insert
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CUSTOMER_OBJ_SAVE, null, argNames,
                null, false, null);
    }

    /**
     * 업체 고객 상태 목록이 있는 dialog 생성
     */
    public final void showStateDialog() {
        String title = getString(R.string.choose);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListShopCustomerStateType.getList();

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View innerView = inflater.inflate(R.layout.layout_listview, null);
        final ListView subListView = (ListView) innerView.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        subListView.setAdapter(adapter);
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View lv, int position, long id) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
                // The row id is passed to getObject, the same lookup bindViews uses with state_cd.
                // An id of -1 shows an error and leaves the previous state unchanged.
                int selPos = (int) id;
                if (-1 != selPos) {
                    selectedState = getAppCore().getAppDoc().mDlgSelListShopCustomerStateType.getObject(selPos);
                    if (stateText != null) {
                        if (selectedState != null) {
                            stateText.setText(selectedState.value);
                        }
                    }
                } else { // 선택한 업체고객의 상태가 선택되지 않은경우
                    showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        // The dialog comes from the current activity's createMessageBox. It may return null, which
        // is checked before show.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        dialog = null;
                    }

                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                }, innerView);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Back and close share one path. OK saves only when validation passes. The two search
        // labels differ only in the AddressSearchType passed.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close: {
                onBackPressed();
                break;
            }
            case R.id.btn_ok: {
                if (validateInput()) {
                    requestSave();
                }
                break;
            }
            case R.id.tvw_shop_customer_address_search: { // 업체고객 주소로 검색시
                requestAddressSearch(AddressSearchType.ADDRESS);
                break;
            }
            case R.id.tvw_shop_customer_locate_name_search: { // 업체고객 이름으로 검색시
                requestAddressSearch(AddressSearchType.KEYWORD);
                break;
            }
            case R.id.tvw_shop_customer_state: {
                showStateDialog();
                break;
            }
        }
    }
}
