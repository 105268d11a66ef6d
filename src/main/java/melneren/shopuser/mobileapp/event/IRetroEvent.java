package melneren.shopuser.mobileapp.event;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit2 API 목록
 */
public interface IRetroEvent {
    // 브랜드 홈페이지 정볻
    @GET("brand")
    Call<JsonObject> getLoadAppBrandInfo(
            @QueryMap Map<String, String> request_map
    );
    // 공통 정보 요청
    @GET("legacy/object")
    Call<JsonObject> getObject(
            @Header("__ak") String __ak,
            @Header("__pr") String __pr,
            @Header("__lk") String __lk,
            @Header("__et") String __et,
            @QueryMap Map<String, String> request_map
    );

    // 리스트 데이터 호출 (GET)
    @GET("legacy/list")
    Call<JsonObject> getList(
            @Header("__ak") String __ak,
            @Header("__pr") String __pr,
            @Header("__lk") String __lk,
            @Header("__et") String __et,
            @QueryMap Map<String, String> request_map
    );
    // 리스트 데이터 호출 (POST)
    @FormUrlEncoded
    @POST("legacy/list")
    Call<JsonObject> postList(
            @Header("__ak") String __ak,
            @Header("__pr") String __pr,
            @Header("__lk") String __lk,
            @Header("__et") String __et,
            @FieldMap Map<String, String> request_map
    );

    // 공통 정보 등록
    @FormUrlEncoded
    @POST("legacy/object")
    Call<JsonObject> postObject(
            @Header("__ak") String __ak,
            @Header("__pr") String __pr,
            @Header("__lk") String __lk,
            @Header("__et") String __et,
            @FieldMap Map<String, String> request_map
    );

    // 카드결제 정보 요청
    @POST("easypay_request.aspx")
    Call<JsonObject> getPgCardPay(
            @Header("Authorization") String auth_key,
            @Body RequestBody body
    );

    // 매장 홈페이지 주소 요청
    @GET("rest/where")
    Call<JsonObject> getWebAddress(
            @QueryMap Map<String, String> request_map
    );

    // 자동주소검색
    @POST("legacy/address")
    Call<JsonArray> getMapSearchApi(
            @Header("__ak") String __ak,
            @Header("__lk") String __lk,
            @Header("__co") String __co,
            @Header("__sh") String __sh,
            @Header("_src") String _src,
            @Header("___x") String __x,
            @Header("___y") String __y,
            @Body RequestBody body
    );
}
