// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor sending a
// request with a "Domain-Name: X" header to the base put for X, and others to the global domain if set.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

class RetrofitUrlManager private constructor() {
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    @Volatile
    private var globalDomain: HttpUrl? = null

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor { chain -> chain.proceed(processRequest(chain.request())) }

    fun putDomain(domainName: String, domainUrl: String) {
        domains[domainName] = domainUrl.toHttpUrl()
    }

    fun setGlobalDomain(globalDomain: String) {
        this.globalDomain = globalDomain.toHttpUrl()
    }

    /** The request's path (relative to its host root) is kept relative to the new base. */
    private fun processRequest(request: Request): Request {
        val name = request.header(DOMAIN_NAME)
        val base = (if (name != null) domains[name] else globalDomain) ?: return request
        val url = base.newBuilder()
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build()
    }

    companion object {
        private const val DOMAIN_NAME = "Domain-Name"
        private val manager = RetrofitUrlManager()

        fun getInstance() = manager
    }
}
