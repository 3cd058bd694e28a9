/*
 * Root of the states the days-of-week view model posts to its view.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel

sealed class DaysOfWeekViewModelState
