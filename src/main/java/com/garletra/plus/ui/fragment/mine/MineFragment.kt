/*
 * Runs the "Mine" screen: it binds the login view model and a click handler and sets up the
 * header. It copies every change of the app-wide user into the view model's observable field, so
 * the layout follows login state.
 */
package com.garletra.plus.ui.fragment.mine

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garletra.plus.R
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.databinding.FragmentMineBinding
import com.garletra.plus.viewmodel.state.LoginRegisterViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class MineFragment : BaseFragment<LoginRegisterViewModel, FragmentMineBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.includeHeader.headerBack.setOnClickListener { nav().navigateUp() }
        mDatabind.includeHeader.headerTitle.text = "Mine"
    }

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            mViewModel.userInfo.set(it)
        }
    }

    inner class ProxyClick {
        fun login() {
            nav().navigateAction(R.id.action_to_loginFragment)
        }

        fun logout() {
            // Clears the cached user and token, then nulls the shared user; the observer above
            // passes that null on to the layout.
            CacheUtil.setUser(null)
            CacheUtil.setToken(null)
            appViewModel.userInfo.value = null
        }

        //用户协议
        fun agreementUser() {
            // The "url" key is the one WebFragment reads from its arguments.
            nav().navigateAction(R.id.action_to_webFragment, bundleOf("url" to "https://docs.example/terms"))
        }

        //隱私權利
        fun agreementPrivacy() {
            nav().navigateAction(R.id.action_to_webFragment, bundleOf("url" to "https://docs.example/privacy"))
        }

        fun tutorial() {
            nav().navigateAction(R.id.action_to_tutorialFragment)
        }
    }
}
