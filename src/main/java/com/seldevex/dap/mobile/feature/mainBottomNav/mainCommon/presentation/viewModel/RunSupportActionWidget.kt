/*
 * Routes the support action of a main-screen widget: only task widgets react, and any other widget
 * type just writes a debug log.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import timber.log.Timber

internal suspend fun MainCommonViewModel.runSupportActionWidget(
    widget: WidgetItem,
    hostController: NavHostController
) = when (widget) {
    is WidgetItem.WidgetTaskItem -> {
        // The state switches to the task tab before the overbooking support screen opens.
        state.value = MainCommonViewModelState.ShowTaskTab

        // The widget's id and vacancy id are passed as the previous tab and sub-tab.
        interactor.goToOverbookingSupport(
            router = hostController,
            previousTab = widget.id,
            previousSubTab = widget.vacancyId
        )
    }

    else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
}
