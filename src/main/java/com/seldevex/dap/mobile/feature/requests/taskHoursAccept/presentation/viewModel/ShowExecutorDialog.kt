/*
 * Hours screen state asking the screen to show a dialog for the given UserItem.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.user.data.UserItem

data class ShowExecutorDialog(val user: UserItem) : TaskHoursAcceptViewModelState()
