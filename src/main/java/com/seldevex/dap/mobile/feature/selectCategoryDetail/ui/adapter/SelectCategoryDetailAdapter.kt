/*
 * Displays CategoryItem rows in a RecyclerView. Assigning items passes the old and new lists to
 * autoNotify. onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands the
 * item at each position to the holder's bindItem.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.databinding.SelectCategoryDetailViewHolderLayoutBinding
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.viewHolder.SelectCategoryDetailViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class SelectCategoryDetailAdapter : RecyclerView.Adapter<SelectCategoryDetailViewHolder>() {

    /**
     * The observer runs only when the property is reassigned, so changing a list in place never
     * reaches autoNotify. Items are matched by ==.
     */
    var items: List<CategoryItem> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectCategoryDetailViewHolder(
        SelectCategoryDetailViewHolderLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SelectCategoryDetailViewHolder, position: Int) {
        // position must be within items, which getItemCount keeps equal to items.size.
        holder.bindItem(items[position])
    }
}
