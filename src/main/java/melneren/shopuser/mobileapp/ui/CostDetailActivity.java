/*
 * Shows the cost breakdown of one order. onCreate reads the order id from the intent and requests
 * ORDER_COST_DETAIL with it. The reply comes back as a WEB_RECV_JSON controller event, which
 * onJsonResponse passes to showCostDetail. showCostDetail reads the static OrderCostDetail.result
 * and closes the screen if it is null. Otherwise it writes the total into the layout and, unless
 * shop_request_option is set, each surcharge line as well.
 */
package melneren.shopuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.shopuser.mobileapp.ProjectColor;
import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.OrderCostDetail;
import melneren.shopuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.shopuser.mobileapp.tsutility.TsUtil;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class CostDetailActivity extends BaseActivity implements View.OnClickListener {

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw.setText(R.string.title_activity_cost_detail);

            toolbar.findViewById(R.id.toolbar_btn_back).setOnClickListener(this);

            AppCompatImageView btnBack = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btnBack, getAppCore().getAppDoc().mSkin);
        }
    }


    /**
     * @see BaseActivity#onRecvControllerEvent(IAppNotify.APP_NOTIFY, Object)
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object obj) {

        // Each of the three guards, no app core, app exiting and activity hidden, passes the event
        // to the base class, so the views are written only while the screen is shown.
        if (null == getAppCore()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        // Application 이 Exit 을 시도 하고 있다면 Event 를 무시한다.
        if (getAppCore().isAppExit()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        if (!isActivityVisible()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        switch (what) {
            case WEB_RECV_JSON:   // JSON 데이터 Response 처리
                onJsonResponse(what, obj);
                break;

            default:
                super.onRecvControllerEvent(what, obj);
                break;
        }

    }

    private void onJsonResponse(IAppNotify.APP_NOTIFY what, Object obj) {

        // A null obj is ignored. Otherwise obj must be a ProtocolHttpRest for the cast below to
        // succeed.
        if (null == obj) {
            return;
        }

        ProtocolHttpRest ret = (ProtocolHttpRest) obj;
        // Only the ORDER_COST_DETAIL reply is acted on; other replies are dropped.
        switch (ret.getProcName()) {

            // 배차비용 상세
            case ORDER_COST_DETAIL:
                showCostDetail();
                break;
        }
    }

    /**
     * 배차비용 상세 정보 표시
     */
    public final void showCostDetail() {

        // The data comes from the static OrderCostDetail.result, not from the event. A null result
        // closes the screen. When shop_request_option is true, only the total and the shop cost
        // memo are written, and the breakdown rows keep their layout text.
        OrderCostDetail costDetail = OrderCostDetail.result;
        if (null == costDetail) {
            finish();
            return;
        }

        // Sums all seven surcharge fields into one figure for the surcharge row. For example, 1000
        // contract, 500 weekday and 0 for the rest give 1500.
        int extraCost = costDetail.extra_cost
                + costDetail.weekday_extra_cost
                + costDetail.time_extra_cost
                + costDetail.weather_extra_cost
                + costDetail.pickup_extra_cost
                + costDetail.something_extra_cost
                + costDetail.goods_price_extra_cost;


        // 가산비용
        String straddedCost = null;
        // A nonzero area cost is appended in brackets. With added_cost 3000 and area_added_cost
        // 500, the text is the formatted 3000 followed by "(+", the formatted 500 and ")". With an
        // area cost of 0, only the formatted 3000 is shown.
        if ( costDetail.area_added_cost != 0 ) {
            straddedCost = TsUtil.formatMoney( costDetail.added_cost ) + "(+" + TsUtil.formatMoney( costDetail.area_added_cost ) + ")";
        } else {
            straddedCost = TsUtil.formatMoney( costDetail.added_cost );
        }


        // 할증비용
        String textAreaAdditional = null;
        // Uses the same bracket rule as above for the summed surcharge: a nonzero area_extra_cost
        // is shown as "(+…)" after extraCost.
        if ( costDetail.area_extra_cost != 0 ) {
            textAreaAdditional = TsUtil.formatMoney( extraCost ) + "(+" + TsUtil.formatMoney( costDetail.area_extra_cost ) + ")";
        } else {
            textAreaAdditional = TsUtil.formatMoney( extraCost );
        }

        // 총 비용
        ((TextView) findViewById(R.id.tvw_cost_detail_total)).setText(TsUtil.formatMoney(costDetail.shop_cost + costDetail.margin_cost));

            // shop_request_option 이 아닌 경우에만 세부 내역 표시
            if ( !costDetail.shop_request_option ) {

            // 기본비용
            ((TextView) findViewById(R.id.tvw_cost_detail_base)).setText(TsUtil.formatMoney( costDetail.basic_cost + costDetail.margin_cost ));

            // 가산비용
            ((TextView) findViewById(R.id.tvw_cost_detail_additional)).setText(straddedCost);

            // 할증비용
            ((TextView) findViewById(R.id.tvw_cost_detail_surcharge)).setText(textAreaAdditional);

            // 탁송계약 할증 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_contract)).setText(TsUtil.formatMoney(costDetail.extra_cost));

            // 요일 할증 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_day_of_week)).setText(TsUtil.formatMoney(costDetail.weekday_extra_cost));

            // 시간대 할증 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_time)).setText(TsUtil.formatMoney(costDetail.time_extra_cost));

            // 날씨 할증 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_weather)).setText(TsUtil.formatMoney(costDetail.weather_extra_cost));

            // 상하차 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_pickup)).setText(TsUtil.formatMoney(costDetail.pickup_extra_cost));

            // 상품가격 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_goods_price)).setText(TsUtil.formatMoney(costDetail.goods_price_extra_cost));

            // 별도 비용
            ((TextView) findViewById(R.id.tvw_cost_detail_by_extra)).setText(TsUtil.formatMoney(costDetail.something_extra_cost));

            // 별도 비용 설명
            String extraCostMemo = costDetail.something_extra_cost_memo;
            // The memo view is made visible only for a non-empty memo. With a null or empty memo,
            // the view keeps its layout visibility.
            if (null != extraCostMemo && !extraCostMemo.isEmpty()) {
                TextView tvw = (TextView) findViewById(R.id.tvw_extra_cost_memo);
                tvw.setText(String.valueOf(costDetail.something_extra_cost_memo));
                tvw.setVisibility(View.VISIBLE);
            }
        }

        // 가맹점 추가 비용 설명
        ((TextView) findViewById(R.id.tvw_shop_cost_memo)).setText(costDetail.shop_cost_memo);

}

    /**
     * 배차비용 상세 요청
     *
     * @param orderId 주문 ID
     */
    public final void requestCostDetail(long orderId) {

        // An id of 0, also the default when the intent has no id extra, sends no request, so the
        // screen stays empty.
        if (0 == orderId) {
            return;
        }

        String[] args = new String[1];
        // The request gets a single argument in "order_id=<id>" form. For example, id 42 gives
        // "order_id=42".
        args[0] = new String("order_id=" + orderId);

        // The reply returns through onRecvControllerEvent and is handled by the ORDER_COST_DETAIL
        // case in onJsonResponse.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_COST_DETAIL, null, args, null, false, null);
    }

    /**
     * View.OnClickListener 함수
     *
     * @param v 뷰
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button and the toolbar back button both go back.
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cost_detail);

        initToolbar();

        // The extra is looked up under the key_order_id string resource, so the caller must use
        // the same key. A missing extra gives 0, which requestCostDetail skips.
        requestCostDetail(getIntent().getLongExtra(getString(R.string.key_order_id), 0));
    }

}
