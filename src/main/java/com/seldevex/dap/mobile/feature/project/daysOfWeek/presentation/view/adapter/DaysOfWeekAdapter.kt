/*
 * Shows a list of day-of-week items in a RecyclerView. Each row gets a view holder built from the
 * item layout and is handed the same click callback. Rows are bound by position from items.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.databinding.ItemDayOfWeekBinding
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view.viewHolder.DaysOfWeekViewHolder
import com.seldevex.dap.mobile.helpers.extensions.autoNotify

import kotlin.properties.Delegates

class DaysOfWeekAdapter(
	private val itemChecked : (itemChecked: DayOfWeekItem) -> Unit
) : RecyclerView.Adapter<DaysOfWeekViewHolder>() {

	/**
	 * Each assignment passes the previous and new lists to autoNotify, matching items by equals.
	 * Changing items inside the list without reassigning it does not fire this delegate.
	 */
	var items : List<DayOfWeekItem> by Delegates.observable(emptyList()) { _, oldList, newList ->
		autoNotify(oldList, newList) { o, n -> o == n }
	}

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : DaysOfWeekViewHolder =
		DaysOfWeekViewHolder(ItemDayOfWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemChecked)

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder : DaysOfWeekViewHolder, position : Int) = holder.bindItem(items[position])

}
