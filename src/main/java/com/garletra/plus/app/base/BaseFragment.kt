/*
 * The fragment counterpart of BaseActivity's loading dialog, built through the shared
 * showLoadingDialog and reused across requests.
 */
package com.garletra.plus.app.base

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 项目中的Fragment基类，请求时的加载框为 layout_custom_progress_dialog_view
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    private var loadingDialog: AlertDialog? = null

    override fun showLoading(message: String) {
        // mActivity supplies the context, so the dialog belongs to the host activity.
        loadingDialog = mActivity.showLoadingDialog(loadingDialog, message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
