/*
 * Performs login by phone and code in one suspend call. A failed login response is thrown as an
 * AppException; a successful one stores the token, sends the stored forever id if there is one,
 * and returns a fresh user-info response. httpRequestCoroutine holds one shared instance that is
 * created lazily under a lock.
 */
package com.garletra.plus.data.repository

import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.ApiResponse
import com.garletra.plus.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.network.AppException
import kotlin.LazyThreadSafetyMode

class HttpRequestManger {
    suspend fun loginByCode(phone: String, code:String): ApiResponse<UserInfo> {
        val response = apiService.login(phone, code)
        if (!response.isSucces()) {
            throw AppException(response.responseCode, response.responseMsg)
        }
        // The token is saved before the two follow-up requests are made.
        CacheUtil.setToken(response.responseData.token)
        if (CacheUtil.getForeverId().isNotEmpty()) {
            apiService.updatePayEvent(CacheUtil.getForeverId())
        }
        return apiService.getUserInfo()
    }

}

val httpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }
