// Stand-in for LoadSir (com.kingja.loadsir): the app-wide callback set and the per-view LoadService
// that swaps a target view for the layout of each state.
package com.kingja.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

fun interface Transport {
    fun order(context: Context, view: View)
}

class LoadSir private constructor(internal val callbacks: List<Callback>) {
    /**
     * Only a View can be a target here; an Activity throws ClassCastException, although LoadSir
     * accepts one.
     */
    fun register(target: Any, onReloadListener: Callback.OnReloadListener): LoadService<Any> =
        LoadService(target as View, this, onReloadListener)

    class Builder {
        private val callbacks = mutableListOf<Callback>()

        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }

        fun commit() {
            default = LoadSir(callbacks.toList())
        }
    }

    companion object {
        private var default = LoadSir(emptyList())

        fun getDefault() = default

        fun beginBuilder() = Builder()
    }
}

/**
 * Wraps the target in a FrameLayout put where the target was; each state's view replaces the
 * target inside it. Tapping a shown state's view calls the reload listener.
 */
class LoadService<T> internal constructor(
    private val target: View,
    private val loadSir: LoadSir,
    private val onReloadListener: Callback.OnReloadListener
) {
    private val loadLayout = FrameLayout(target.context)
    private val views = HashMap<Class<out Callback>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeViewAt(index)
        parent.addView(loadLayout, index, params)
        loadLayout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun viewOf(callback: Class<out Callback>): View = views.getOrPut(callback) {
        val state = loadSir.callbacks.firstOrNull { it.javaClass == callback }
            ?: throw IllegalArgumentException("${callback.simpleName} is not added to LoadSir")
        LayoutInflater.from(target.context).inflate(state.onCreateView(), loadLayout, false).apply {
            setOnClickListener { onReloadListener.onReload(it) }
        }
    }

    fun showCallback(callback: Class<out Callback>) {
        val view = viewOf(callback)
        loadLayout.removeAllViews()
        loadLayout.addView(view)
    }

    fun showSuccess() {
        loadLayout.removeAllViews()
        loadLayout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport) {
        transport.order(target.context, viewOf(callback))
    }
}
