/*
 * Implements CustomDialogListener with center, OK and cancel callbacks that are all empty, so a
 * click on any of them runs no code here.
 */
package melneren.shopuser.mobileapp.ui

import melneren.shopuser.mobileapp.custom.CustomDialogListener

internal class ControllerEventDialogListener : CustomDialogListener {

    override fun onCenterClickListener() {
        //do nothing
    }

    override fun onOkClickListener() {
        //do nothing
    }

    override fun onCancelClickListener() {
        //do nothing
    }
}
