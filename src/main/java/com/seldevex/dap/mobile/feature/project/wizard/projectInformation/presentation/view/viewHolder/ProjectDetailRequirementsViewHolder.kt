/*
 * Binds one requirement document to a row's custom view. The title comes from the document's name
 * and the icons from its archive flag. Tapping details hands the bound document to the callback.
 * The adapter also gives the holder its position through setTag.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.viewHolder

import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.databinding.ItemProjectDetailRequirementsLayoutBinding
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

class ProjectDetailRequirementsViewHolder(
    private val binding: ItemProjectDetailRequirementsLayoutBinding,
    private val itemClicked: (RequirementProjectDocument) -> Unit
) : BaseViewHolder<RequirementProjectDocument>(binding.root) {

    /**
     * Holds the last position given by the adapter and stays 0 until setTag is called.
     */
    private var tag: Int = 0

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: RequirementProjectDocument) {
        binding.itemRequirement.setupTitle(item.name)
        binding.itemRequirement.showIcons(item.requirementDocument.archive)
        // The listener is replaced on every bind, so a recycled row reports the document it now
        // shows rather than an earlier one.
        binding.itemRequirement.onDetailsClicked = {
            itemClicked.invoke(item)
        }
    }
}
