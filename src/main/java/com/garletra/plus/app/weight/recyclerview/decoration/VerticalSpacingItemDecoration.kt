package com.garletra.plus.app.weight.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list's spacing: spacing between items, edgeSpacing above the first and below the last.
 */
class VerticalSpacingItemDecoration(private val spacing: Int, private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) edgeSpacing else spacing
        outRect.bottom = if (position == state.itemCount - 1) edgeSpacing else 0
    }
}
