package com.garletra.plus.app.base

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
        val dialog = loadingDialog ?: AlertDialog.Builder(this)
            .setView(R.layout.layout_custom_progress_dialog_view)
            .setCancelable(true)
            .create().also { loadingDialog = it }
        dialog.show()
        dialog.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateTintList =
            SettingUtil.getOneColorStateList(this)
        dialog.findViewById<TextView>(R.id.loading_tips)?.text = message
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
