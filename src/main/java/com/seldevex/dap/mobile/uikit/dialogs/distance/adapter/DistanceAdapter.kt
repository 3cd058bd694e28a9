/*
 * Feeds the distance list with three kinds of row, all inflated from one item layout and told
 * apart by a view type number. getItemViewType maps each item's class to 0, 1 or 2.
 * onCreateViewHolder builds the matching holder and gives it the callback for that kind.
 * onBindViewHolder fills in text, icon and click listener from the item at that position.
 * Replacing items reports the change to the list through notifyChanges with SameItemCheck.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.AddressDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.CurrentLocationDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.DistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.SelectAddressDistanceViewItem
import compat.ContextResources
import databinding.ItemDistanceBinding
import extensions.notifyChanges
import holders.AddressClickListener
import holders.AddressViewHolder
import holders.CurrentLocationClickListener
import holders.CurrentLocationViewHolder
import holders.SelectAddressClickListener
import holders.SelectAddressViewHolder
import kotlin.properties.Delegates

class DistanceAdapter(
    val onSelectAddressClick: (SelectAddressDistanceViewItem) -> Unit,
    val onAddressClick: (AddressDistanceViewItem) -> Unit,
    val onCurrentLocationClick: (CurrentLocationDistanceViewItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegates.observable runs this block after the new list is stored, so notifyChanges gets
     * both lists while items already returns the new one.
     */
    var items: List<DistanceViewItem> by Delegates.observable(emptyList()) { _, old, new ->
        notifyChanges(old, new, SameItemCheck)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it must cover every DistanceViewItem subtype; these numbers
     * must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SelectAddressDistanceViewItem -> 0
        is AddressDistanceViewItem -> 1
        is CurrentLocationDistanceViewItem -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the holder having been created for the view type of this position; a
        // holder paired with an item of another kind would throw ClassCastException.
        when (holder) {
            is SelectAddressViewHolder -> {
                val item = items[position] as SelectAddressDistanceViewItem
                holder.binding.description.text = item.description
                holder.binding.icon.setImageDrawable(
                    ContextResources.Drawables.getDrawable(holder.binding.icon.context, R.drawable.ic_address)
                )
                // The listener is rebuilt on every bind, so a recycled holder gets the item now at
                // its position, not the one it showed before.
                holder.binding.root.setOnClickListener(
                    SelectAddressClickListener(holder, item)
                )
            }

            is AddressViewHolder -> {
                val item = items[position] as AddressDistanceViewItem
                holder.binding.description.text = item.address
                // Only address rows set this on their description.
                holder.binding.description.setEllipsizeStart(true)
                holder.binding.icon.setImageDrawable(
                    ContextResources.Drawables.getDrawable(holder.binding.icon.context, R.drawable.ic_location_home)
                )
                holder.binding.root.setOnClickListener(
                    AddressClickListener(
                        holder,
                        item
                    )
                )
            }

            is CurrentLocationViewHolder -> {
                val item = items[position] as CurrentLocationDistanceViewItem
                holder.binding.description.text = item.description
                holder.binding.icon.setImageDrawable(
                    ContextResources.Drawables.getDrawable(holder.binding.icon.context, R.drawable.ic_location)
                )
                holder.binding.root.setOnClickListener(
                    CurrentLocationClickListener(
                        holder,
                        item
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any type other than 0 or 1 goes to the current location holder, so both type 2 and
            // any unknown number end up there.
            0 -> SelectAddressViewHolder(
                ItemDistanceBinding.inflate(LayoutInflater.from(parent.context), parent),
                onSelectAddressClick
            )

            1 -> AddressViewHolder(
                ItemDistanceBinding.inflate(LayoutInflater.from(parent.context), parent),
                onAddressClick
            )

            else -> CurrentLocationViewHolder(
                ItemDistanceBinding.inflate(LayoutInflater.from(parent.context), parent),
                onCurrentLocationClick
            )
        }
}
