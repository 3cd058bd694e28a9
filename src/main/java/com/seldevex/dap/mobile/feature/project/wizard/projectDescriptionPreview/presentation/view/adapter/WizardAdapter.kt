/*
 * Shows a wizard's description steps as a RecyclerView list, with the contacts block folded into
 * the last row. Callers set contacts and then items, and the items setter passes the old and new
 * lists to autoNotify. getItemViewType, onCreateViewHolder and onBindViewHolder then pick the
 * contacts holder or the plain step holder for each row. One ProjectDescWizardResource instance is
 * shared by every holder this adapter creates.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.databinding.ItemDescriptionContactsBinding
import com.seldevex.dap.mobile.databinding.ItemDescriptionDefaultBinding
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.viewHolder.WizardContactsViewHolder
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.viewHolder.WizardViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class WizardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment hands the old and new lists to autoNotify with plain == as the item
     * comparison, so callers never notify the adapter themselves.
     */
    var items: List<DescriptionWizardStep> by Delegates.observable(listOf()) {
            _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    /**
     * Read on every view type and bind call, but setting it notifies nothing, so it must be
     * assigned before items for the refresh to use it.
     */
    var contacts: ProjectContacts = ProjectContacts()

    private val wizardResource: ProjectDescWizardResource = ProjectDescWizardResource()

    // View type 0 is the contacts block on the last item, 1 is a plain step
    override fun getItemViewType(position: Int): Int {
        // With three items and non-empty contacts, position 2 gets type 0 and positions 0 and 1
        // get type 1; with an empty list no position exists to reach this.
        return if (position == items.size - 1 && contacts.isNotEmpty())
            0
        else
            1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ItemDescriptionContactsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WizardContactsViewHolder(binding, wizardResource)
        } else {
            val binding = ItemDescriptionDefaultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WizardViewHolder(binding, wizardResource)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WizardContactsViewHolder) {
            holder.bindItem(items[position], contacts)
        } else if (holder is WizardViewHolder) {
            holder.bindItem(items[position])
        }
    }
}
