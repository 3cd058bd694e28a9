/*
 * Shows the QR sheet for stopping the item's task, then resets the screen state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal class TasksViewModelGoToMainActionTaskStopAction(
	private val model: TasksViewModel,
	private val item: TasksItem
) : suspend () -> Unit {
	override suspend fun invoke() {
		// false selects the stop variant.
		model.state.value = TasksShowStartStopQrSheet(model.stringProvider.startStopQrCodeSheetItem(item, false))
		// Later observers see the empty state, not the sheet again.
		model.state.value = EmptyTasksState
	}
}
