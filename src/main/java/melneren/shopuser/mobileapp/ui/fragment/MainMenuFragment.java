/*
 * Builds the main menu grid from the shared document's menu list and opens the screen for
 * whichever entry is tapped. setupGrid creates the adapter and fills it once through
 * populateMenuItems. That method drops null entries and those that isMenuEnabled rejects based on
 * login and company flags. onItemClick maps the tapped position to a menu id, then to a MENU_MODE,
 * and starts the matching activity or dialog. onDocRefreshed runs on resume and when the fragment
 * becomes visible. It hides the loading indicator and redraws the grid only when the document's
 * skin value has changed since the last redraw.
 */
package melneren.shopuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.event.IAppNotify;
import melneren.shopuser.mobileapp.object.ObjCompanySettings;
import melneren.shopuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.shopuser.mobileapp.object.ObjMenu;
import melneren.shopuser.mobileapp.object.ObjSendMsgTarget;
import melneren.shopuser.mobileapp.ui.CashMisuListActivity;
import melneren.shopuser.mobileapp.ui.CashPointRequestActivity;
import melneren.shopuser.mobileapp.ui.MessageListActivity;
import melneren.shopuser.mobileapp.ui.MyCallMoneyListActivity;
import melneren.shopuser.mobileapp.ui.MyInfoActivity;
import melneren.shopuser.mobileapp.ui.NoticeListActivity;
import melneren.shopuser.mobileapp.ui.SendMsgToCompanyActivity;
import melneren.shopuser.mobileapp.ui.SetupActivity;
import melneren.shopuser.mobileapp.ui.ShopCustomerListActivity;
import melneren.shopuser.mobileapp.ui.adapter.GridViewMenuAdapter;
import melneren.shopuser.mobileapp.ui.base.BaseFragment;
import melneren.shopuser.mobileapp.ui.point.ChargePointActivity;

