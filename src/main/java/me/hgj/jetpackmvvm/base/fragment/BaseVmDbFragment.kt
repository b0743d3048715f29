/*
 * Does for fragments what the activity base does, with three differences: the binding inflates
 * against the container without attaching to it, state is tied to the view lifecycle, and
 * lazyLoadData waits for the first resume. Loading observers can only be added from onViewCreated
 * on, because observeInFragment needs viewLifecycleOwner. mViewModel is also only set from that
 * point.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgument

/**
 * A fragment whose binding and ViewModel are made from its type arguments. lazyLoadData runs once
 * per view, on its first resume.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun lazyLoadData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context fails this cast.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the static inflate(LayoutInflater, ViewGroup, boolean) method; passing false leaves
        // attaching to the fragment manager, which adds the returned root itself.
        mDatabind = typeArgument<DB>(ViewDataBinding::class.java)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as DB
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so when the view is recreated after a back-stack return, the
        // next resume loads data again.
        isFirst = true
        mDatabind.lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment, not to mActivity.
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseViewModel::class.java))
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    /**
     * Shows and hides the loading dialog for the requests of these ViewModels.
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        }
    }
}
