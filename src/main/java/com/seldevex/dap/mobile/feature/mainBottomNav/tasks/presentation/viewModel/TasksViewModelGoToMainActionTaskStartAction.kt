/*
 * Shows the QR sheet for starting the item's task, then resets the screen state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal class TasksViewModelGoToMainActionTaskStartAction(
	private val model: TasksViewModel,
	private val item: TasksItem
) : suspend () -> Unit {
	override suspend fun invoke() {
		// true selects the start variant.
		model.state.value = TasksShowStartStopQrSheet(model.stringProvider.startStopQrCodeSheetItem(item, true))
		// Later observers see the empty state, not the sheet again.
		model.state.value = EmptyTasksState
	}
}
