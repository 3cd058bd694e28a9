/*
 * Binds a plain wizard step: the title comes from the shared resource by step type, and the step
 * text fills the description.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.databinding.ItemDescriptionDefaultBinding

class WizardViewHolder(
    private val binding: ItemDescriptionDefaultBinding,
    private val wizardResource: ProjectDescWizardResource
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: DescriptionWizardStep) {
        binding.apply {
            title.text = wizardResource.title(item.type)
            // A null text becomes an empty string, so a recycled row does not keep the previous
            // step's description.
            description.text = item.text ?: ""
        }
    }
}
