/*
 * Binds one IntentApplication row. The label and icon are loaded from the item's resolve info
 * through the row's package manager. A click hands the item and this holder's fixed isDefault flag
 * to the action.
 */
package com.seldevex.dap.mobile.uikit.dialogs.map.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ItemIntentApplicationBinding
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication

class IntentApplicationsViewHolder(
    private val binding: ItemIntentApplicationBinding,
    private val isDefault: Boolean,
    private val action: (IntentApplication, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: IntentApplication) {
        val pm = binding.appName.context.packageManager
        binding.appName.text = item.resolveInfo.loadLabel(pm).toString()
        binding.appIcon.setImageDrawable(item.resolveInfo.loadIcon(pm))
        binding.root.setOnClickListener {
            action.invoke(item, isDefault)
        }
    }

}
