/*
 * Feeds a RecyclerView with project requirement rows. Setting items passes the old and new lists
 * to autoNotify, with plain equality as the item comparison. onCreateViewHolder inflates each row
 * layout and gives the holder the director flag and the click callback. onBindViewHolder stamps
 * the row position on the holder before binding. As a result, clicks report an index into items
 * together with the new checked state.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.databinding.ItemProjectRequirementsLayoutBinding
import com.seldevex.dap.mobile.feature.project.projectRequirements.ui.viewHolder.ProjectRequirementsViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class ProjectRequirementsAdapter(
    private val onItemClick: (Int, Boolean) -> Unit,
    private val isDirector: Boolean,
) : RecyclerView.Adapter<ProjectRequirementsViewHolder>() {

    internal var items: List<ProjectRequirementItem> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { oldItem, newItem ->
            oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProjectRequirementsViewHolder {
        return ProjectRequirementsViewHolder(
            binding = ItemProjectRequirementsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            isDirector = isDirector,
            itemClicked = onItemClick,
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProjectRequirementsViewHolder, position: Int) {
        val item = items[position]
        // The click handler reads this tag when tapped, so the reported index is the position from
        // the most recent bind.
        holder.tag = position
        holder.bindItem(item)
    }
}
