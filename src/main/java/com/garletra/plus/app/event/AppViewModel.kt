package com.garletra.plus.app.event

import androidx.lifecycle.MutableLiveData
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * App-wide state; userInfo starts from the cached user.
 */
class AppViewModel : BaseViewModel() {

    var userInfo = MutableLiveData<UserInfo?>(CacheUtil.getUser())
}
