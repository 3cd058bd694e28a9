/*
 * TasksViewModelState subtype that wraps one DialogItem; it is a type separate from
 * TasksShowStartDialog.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

data class TasksShowEndDialog(
    val item: DialogItem
) : TasksViewModelState()
