package me.hgj.jetpackmvvm.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    /**
     * One client for every service, so they share the cache and cookies. It goes through
     * RetrofitUrlManager so Domain-Name headers pick their base url.
     */
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())).build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
