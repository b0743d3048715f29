package com.garletra.plus.app.event

import com.garletra.plus.data.model.bean.JumpBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * App-wide events; an observer only receives values set after it subscribed.
 */
class EventViewModel : BaseViewModel() {

    //登录状态变化
    val loginEvent = EventLiveData<Boolean>()

    //外部跳转
    val jumpEvent = EventLiveData<JumpBean?>()

    //选择联系人
    val chooseContact = EventLiveData<Long>()

    //联系人选择结果
    val chooseContactResult = EventLiveData<String>()

    //请求定位
    val requestLocation = EventLiveData<Long>()

    //开屏广告加载完成
    val adLoadedEvent = EventLiveData<Boolean>()

    //购买确认弹窗
    val acknowledgementDialogEvent = EventLiveData<Long>()
}
