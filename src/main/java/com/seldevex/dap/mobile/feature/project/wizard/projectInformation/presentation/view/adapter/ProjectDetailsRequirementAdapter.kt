/*
 * Shows a list of requirement documents in a RecyclerView, one row per document. Assigning a new
 * list to items triggers a row update. Each row gets its own view holder, which is given the click
 * callback supplied to the adapter. On every bind the row's position is passed to the holder
 * before the document itself.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.databinding.ItemProjectDetailRequirementsLayoutBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.viewHolder.ProjectDetailRequirementsViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

import kotlin.properties.Delegates

class ProjectDetailsRequirementAdapter(
    private val onItemClick: (RequirementProjectDocument) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<RequirementProjectDocument>>() {

    /**
     * Each reassignment passes the old and new lists to autoNotify, along with a comparison that
     * treats two entries as the same when equals says so.
     */
    var items by Delegates.observable(listOf<RequirementProjectDocument>()) { _, oldValue, newValue ->
        autoNotify(
            oldValue,
            newValue
        ) { old, new ->
            old == new
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RequirementProjectDocument> {
        // Passing false for attachToParent is required, because RecyclerView attaches the inflated
        // row itself.
        val binding = ItemProjectDetailRequirementsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProjectDetailRequirementsViewHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<RequirementProjectDocument>,
        position: Int
    ) {
        val requirement = items[position]
        // The tag is set before bindItem, so the holder already has the current position when the
        // item is bound.
        holder.setTag(position)
        holder.bindItem(requirement)
    }
}
