/*
 * Fills one task card with a vacancy's date, time range and pay, plus a button that reports the
 * vacancy id to the click callback. Missing times fall back to fixed strings. The per-day pay
 * views are shown or hidden depending on whether a day rate is set.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.databinding.ItemTaskCardAnotherDayBinding
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class TaskCardViewHolder(
    private val binding: ItemTaskCardAnotherDayBinding,
    private val itemClicked: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: VacancyShort) {
        binding.apply {
            // Without a start time, the date line is left empty.
            date.text = item.startTime?.formatWithLocalTime(
                getString(R.string.item_task_card_another_day_date_format)
            ) ?: ""
            // A missing start or end is replaced by the default-time string, so the time-range
            // string always receives two arguments.
            val start = item.startTime?.formatWithLocalTime(R.string.item_task_card_another_day_time_format) ?: getString(R.string.item_task_card_another_day_default_time)
            val end = item.endTime?.formatWithLocalTime(R.string.item_task_card_another_day_time_format) ?: getString(R.string.item_task_card_another_day_default_time)
            time.text = getString(R.string.item_task_card_another_day_time, start, end)

            costForHourValue.text = getString(
                R.string.item_task_card_another_day_money,
                item.cost.format()
            )

            // Only a positive day rate shows the day views and switches the hourly label to the
            // per-hour-and-day wording. A zero or negative rate hides them and uses the per-hour
            // wording.
            if (item.costForAllDay > 0) {
                costForDayValue.visibility = View.VISIBLE
                costForDayDescrirpion.visibility = View.VISIBLE
                costForDayValue.text = getString(
                    R.string.item_task_card_another_day_money,
                    item.costForAllDay.format()
                )
                costForHourDescrirption.text =
                    getString(R.string.item_task_card_another_day_cost_per_hour_and_day_description)
            } else {
                // Visibility is set in both branches because a recycled card may still show the
                // day views from its previous vacancy.
                costForDayValue.visibility = View.GONE
                costForDayDescrirpion.visibility = View.GONE
                costForHourDescrirption.text =
                    getString(R.string.item_task_card_another_day_cost_per_hour_description)
            }
            // A null vacancy id is reported as 0, and nothing happens if no callback was given.
            buttonGoToWork.setDebounceOnClickListener { itemClicked?.invoke(item.vacancyId ?: 0) }
        }
    }
}
