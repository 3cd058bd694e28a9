/*
 * Renders one CategoryItem into a row by writing its name and description to the bound layout's
 * text views.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.databinding.SelectCategoryDetailViewHolderLayoutBinding

class SelectCategoryDetailViewHolder(
    private val binding: SelectCategoryDetailViewHolderLayoutBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: CategoryItem) {
        binding.name.text = item.name
        // A null description becomes an empty string, so a recycled row never shows the previous
        // item's text.
        binding.description.text = item.description ?: ""
    }
}
