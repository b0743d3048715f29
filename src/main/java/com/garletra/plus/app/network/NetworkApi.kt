/*
 * Configures the OkHttp client and Retrofit builder that BaseNetworkApi uses to create API
 * proxies. The client gets a 10 MB disk cache, persistent cookies, four interceptors and timeouts,
 * and Retrofit gets a Gson converter. A single instance is shared through INSTANCE.
 */
package com.garletra.plus.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.garletra.plus.app.util.gsonCoverter.GsonConverterFactory
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {

        val INSTANCE : NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    //cookie持久化
    val cookieJar  : PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )

    }

    /**
     * Application interceptors run in the order they are added on the way out and in reverse on
     * the way back. LogInterceptor therefore sees the request after MyHeadInterceptor has added
     * its headers, and TokenOutInterceptor reads the response only after it has been logged.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        // 配置缓存路径，默认缓存 10 M
        builder.cache(Cache(File(appContext.cacheDir, "cxk_cache"), 10 * 1024 * 1024))
        // The jar is lazy, so its SharedPreferences store is first opened here when the client is
        // built, and cookies saved there outlive the process.
        builder.cookieJar(cookieJar)


        // 配置请求头拦截器
        builder.addInterceptor(MyHeadInterceptor())

        // 配置请求缓存拦截器
        builder.addInterceptor(CacheInterceptor())
        //配置登录token失效拦截器
        builder.addInterceptor(TokenOutInterceptor())

        // 配置日志拦截器
        builder.addInterceptor(LogInterceptor())


        // 配置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(8, TimeUnit.SECONDS)
        builder.writeTimeout(8,TimeUnit.SECONDS)

        return builder

    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {

        //设置json转换器
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .create()
            )
        )

        return builder
    }
}
