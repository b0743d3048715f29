/*
 * Sends login and verification-code requests through the base view model's request helper and
 * exposes the outcomes as LiveData. Login state goes to loginResult, while a successful code send
 * stores a timestamp in getCodeStatus.
 */
package com.garletra.plus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.garletra.plus.app.network.apiService
import com.garletra.plus.data.model.bean.UserInfo
import com.garletra.plus.data.repository.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLoginRegisterViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<ResultState<UserInfo>>()
    /**
     * Holds the epoch-millisecond time of the last successful code send, not a status code.
     */
    var getCodeStatus = MutableLiveData<Long>()

    fun loginReq(phone: String, code: String) {
        request({ httpRequestCoroutine.loginByCode(phone, code) }, loginResult, true, "正在登录中...")
    }
    
    fun getCode(phone: String, countryCode: String) {
        request({ apiService.sendCode(phone, countryCode) }, {
            // A fresh timestamp makes each success post a distinct value, even for repeated sends.
            getCodeStatus.value = System.currentTimeMillis()
        }, {
            // Failures only show a toast and leave getCodeStatus unchanged.
            ToastUtils.showShort(it.errorMsg)
        }, true)
    }
    
}
