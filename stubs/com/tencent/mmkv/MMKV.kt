// Stand-in for Tencent MMKV (its native library cannot load on the JVM): each id is the platform
// SharedPreferences file of that name, so values persist.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) {

    fun decodeString(key: String): String? = sp.getString(key, null)

    fun decodeString(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    /**
     * A key stored with another type throws ClassCastException from SharedPreferences; MMKV keeps
     * no value types and does not throw.
     */
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    fun encode(key: String, value: String?): Boolean = sp.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = sp.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = sp.edit().putInt(key, value).commit()

    companion object {
        private var context: Context? = null

        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        fun mmkvWithID(id: String): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences(id, Context.MODE_PRIVATE))
        }
    }
}
