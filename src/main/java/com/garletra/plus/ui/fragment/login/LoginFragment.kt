/*
 * Drives a phone-and-verification-code login screen. initView binds the state view model and a
 * ProxyClick handler, and prefills the last cached phone. ProxyClick checks the inputs and
 * forwards code and login requests to the request view model. createObserver reacts to their
 * results: a code response starts a 60-second countdown, and a successful login caches the user,
 * publishes it to the shared app and event view models, and navigates up.
 */
package com.garletra.plus.ui.fragment.login

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.ext.showMessage
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.util.CommonUtil
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.databinding.FragmentLoginBinding
import com.garletra.plus.viewmodel.request.RequestLoginRegisterViewModel
import com.garletra.plus.viewmodel.state.LoginRegisterViewModel
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState

class LoginFragment : BaseFragment<LoginRegisterViewModel, FragmentLoginBinding>() {
    /**
     * Null until the first code response arrives; login success cancels it so countdown callbacks
     * stop writing to the view model.
     */
    private var mCountdownJob: Job? = null
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestLoginRegisterViewModel)
        mDatabind.vm = mViewModel
        val phone = CacheUtil.getLastLoginPhone()
        // Only a non-empty cached phone overwrites the field, so an empty cache leaves the view
        // model's current phone value unchanged.
        if (phone.isNotEmpty()) {
            mViewModel.phone.set(phone)
        }
        mDatabind.click = ProxyClick()
    }

    override fun createObserver() {
        requestLoginRegisterViewModel.loginResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                mCountdownJob?.cancel()
                val userInfo = it
                CacheUtil.setUser(userInfo)
                appViewModel.userInfo.value = userInfo
                // Set after userInfo, so observers of loginEvent can already read the new user.
                eventViewModel.loginEvent.value = true
                nav().navigateUp()
            }, {
                showMessage(it.errorMsg)
            })
        })

        // 获取验证吗状态监听
        requestLoginRegisterViewModel.getCodeStatus.observe(viewLifecycleOwner, Observer {
            // 开始倒计时
            mCountdownJob = CommonUtil.countDownCoroutines(60, lifecycleScope, {
                // Writes the value passed to this callback with an "s" suffix, e.g. 42 becomes
                // "42s"; the other two callbacks hide and then re-show the code button.
                mViewModel.second.set("${it}s")
            }, {
                mViewModel.showButton.set(false)
            }, {
                mViewModel.showButton.set(true)
            })
        })

    }

    inner class ProxyClick {
        fun close() {
            nav().navigateUp()
        }

        fun login(){
            when{
                // Phone is checked before code, so when both are empty only the phone message
                // appears.
                mViewModel.phone.get().isEmpty() -> {
                    showMessage("Pls Input Phone Number")
                }
                mViewModel.code.get().isEmpty() -> {
                    showMessage("Pls Input Verification")
                }
                else -> {
                    requestLoginRegisterViewModel.loginReq(mViewModel.phone.get(), mViewModel.code.get())
                }
            }
        }

        fun getCode() {
            if (mViewModel.phone.get().isEmpty()) {
                showMessage("Pls Input Phone Number")
            } else {
                // Sends the country code chosen in the ccp picker along with the phone.
                requestLoginRegisterViewModel.getCode(mViewModel.phone.get(), mDatabind.ccp.selectedCountryCode)
            }
        }
    }

}
