/*
 * Declares the Retrofit endpoint for address search, which returns the reply as a raw Gson
 * JsonObject that callers parse themselves.
 */
package melneren.shopuser.mobileapp.event

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GeoApi {
    /**
     * The search options go out as custom headers rather than in the body, and Retrofit sends the
     * Boolean header as its text form.
     */
    @POST("map/WebGeoAPIV2_1.aspx")
    fun requestAddressSearch(
        @Header("__wt") searchType: String,
        @Header("__mt")mapType: String,
        @Header("__co") companyId: Int,
        @Header("__sh")shopId: Int,
        @Header("__db")includeRegisteredAddress: Boolean,
        @Body data: RequestBody
    ): Call<JsonObject>
}
