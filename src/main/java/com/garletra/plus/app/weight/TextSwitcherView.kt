/*
 * Cycles its lines through the two children of a ViewSwitcher: the hidden child gets the next
 * line, then showNext fades it in. While playing, a task re-posted on this view every 3000 ms
 * drives the cycle. setSwitcherLayout must run first, because its factory creates both children.
 */
package com.garletra.plus.app.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import com.garletra.plus.R

/**
 * A vertical marquee: shows the lines of setData one at a time, switching every 3 s while playing.
 */
class TextSwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewSwitcher(context, attrs) {

    private var data: List<CharSequence> = emptyList()
    private var index = 0
    private var playing = false

    private val switchTask = object : Runnable {
        override fun run() {
            // Wraps to the start, so with three lines the index goes 1, 2, 0.
            index = (index + 1) % data.size
            setText(getChildAt(1 - displayedChild), data[index])
            showNext()
            postDelayed(this, 3000)
        }
    }

    init {
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    fun setSwitcherLayout(layoutId: Int) {
        setFactory { LayoutInflater.from(context).inflate(layoutId, this, false) }
    }

    fun setData(list: List<CharSequence>) {
        data = ArrayList(list)
        index = 0
        // currentView is null until the factory has made the children; an empty list blanks the
        // text.
        currentView?.let { setText(it, if (data.isEmpty()) "" else data[0]) }
        if (playing) {
            startPlay()
        }
    }

    fun startPlay() {
        playing = true
        // Removes any pending run first, so repeated calls keep a single timer. With one line or
        // none nothing is scheduled, which also keeps the modulo from dividing by zero.
        removeCallbacks(switchTask)
        if (data.size > 1) {
            postDelayed(switchTask, 3000)
        }
    }

    fun stopPlay() {
        playing = false
        removeCallbacks(switchTask)
    }

    private fun setText(view: View, text: CharSequence) {
        if (view is TextView) {
            view.text = text
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setText(view.getChildAt(i), text)
            }
        }
    }
}
