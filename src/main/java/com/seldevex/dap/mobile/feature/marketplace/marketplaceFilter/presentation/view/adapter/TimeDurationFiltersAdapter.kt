/*
 * Displays TimeDurationFilter entries in a RecyclerView, one TimeDurationFilterViewHolder per row,
 * with taps forwarded to onItemClick. Assigning a new items list passes the old and new lists to
 * dispatchDiff, and binding reads the current list by position.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.view.adapter

import am.FilterItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import kotlin.properties.Delegates
import t40.TimeDurationFilterViewHolder
import zt0.dispatchDiff

class TimeDurationFiltersAdapter(
    private val onItemClick: (item: TimeDurationFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only a reassignment fires this callback, so changing the list in place goes unreported.
     * Entries match when they are equal by ==, and the count is zero until the first assignment.
     */
    var items: List<TimeDurationFilter> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiff(old, new) { oldItem, newItem ->
            oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TimeDurationFilterViewHolder(
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            onItemClick
        )
    }

    /**
     * The cast holds because onCreateViewHolder builds no other holder type, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeDurationFilterViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
