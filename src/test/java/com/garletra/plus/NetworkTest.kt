/*
 * Calls the app's Retrofit service and clients built by NetworkApi against the test backend, then
 * checks what arrived there. The checks cover the app parameter added to queries and form bodies,
 * fixed headers, and a bearer token only when one is set. They also cover cookies kept across
 * client instances, requests sent to the server that a RetrofitUrlManager domain name points at,
 * JSON bodies passed unchanged, form requests keeping their method, and binary responses read back
 * byte for byte.
 */
package com.garletra.plus

import android.os.Build
import com.garletra.plus.app.network.ApiService
import com.garletra.plus.app.network.NetworkApi
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer
import java.math.BigDecimal

/** Every API call goes through NetworkApi's client: app parameter, headers, token, cookies, domains. */
class NetworkTest : AppTest() {
    /**
     * A second backend started once for the class on its own URL; it answers the map domain so
     * geocode requests can be told apart from the main server.
     */
    companion object {
        val maps = BackendServer()
        val mapsUrl = maps.start()
    }

    private val base = System.getProperty("garletra.server")!!

    /**
     * Latest request whose path equals path exactly.
     */
    private fun last(path: String) = server.requests.last { it.path == path }

    @Test
    fun appParameterHeadersAndToken() = runBlocking {
        // With no token, the request must carry no authorization header.
        CacheUtil.setToken(null)
        assertEquals(BigDecimal("9.99"), apiService.productList().data[0].price)
        val get = last("api/products")
        // A GET with no parameters of its own still gets the app parameter.
        assertEquals("app=LocationTrackerPlus", get.query)
        val fixed = mapOf(
            "accept" to "application/x.dingwei.v1+json", "versionname" to "1.0.1", "versioncode" to "16",
            "androidversion" to Build.VERSION.SDK_INT.toString(), "phoneinfo" to Build.BRAND + " " + Build.MODEL
        )
        // Header values arrive as lists; each fixed header must be present exactly once with its
        // value.
        fixed.forEach { (name, value) -> assertEquals(name, listOf(value), get.headers[name]) }
        assertNull(get.headers["authorization"])

        apiService.sendCode("5550123", "1")
        // In a form body the app parameter comes first, before the call's own fields.
        assertEquals("app=LocationTrackerPlus&phone=5550123&nation_code=1", last("api/auth/login/getVerifyCode").body)

        CacheUtil.setToken("tok")
        apiService.getUserInfo()
        assertEquals(listOf("Bearer tok"), last("api/user").headers["authorization"])

        // A client built outside Retrofit from NetworkApi's builder; the raw JSON body sent
        // through it must arrive unchanged, without the app parameter.
        val client = NetworkApi().setHttpClientBuilder(OkHttpClient.Builder()).build()
        val json = "{\"product_id\":\"3\"}"
        client.newCall(Request.Builder().url(base + "api/orders/iap").post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        assertEquals(json, last("api/orders/iap").body)
    }

    @Test
    fun cookiesPersistAndGeocodeGoesToMapDomain() = runBlocking {
        // Two separate NetworkApi instances: the second request carries the sid cookie the first
        // response set, so the cookie store outlives one client.
        NetworkApi().getApi(ApiService::class.java, ApiService.SERVER_URL).productList()
        assertNull(last("api/products").headers["cookie"])
        NetworkApi().getApi(ApiService::class.java, ApiService.SERVER_URL).productList()
        assertTrue(last("api/products").headers["cookie"]!!.single().startsWith("sid="))

        // Points the map domain name at the second backend; finally restores the main server so
        // later tests reach it.
        RetrofitUrlManager.getInstance().putDomain("GoogleMapDomain", mapsUrl)
        val before = server.requests.size
        try {
            val address = apiService.googleGeocode("1.5,-2.25", "k", "en")
                .getAsJsonArray("results")[0].asJsonObject["formatted_address"].asString
            // The map backend formats latitude 1.5 as "1.5000 N" and longitude −2.25 as "2.2500
            // W".
            assertEquals("1.5000 N, 2.2500 W", address)
            // The comma is percent-encoded and, on this GET, the app parameter comes after the
            // call's own parameters.
            assertEquals("latlng=1.5%2C-2.25&key=k&language=en&app=LocationTrackerPlus", maps.requests.last().query)
            assertFalse(server.requests.drop(before).any { it.path == "geocode/json" })
        } finally {
            RetrofitUrlManager.getInstance().putDomain("GoogleMapDomain", base)
        }
    }

    @Test
    fun formKeepsItsMethodAndNonJsonBodiesPassThrough() {
        val client = NetworkApi().setHttpClientBuilder(OkHttpClient.Builder()).build()
        client.newCall(Request.Builder().url(base + "api/user").put(FormBody.Builder().add("name", "x").build()).build())
            .execute().close()
        // A form body sent with PUT stays PUT.
        assertEquals("PUT", last("api/user").method)

        // An empty body and a four-byte binary body; both must come back byte for byte.
        for (bytes in listOf(byteArrayOf(), byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))) {
            // The added interceptor answers without the network, so the response still passes back
            // through the client's own interceptors.
            val image = client.newBuilder().addInterceptor {
                Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(bytes.toResponseBody("image/png".toMediaType())).build()
            }.build()
            image.newCall(Request.Builder().url(base + "logo.png").build()).execute().use { assertArrayEquals(bytes, it.body!!.bytes()) }
        }
    }
}
