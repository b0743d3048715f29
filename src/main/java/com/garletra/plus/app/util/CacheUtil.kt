/*
 * Persists session state and app flags in the MMKV instance with ID "app", which every method
 * reopens by that ID. The user and the last location are stored as Gson JSON strings and parsed
 * back on read, and an empty or absent string reads back as null. The "login" flag is written by
 * setUser and setToken as well as by setIsLogin, so whichever of them ran last decides what
 * isLogin reports.
 */
package com.garletra.plus.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.garletra.plus.data.model.bean.RouteLocation
import com.garletra.plus.data.model.bean.UserInfo
import com.tencent.mmkv.MMKV

/**
 * 描述　: 缓存工具类
 */
object CacheUtil {

    fun getUser(): UserInfo? {
        val mmkv = MMKV.mmkvWithID("app")
        val value = mmkv.decodeString("user")
        // setUser(null) writes an empty string, so a cleared user and a user that was never saved
        // both come back as null.
        return if (TextUtils.isEmpty(value)) {
            null
        } else Gson().fromJson(value, UserInfo::class.java)
    }

    fun setUser(userResponse: UserInfo?) {
        val mmkv = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            mmkv.encode("user", "")
            setIsLogin(false)
        } else {
            mmkv.encode("user", Gson().toJson(userResponse))
            // Saving a user also records its phone. A later setUser(null) does not touch that key,
            // so getLastLoginPhone still returns the phone after logout.
            setLastLoginPhone(userResponse.phone)
            setIsLogin(true)
        }
    }

    fun isLogin(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("login", isLogin)
    }

    fun getToken(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("token", "")
    }

    fun setToken(token: String?) {
        val mmkv = MMKV.mmkvWithID("app")
        // A null token empties the stored token and marks the session logged out. Any non-null
        // token, even an empty one, marks it logged in.
        if (token == null) {
            mmkv.encode("token", "")
            setIsLogin(false)
        } else {
            mmkv.encode("token", token)
            setIsLogin(true)
        }
    }

    fun isFirst(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Reports true until setFirst stores a value.
        return mmkv.decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("first", first)
    }

    fun getLastLoginPhone(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("phone", "")
    }

    private fun setLastLoginPhone(phone: String?) {
        val mmkv = MMKV.mmkvWithID("app")
        if (phone == null) {
            mmkv.encode("phone", "")
        } else {
            mmkv.encode("phone", phone)
        }
    }

    fun neverShowLocationDialog(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Returns true while nothing has been stored under this key.
        return mmkv.decodeBool("locationDialog", true)
    }

    fun neverShowLocationDialog(never: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("locationDialog", never)
    }

    fun getLastLocation(): RouteLocation? {
        val mmkv = MMKV.mmkvWithID("app")
        val value = mmkv.decodeString("lastLocation")
        return if (TextUtils.isEmpty(value)) {
            null
        } else Gson().fromJson(value, RouteLocation::class.java)
    }

    fun setLastLocation(location: RouteLocation) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("lastLocation", Gson().toJson(location))
    }

    fun isAgreement(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("agreement", false)
    }

    fun setIsAgreement(isAgree: Boolean) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("agreement", isAgree)
    }

    fun getForeverId(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("forever", "")
    }

    fun setForeverId(id: String?) {
        val mmkv = MMKV.mmkvWithID("app")
        // A null ID is stored as an empty string, and getForeverId returns that the same as an
        // unset ID.
        if (id == null) {
            mmkv.encode("forever", "")
        } else {
            mmkv.encode("forever", id)
        }
    }
}
