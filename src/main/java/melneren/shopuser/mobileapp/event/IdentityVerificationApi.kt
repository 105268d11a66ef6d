/*
 * Declares two Retrofit calls for identity verification, a request step and a status step, each
 * addressed by a verification channel placed in the URL path.
 */
package melneren.shopuser.mobileapp.event

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IdentityVerificationApi {
    /**
     * By default, Retrofit URL-encodes the channel string into this path segment.
     */
    @POST("personalverification/v1/{verifyChannel}/identityRequest")
    fun getVerifyRequestInfo(
        @Path("verifyChannel") verifyChannel: String,
        @Body data: RequestBody
    ): Call<JsonObject>

    /**
     * Uses the same path shape with a status suffix, and the result comes back as an untyped
     * JsonObject.
     */
    @POST("personalverification/v1/{verifyChannel}/identityStatus")
    fun getVerifyResultInfo(
        @Path("verifyChannel") verifyChannel: String,
        @Body data: RequestBody
    ): Call<JsonObject>

}
