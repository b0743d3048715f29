/*
 * Holds the login screen's form state and the resulting user info in observable fields, so bound
 * views update whenever a value is set.
 */
package com.garletra.plus.viewmodel.state

import androidx.databinding.ObservableField
import com.garletra.plus.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class LoginRegisterViewModel : BaseViewModel(){

    var phone = StringObservableField()
    var code = StringObservableField()
    var second = StringObservableField()
    var showButton = BooleanObservableField()
    var userInfo = ObservableField<UserInfo>()

    /**
     * Only the button flag gets an initial value here, so the button starts shown.
     */
    init {
        showButton.set(true)
    }
}
