/*
 * Shows a mixed list of group headers and task rows built from GroupedVacancyRequestItem values,
 * with one adapter position per item. Assigning `items` hands the old and new lists to autoNotify,
 * which gets the item-identity check shown below. The item's type ordinal is the view type.
 * onCreateViewHolder turns that ordinal back into a header holder or a task holder.
 * onBindViewHolder then tags the holder with its position and binds the item.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItemType
import com.seldevex.dap.mobile.databinding.ItemClientTaskLayoutBinding
import com.seldevex.dap.mobile.databinding.ItemClientTasksHeaderLayoutBinding
import com.seldevex.dap.mobile.feature.clientTasksList.ui.viewHolder.ClientTasksHeaderViewHolder
import com.seldevex.dap.mobile.feature.clientTasksList.ui.viewHolder.ClientTasksListViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder

import kotlin.properties.Delegates

internal class ClientTasksListAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<GroupedVacancyRequestItem>>() {

    // Items are the same when they share a type and a vacancy
    internal var items by Delegates.observable(emptyList<GroupedVacancyRequestItem>()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.type == n.type && o.vacancy == n.vacancy }
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder compares against ordinals, and the
     * types must keep their declaration order. Example: if HEADER_ARCHIVE has ordinal 1, every
     * archive header reports view type 1.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<GroupedVacancyRequestItem> {
        // This is a subject-less `when` over the ordinal. Only the two header types get a header
        // holder. Every other type, including any new enum entry, falls through to the task row
        // holder, which also receives the click callback.
        return when {
            // Both headers share one holder class; needConfirm is true only for the need-confirm
            // header.
            viewType == VacancyRequestItemType.HEADER_NEED_CONFIRM.ordinal -> ClientTasksHeaderViewHolder(
                ItemClientTasksHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), needConfirm = true
            )
            viewType == VacancyRequestItemType.HEADER_ARCHIVE.ordinal -> ClientTasksHeaderViewHolder(
                ItemClientTasksHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), needConfirm = false
            )
            else -> ClientTasksListViewHolder(
                ItemClientTaskLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick
            )
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<GroupedVacancyRequestItem>, position: Int) {
        val item = items[position]
        // The holder is tagged with the current adapter position right before bindItem. This runs
        // on every bind, so a recycled holder always carries its new position.
        holder.setTag(position)
        holder.bindItem(item)
    }

}
