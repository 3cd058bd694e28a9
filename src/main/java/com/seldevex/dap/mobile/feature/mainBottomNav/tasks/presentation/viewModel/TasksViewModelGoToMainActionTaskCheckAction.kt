/*
 * Starts the task-start check for one item using its template, task id and QR type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal class TasksViewModelGoToMainActionTaskCheckAction(
	private val model: TasksViewModel,
	private val item: TasksItem
) : suspend () -> Unit {
	override suspend fun invoke() {

		// The raw qrType is converted by QRType.getValue first.
		model.checkTaskStart(
			item.templateId,
			item.taskId,
			QRType.getValue(item.qrType)
		)
	}
}
