package com.garletra.plus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.RouteLocation
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import java.util.Locale

class RequestHomeViewModel : BaseViewModel() {

    companion object {
        //地理编码 key（占位设置，本地服务不校验）
        const val GEOCODE_KEY = "GEOCODE_API_KEY"
    }

    //最新一次定位（已解析地址并缓存）
    var locationResult = MutableLiveData<RouteLocation>()

    /**
     * Turns a fix "lat,lng" into an address, caches it as the last location and uploads it when
     * logged in. A failed lookup keeps the fix with an empty address.
     */
    fun reportLocation(latlng: String) {
        requestNoCheck({
            apiService.googleGeocode(latlng, GEOCODE_KEY, Locale.getDefault().language)
        }, {
            val results = it.getAsJsonArray("results")
            saveLocation(latlng, if (results != null && results.size() > 0) results[0].asJsonObject.get("formatted_address").asString else "")
        }, {
            saveLocation(latlng, "")
        })
    }

    private fun saveLocation(latlng: String, address: String) {
        val location = RouteLocation(address, latlng, TimeUtils.getNowString())
        CacheUtil.setLastLocation(location)
        locationResult.value = location
        if (CacheUtil.isLogin()) {
            requestNoCheck({ apiService.uploadLocation(latlng, address) }, {})
        }
    }
}
