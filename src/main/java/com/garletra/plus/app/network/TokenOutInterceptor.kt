/*
 * Inspects each response body for a 401 code and, when one is found, clears the stored token and
 * signals logout to the UI.
 */
package com.garletra.plus.app.network

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.ApiResponse
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class TokenOutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        var responseBody: ResponseBody? = originalResponse.body
        // Bodies without a content type skip the check and are returned untouched.
        if (responseBody?.contentType() != null) {
            val contentType = originalResponse.body!!.contentType()
            // 原响应体只能读取一次，读出后重新包装
            val bodyBytes = originalResponse.body!!.bytes()
            responseBody = bodyBytes.toResponseBody(contentType)
            val bodyString = String(bodyBytes, contentType?.charset() ?: Charsets.UTF_8)

            // A body that is not a JSON object, such as an error page, an image or nothing, has no code.
            val apiResponse = try { GsonUtils.fromJson(bodyString,ApiResponse::class.java) } catch (e: JsonParseException) { null }
            // The 401 is read from the JSON code field, not the HTTP status, so a plain HTTP 401
            // without that field does not log out.
            if (apiResponse?.responseCode == 401){
                CacheUtil.setToken(null)
                // Interceptors run on OkHttp's worker threads, so the login event is set on the
                // main thread.
                ThreadUtils.runOnUiThread {
                    eventViewModel.loginEvent.value = false
                }
            }

            return originalResponse.newBuilder().body(responseBody).build()
        }

        return originalResponse
    }
}
