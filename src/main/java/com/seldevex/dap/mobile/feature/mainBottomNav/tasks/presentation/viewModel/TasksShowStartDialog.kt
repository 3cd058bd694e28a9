/*
 * TasksViewModelState subtype that wraps one DialogItem; it is a type separate from
 * TasksShowEndDialog.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

data class TasksShowStartDialog(
    val item: DialogItem
) : TasksViewModelState()
