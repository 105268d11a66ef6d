/*
 * Gson model that holds one shop's application and CRM timeout values as integers read from
 * snake_case keys.
 */
package melneren.shopuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class ObjTimeoutValues(
    @SerializedName("shop_id")
    val shopId: Int,

    @SerializedName("application_timeout")
    val applicationTimeout: Int,

    @SerializedName("crm_timeout")
    val crmTimeout: Int,
)
