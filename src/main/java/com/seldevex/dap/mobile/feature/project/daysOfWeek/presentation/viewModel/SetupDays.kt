/*
 * ViewModel state carrying the day-of-week items for the screen.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem

data class SetupDays(val items: List<DayOfWeekItem>) : DaysOfWeekViewModelState()
