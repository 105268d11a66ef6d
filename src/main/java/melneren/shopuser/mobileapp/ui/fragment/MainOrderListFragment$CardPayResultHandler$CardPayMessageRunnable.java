/*
 * Shows the procedure result's ret_msg in a message box on the current activity and attaches a
 * CardPayOrderUpdateListener, so the order update happens only once the user presses OK.
 */
package melneren.shopuser.mobileapp.ui.fragment;

public class MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable implements Runnable {
    public final MainOrderListFragment$CardPayResultHandler handler;

    public MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable(MainOrderListFragment$CardPayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        MainOrderListFragment fragment = handler.fragment;

        // Skips the dialog when there is no app core, no current activity, or the activity is
        // finishing, which leaves the order untouched.
        if (MainOrderListFragment.getAppCoreForDialogCheck(fragment) == null || MainOrderListFragment.getAppCoreForActivityCheck(fragment).getAppCurrentActivity() == null || MainOrderListFragment.getAppCoreForFinishingCheck(fragment).getAppCurrentActivity().isFinishing() == true) {
            return;
        }

        MainOrderListFragment.getAppCoreForDialog(fragment).getAppCurrentActivity().showMessageBox(
            MainOrderListFragment.getAppCoreForDialogMessage(fragment).getAppDoc().mProcedureResult.ret_msg,
            new MainOrderListFragment$CardPayResultHandler$CardPayMessageRunnable$CardPayOrderUpdateListener(this));
    }
}
