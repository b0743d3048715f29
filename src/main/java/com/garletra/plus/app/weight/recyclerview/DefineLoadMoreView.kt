/*
 * The load-more footer for SwipeRecyclerView. The list reports loading, finished, waiting and
 * error states through the LoadMoreView callbacks, which show a spinner and a message. A tap on
 * the footer calls the listener last handed over by onWaitToLoadMore.
 */
package com.garletra.plus.app.weight.recyclerview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garletra.plus.R
import com.garletra.plus.app.util.SettingUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * The list footer (layout_fotter_loadmore): shows the load-more state, and a tap loads more.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val loadingView: ProgressBar
    private val tvMessage: TextView
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        // Full width with its own height, so the footer spans the list.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.layout_fotter_loadmore, this)
        loadingView = findViewById(R.id.loading_view)
        tvMessage = findViewById(R.id.tv_message)
        loadingView.indeterminateTintList = SettingUtil.getOneColorStateList(context)
        setOnClickListener(this)
    }

    override fun onLoading() {
        show(true, "Loading...")
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // With more pages the footer hides but keeps its space. Without more pages the listener is
        // dropped so taps stop loading, and the text tells an empty list from a finished one.
        if (hasMore) {
            visibility = INVISIBLE
        } else {
            loadMoreListener = null
            show(false, if (dataEmpty) "No data" else "No more data")
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        show(false, "Tap to load more")
    }

    /**
     * Keeps any stored listener, so a tap after an error can retry.
     */
    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        show(false, errorMessage ?: "")
    }

    override fun onClick(v: View?) {
        loadMoreListener?.onLoadMore()
    }

    private fun show(loading: Boolean, message: String) {
        visibility = VISIBLE
        loadingView.visibility = if (loading) VISIBLE else GONE
        tvMessage.visibility = VISIBLE
        tvMessage.text = message
    }
}
