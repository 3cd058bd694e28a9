/*
 * Shows WorkRegion values in a RecyclerView. Assigning items passes the old and new lists to
 * differedUpdate. onCreateViewHolder inflates a RegionItemLayoutBinding row, wraps it in a
 * RegionViewHolder and hands it the onItemClick callback. onBindViewHolder binds the item at a
 * position and attaches an ItemClickListener to the row.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import databinding.RegionItemLayoutBinding
import kotlin.properties.Delegates
import recycler.differedUpdate
import regionlist.ItemClickListener
import regionlist.RegionViewHolder

class MarketplaceFilterRegionAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The observer runs only when the property is reassigned, not when a list is mutated in place,
     * and items are matched with ==.
     */
    internal var items: List<WorkRegion> by Delegates.observable(emptyList()) { _, oldList, newList ->
        differedUpdate(
            oldItems = oldList,
            newItems = newList,
            areItemsSame = { oldItem, newItem -> oldItem == newItem }
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a RegionViewHolder for every view
        // type.
        val viewHolder = holder as RegionViewHolder
        val item = items[position]
        viewHolder.bind(item)
        // The listener is set again on every bind, so a recycled row gets the item now at its
        // position.
        viewHolder.itemView.setOnClickListener(
            ItemClickListener(
                viewHolder = viewHolder,
                item = item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RegionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RegionViewHolder(binding, onItemClick)
    }
}
