/*
 * Sets the checked state of chkNoUsing2factCheck to each emitted Boolean, so the checkbox matches
 * the last value collected.
 */
package melneren.shopuser.mobileapp.ui

import kotlinx.coroutines.flow.FlowCollector

internal class TwoFactorCheckCollector(
    private val activity: AccountManagementMenuActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.chkNoUsing2factCheck.isChecked = value
    }
}
