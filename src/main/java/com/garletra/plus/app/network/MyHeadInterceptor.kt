/*
 * Stamps each outgoing request with an app marker and fixed client headers, and adds a bearer
 * token when CacheUtil reports a login.
 */
package com.garletra.plus.app.network

import android.os.Build
import com.garletra.plus.app.util.CacheUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MyHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder: Request.Builder
        if ("GET" == originRequest.method) {
            val httpUrlBuilder = originRequest.url.newBuilder()
            httpUrlBuilder.addQueryParameter("app", "LocationTrackerPlus")
            builder = originRequest.newBuilder().url(httpUrlBuilder.build())
        } else {
            // Only form bodies can be rebuilt field by field, so JSON, multipart or empty bodies
            // go out unchanged and without the app field.
            builder = if (originRequest.body is FormBody) {
                val originBody = originRequest.body as FormBody
                val formBuilder = FormBody.Builder()
                formBuilder.add("app", "LocationTrackerPlus")
                // The marker is added first, so a login form of phone and code goes out as app,
                // phone, code, and the values copied are the decoded ones.
                for (i in 0 until originBody.size) {
                    formBuilder.add(originBody.name(i), originBody.value(i))
                }
                val newBody = formBuilder.build()
                originRequest.newBuilder().method(originRequest.method, newBody)
            } else {
                originRequest.newBuilder()
            }
        }
        builder.addHeader("Accept", "application/x.dingwei.v1+json")
        builder.addHeader("VersionName", "1.0.1")
        builder.addHeader("VersionCode", "16")
        builder.addHeader("AndroidVersion", Build.VERSION.SDK_INT.toString())
        builder.addHeader("PhoneInfo", Build.BRAND + " " + Build.MODEL)
        // CacheUtil is asked on every request, so a token stored or cleared elsewhere takes effect
        // on the next call.
        if (CacheUtil.isLogin()){
            builder.addHeader("Authorization", "Bearer ${CacheUtil.getToken()}")
        }
        return chain.proceed(builder.build())

    }
}
