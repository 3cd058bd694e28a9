/*
 * Binds a wizard step row. Its title comes from the shared resource by step type, and its body
 * comes from the step's text.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.databinding.ItemTaskDescriptionBinding

class DescriptionViewHolder(
    private val binding: ItemTaskDescriptionBinding,
    private val resource: ProjectDescWizardResource
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: DescriptionWizardStep) {
        binding.apply {
            title.text = resource.title(item.type)
            // A null text becomes empty so that a recycled row never keeps the previous step's
            // text.
            description.text = item.text ?: ""
            description.setLinksTypes()
        }
    }
}
