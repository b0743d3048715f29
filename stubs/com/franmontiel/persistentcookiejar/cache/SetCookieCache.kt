// Stand-in for PersistentCookieJar's SetCookieCache: in-memory cookies, one per name/domain/path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : MutableIterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        // The key leaves out secure and hostOnly, which the library's SetCookieCache also
        // compares.
        newCookies.forEach { cookies["${it.domain}|${it.path}|${it.name}"] = it }
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}
