/*
 * Draws one category row: it tints the check icon by the item's status, shows the category name
 * and reports the item's id when the row is tapped.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.viewHolder

import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.databinding.SelectCategoryViewHolderLayoutBinding

class SelectCategoryViewHolder(
  private val binding: SelectCategoryViewHolderLayoutBinding,
  private val itemChecked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bindItem(item: CategoryWithStatusItem) {
    // Only an unselected item gets the light gray tint; a selected item is tinted barney whether
    // or not it is approved, so the later two branches give the same look.
    if (!item.selected) {
      binding.imageCheck.setColorFilter(
        ContextCompat.getColor(itemView.context, R.color.light_gray_four),
        PorterDuff.Mode.SRC_IN
      )
    } else if (!item.approved && item.selected) {
      binding.imageCheck.setColorFilter(
        ContextCompat.getColor(itemView.context, R.color.barney),
        PorterDuff.Mode.SRC_IN
      )
    } else if (item.approved && item.selected) {
      binding.imageCheck.setColorFilter(
        ContextCompat.getColor(itemView.context, R.color.barney),
        PorterDuff.Mode.SRC_IN
      )
    }

    binding.textTitle.text = item.category.name
    // The listener is set again on every bind, so a recycled holder reports the id of the item
    // bound last, not one it showed earlier.
    binding.root.setOnClickListener {
      itemChecked(item.id)
    }
  }
}
