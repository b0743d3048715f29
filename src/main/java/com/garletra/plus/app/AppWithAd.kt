/*
 * Sets up process-wide services at startup and owns the ViewModelStore that keeps AppViewModel and
 * EventViewModel alive for the whole process; the appViewModel and eventViewModel getters expose
 * them. onCreate fixes the order: the context, MMKV and the LoadSir default come first, then
 * RetrofitUrlManager's base URLs, then the two view models, and last the observer that clears the
 * user on logout.
 */
package com.garletra.plus.app

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.garletra.plus.app.event.AppViewModel
import com.garletra.plus.app.event.EventViewModel
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.weight.loadCallBack.EmptyCallback
import com.garletra.plus.app.weight.loadCallBack.ErrorCallback
import com.garletra.plus.app.weight.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.base.appContext

//Application全局的ViewModel，里面存放了一些账户信息，基本配置信息等
val appViewModel: AppViewModel get() = AppWithAd.appViewModelInstance

//Application全局的ViewModel，用于发送全局通知操作
val eventViewModel: EventViewModel get() = AppWithAd.eventViewModelInstance

class AppWithAd : Application(), ViewModelStoreOwner {

    companion object {
        /**
         * Assigned in onCreate; reading appViewModel or eventViewModel before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appViewModelInstance: AppViewModel
        lateinit var eventViewModelInstance: EventViewModel
    }

    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        // Registers the three states that loadServiceInit and the showLoading, showEmpty and
        // showError extensions switch between through LoadSir.getDefault().
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .commit()
        // The system property garletra.server points the API and both domains at a local server.
        val server = System.getProperty("garletra.server")
        // Requests tagged EventDomain or GoogleMapDomain are routed to the mapped base URL; with
        // the property set, the global domain and both tags all resolve to one server.
        if (!server.isNullOrEmpty()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(server)
            RetrofitUrlManager.getInstance().putDomain("EventDomain", server)
            RetrofitUrlManager.getInstance().putDomain("GoogleMapDomain", server)
        } else {
            RetrofitUrlManager.getInstance().putDomain("EventDomain", "https://event.server.example/")
            RetrofitUrlManager.getInstance().putDomain("GoogleMapDomain", "https://maps.googleapis.com/maps/api/")
        }
        // The provider works over this application's own store, so each class yields one instance
        // shared for the process; AppViewModel reads CacheUtil.getUser() when it is built.
        val provider = ViewModelProvider(this)
        appViewModelInstance = provider[AppViewModel::class.java]
        eventViewModelInstance = provider[EventViewModel::class.java]
        // A false login event (token expired) shows the user as logged out everywhere.
        eventViewModelInstance.loginEvent.observeForever {
            // True and null values are ignored here, and this observer is never removed.
            if (it == false) {
                CacheUtil.setUser(null)
                appViewModelInstance.userInfo.value = null
            }
        }
    }

    /**
     * No app-open ad is ever loaded, so the listener completes at once.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        listener.onShowAdComplete()
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
