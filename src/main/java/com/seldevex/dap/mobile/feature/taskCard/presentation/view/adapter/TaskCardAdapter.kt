/*
 * Lists short vacancy entries as task cards. Each card is built from one inflated layout and
 * handed the click callback that takes an Int.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.databinding.ItemTaskCardAnotherDayBinding
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder.TaskCardViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class TaskCardAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<TaskCardViewHolder>() {

    /**
     * The delegate fires only when a new list is assigned. It passes the old and new lists to
     * autoNotify, which compares items with whole-object equality.
     */
    var items: List<VacancyShort> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCardViewHolder =
        TaskCardViewHolder(
            ItemTaskCardAnotherDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onItemClick
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TaskCardViewHolder, position: Int) {
        // The holder rebinds every field on each call, so a recycled card shows none of its
        // earlier vacancy.
        holder.bindItem(items[position])
    }
}
