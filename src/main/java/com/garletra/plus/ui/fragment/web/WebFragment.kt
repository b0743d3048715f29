/*
 * Shows a web page inside the screen: the URL comes from the "url" argument, and the WebView is
 * built in code and added to the webcontent container. The header title follows the page's title
 * once it arrives. The WebView is torn down with the fragment's view.
 */
package com.garletra.plus.ui.fragment.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.databinding.FragmentWebBinding
import com.garletra.plus.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav

class WebFragment : BaseFragment<WebViewModel, FragmentWebBinding>() {
    private var webView: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument leaves the URL empty.
        mViewModel.url = arguments?.getString("url") ?: ""
        mDatabind.includeHeader.headerBack.setOnClickListener { nav().navigateUp() }
        mDatabind.includeHeader.headerTitle.text = mViewModel.showTitle
        webView = WebView(mActivity).apply {
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // 网页标题显示在标题栏
                    mViewModel.showTitle = title ?: ""
                    mDatabind.includeHeader.headerTitle.text = mViewModel.showTitle
                }
            }
            // Fills the container in both directions.
            mDatabind.webcontent.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loadUrl(mViewModel.url)
        }
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        // The WebView leaves the container before destroy, and the field is cleared so a destroyed
        // instance is not reused.
        mDatabind.webcontent.removeAllViews()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
