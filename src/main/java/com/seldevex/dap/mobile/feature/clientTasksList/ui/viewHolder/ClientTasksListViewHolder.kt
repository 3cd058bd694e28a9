/*
 * Binds one client task row from a GroupedVacancyRequestItem's vacancy. It shows the date range,
 * the floored cost and the status, styles the recruited badge by whether the status is ACTIVE, and
 * sets a click handler that reports the vacancy id. bindItem picks one of two private helpers. For
 * active vacancies, the helper overwrites the status and recruited texts set earlier, so it must
 * run after them. Every bind sets visibility and colours in both branches, because recycled
 * holders keep whatever the last bind left.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.ui.viewHolder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.stage
import com.seldevex.dap.mobile.databinding.ItemClientTaskLayoutBinding
import com.seldevex.dap.mobile.helpers.extensions.timeDiffString
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.ui.viewholders.BaseViewHolder
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

class ClientTasksListViewHolder(
    private val binding: ItemClientTaskLayoutBinding,
    private val itemClicked: ((Int) -> Unit)?
): BaseViewHolder<GroupedVacancyRequestItem>(binding.root) {
    private var tag = 0

    override fun setTag(tag: Int) {
        this.tag = tag
    }

    override fun bindItem(item: GroupedVacancyRequestItem) {
        binding.apply {
            // With no vacancy, nothing is bound and no click listener is set, so the row keeps
            // whatever its views already held.
            val vacancy = item.vacancy ?: return
            val date = formatDate(
                DateState.DateTimeRangeSimple,
                binding.root.context,
                vacancy.startTime,
                vacancy.endTime
            )
            // The device's default time zone id is passed into the string next to the formatted
            // range.
            itemDate.text = getString(
                R.string.client_tasks_list_view_holder_date_description,
                date, TimeZone.getDefault().id)
            // floor runs before "%.0f" so the cost is cut down instead of rounded, e.g. 1499.7
            // becomes 1499.0 and shows as "1499", whereas formatting alone would show "1500".
            val cost = String.format(Locale.getDefault(), "%.0f", floor(vacancy.orderCost))
            itemCost.text = getString(
                R.string.client_tasks_list_view_holder_money, cost)

            // This is final only for non-active vacancies; setupTextsForActiveStatus replaces it
            // with the time-since-start label.
            itemStatus.text = vacancy.status.stage().value
            val isActive = vacancy.status == VacancyRequestStatus.ACTIVE

            // Active vacancies get a purple background and text colour on the recruited badge, all
            // others get gray.
            val drawableRecruited = if (isActive) {
                R.drawable.bg_purple_rounded_transparent_shape
            } else {
                R.drawable.bg_gray_rounded_transparent_shape
            }

            itemRecruited.setTextColor(
                ContextCompat.getColor(
                    itemRecruited.context,
                    if (isActive)
                        R.color.color_barney else R.color.color_gray))
            itemRecruited.background = AppCompatResources.getDrawable(
                itemRecruited.context,
                drawableRecruited
            )

            if (!isActive) {
                setupTextsForNoActiveStatus(vacancy)
            } else {
                setupTextsForActiveStatus(vacancy)
            }

            // The debounced listener ignores rapid repeat taps; when itemClicked is null, a tap
            // does nothing.
            root.setDebounceOnClickListener {
                itemClicked?.invoke(vacancy.id)
            }
        }
    }

    /**
     * Hides the timer icon and shows the recruited-count description in the badge.
     */
    private fun setupTextsForNoActiveStatus(item: VacancyRequestItem) {
        binding.apply {
            timerImage.visibility = View.GONE
            itemRecruited.text = item.getRecruitedCountDescription()
        }
    }

    /**
     * Shows the timer icon and fills the badge with the elapsed time since start. If currentDate
     * or startTime is null, both the badge and the status text are set to empty strings.
     */
    private fun setupTextsForActiveStatus(item: VacancyRequestItem) {
        binding.apply {
            timerImage.visibility = View.VISIBLE
            var ago = ""
            var time = ""
            val currentDate = item.currentDate
            if (currentDate != null && item.startTime != null) {
                ago = getString(R.string.client_tasks_list_view_holder_time_after_start)
                // startTime is read a second time here, so the ZonedDateTime.now() fallback covers
                // the case where that read gives null.
                time = currentDate.timeDiffString(item.startTime ?: ZonedDateTime.now())
            }
            itemRecruited.text = time
            itemStatus.text = ago
        }
    }
}
