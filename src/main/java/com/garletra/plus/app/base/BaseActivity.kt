/*
 * Gives activities one reusable loading dialog. showLoading builds it once through
 * showLoadingDialog and updates its text on each call, while dismissLoading hides it but keeps the
 * instance for the next request.
 */
package com.garletra.plus.app.base

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.garletra.plus.R
import com.garletra.plus.app.util.SettingUtil
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 项目中的Activity基类，请求时的加载框为 layout_custom_progress_dialog_view
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingDialog: AlertDialog? = null

    override fun showLoading(message: String) {
        loadingDialog = showLoadingDialog(loadingDialog, message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}

/**
 * Shows [message] in the screen's loading dialog, made from layout_custom_progress_dialog_view on
 * first use; BaseFragment shares it.
 */
internal fun Context.showLoadingDialog(dialog: AlertDialog?, message: String): AlertDialog {
    // A dialog that is passed in is reused as is; only a null one is built, and it is cancelable
    // so the back key can close it.
    val shown = dialog ?: AlertDialog.Builder(this)
        .setView(R.layout.layout_custom_progress_dialog_view)
        .setCancelable(true)
        .create()
    // show() comes before the lookups so the dialog's content exists; the ?. skips any view the
    // layout lacks.
    shown.show()
    shown.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateTintList =
        SettingUtil.getOneColorStateList(this)
    shown.findViewById<TextView>(R.id.loading_tips)?.text = message
    return shown
}
