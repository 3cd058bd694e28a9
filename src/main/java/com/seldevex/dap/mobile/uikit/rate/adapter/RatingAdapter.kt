/*
 * Backs the rating row with a list of RatingItem values. Replacing items passes the old and new
 * lists to autoNotify, with equality as the item comparison. Binding gives each holder its
 * position, then the item whose star it draws.
 */
package com.seldevex.dap.mobile.uikit.rate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ItemRatingBinding
import com.seldevex.dap.mobile.uikit.rate.data.RatingItem
import com.seldevex.dap.mobile.uikit.rate.viewHolder.RatingViewHolder
import com.seldevex.dap.mobile.uikit.utils.autoNotify
import kotlin.properties.Delegates

class RatingAdapter : RecyclerView.Adapter<RatingViewHolder>() {
    var items: List<RatingItem> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n -> o == n }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RatingViewHolder,
        position: Int,
    ) {
        // Position comes from RecyclerView and is within 0 until items.size.
        val item = items[position]

        holder.setTag(position)

        holder.bindItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRatingBinding.inflate(inflater, parent, false)

        return RatingViewHolder(binding)
    }
}
