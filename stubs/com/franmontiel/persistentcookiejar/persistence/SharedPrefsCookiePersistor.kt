// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: cookies kept as Set-Cookie text
// in SharedPreferences, keyed by domain|path|name.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun key(cookie: Cookie) = "${cookie.domain}|${cookie.path}|${cookie.name}"

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        val url = HttpUrl.Builder().scheme("http").host(key.substringBefore('|')).build()
        Cookie.parse(url, value as String)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        // The library stores serialized cookies and uses apply(); this stub stores Set-Cookie text
        // and uses commit().
        cookies.forEach { editor.putString(key(it), it.toString()) }
        editor.commit()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.commit()
    }
}
