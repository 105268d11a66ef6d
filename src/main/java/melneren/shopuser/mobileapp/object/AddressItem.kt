/*
 * Gson model of one address search hit: a name, lot-number and road-name address forms, a detail
 * line, latitude and longitude, and a source type.
 */
package melneren.shopuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class AddressItem (
    @SerializedName("Name")
    val name: String,

    @SerializedName("Address")
    val lotNumberAddress: String,

    @SerializedName("RoadAddress")
    val roadNameAddress: String,

    @SerializedName("AddressDetail")
    val addressDetail: String,

    @SerializedName("Latitude")
    val latitude: Double,

    @SerializedName("Longitude")
    val longitude: Double,

    @SerializedName("SourceType")
    val sourceType: String
)
