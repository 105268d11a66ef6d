/*
 * Dialog listener whose OK button asks the map activity to call the stored target. The center and
 * cancel buttons do nothing.
 */
package melneren.shopuser.mobileapp.ui.map

import melneren.shopuser.mobileapp.custom.CustomDialogListener

class ActionCallDialogListener(
    private val activity: KakaoMapV2Activity,
    private val callTarget: String
): CustomDialogListener {

    override fun onOkClickListener() {
        activity.actionCall(callTarget)
    }

    override fun onCenterClickListener() {

    }

    override fun onCancelClickListener() {
    }
}
