/*
 * Shows one vacancy detail item's name and detail text. It forwards debounced row clicks to
 * `itemClick` with the position last passed to `setTag`.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem
import com.seldevex.dap.mobile.databinding.ItemCreateVacancyDetailBinding
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class CreateVacancyDetailViewHolder(
    private val binding: ItemCreateVacancyDetailBinding,
    private var itemClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays 0 until `setTag` is called.
     */
    private var tag: Int = 0

    fun setTag(tag: Int) {
        this.tag = tag
    }

    fun bindItem(item: CreateVacancyDetailItem) {
        with(binding) {
            detailName.text = item.name
            detailDescription.text = item.detail
            // A new listener is set on every bind; a null `itemClick` makes clicks do nothing.
            root.setDebounceOnClickListener { itemClick?.invoke(tag) }
        }
    }
}
