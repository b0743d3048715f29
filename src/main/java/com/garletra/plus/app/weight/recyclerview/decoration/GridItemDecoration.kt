package com.garletra.plus.app.weight.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: size between items, horizontal margin at the left and right edges, vertical margin
 * above the first row and below the last; columns keep equal widths.
 */
class GridItemDecoration private constructor(
    private val size: Int,
    private val horizontalMargin: Int,
    private val verticalMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (state.itemCount - 1) / spanCount
        // Each item gives up the same width p, so all columns stay equal.
        val p = (2 * horizontalMargin + (spanCount - 1) * size) / spanCount
        outRect.left = horizontalMargin + column * (size - p)
        outRect.right = p - outRect.left
        outRect.top = if (row == 0) verticalMargin else 0
        outRect.bottom = if (row == lastRow) verticalMargin else size
    }

    class Builder(context: Context?) {
        private var size = 0
        private var horizontalMargin = 0
        private var verticalMargin = 0

        fun size(size: Int): Builder {
            this.size = size
            return this
        }

        fun margin(horizontal: Int, vertical: Int): Builder {
            horizontalMargin = horizontal
            verticalMargin = vertical
            return this
        }

        fun build() = GridItemDecoration(size, horizontalMargin, verticalMargin)
    }
}
