/*
 * Describes the app's HTTP endpoints to Retrofit, which turns each suspend function into a
 * request: form-encoded POSTs for verify code, login, location upload and purchase, and GETs with
 * query or path values for friends, routes, products and the user. Most calls return the server's
 * ApiResponse envelope with a typed payload. The event and geocode calls return a raw Any or
 * JsonObject and carry a Domain-Name header. The interface is built once in NetworkApiKt against
 * SERVER_URL, and every request then passes through the interceptors added in NetworkApi.
 */
package com.garletra.plus.app.network

import com.google.gson.JsonObject
import com.garletra.plus.data.model.bean.ApiResponse
import com.garletra.plus.data.model.bean.MemberResponse
import com.garletra.plus.data.model.bean.RechargeResponse
import com.garletra.plus.data.model.bean.UserInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    companion object {
        /**
         * Retrofit needs a base URL that ends in a slash, and each relative path here, such as
         * api/user, is appended after it.
         */
        const val SERVER_URL = "https://api.server.example/"
    }

    //获取验证码
    @FormUrlEncoded
    @POST("api/auth/login/getVerifyCode")
    suspend fun sendCode(@Field("phone") phone: String, @Field("nation_code") nation_code: String): ApiResponse<Any>

    //提交验证码
    @FormUrlEncoded
    @POST("api/auth/login")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<UserInfo>

    //获取好友列表
    @GET("api/user/friends")
    suspend fun friendList(@Query("page") page: Int): ApiResponse<ArrayList<MemberResponse>>

    //上传位置
    @FormUrlEncoded
    @POST("api/user/positions")
    suspend fun uploadLocation(@Field("coordinate") coordinate: String, @Field("address") address: String): ApiResponse<Any>

    //获取用户信息
    @GET("api/user")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    //我的轨迹
    @GET("api/user/positions")
    suspend fun myRoute(@Query("start_date") start_date: String,@Query("end_date") end_date: String): ApiResponse<JsonObject>

    //好友轨迹
    @GET("api/friends/{id}/positions")
    suspend fun friendRoute(@Path("id") id: String,@Query("start_date") start_date: String,@Query("end_date") end_date: String): ApiResponse<JsonObject>

    //商品列表
    @GET("api/products")
    suspend fun productList(): ApiResponse<ArrayList<RechargeResponse>>

    //应用内购
    @FormUrlEncoded
    @POST("api/orders/iap")
    suspend fun updatePayEvent(@Field("product_id") productId: String): ApiResponse<Any>


    //事件打点
    @Headers("Domain-Name: EventDomain")
    @FormUrlEncoded
    @POST("save.php?y8vi0u=sw2j3&quk7g=vkfcjdl&et2fy=po8e5")
    suspend fun eventUpdate(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Any


    //google地图解析地址
    @GET("geocode/json")
    @Headers("Domain-Name: GoogleMapDomain")
    suspend fun googleGeocode(@Query("latlng") latlng: String, @Query("key") key: String,@Query("language") language: String): JsonObject
}
