/*
 * Handles a tap on an additional document widget, with the outcome chosen only by the widget's
 * state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import timber.log.Timber

internal suspend fun MainCommonViewModel.runAdditionalDocumentWidgetAction(
    widget: WidgetItem.WidgetDocumentItem
) = when (widget.state) {
    // Only a widget not yet added opens the passport instruction story; any other state needs no
    // action and just writes a debug log.
    WidgetDocumentState.NotAdded -> interactor.goToInstructions(
        type = StoryType.PassportInstruction
    )

    else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
}
