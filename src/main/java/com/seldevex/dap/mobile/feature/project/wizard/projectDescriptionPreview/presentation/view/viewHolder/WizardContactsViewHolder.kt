/*
 * Binds the last wizard step together with the project contact name and a phone number reformatted
 * by a regex.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.databinding.ItemDescriptionContactsBinding

class WizardContactsViewHolder(
    private val binding: ItemDescriptionContactsBinding,
    private val wizardResource: ProjectDescWizardResource
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Any two leading characters, then groups of 3, 3, 2 and 2 digits, so +71234567890 becomes
         * +7 (123) 456-78-90; a phone that does not match is shown unchanged.
         */
        private const val PHONE_PATTERN = "(.{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
        private const val PHONE_REPLACE = "\$1 (\$2) \$3-\$4-\$5"
    }

    fun bindItem(item: DescriptionWizardStep, contacts: ProjectContacts) {
        binding.apply {
            title.text = wizardResource.title(item.type)
            name.text = contacts.name

            // The empty branch still assigns text, so a recycled row does not keep the previous
            // phone.
            phone.text = if (contacts.phone.isNotEmpty())
                contacts.phone.replace(PHONE_PATTERN.toRegex(), PHONE_REPLACE)
            else
                ""
        }
    }
}
