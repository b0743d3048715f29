package com.garletra.plus.app.ext

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.blankj.utilcode.util.TimeUtils
import com.garletra.plus.R
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.util.CacheUtil
import me.hgj.jetpackmvvm.ext.navigateAction

/**
 * 弹出一个只有确定按钮的提示框
 */
fun Fragment.showMessage(message: String) {
    AlertDialog.Builder(requireActivity())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * Drops a decimal tail of zeros: "9.90" -> "9.9", "12.00" -> "12"; whole numbers stay as they are.
 */
fun removeZero(price: String): String =
    if (price.contains('.')) price.trimEnd('0').trimEnd('.') else price

/**
 * 订阅检查：未登录去登录，会员已过期去充值，否则执行 block
 */
fun NavController.jumpBySubscribe(block: () -> Unit) {
    val user = appViewModel.userInfo.value
    if (!CacheUtil.isLogin() || user == null) {
        navigateAction(R.id.action_to_loginFragment)
    } else if (user.expire_date.isNotEmpty() && // an empty date is the "Forever" that Mine shows
        TimeUtils.string2Millis(user.expire_date, "yyyy-MM-dd HH:mm:ss") <= System.currentTimeMillis()) {
        navigateAction(R.id.action_to_rechargeFragment)
    } else {
        block()
    }
}
