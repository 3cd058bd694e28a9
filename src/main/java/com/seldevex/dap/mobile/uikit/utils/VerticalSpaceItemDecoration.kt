/*
 * Adds a bottom offset between rows, counted against the adapter's item count.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels below every list row except the last.
 */
class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With three rows and space 8, rows 0 and 1 get 8px below and row 2 none; a view with
        // NO_POSITION, or no adapter, gets nothing.
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.bottom = space
    }
}
