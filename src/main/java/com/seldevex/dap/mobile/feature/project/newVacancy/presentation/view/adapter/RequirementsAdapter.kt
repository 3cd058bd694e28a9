/*
 * Shows a list of RequirementData rows in a RecyclerView. Each row is inflated from the
 * requirement item layout and wrapped in a RequirementsViewHolder, which receives the click
 * callback. Assigning a new list to items starts the change notification. On each bind the row's
 * position is passed to the holder before the item itself.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.databinding.ItemRequirementLayoutBinding
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.viewHolder.RequirementsViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

import kotlin.properties.Delegates

class RequirementsAdapter(
    private val onItemClick: (item: RequirementData) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<RequirementData>>() {

    /**
     * The observer runs only when a new list is assigned, never when an existing list is changed
     * in place. It passes the old and new lists to autoNotify, with == as the item comparison.
     */
    var items: List<RequirementData> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RequirementData> {
        // Passing false for attachToRoot is needed because RecyclerView attaches the row view
        // itself.
        val binding = ItemRequirementLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequirementsViewHolder(binding, onItemClick)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<RequirementData>, position: Int) {
        // The position goes to the holder before bindItem, so it is already set when binding runs.
        holder.setTag(position)
        holder.bindItem(items[position])
    }


}