public class MainMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public View rootView;
    public final int typeFirst = 1;
    public final int typeSecond = 2;
    public final int typeThird = 3;
    public GridViewMenuAdapter adapter = null;
    public boolean viewCreated = false;
    public final Object lock = new Object();

    /**
     * The skin value last applied to the grid; starting at 0 means any nonzero skin causes a
     * redraw on the first refresh.
     */
    public int lastSkin = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_menu, container, false);

        setupGrid(rootView);
        // Set after the grid exists so setUserVisibleHint can refresh only a built view.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void setupGrid(View rootView) {
        GridView gvw = (GridView) rootView.findViewById(R.id.gvw_menu);
        adapter = new GridViewMenuAdapter(getAppCore().getAppCurrentActivity(), null);
        gvw.setAdapter(adapter);
        gvw.setOnItemClickListener(this);

        // The menu is filtered only here, so later changes to the flags leave the shown entries as
        // they are until the view is rebuilt.
        populateMenuItems();
    }

    private void populateMenuItems() {
        // Returns without notifying the adapter when either the adapter or the document's menu is
        // missing.
        if (adapter == null || getAppCore().getAppDoc().mMenu == null) return;
        ArrayList<ObjMenu> menuList = getAppCore().getAppDoc().mMenu;

        if (menuList != null) {
            synchronized (this.lock) {
                adapter.clearItem();
                for (ObjMenu menu : menuList) {
                    if (menu != null && isMenuEnabled(menu)) {
                        adapter.addItem(menu);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    public final boolean isMenuEnabled(ObjMenu menu) {
        // The entry's m_menu_id is treated as a MENU_MODE ordinal.
        switch (ObjMenu.MENU_MODE.fromOrdinal(menu.m_menu_id)) {
            case PAYMENT_TRANSFER:
                // Both the company-level withdraw flag and the shop-level cash point withdraw flag
                // must be set; if either is off, the entry is hidden.
                return (
                        ObjLoginInfoHttp.COMPANY_CONFIG_FLAG.WITHDRAW_ABLE.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag)
                                &&
                                ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.isEnabled(getAppCore().getAppDoc().mLoginInfoHttp.company_shop_config_flag)
                );

            case SHOP_MESSAGE:
                // The entry is shown only while the AND of company_config_flag and
                // USING_SHOP_TO_COMPANY_MESSAGE is positive. A result of zero or less hides it.
                return ((getAppCore().getAppDoc().mCompanySettings.company_config_flag & ObjCompanySettings.USING_SHOP_TO_COMPANY_MESSAGE) > 0);

            default:
                break;
        }
        // Every mode other than the two checked above is always shown.
        return true;
    }

    private void refreshBadges() {
    }

    private void refreshMenuState() {
        getAppCore();
    }

    public final void onDocRefreshed() {
        if (checkAppLife() == false) {
            return;
        }
        // This also clears the indicator that the SET entry turns on before it opens its screen,
        // because returning here calls onResume.
        getAppCore().getAppCurrentActivity().displayLoading(false);
        refreshMenuState();
        refreshBadges();

        // For example, with lastSkin 0 and a document skin of 2, the value 2 is stored and the
        // grid redrawn; a later refresh with 2 does nothing. If the adapter is null, lastSkin
        // stays unchanged, so the redraw is tried again later.
        if (this.lastSkin != getAppCore().getAppDoc().mSkin && this.adapter != null) {
            this.lastSkin = getAppCore().getAppDoc().mSkin;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser == true && viewCreated == true) {
            onDocRefreshed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, whatever the visibility hint said.
        onDocRefreshed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) return;
        // The adapter translates the grid position into the menu id of the entry shown there.
        int menuId = adapter.getItemMenuID(position);

        switch (ObjMenu.MENU_MODE.fromOrdinal(menuId)) {
            case CHARGE_CASH_POINT:
                Intent chargeCashPointActivity = new Intent(getAppCore().getAppCurrentActivity(), ChargePointActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(chargeCashPointActivity);
                break;

            case TONGJANG_LIST:
                Intent myCashActivity = new Intent(getAppCore().getAppCurrentActivity(), MyCallMoneyListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(myCashActivity);
                break;

            case MISU_LIST:
                Intent MyCashMisuActivity = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(MyCashMisuActivity);
                break;


            case PAYMENT_TRANSFER:
                Intent cashPointRequestActivity = new Intent(getAppCore().getAppCurrentActivity(), CashPointRequestActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(cashPointRequestActivity);
                break;

            case SHOP_MESSAGE:
                ObjSendMsgTarget targetObj = new ObjSendMsgTarget();
                targetObj.target_id = getAppCore().getAppDoc().mLoginInfoHttp.company_id;
                targetObj.target_name = getAppCore().getAppDoc().mLoginInfoHttp.company_name;

                // A company id of 0 counts as having no recipient, so a message box is shown
                // instead of the send screen.
                if (targetObj.target_id != 0) {
                    // Stored in the shared document before the activity starts, so the send screen
                    // can read its target from there.
                    getAppCore().getAppDoc().mSendToMsgTarget = targetObj;

                    Intent sendMsgToCompanyActivity = new Intent(getAppCore().getAppCurrentActivity(), SendMsgToCompanyActivity.class);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(sendMsgToCompanyActivity);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox("보낼 대상이 없습니다.");
                }
                break;

            case MESSAGE_LIST:
                Intent messageListActivity = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(messageListActivity);
                break;

            case CUSTOMER_LIST:
                Intent shopCustomerInfoActivity = new Intent(getAppCore().getAppCurrentActivity(), ShopCustomerListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(shopCustomerInfoActivity);
                break;

            case MY_INFO:
                Intent myInfoActivity = new Intent(getAppCore().getAppCurrentActivity(), MyInfoActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(myInfoActivity);
                break;

            case SET:
                // The loading indicator is shown before opening setup; onDocRefreshed hides it
                // when this fragment resumes.
                getAppCore().getAppCurrentActivity().displayLoading(true);

                Intent setupActivity = new Intent(getAppCore().getAppCurrentActivity(), SetupActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(setupActivity);
                break;

            case NOTICE:
                Intent noticeListActivity = new Intent(getAppCore().getAppCurrentActivity(), NoticeListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(noticeListActivity);
                break;

            case EXIT:
                getAppCore().getAppCurrentActivity().showExit();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object data) {
        // Every controller event ends up here, and none is passed on to the base fragment.
        refreshMenuState();
    }
}
