/*
 * Diffs two list snapshots with DiffUtil and sends the resulting change notifications to the
 * adapter. The caller's compare decides item identity, and equals decides content. The adapter's
 * data should already match newList when this runs, because the dispatched updates describe that
 * state.
 */
package com.seldevex.dap.mobile.uikit.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

fun <T> RecyclerView.Adapter<*>.autoNotify(
	oldList: List<T>,
	newList: List<T>,
	compare: (T, T) -> Boolean,
) {
	val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			val equal = compare(oldList[oldItemPosition], newList[newItemPosition])
			// Every identity check is logged under the "DiffUtil" tag.
			Timber.tag("DiffUtil").d(equal.toString())
			return equal
		}

		override fun getOldListSize() = oldList.size
		override fun getNewListSize() = newList.size
		// Items that are the same but differ by equals are reported as changed.
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
			oldList[oldItemPosition] == newList[newItemPosition]
	})
	diff.dispatchUpdatesTo(this)
}
