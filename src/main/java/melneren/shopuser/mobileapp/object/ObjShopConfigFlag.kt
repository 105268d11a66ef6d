/*
 * Gson model that maps one shop_id to an integer configuration flag value.
 */
package melneren.shopuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class ObjShopConfigFlag(
    @SerializedName("shop_id")
    val shopId: Int,

    @SerializedName("shop_config_flag")
    val shopConfigFlag: Int,
)
