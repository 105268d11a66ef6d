/*
 * Finds the first entry in the mDlgSelListTimeoutType list whose key equals the emitted Int, and
 * writes its value into tvwSettingCrmTimeout.
 */
package melneren.shopuser.mobileapp.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CrmTimeoutCollector(
    private val activity: AccountManagementMenuActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val programSettingInfoList = activity.appCore.appDoc.mDlgSelListTimeoutType.list
        val programSettingInfo = programSettingInfoList.firstOrNull {
            it.key == value
        }

        // If no key matches, the text view keeps its current text.
        if (programSettingInfo != null) {
            activity.binding.tvwSettingCrmTimeout.text = programSettingInfo.value
        }
    }
}
