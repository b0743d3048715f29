/*
 * Shows a static tutorial page whose only behavior is the header's title and back arrow.
 */
package com.garletra.plus.ui.fragment.tutorial

import android.os.Bundle
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.databinding.FragmentTutorialBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * The tutorial image under the header; the layout shows it.
 */
class TutorialFragment : BaseFragment<BaseViewModel, FragmentTutorialBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The back arrow pops this screen off the navigation stack.
        mDatabind.includeHeader.headerBack.setOnClickListener { nav().navigateUp() }
        mDatabind.includeHeader.headerTitle.text = "Tutorial"
    }

    override fun createObserver() {
    }
}
