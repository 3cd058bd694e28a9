/*
 * Shows the steps of a description wizard as a list, where the last row may also carry the project
 * contacts. getItemViewType marks that row as type 0 and every other row as type 1.
 * onCreateViewHolder builds a contacts holder with the click action for type 0 and a plain step
 * holder otherwise. Both holders share one resource object. onBindViewHolder checks the holder's
 * class to decide whether the contacts are passed along with the step.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.databinding.ItemTaskDescriptionBinding
import com.seldevex.dap.mobile.databinding.ItemTaskDescriptionContactsBinding
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder.DescriptionContactsViewHolder
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder.DescriptionViewHolder

class DescriptionAdapter(
    private val items: List<DescriptionWizardStep>,
    private val contacts: ProjectContacts = ProjectContacts(),
    private val action: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val resource = ProjectDescWizardResource()

    // The last step is shown together with the contacts, if there are any
    override fun getItemViewType(position: Int): Int {
        // With three steps and non-empty contacts, position 2 gets type 0 and positions 0 and 1
        // get type 1. With no steps, size minus one is -1, which no position matches.
        return if (position == items.size - 1 && contacts.isNotEmpty()) {
            0
        } else { 1 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) return DescriptionContactsViewHolder(ItemTaskDescriptionContactsBinding.inflate(LayoutInflater.from(parent.context), parent, false), resource, action)
        return DescriptionViewHolder(ItemTaskDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), resource)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class comes from exactly one view type, so the two branches cover every row.
        when {
            holder is DescriptionContactsViewHolder -> {
                holder.bindItem(items[position], contacts)
            }
            holder is DescriptionViewHolder -> {
                holder.bindItem(items[position])
            }
        }
    }

}
