/*
 * Serves the cash and point request screen's tabs to a pager from a map of fragments keyed by
 * screen mode. Position 0 returns the request fragment and position 1 the list fragment; other
 * positions look up the NONE key. The tab count is the map size taken once in the constructor.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

import melneren.shopuser.mobileapp.ui.CashPointRequestActivity;
import melneren.shopuser.mobileapp.ui.MainActivity;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;

public class TabCashPointRequestAdapter  extends FragmentPagerAdapter {

    public HashMap screenFragments = null;
    public int fragmentCount;

    public TabCashPointRequestAdapter(FragmentManager fm, HashMap<CashPointRequestActivity.SCREEN_MODE, BaseFragment> aFragments) {
        super(fm);
        // The count is captured here, so entries added to or removed from the map later do not
        // change getCount.
        fragmentCount = aFragments.size();
        screenFragments = aFragments;

    }

    @Override
    public Fragment getItem(int position) {

        // Fragments are looked up by key at each call, so the pager gets whatever instance the
        // shared map holds at that moment.
        switch (position) {
            case 0: // 캐시 및 포인트 신청
                return (Fragment)screenFragments.get(CashPointRequestActivity.SCREEN_MODE.CASH_POINT_REUQSET);

            case 1: // 캐시 및 포인트 목록
                return (Fragment)screenFragments.get(CashPointRequestActivity.SCREEN_MODE.CASH_POINT_LIST);

            default:
                return (Fragment)screenFragments.get(MainActivity.SCREEN_MODE.NONE);
        }
    }

    @Override
    public int getCount() {
        return fragmentCount;
    }
}
