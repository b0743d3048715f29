/*
 * Logs each call's method and url, then its status, its time and up to 4096 body bytes, or else
 * the failure.
 */
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its response; the body is peeked, so the caller still reads it whole.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(TAG, "<-- HTTP FAILED: ${request.url}", e)
            // Rethrown so the caller still sees the same failure it would have seen without
            // logging.
            throw e
        }
        // Integer division truncates, so 12_900_000 ns is logged as 12ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)\n${response.peekBody(MAX_BODY).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 4096L
    }
}
