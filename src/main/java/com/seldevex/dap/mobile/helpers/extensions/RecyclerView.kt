/*
 * Computes a DiffUtil diff between two lists and sends the resulting inserts, removals, moves and
 * changes to the adapter.
 */
package com.seldevex.dap.mobile.helpers.extensions

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

inline fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    crossinline compare: (T, T) -> Boolean
) {
    val diff = object : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        // Item identity comes from the caller's compare lambda, and each result is logged at debug
        // level.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition]).also {
                Timber.tag("DiffUtil").d(it.toString())
            }
        }

        // Contents are compared with equals, which counts only for pairs that compare has already
        // matched.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
    val result = DiffUtil.calculateDiff(diff)
    result.dispatchUpdatesTo(this)
}
