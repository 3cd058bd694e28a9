/*
 * Runs once the plain progress flow's connection check passes, checking task finish with the
 * item's resolved QR type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal suspend fun TasksViewModel.onProgressTaskConnected(item: TasksItem) {
    checkTaskFinish(item, item.taskId, QRType.getValue(item.qrType))
}
