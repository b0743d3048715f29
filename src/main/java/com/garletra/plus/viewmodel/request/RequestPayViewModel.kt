/*
 * Fetches the recharge product list into observable state and reports named events to the server.
 * productList puts its outcome into productListData for an observer to read, while updateEvent
 * builds a fresh, ordered parameter map on each call, sends it and ignores the reply.
 */
package com.garletra.plus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.network.apiService
import com.garletra.plus.data.model.bean.RechargeResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class RequestPayViewModel : BaseViewModel() {

    var productListData: MutableLiveData<ResultState<ArrayList<RechargeResponse>>> =
        MutableLiveData()

    fun productList() {
        request({
            apiService.productList()
        }, productListData, true)
    }

    fun updateEvent(event:String){
        requestNoCheck({
            val map = LinkedHashMap<String, Any>()
            map["sub_type"] = "LocationTrackerPlus"
            map["remark"] = "/"
            map["source"] = "android"
            // Falls back to "/" when no user info is loaded or it has no id, so "uid" is always
            // sent.
            map["uid"] = appViewModel.userInfo.value?.id ?: "/"
            map["version"] = "1.0.1"
            map["event_time"] = TimeUtils.getNowString()
            map["key"] = event
            apiService.eventUpdate(map)
        }, {

        })
    }

}
