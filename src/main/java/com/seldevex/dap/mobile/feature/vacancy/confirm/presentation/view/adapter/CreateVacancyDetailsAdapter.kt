/*
 * Shows a list of vacancy detail items in a RecyclerView and reports row clicks by index.
 * Assigning `items` runs `autoNotify` with the old and new lists, so callers replace the whole
 * list rather than mutate it. Each bind stores the row's position in its holder, and a click on
 * that row passes this index to `onItemClick`.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem
import com.seldevex.dap.mobile.databinding.ItemCreateVacancyDetailBinding
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.viewHolder.CreateVacancyDetailViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class CreateVacancyDetailsAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<CreateVacancyDetailViewHolder>() {

    // Notifies the adapter of list changes, comparing items by equality
    var items: List<CreateVacancyDetailItem> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreateVacancyDetailViewHolder {
        val binding = ItemCreateVacancyDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the same `onItemClick` callback, so one handler receives the clicks
        // for all rows.
        return CreateVacancyDetailViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: CreateVacancyDetailViewHolder, position: Int) {
        val item = items[position]
        // The click listener reads the tag only when clicked, so rebinding a holder to another row
        // changes the index it reports.
        holder.setTag(position)
        holder.bindItem(item)
    }
}
