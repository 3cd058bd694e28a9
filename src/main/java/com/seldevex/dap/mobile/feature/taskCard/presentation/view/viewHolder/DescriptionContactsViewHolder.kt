/*
 * Binds the row that shows a wizard step's title next to the project contact's name. The whole row
 * runs the supplied action when tapped.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.databinding.ItemTaskDescriptionContactsBinding
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class DescriptionContactsViewHolder(
    private val binding: ItemTaskDescriptionContactsBinding,
    private val resource: ProjectDescWizardResource,
    private val action: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: DescriptionWizardStep, contacts: ProjectContacts) {
        binding.apply {
            title.text = resource.title(item.type)
            name.text = contacts.name
            // The listener is set again on every bind, replacing the one from the row's previous
            // use.
            root.setDebounceOnClickListener {
                action.invoke()
            }
        }
    }

}
