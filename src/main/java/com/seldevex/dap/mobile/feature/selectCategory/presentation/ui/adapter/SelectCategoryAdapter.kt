/*
 * Shows category items in a RecyclerView, one SelectCategoryViewHolder per item, and hands each
 * tapped item's id to the itemChecked callback it receives. Assigning a new list to items is what
 * refreshes the rows.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.databinding.SelectCategoryViewHolderLayoutBinding
import com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.viewHolder.SelectCategoryViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class SelectCategoryAdapter(
  private val itemChecked: (Int) -> Unit
): RecyclerView.Adapter<SelectCategoryViewHolder>() {

  /**
   * Each assignment calls autoNotify with the previous and the new list, comparing items with ==,
   * so a new list is expected rather than a list changed in place.
   */
  var items: List<CategoryWithStatusItem> by Delegates.observable(listOf()) { _, oldValue, newValue ->
    autoNotify(oldValue, newValue) { old, new -> old == new }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCategoryViewHolder {
    // The row is inflated without attaching it to the parent, because RecyclerView attaches
    // holders itself.
    return SelectCategoryViewHolder(
      binding = SelectCategoryViewHolderLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      itemChecked = itemChecked
    )
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: SelectCategoryViewHolder, position: Int) {
    holder.bindItem(items[position])
  }
}
