package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem

/**
 * Функция роутинга после действия клика на основном экране
 */
internal fun MainCommonViewModel.runMainActionWidget(
    widget: WidgetItem,
    hostController: NavHostController,
    result: ActivityResultLauncher<Intent>
) = when (widget) {
    is WidgetItem.WidgetInfoItem -> actionInfoWidget(widget, hostController)

    is WidgetItem.WidgetDocumentItem -> actionDocumentWidget(widget, hostController, result)

    is WidgetItem.WidgetDocumentSnilsItem -> actionSnilsWidget(widget, hostController)

    is WidgetItem.WidgetWithdrawItem -> actionMoneyWidget(widget, hostController)

    is WidgetItem.WidgetTaskItem -> actionTaskWidget(widget, hostController)
}
