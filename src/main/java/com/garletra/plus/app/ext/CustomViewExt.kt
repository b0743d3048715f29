/*
 * Extension helpers that wire list screens together: SwipeRecyclerView setup with its load-more
 * footer, SwipeRefreshLayout colouring, and LoadSir state pages. loadListData consumes one
 * ListDataUiState result and turns refresh, load-more and failure into the matching adapter
 * update, state page and footer state.
 */
package com.garletra.plus.app.ext

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garletra.plus.R
import com.garletra.plus.app.network.ListDataUiState
import com.garletra.plus.app.util.SettingUtil
import com.garletra.plus.app.weight.loadCallBack.EmptyCallback
import com.garletra.plus.app.weight.loadCallBack.ErrorCallback
import com.garletra.plus.app.weight.loadCallBack.LoadingCallback
import com.garletra.plus.app.weight.recyclerview.DefineLoadMoreView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.appContext

fun SwipeRecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): SwipeRecyclerView {
    layoutManager = layoutManger
    // Tells RecyclerView that item changes do not resize the list view itself.
    setHasFixedSize(true)
    adapter = bindAdapter
    return this
}

/**
 * Adds the layout_fotter_loadmore footer; scrolling to the end, or tapping it, calls loadMoreListener.
 */
fun SwipeRecyclerView.initFooter(loadMoreListener: SwipeRecyclerView.LoadMoreListener): SwipeRecyclerView {
    val footerView = DefineLoadMoreView(context)
    addFooterView(footerView)
    // The same view serves as the footer item and as the load-more indicator, so it sits at the
    // list's end and also receives the load-state changes.
    setLoadMoreView(footerView)
    setLoadMoreListener(loadMoreListener)
    return this
}

fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setColorSchemeColors(SettingUtil.getColor(context))
    setOnRefreshListener { onRefreshListener.invoke() }
}

/**
 * 注册 LoadSir，重试时调用 callback
 */
fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> {
    // Uses the default LoadSir configured in AppWithAd.onCreate, which registers the three
    // callbacks shown by the helpers below.
    val loadsir = LoadSir.getDefault().register(this, Callback.OnReloadListener { callback() })
    SettingUtil.setLoadingColor(SettingUtil.getColor(appContext), loadsir)
    return loadsir
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.showError(message: String = "") {
    // The error text is set through a transport callback on each call, so the page shows this
    // call's message; the empty default leaves it blank.
    setCallBack(ErrorCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.error_text).text = message
    }
    showCallback(ErrorCallback::class.java)
}

/**
 * 列表数据回来后：刷新替换数据、加载更多追加数据，并切换空、错误、成功界面
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) {
    // Stops the refresh spinner whatever the outcome.
    swipeRefreshLayout.isRefreshing = false
    if (data.isSuccess) {
        when {
            // isFirstEmpty takes precedence, so an empty first page shows the empty page instead
            // of the list.
            data.isFirstEmpty -> loadService.showEmpty()
            data.isRefresh -> {
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()
            }
            else -> {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }
        recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    } else if (data.isRefresh) {
        loadService.showError(data.errMessage)
    } else {
        // A failed load-more keeps the current items and passes the message, with code 0, to the
        // list's load-more view.
        recyclerView.loadMoreError(0, data.errMessage)
    }
}

/**
 * mode 0 关闭动画，1..5 依次为 AnimationType 的各个动画
 */
fun BaseQuickAdapter<*, *>.setAdapterAnimation(mode: Int) {
    if (mode == 0) {
        animationEnable = false
    } else {
        animationEnable = true
        // mode - 1 indexes AnimationType.values(), so mode 1 picks the first type; mode must stay
        // within the enum's size.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}
