/*
 * Tells the view whether the current selection may be saved.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel

data class SetupCanSave(val canSave: Boolean) : DaysOfWeekViewModelState()
