/*
 * Rewrites requests and responses according to connectivity: offline requests are forced to the
 * cache, and every response gets a Cache-Control header chosen the same way.
 */
package me.hgj.jetpackmvvm.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Offline, requests are answered from the cache, accepting entries up to 7 days old.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val online = isNetworkAvailable()
        if (!online) {
            // With FORCE_CACHE and no cached entry, OkHttp answers with a 504 instead of calling
            // the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        // max-age=0 lets a response be stored but not reused without revalidation; offline,
        // max-stale is 604800 seconds, which is seven days.
        val cacheControl = if (online) "public, max-age=0"
        else "public, only-if-cached, max-stale=${60 * 60 * 24 * 7}"
        return chain.proceed(request).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl)
            .build()
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null network info counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
