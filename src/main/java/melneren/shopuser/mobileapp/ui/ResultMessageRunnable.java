/*
 * Shows the pay result's message in a box on the UI thread, with OK wired to close the activity.
 */
package melneren.shopuser.mobileapp.ui;

class ResultMessageRunnable implements Runnable {

    final ResultHandler handler;

    ResultMessageRunnable(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.showMessageBox(handler.payResult.res_result_msg, new ResultDialogListener(this));
    }
}
