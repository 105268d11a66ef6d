/*
 * Gson model of the address search payload, which holds a free-form address and a keyword plus a
 * reference point.
 */
package melneren.shopuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

/**
 * Both the input and output coordinate systems default to WGS84 unless the caller overrides them.
 */
data class AddressSearchRequest(
    @SerializedName("Address")
    val address: String,

    @SerializedName("Keyword")
    val keyword: String,

    @SerializedName("Latitude")
    val lat: Double,

    @SerializedName("Longitude")
    val lon: Double,

    @SerializedName("InCoord")
    val inputCoordinateType: String = "WGS84",

    @SerializedName("OutCoord")
    val outputCoordinateType: String = "WGS84"
)
