/*
 * Callbacks CustomDialog calls, before dismissing, for its ok, cancel and center buttons.
 */
package melneren.shopuser.mobileapp.custom;

public interface CustomDialogListener {
    void onOkClickListener();
    void onCancelClickListener();
    void onCenterClickListener();
}
