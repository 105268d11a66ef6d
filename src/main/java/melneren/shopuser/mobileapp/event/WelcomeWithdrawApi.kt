/*
 * Declares a single Retrofit POST for the withdraw request, which sends a prebuilt body unchanged.
 */
package melneren.shopuser.mobileapp.event

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WelcomeWithdrawApi {
    @POST("rest/withdraw")
    fun requestWithdraw (
        @Body requestBody: RequestBody
    ): Call<JsonObject>
}
