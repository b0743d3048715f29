// Stand-in for BannerViewPager (com.zhpan.bannerview): a FrameLayout over a ViewPager2 with a
// "page/count" indicator, plus the adapter and view holder bases that banner adapters extend.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {
    internal val items = mutableListOf<T>()

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): VH

    protected abstract fun bindData(holder: VH, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(parent, LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = bindData(holder, items[position], position, items.size)

    override fun getItemCount() = items.size
}

class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private val indicator = TextView(context)
    private var adapter: BaseBannerAdapter<T, VH>? = null

    val currentItem: Int get() = pager.currentItem
    val data: List<T> get() = adapter?.items ?: emptyList()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A "page/count" text stands in for the library's default dot indicator.
                indicator.text = "${position + 1}/${data.size}"
            }
        })
    }

    fun setUserInputEnabled(enabled: Boolean) {
        pager.isUserInputEnabled = enabled
    }

    fun setIndicatorVisibility(visibility: Int) {
        indicator.visibility = visibility
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) {
        this.adapter = adapter
    }

    /** Drops the pages when the owner is destroyed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) pager.adapter = null
        })
    }

    fun create(list: List<T>) {
        val adapter = adapter ?: throw NullPointerException("You must set adapter for BannerViewPager")
        adapter.items.clear()
        adapter.items.addAll(list)
        // Pages never turn by themselves or wrap from the last page to the first; the library's
        // banner auto-plays and loops by default.
        pager.adapter = adapter
        indicator.text = "${pager.currentItem + 1}/${list.size}"
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)
}
