/*
 * Supplies the main pager with fragments taken from a map keyed by SCREEN_MODE. Pages 0, 1 and 2
 * map to ORDER_LIST, REPORT_LIST and ORDER_MENU, and every other index maps to NONE. The page
 * count is fixed at the map's size when the adapter is built.
 */
package melneren.shopuser.mobileapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import melneren.shopuser.mobileapp.ui.MainActivity.SCREEN_MODE;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;

public class MainTabAdapter extends FragmentStatePagerAdapter {
    private int count = 0;
    private HashMap fragments = null;

    public MainTabAdapter(FragmentManager manager, HashMap<SCREEN_MODE, BaseFragment> map) {
        super(manager);
        // The count is captured once, so entries added to or removed from the map later do not
        // change it.
        this.count = map.size();
        this.fragments = map;
    }

    public int getCount() {
        return this.count;
    }

    public Fragment getItem(int i) {
        if (i == 0) {
            return (Fragment) this.fragments.get(SCREEN_MODE.ORDER_LIST);
        }
        if (i == 1) {
            return (Fragment) this.fragments.get(SCREEN_MODE.REPORT_LIST);
        }
        if (i == 2) {
            return (Fragment) this.fragments.get(SCREEN_MODE.ORDER_MENU);
        }
        // Any index beyond 2 gets the NONE entry; HashMap.get returns null if no NONE fragment was
        // put in the map.
        return (Fragment) this.fragments.get(SCREEN_MODE.NONE);
    }
}
