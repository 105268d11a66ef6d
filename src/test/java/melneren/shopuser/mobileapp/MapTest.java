/*
 * Checks how one order appears on the Kakao and the Naver map screens under Robolectric. The test
 * creates an order with a driver and switches the map setting through the settings screen. It then
 * opens the map from the order's menu, checks the shop and customer places and the route between
 * them, and taps a marker to get a call prompt. The Kakao pass must end with close, so that the
 * main screen is resumed on top before chooseMap runs again for Naver. The static helpers build on
 * the order-list helpers of OrderListTest.
 */
package melneren.shopuser.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static melneren.shopuser.mobileapp.OrderListTest.chooseItem;
import static melneren.shopuser.mobileapp.OrderListTest.dialogShows;
import static melneren.shopuser.mobileapp.OrderListTest.newOrder;
import static melneren.shopuser.mobileapp.OrderListTest.openMenu;
import static melneren.shopuser.mobileapp.OrderListTest.openOrderList;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.google.android.material.tabs.TabLayout;
import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.label.Label;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PathOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.map.KakaoMapV2Activity;
import melneren.shopuser.mobileapp.ui.map.NaverMapActivity;

/** The map of an order from the order menu, on the Kakao and the Naver map as the settings choose. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTest {

    @Test
    public void showsTheOrderOnEachMapAndOffersACallFromAMarker() throws Exception {
        // The customer's place comes from newOrder's default coordinates, x 127.0420 and y
        // 37.4925. That is why the customer label below reads 37.4925,127.042.
        long id = newOrder("지도 주문", 2);
        server.assignDriver(id, 502);
        MainActivity main = openOrderList();

        chooseMap(main, "카카오 지도");
        KakaoMapV2Activity kakao = openMap(main, KakaoMapV2Activity.class);
        // The map object is ready only after an asynchronous load, so the test polls until
        // getKakaoMap stops returning null.
        waitFor("the Kakao map", () -> kakao.getKakaoMap() != null);
        KakaoMap kakaoMap = kakao.getKakaoMap();
        // The labels are read in layer order. Index 0 must be the shop and index 1 the order's
        // place, as the next two asserts require.
        List<Label> labels = kakaoMap.getLabelManager().getLayer().labels;
        assertEquals("테스트 분식 37.4979,127.0276", place(labels.get(0).getTexts()[0], labels.get(0).getPosition().latitude, labels.get(0).getPosition().longitude));
        assertEquals("지도 주문 37.4925,127.042", place(labels.get(1).getTexts()[0], labels.get(1).getPosition().latitude, labels.get(1).getPosition().longitude));
        // The first segment of the first route line must hold exactly the two label positions,
        // shop first and then customer.
        assertEquals(List.of(labels.get(0).getPosition(), labels.get(1).getPosition()),
                kakaoMap.getRouteLineManager().getLayer().routeLines.get(0).getSegments().get(0).getPoints());
        // The customer label's map position is turned into screen pixels, so the tap below lands
        // on that label.
        Point customer = kakaoMap.toScreenPoint(labels.get(1).getPosition());
        // Tapping the customer label must bring up the confirm for calling the customer.
        tap(kakao.binding.mapView, customer.x, customer.y);
        assertTrue(dialogShows("고객님께 전화 연결 하시겠습니까?"));
        // This leaves the map, destroys it and resumes main, so the next chooseMap starts from the
        // main screen.
        close(main, kakao);

        chooseMap(main, "네이버 지도");
        NaverMapActivity naver = openMap(main, NaverMapActivity.class);
        // Both fields are awaited because the overlays and markers are read right after.
        waitFor("the Naver map", () -> naver.naverMap != null && naver.markers != null);
        List<Marker> markers = new ArrayList<>();
        List<PathOverlay> routes = new ArrayList<>();
        // All overlays sit in one list. Splitting them by type keeps their order, so
        // markers.get(0) is the first marker added, which the asserts expect to be the shop.
        for (Overlay o : naver.naverMap.overlays) {
            if (o instanceof Marker) markers.add((Marker) o);
            if (o instanceof PathOverlay) routes.add((PathOverlay) o);
        }
        assertEquals("테스트 분식 37.4979,127.0276", place(markers.get(0).getCaptionText(), markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude));
        assertEquals("지도 주문 37.4925,127.042", place(markers.get(1).getCaptionText(), markers.get(1).getPosition().latitude, markers.get(1).getPosition().longitude));
        // Only the first two coordinates of the first path are compared, as "lat,lng lat,lng",
        // shop then customer.
        assertEquals("37.4979,127.0276 37.4925,127.042", routes.get(0).getCoords().get(0).latitude + "," + routes.get(0).getCoords().get(0).longitude
                + " " + routes.get(0).getCoords().get(1).latitude + "," + routes.get(0).getCoords().get(1).longitude);
        PointF shop = naver.naverMap.getProjection().toScreenLocation(markers.get(0).getPosition());
        // The tap goes to the view holding the map, at the shop marker's projected screen point.
        // That should give the shop call prompt rather than the customer one.
        tap(naver.findViewById(R.id.map_place), shop.x, shop.y);
        assertTrue(dialogShows("[테스트 분식] 가맹점에 전화 연결 하시겠습니까?"));
    }

    /**
     * The double values are joined with Java's own number formatting, which drops trailing zeros:
     * 127.0420 becomes 127.042.
     */
    static String place(String name, double lat, double lng) {
        return name + " " + lat + "," + lng;
    }

    /** Opens the settings from the menu tab, picks the map and goes back to the main screen. */
    static void chooseMap(MainActivity main, String map) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // The menu grid exists only after the menu tab has built its view, so the test waits for
        // it.
        waitFor("the menu grid", () -> main.findViewById(R.id.gvw_menu) != null);
        GridView grid = main.findViewById(R.id.gvw_menu);
        // There is no early exit: every grid entry titled as settings is clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("환경설정".equals(((ObjMenu) grid.getAdapter().getItem(i)).m_menu_title)) grid.performItemClick(grid, i, i);
        }
        // Main is paused, as it would be when the settings screen covers it, before follow takes
        // the started screen.
        controller(main).pause();
        SetupActivity setup = follow(main, SetupActivity.class);
        // This opens the map choice. chooseItem then picks the given map from the dialog on top.
        setup.findViewById(R.id.lay_setting_map).performClick();
        chooseItem(map);
        // After the settings screen closes, tab 0 is selected again so the order list is showing
        // for openMap.
        close(main, setup);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
    }

    /** Taps the order's "map" menu item and opens the map screen the app asked for. */
    static <T extends Activity> T openMap(MainActivity main, Class<T> type) {
        // openMenu waits for the order's row and for the order menu dialog that chooseItem needs.
        openMenu(main, "지도 주문");
        chooseItem("지도 보기");
        // Main is paused as the map screen starts, and follow returns the activity of the
        // requested type.
        controller(main).pause();
        return follow(main, type);
    }

    /** Leaves a screen by its back button; the main screen comes back on top. */
    static void close(MainActivity main, Activity top) {
        View back = top.findViewById(R.id.toolbar_btn_back);
        back.performClick();
        // The back button must finish the screen itself; the assert fails otherwise.
        assertTrue(top.isFinishing());
        // Robolectric does not move activities through their lifecycle on its own. The top screen
        // is taken to destroyed and main is resumed, as the system would do on back.
        controller(top).pause().stop().destroy();
        controller(main).resume();
    }

    static void tap(View view, float x, float y) {
        // The down and up events share one time and one point, so the view gets a zero-length tap
        // with no meta keys.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
