/*
 * Binds one day item to a check field. The title is gray and the field disabled when the item is
 * not enabled. Clicking an enabled item flips the shown check and passes the item to the callback.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.databinding.ItemDayOfWeekBinding

class DaysOfWeekViewHolder(
	private val binding : ItemDayOfWeekBinding,
	private val itemChecked : (itemChecked: DayOfWeekItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {

	fun bindItem(item: DayOfWeekItem) {
		binding.checkField.setupTitleColor(if(item.enabled) R.color.color_black_solid else R.color.color_gray_medium)
		binding.checkField.setupTitle(item.type.dayName)
		binding.checkField.setupChecked(item.selected)
		binding.checkField.setEnabled(item.enabled)
		binding.checkField.onClick = {
			if (item.enabled){
				// Only the view is flipped here, so the callback receives the item with its old
				// selected value.
				binding.checkField.setupChecked(!item.selected)
				itemChecked.invoke(item)
			}
		}
	}

}
