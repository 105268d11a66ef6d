/*
 * refreshMap rebuilds the map from the current order on two occasions: when the map reports ready
 * and on each resume, so a changed order shows after returning. The map view follows the
 * activity's resume and pause. kakaoMap is set only in the ready callback, and every drawing call
 * checks it first. Labels carry a MarkerType tag that the label click handler uses to pick the
 * phone number and prompt. The back button and the view-map button share onClick.
 */
package melneren.shopuser.mobileapp.ui.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.route.RouteLineOptions
import com.kakao.vectormap.route.RouteLineSegment
import com.kakao.vectormap.route.RouteLineStyle

import melneren.shopuser.mobileapp.ProjectColor
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.databinding.ActivityMapKakaoV2Binding
import melneren.shopuser.mobileapp.`object`.ObjOrder
import melneren.shopuser.mobileapp.tsutility.TsUtil
import melneren.shopuser.mobileapp.ui.base.BaseActivity
import melneren.shopuser.mobileapp.ui.map.NaverMapActivity.MarkerType

// The Kakao map of AppDoc.mMapViewOrder: the shop and customer labels, the route between them in
// the order's state colour, and the camera fitted to both.
class KakaoMapV2Activity : BaseActivity(), View.OnClickListener, KakaoMap.OnLabelClickListener {
    lateinit var binding: ActivityMapKakaoV2Binding
    /**
     * Null until onMapReady; refreshMap, moveToShopLocation and addLabel skip their map work while
     * it is null.
     */
    var kakaoMap: KakaoMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_kakao_v2)

        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        initToolbar()
        initMapView()
    }

    override fun onResume() {
        super.onResume()

        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        // If the ready callback has not run yet, refreshMap returns at once and the ready callback
        // draws instead.
        binding.mapView.resume()
        refreshMap()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.pause()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_view_map -> moveToShopLocation()
            R.id.toolbar_btn_back -> finish()
        }
    }

    // Calling is offered only once the order is at least STATE_3.
    override fun onLabelClicked(kakaoMap: KakaoMap, layer: LabelLayer, label: Label) {
        val order = appCore.appDoc.mMapViewOrder ?: return
        // state_cd is compared with an enum ordinal, so this relies on ORDER_STATE's declaration
        // order matching the numeric state codes; earlier orders ignore taps with no toast or
        // prompt.
        if (order.state_cd < ObjOrder.ORDER_STATE.STATE_3.ordinal) {
            return
        }

        // SHOP labels use the departure contact's number and CUSTOMER labels the arrival
        // contact's; a label with any other tag, or none, is ignored.
        val (tel, confirmMsg) = when (label.tag) {
            MarkerType.SHOP -> order.dpt_person_tel_num to "[" + order.shop_name + "] 가맹점에 전화 연결 하시겠습니까?"
            MarkerType.CUSTOMER -> order.arv_person_tel_num to "[" + order.customer_name + "] 고객님께 전화 연결 하시겠습니까?"
            else -> return
        }

        if (TsUtil.isEmptyString(tel)) {
            appCore.showToast(getString(R.string.fail_empty_call_num))
            return
        }

        // The number is dialled only if the user confirms; ActionCallDialogListener receives it.
        showMessageBox(
            getString(R.string.connect_call),
            confirmMsg,
            getString(R.string.cancel),
            getString(R.string.ok),
            ActionCallDialogListener(this, tel)
        )
    }

    private fun initToolbar() {
        binding.toolbarLayout.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayUseLogoEnabled(false)
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(false)
                setDisplayHomeAsUpEnabled(false)
            }

            toolbarTitle.setText(R.string.title_activity_customer_locate_map_view)
            toolbarBtnBack.setOnClickListener(this@KakaoMapV2Activity)
            ProjectColor.setButtonTint(this@KakaoMapV2Activity, viewBtnBack, appCore.appDoc.mSkin)
        }
    }

    // The map arrives on the main looper; until then kakaoMap stays null and refreshMap does nothing.
    private fun initMapView() {
        binding.buttonViewMap.setOnClickListener(this)
        ViewCompat.setBackgroundTintList(
            binding.buttonViewMap,
            ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundColor(appCore.appDoc.mSkin))
        )

        binding.mapView.start(KakaoMapLifecycleCallback(), object : KakaoMapReadyCallback() {
            override fun onMapReady(kakaoMap: KakaoMap) {
                this@KakaoMapV2Activity.kakaoMap = kakaoMap
                // The listener is set before the first draw, so every label refreshMap adds
                // responds to taps.
                kakaoMap.setOnLabelClickListener(this@KakaoMapV2Activity)
                refreshMap()
            }
        })
    }

    // The camera goes to the shop first and stays there when there is no route to fit.
    fun refreshMap() {
        val map = kakaoMap ?: return
        val order = appCore?.appDoc?.mMapViewOrder

        moveToShopLocation()
        // Both layers are emptied on every refresh, so repeated resumes replace labels and route
        // lines instead of stacking them; with no order the map is left empty.
        map.labelManager.layer.removeAll()
        map.routeLineManager.layer.removeAll()
        if (order == null) {
            return
        }

        // _crypt_x holds the longitude and _crypt_y the latitude.
        val shop = LatLng.from(order.dpt_locate_crypt_y, order.dpt_locate_crypt_x)
        val customer = LatLng.from(order.arv_locate_crypt_y, order.arv_locate_crypt_x)
        // A coordinate of zero or below counts as missing, so each label needs both its values
        // positive; a customer at x 0 gets no label and no route.
        if (order.dpt_locate_crypt_x > 0 && order.dpt_locate_crypt_y > 0) {
            addLabel(order.shop_name, R.drawable.ic_maker_shop, shop, MarkerType.SHOP)
        }
        if (order.arv_locate_crypt_x > 0 && order.arv_locate_crypt_y > 0) {
            addLabel(order.arv_locate_name, R.drawable.ic_maker_customer, customer, MarkerType.CUSTOMER)
        }

        if (order.dpt_locate_crypt_x > 0 && order.dpt_locate_crypt_y > 0 &&
            order.arv_locate_crypt_x > 0 && order.arv_locate_crypt_y > 0
        ) {
            val points = arrayOf(shop, customer)
            // One straight segment from shop to customer, width 5, coloured by the order's state
            // code; the camera fit that follows pads 324 px on a 1080 px wide screen.
            map.routeLineManager.layer.addRouteLine(
                RouteLineOptions.from(RouteLineSegment.from(points, RouteLineStyle.from(5f, ObjOrder.getStateRGBColor(order.state_cd))))
            )
            // The padding is 30% of the screen width on each side.
            map.moveCamera(CameraUpdateFactory.fitMapPoints(points, (resources.displayMetrics.widthPixels * 0.3).toInt()))
        }
    }

    // Only strictly positive shop coordinates move the camera.
    fun moveToShopLocation() {
        // Uses the logged-in shop's location, not the order's departure point; y goes first
        // because LatLng.from takes latitude first.
        val loginInfo = appCore.appDoc.mLoginInfoHttp
        if (loginInfo.shop_locate_y > 0 && loginInfo.shop_locate_x > 0) {
            kakaoMap?.moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(loginInfo.shop_locate_y, loginInfo.shop_locate_x)))
        }
    }

    // The label's image is layout_marker with the name and icon; the tag is its MarkerType.
    private fun addLabel(name: String, iconId: Int, position: LatLng, markerType: MarkerType) {
        val marker = LayoutInflater.from(this).inflate(R.layout.layout_marker, null)
        // The name is parsed as HTML for the bitmap but passed unparsed to setTexts.
        marker.findViewById<TextView>(R.id.tvw_marker).text = Html.fromHtml(name)
        marker.findViewById<ImageView>(R.id.ivw_marker).setImageResource(iconId)

        // The tag set here is what onLabelClicked switches on.
        kakaoMap?.labelManager?.layer?.addLabel(
            LabelOptions.from(position)
                .setStyles(LabelStyle.from(createBitmapFromView(marker)))
                .setTexts(name)
                .setTag(markerType)
        )
    }

    private fun createBitmapFromView(view: View): Bitmap {
        // The view was inflated without a parent, so it gets wrap-content params, is measured with
        // UNSPECIFIED specs to take its natural size and is laid out at that size. Without measure
        // and layout its size would be zero, and Bitmap.createBitmap rejects a zero width or
        // height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // ARGB_8888 keeps an alpha channel, so the transparent parts of the marker layout stay
        // transparent on the map.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
