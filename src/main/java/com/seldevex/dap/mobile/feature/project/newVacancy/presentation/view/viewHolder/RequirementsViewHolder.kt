/*
 * Draws one requirement row. The title comes from item.requirement. The detail is the chosen
 * value's text, or a prompt string when nothing is selected. A tap anywhere on the row sends the
 * bound item to the callback.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.viewHolder

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.databinding.ItemRequirementLayoutBinding
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

class RequirementsViewHolder(
    private val binding: ItemRequirementLayoutBinding,
    private val itemClicked: (item: RequirementData) -> Unit
) : BaseViewHolder<RequirementData>(binding.root) {

    private var tag: Int = 0

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: RequirementData) {
        with(binding) {
            // selectedId 0 means nothing has been chosen yet
            val requirementValue = if (item.selectedId != 0 ) {
                // For example, if selectedId is 3 and the values have ids 1 and 3, the detail
                // shows the value with id 3. If no value matches, the detail is empty.
                item.requirementValues.firstOrNull { it.id == item.selectedId }?.value ?: ""
            } else {
                getString(R.string.requirements_view_holder_specify)
            }

            itemRequirement.setupTitle(item.requirement)
            itemRequirement.setupDetail(requirementValue)
            // The listener is set again on every bind, so a recycled row always reports its
            // current item.
            root.setOnClickListener {
                itemClicked(item)
            }
        }
    }

}
