/*
 * Binds a VacancyShort into a suggestion card: day and time range, price styled by salary type,
 * and a button that reports the vacancy id.
 */
package com.seldevex.dap.mobile.ui.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.databinding.ItemMoreSuggestionsBinding
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class MoreSuggestionsViewHolder(
    private val binding: ItemMoreSuggestionsBinding,
    private val itemClicked: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: VacancyShort) {
        binding.apply {

            // A missing start time leaves the day line empty. Missing start or end times below
            // fall back to the default time string.
            textDateDay.text = item.startTime?.formatWithLocalTime(getString(R.string.job_request_view_holder_day_of_week_month))
                .orEmpty()

            // Here formatWithLocalTime takes a resource id, whereas the day line passes a string
            // that is already resolved.
            val startTime = item.startTime?.formatWithLocalTime(R.string.job_request_view_holder_date_time)
                ?: getString(R.string.job_request_view_holder_default_time)

            val endTime = item.endTime?.formatWithLocalTime(R.string.job_request_view_holder_date_time)
                ?: getString(R.string.job_request_view_holder_default_time)

            textDateTime.text = getString(
                R.string.job_request_view_holder_time_description,
                startTime,
                endTime
            )

            textPrice.text = getString(R.string.more_suggestions_view_holder_work_cost, item.cost.format())
            // Both branches set the icon and the colour, so a reused card drops the
            // increased-price styling when its new item is not INCREASED.
            if (item.salaryType == SalaryType.INCREASED) {
                textPrice.stateIcon = IconState.IncreasedPrice
                textPrice.setTextColor(ContextCompat.getColor(root.context, R.color.barney))
            } else {
                textPrice.stateIcon = IconState.Undefined
                textPrice.setTextColor(ContextCompat.getColor(root.context, R.color.gray_dark))
            }
            buttonGoToWork.setDebounceOnClickListener {
                // A null vacancyId is reported as 0, and a null itemClicked makes the button do
                // nothing.
                itemClicked?.invoke(item.vacancyId ?: 0)
            }

        }
    }
}
