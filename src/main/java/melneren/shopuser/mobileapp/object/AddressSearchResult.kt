/*
 * Gson model of a search reply, which echoes the request beside its list of address hits.
 */
package melneren.shopuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class AddressSearchResult(
    @SerializedName("RequestData")
    val requestData: AddressSearchRequest,

    @SerializedName("ResultList")
    val resultList: List<AddressItem>
)
