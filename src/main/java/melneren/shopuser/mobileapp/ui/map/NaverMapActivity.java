/*
 * Draws a map of the logged-in shop's orders and nearby drivers with the Naver Maps SDK, and
 * offers phone calls from the markers. onCreate reads the order mode from the intent and requests
 * the map asynchronously. onResume and onMapReady both call refreshMap, which returns early until
 * the NaverMap exists. refreshMap removes the old overlays and then, by the sign of orderType,
 * asks the server for nearby drivers, draws the single map-view order, or draws the pickup and
 * baecha orders in the received pool. Driver markers are added only when the WEB_RECV_JSON reply
 * arrives. Shared data lives on the app document, and the locate result and the driver list there
 * are set to null once they are read.
 */
package melneren.shopuser.mobileapp.ui.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomDialogListener;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.manager.ContainerOrderPool;
import melneren.shopuser.mobileapp.object.ObjDriverAroundLocateList;
import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class NaverMapActivity extends BaseActivity
        implements View.OnClickListener,
                   OnMapReadyCallback, Overlay.OnClickListener
{
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    /**
     * Kinds of map marker. Each code equals its ordinal, and the code is stored as text in the
     * marker tag so that the overlay click handler can tell shop markers from customer markers.
     */
    public enum MarkerType
    {
        CUSTOMER(0),
        SHOP(1),
        DRIVER(2),
        DIFFDRIVER(3);

        public static MarkerType[] all()
        {
            return new MarkerType[] { CUSTOMER, SHOP, DRIVER, DIFFDRIVER };
        }
        public static int codeOf(MarkerType e)
        {
            return e.getCode();
        }
        private MarkerType(int code)              { this.code = code;   }
        public final int           getCode()      { return this.code;   }
        public int                 code;
    }
    public enum HANDLER_REQUEST_WHAT
    {
        SET_GPS_LOCATION,
        DISPLAY_LOCATE;

        public static HANDLER_REQUEST_WHAT[] all() { return HANDLER_REQUEST_WHAT.values();      }
        /**
         * Indexes the cached values() array, so an ordinal outside 0..1 throws
         * ArrayIndexOutOfBoundsException instead of returning null.
         */
        public static HANDLER_REQUEST_WHAT fromOrdinal(int nOrdinal)
        {
            return HANDLER_REQUEST_WHAT.allValues[nOrdinal];
        }
        public static HANDLER_REQUEST_WHAT[] allValues      = values();
    }

    public NaverMap             naverMap               = null;
    public MapFragment          mapFragment            = null;

    public FloatingActionButton mapViewButton          = null;
    public TextView             waitMessageView        = null;

    /**
     * Collects the route endpoints of the current refresh so the camera can fit them. It is
     * replaced with a new builder at every refreshMap.
     */
    public LatLngBounds.Builder boundsBuilder          = null;

    /**
     * Mode read from the intent extra (default 0). Negative requests nearby drivers, zero shows
     * mMapViewOrder, and positive shows the received order pool.
     */
    public long                 orderType              = 0;
    /**
     * Name from the last reverse-geocoding reply. While it is empty, updateAddressText falls back
     * to the device Geocoder.
     */
    public String               locateName             = "";
    public Geocoder             geocoder               = null;
    /**
     * Holds Marker objects and routeOverlays holds PathOverlay objects. Both are created lazily by
     * refreshMap, and addMarker and addRouteOverlay skip tracking while they are null.
     */
    public ArrayList            markers                = null;
    public ArrayList            routeOverlays          = null;
    public boolean              initialized            = false;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_naver);
        // The layout is set before this check, so the early return still leaves a content view in
        // place.
        if(false == checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        // The extra is read as an int and widened into the long field. A missing extra gives 0,
        // the single-order mode.
        orderType = getIntent().getIntExtra(getString(R.string.flag_order_type), 0);
        setupToolbar();

        setupMapView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(false == checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        updateAddressText();
        refreshMap();
    }

    /**
     * Called once the fragment's map is ready. The refresh here is the first one that can draw,
     * because every earlier refreshMap call found naverMap null.
     */
    @Override
    public void onMapReady(@NonNull NaverMap naverMap)
    {
        this.naverMap = naverMap;
        this.naverMap.getUiSettings().setZoomGesturesEnabled(true);
        this.naverMap.getUiSettings().setZoomControlEnabled(false);
        this.naverMap.getUiSettings().setScrollGesturesEnabled(true);
        refreshMap();
    }
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(R.id.button_view_map == id)
        {
            moveToShopLocation();
        }
        else if(R.id.toolbar_btn_back == id)
        {
            // Calls the superclass directly, so the onBackPressed override above is bypassed,
            // though it only delegates anyway.
            super.onBackPressed();
        }
    }
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eNotify, Object objData)
    {
        // If the app core is gone or exiting, or this activity is not visible, every event goes to
        // the base class and none is handled here.
        if((null    == getAppCore())     ||
           (true    == getAppCore().isAppExit())      ||
           (false   == isActivityVisible()))
        {
            super.onRecvControllerEvent(eNotify, objData);
            return;
        }
        switch(eNotify)
        {
            case WEB_RECV_JSON:
                handleRestResponse(objData);
                break;
            default :
                super.onRecvControllerEvent(eNotify, objData);
                break;
        }
    }

    @Override
    public boolean onClick(@NonNull Overlay overlay)
    {
        String                tel              = "";
        String               confirmMsg       = "";
        int                  tag              = 0;
        // The phone numbers always come from the shared mMapViewOrder, whichever order the tapped
        // marker was built from. Nothing happens when that order is null.
        ObjOrder mapDetailOrder  = getAppCore().getAppDoc().mMapViewOrder;

        if(null != mapDetailOrder)
        {
            if(null == overlay.getTag()) return false;
            try
            {
                // Tags are set by addMarker as the decimal MarkerType code. A missing or
                // non-numeric tag ends the handler with false.
                tag = Integer.parseInt(overlay.getTag().toString());
            }
            catch(NumberFormatException ignored)
            {
                return false;
            }
            // Calls are offered only when the order's state code is at least the ordinal of
            // STATE_3. Earlier states do nothing on tap.
            if(ObjOrder.ORDER_STATE.STATE_3.ordinal() <= mapDetailOrder.state_cd)
            {
                // The tag holds a MarkerType code as text. Tag 1 dials dpt_person_tel_num and tag
                // 0 dials arv_person_tel_num. Any other tag leaves tel empty, so the empty-number
                // toast is shown.
                switch(tag)
                {
                    case 1:
                        tel         = mapDetailOrder.dpt_person_tel_num;
                        confirmMsg  = "[" + mapDetailOrder.shop_name + "] 가맹점에 전화 연결 하시겠습니까?";
                        break;
                    case 0:
                        tel         = mapDetailOrder.arv_person_tel_num;
                        confirmMsg  = "[" + mapDetailOrder.customer_name + "] 고객님께 전화 연결 하시겠습니까?";
                        break;
                    default:
                        break;
                }
                if(false == TsUtil.isEmptyString(tel))
                {
                    // Copied into a final local so that the anonymous dialog listener can capture
                    // it. Only OK places the call.
                    final String oneTel = tel;
                    showMessageBox(getString(R.string.connect_call),
                                   confirmMsg,
                                   getString(R.string.cancel),
                                   getString(R.string.ok),
                                   new CustomDialogListener()
                                   {
                                       @Override
                                       public void onCancelClickListener()    { }
                                       @Override
                                       public void onOkClickListener()        { actionCall(oneTel);    }
                                       @Override
                                       public void onCenterClickListener()    { }
                                   });
                }
                else
                {
                    getAppCore().showToast(getString(R.string.fail_empty_call_num));
                }
            }
        }
        // Returns false on every path, including after showing the dialog.
        return false;
    }

    private void  setupToolbar()
    {
        Toolbar   toolbar          = null;
        ActionBar actionBar        = null;
        LinearLayout layoutToolbarBack = null;
        AppCompatImageView viewToolbarBack = null;
        TextView txtToolbarTitle   = null;

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        // Without an action bar the title, back-button listener and tint are not set up, so the
        // toolbar back button does nothing.
        if(null != actionBar)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            txtToolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
            txtToolbarTitle.setText(R.string.title_activity_customer_locate_map_view);
            layoutToolbarBack = toolbar.findViewById(R.id.toolbar_btn_back);
            layoutToolbarBack.setOnClickListener(this);
            viewToolbarBack = findViewById(R.id.view_btn_back);
            // The back icon is tinted to match the current skin stored on the app document.
            ProjectColor.setButtonTint(this, viewToolbarBack, getAppCore().getAppDoc().mSkin);
        }
    }
    private void  setupMapView()
    {
        FragmentManager fm = null;
        int             color = 0;

        mapViewButton = findViewById(R.id.button_view_map);
        mapViewButton.setOnClickListener(this);
        // Gives the shop-location button the skin's back-button colour resource as its tint list.
        color = ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin);
        ViewCompat.setBackgroundTintList(mapViewButton, ContextCompat.getColorStateList(this, color));
        waitMessageView = findViewById(R.id.tvw_wait_message);

        fm = getSupportFragmentManager();
        // Reuses a MapFragment that is already attached to the container, as after activity
        // recreation, and creates one only when none is found.
        mapFragment = (MapFragment)fm.findFragmentById(R.id.map_place);
        if(null == mapFragment)
        {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, mapFragment).commit();
        }
        // Completes asynchronously and calls onMapReady on this activity.
        mapFragment.getMapAsync(this);
    }



    public final void  refreshMap()
    {
        ArrayList           orderList   = null;
        ContainerOrderPool recvOrderPool = null;

        if(false == checkAppLife())
        {
            checkAppErrorExit();
            return;
        }
        // Nothing is drawn before onMapReady has stored the map. The onResume call that comes
        // first is a no-op for this reason.
        if((null == getAppCore()) || (null == getAppCore().getAppDoc()) || (null == naverMap))
        {
            return;
        }
        if(null == markers)       markers       = new ArrayList();
        if(null == routeOverlays) routeOverlays = new ArrayList();

        // The shop's _y coordinate is passed as latitude and _x as longitude. This centres the
        // view on the shop before any fit-to-bounds below.
        controlMapMove(getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_y,
                       getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_x);

        waitMessageView.setVisibility(View.GONE);

        boundsBuilder   = null;
        boundsBuilder   = new LatLngBounds.Builder();

        // Markers and route lines from the previous refresh are detached and forgotten before new ones are added.
        if((null != naverMap) && (null != markers))
        {
            for(Object obj : markers)
            {
                ((Marker) obj).setMap(null);
            }
            markers.clear();
            for(Object obj : routeOverlays)
            {
                ((PathOverlay) obj).setMap(null);
            }
            routeOverlays.clear();
        }
        // This mode only sends the request. The driver markers come later through
        // handleRestResponse and addDriverMarkers and do not add to the bounds.
        if(0 > orderType)  // 주변 기사 위치 요청
        {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_AROUND_LOCATE_LIST, null, null, null, false, null);
        }
        else if(0 == orderType)
        {
            addOrderOverlays(getAppCore().getAppDoc().mMapViewOrder);
        }
        else  // 접수 중 주문 display
        {
            recvOrderPool = getAppCore().getAppDoc().mRecvOrderPool;
            if(null != recvOrderPool)
            {
                // The pool list is copied under the shared lock and then iterated outside it, so
                // the overlays are built without holding the lock.
                synchronized (getAppCore().getAppDoc().mLockOrderRecvList)
                {
                    if(null != recvOrderPool.getList())
                    {
                        orderList = new ArrayList(recvOrderPool.getList());
                    }
                }
                if(null != orderList)
                {
                    for(Object obj : orderList)
                    {
                        ObjOrder one = (ObjOrder) obj;
                        // Only pickup or baecha orders are drawn. Null entries and orders of other
                        // kinds are skipped.
                        if((null != one) && ((true == one.isPickUpOrder()) || (true == one.isBaechaOrder())))
                        {
                            addOrderOverlays(one);
                        }
                    }
                }
            }
        }
        // The bounds hold only route endpoints. Any exception from building them or moving the
        // camera is swallowed, and the camera then stays at the shop position.
        if(null != boundsBuilder)
        {
            try
            {
                LatLngBounds   bounds = boundsBuilder.build();
                int displayWidth  = getResources().getDisplayMetrics().widthPixels;
                int displayHeight = getResources().getDisplayMetrics().heightPixels;
                // Padding is 30% of the screen width. For example, a 1080-pixel-wide display gives
                // 324 pixels around the fitted routes.
                naverMap.moveCamera(CameraUpdate.fitBounds(bounds, (int)(displayWidth * 0.3)));
            }
            catch(Exception ignored)
            {

            }
        }
    }
    public final void  moveToShopLocation()
    {
        controlMapMove(getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_y,
                       getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_x);
    }
    private void  handleRestResponse(Object objData)
    {
        if(null != objData)
        {
            final ProtocolHttpRest obj = (ProtocolHttpRest) objData;
            // Only reverse-geocoding and nearby-driver replies are handled. Other procedure names
            // are ignored.
            switch (obj.getProcName())
            {
                case SHOPUSER_REVERSE_GEOCODING:
                    handleLocateResult();
                    break;
                case DRIVER_AROUND_LOCATE_LIST:
                    addDriverMarkers();
                    break;
            }
        }
    }
    /**
     * Copies the reply's locate_name into locateName, then clears mLocate so that the same reply
     * is used only once. A null mLocate leaves locateName unchanged.
     */
    public final void  handleLocateResult()
    {

        if(null != getAppCore().getAppDoc().mLocate)
        {
            locateName  = getAppCore().getAppDoc().mLocate.locate_name;
            updateAddressText();
        }
        getAppCore().getAppDoc().mLocate = null;
    }

    /**
     * Moves without animation and keeps the zoom. Coordinates of zero or below on either axis are
     * ignored, so an unset shop position leaves the camera where it is.
     */
    public void   controlMapMove(double dMapLa, double dMapLng)
    {
        if((null != naverMap) && (0.0 < dMapLa) && (0.0 < dMapLng))
        {
            CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(dMapLa, dMapLng));
            naverMap.moveCamera(cameraUpdate);
        }
    }
    public void   controlMapMove(double dLevel)
    {
        if(null != naverMap)
        {
            CameraUpdate cameraUpdate = CameraUpdate.zoomTo(dLevel);
            naverMap.moveCamera(cameraUpdate);
        }
    }
    /**
     * Derives an address string for the shop. It uses locateName when set, otherwise a
     * reverse-geocoded lookup when both coordinates are non-zero, and otherwise the
     * wait-for-location text.
     */
    public final void  updateAddressText()
    {
        double dShopLa          = 0;
        double dShopLng         = 0;
        String address          = "";
        StringBuffer resultBuff = null;

        dShopLa  = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_y;
        dShopLng = getAppCore().getAppDoc().mLoginInfoHttp.shop_locate_x;
        resultBuff = new StringBuffer();

        // This test accepts negative coordinates, unlike controlMapMove, which needs both to be
        // positive.
        if((0 != dShopLa) && (0 != dShopLng))
        {
            if(true == TsUtil.isEmptyString(locateName))
            {
                try
                {
                    if(null == geocoder)
                    {
                        // Created once with the current activity from the app core, then reused on
                        // later calls.
                        geocoder = new Geocoder(getAppCore().getAppCurrentActivity());
                    }
                    // Asks for at most one result. Each of its address lines is appended with a
                    // trailing space, for example lines "A" and "B" give "A B ".
                    List<Address> reversedList = geocoder.getFromLocation(dShopLa, dShopLng, 1);
                    if(null != reversedList)
                    for(Address reversedGeoAddress : reversedList)
                    {
                        int index = reversedGeoAddress.getMaxAddressLineIndex();
                        for(int nCount = 0 ; nCount <= index; nCount++)
                        {
                            resultBuff.append(reversedGeoAddress.getAddressLine(nCount)).append(" ");
                        }
                    }
                }
                catch(IOException ioException)
                {
                    // If lookup fails, the text collected so far, usually empty, is used as the
                    // address.
                    ioException.printStackTrace();
                }
                address = resultBuff.toString();
            }
            else
            {
                address = locateName;
            }
        }
        else
        {
            address = getAppCore().getAppCurrentActivity().getString(R.string.wait_locate_receive);
        }
        // Removes every occurrence of the country name, so a leading country prefix is dropped
        // from the geocoded text.
        if(true == address.contains("대한민국"))
        {
            address = address.replace("대한민국", "");
        }

    }
    public final void  addDriverMarkers()
    {
        if(null != getAppCore().getAppDoc().mDriverAroundList)
        {
            ArrayList aroundList = getAppCore().getAppDoc().mDriverAroundList.getList();
            // Each driver's req_locate_crypt_x is passed as longitude and req_locate_crypt_y as
            // latitude, with driver_num as the label.
            for(Object obj : aroundList)
            {
                ObjDriverAroundLocateList.Item one = (ObjDriverAroundLocateList.Item) obj;
                addMarker(one.driver_num,
                        R.drawable.ic_maker_driver,
                        one.req_locate_crypt_x,
                        one.req_locate_crypt_y,
                        MarkerType.DIFFDRIVER);
            }
        }
        // The list is cleared after use, so each server reply is drawn once, and a later refresh
        // must request it again.
        getAppCore().getAppDoc().mDriverAroundList = null;
    }
    public final void  addRouteOverlay(int state, double startLat, double startLng, double endLat, double endLng)
    {
        // All four coordinates must be positive, so an order with an unset endpoint gets no route
        // line and adds nothing to the bounds.
        if((null != naverMap)                &&
           (0.0    < startLat)            && (0.0 < startLng) &&
           (0.0    < endLat)              && (0.0 < endLng))
        {
            LatLng               coordS        = new LatLng(startLat, startLng);
            LatLng               coordE        = new LatLng(endLat, endLng);
            PathOverlay          pathOverlay   = null;

            if(null != boundsBuilder)
            {
                boundsBuilder.include(coordS);
                boundsBuilder.include(coordE);
            }
            pathOverlay = new PathOverlay();
            // A straight two-point line between the endpoints, not a road route. It is 5 pixels
            // wide and coloured by the order state.
            pathOverlay.setCoords(Arrays.asList(coordS, coordE));
            pathOverlay.setWidth(5);
            pathOverlay.setColor(ObjOrder.getStateRGBColor(state));
            pathOverlay.setMap(naverMap);
            if(null != routeOverlays)
            {
                routeOverlays.add(pathOverlay);
            }
        }
    }
    /**
     * Takes longitude before latitude, the opposite order from LatLng. A marker is made only when
     * both values are positive.
     */
    public final void  addMarker(String markerName, int markerIconId, double lng, double lat, final MarkerType markerType)
    {
        if((lng > 0) && (lat > 0))
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View          marker    = (View) inflater.inflate(R.layout.layout_marker, null);
            TextView      textView  = (TextView) marker.findViewById(R.id.tvw_marker);
            ImageView     imageView = (ImageView) marker.findViewById(R.id.ivw_marker);
            // The label inside the icon is rendered as HTML, while the caption below shows
            // markerName as plain text.
            textView.setText(Html.fromHtml(markerName));
            imageView.setImageResource(markerIconId);
            final Marker userMarker = new Marker();
            userMarker.setPosition(new LatLng(lat, lng));
            userMarker.setCaptionText(markerName);
            userMarker.setIcon(OverlayImage.fromBitmap(createBitmapFromView(marker)));
            // Stores the code as a string, for example SHOP becomes "1", which the overlay click
            // handler parses back to an int.
            userMarker.setTag("" + MarkerType.codeOf(markerType));
            userMarker.setOnClickListener(this);

            // A marker built while the map or list is missing is never attached or tracked.
            if((null != naverMap) && (null != markers))
            {
                userMarker.setMap(naverMap);
                markers.add(userMarker);
            }
        }
    }
    private void  addOrderOverlays(ObjOrder od)
    {
        if(null != od)
        {
            String shopName       = od.shop_name;
            // Despite the local names, the _x fields go to addMarker's longitude parameter and the
            // _y fields to its latitude parameter. The route call below also treats _y as
            // latitude, so the route and the markers agree.
            double shopLat        = od.dpt_locate_crypt_x;
            double shopLng        = od.dpt_locate_crypt_y;
            String custName       = od.arv_locate_name;
            double custLat        = od.arv_locate_crypt_x;
            double custLng        = od.arv_locate_crypt_y;

            addRouteOverlay(od.state_cd, shopLng, shopLat, custLng, custLat);
            // Tests only the _x value. addMarker still rejects a non-positive _y.
            if(0 < shopLat)
            {
                addMarker(shopName, R.drawable.ic_maker_shop, shopLat, shopLng, MarkerType.SHOP);
            }
            if(0 < custLat)
            {
                addMarker(custName, R.drawable.ic_maker_customer, custLat, custLng, MarkerType.CUSTOMER);
            }
        }
    }
    /**
     * Renders an inflated view into a bitmap at its natural WRAP_CONTENT size, for use as a marker
     * icon.
     */
    public Bitmap createBitmapFromView(View view)
    {
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view take its full content size. The bitmap below uses these
        // measured dimensions, so a view measuring zero on either axis makes Bitmap.createBitmap
        // throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays out again with the bounds already set by the layout call above before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }
}
