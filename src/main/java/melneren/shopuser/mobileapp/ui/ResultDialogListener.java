/*
 * Callbacks for the pay-result message box: OK closes the activity through its onBackPressed,
 * while cancel and center do nothing.
 */
package melneren.shopuser.mobileapp.ui;

import melneren.shopuser.mobileapp.custom.CustomDialogListener;

class ResultDialogListener implements CustomDialogListener {

    private final ResultMessageRunnable runnable;

    ResultDialogListener(ResultMessageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onOkClickListener() {
        runnable.handler.activity.onBackPressed();
    }

    @Override
    public void onCancelClickListener() {

    }

    @Override
    public void onCenterClickListener() {

    }
}
