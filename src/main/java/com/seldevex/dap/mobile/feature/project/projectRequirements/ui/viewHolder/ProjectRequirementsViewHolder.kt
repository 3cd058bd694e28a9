/*
 * Binds one requirement row to a check field and reports taps. bindItem sets the title and
 * installs a handler that flips the field's checked state, redraws it and passes the holder's tag
 * and the new state to itemClicked. Items already checked are shown locked through onClicked.
 * Unchecked ones are reset and their inner row is re-enabled. For directors the handler is
 * replaced with a no-op.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.databinding.ItemProjectRequirementsLayoutBinding

class ProjectRequirementsViewHolder(
    private val binding: ItemProjectRequirementsLayoutBinding,
    private val isDirector: Boolean,
    private val itemClicked: ((Int, Boolean) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Row position written by the adapter on each bind; it stays zero until the first bind.
     */
    var tag = 0

    fun bindItem(item: ProjectRequirementItem) {
        with(binding.itemRequirement) {
            setupTitle(title = item.name)
            onClick = {
                binding.itemRequirement.checked = !binding.itemRequirement.checked
                binding.itemRequirement.setupChecked(binding.itemRequirement.checked)
                itemClicked?.invoke(this@ProjectRequirementsViewHolder.tag, binding.itemRequirement.checked)
            }

            if (item.checked) {
                binding.itemRequirement.onClicked(isEnabled = false)
            } else {
                binding.itemRequirement.checked = false
                binding.itemRequirement.setupChecked(false)
                // onClicked disables the field's inner row, which holds the click listener.
                binding.itemRequirement.findViewById<View>(R.id.check_field_layout).isEnabled = true
            }

            // Directors can only view the requirements, not toggle them
            if (isDirector) {
                onClick = { }
            }
        }
    }
}
