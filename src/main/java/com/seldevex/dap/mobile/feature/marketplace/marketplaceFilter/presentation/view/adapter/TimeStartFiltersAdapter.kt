/*
 * Displays TimeStartFilter entries in a RecyclerView, one TimeStartFilterViewHolder per row, with
 * each holder given onItemClick for taps. Replacing items passes the old and new lists to
 * dispatchDiff, and onBindViewHolder binds the entry at each position.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.view.adapter

import am.FilterItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import kotlin.properties.Delegates
import t40.TimeStartFilterViewHolder
import zt0.dispatchDiff

class TimeStartFiltersAdapter(
    private val onItemClick: (item: TimeStartFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate reacts only when the whole list is assigned, not to in-place edits. Two entries
     * count as the same when == holds.
     */
    var items: List<TimeStartFilter> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiff(old, new) { oldItem, newItem ->
            oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TimeStartFilterViewHolder(
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            onItemClick
        )
    }

    /**
     * The cast cannot fail here, since onCreateViewHolder always returns a
     * TimeStartFilterViewHolder and ignores viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeStartFilterViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
