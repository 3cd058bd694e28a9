/*
 * Stores two composable lambdas as fields of one object, so each is built once. The first is an
 * empty padded-content body. The second, private, is a preview that renders ModalTaskSheet with a
 * fixed sample TaskSheetItem in the ExpiredCanStart state and no-op actions.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState

internal object ComposableSingletonsTaskSheet {
  /**
   * Receives the scaffold padding but ignores it; the Box has no children and a bare Modifier, so
   * it draws nothing and takes only its minimal size at top-start.
   */
  val emptyPaddedContent: @Composable (PaddingValues) -> Unit =
      { it: PaddingValues ->
        Box(Modifier, contentAlignment = Alignment.TopStart) {}
      }
  // Sample task shown in the modal task sheet preview
  private val previewContent: @Composable () -> Unit = {
    ModalTaskSheet(
        item =
            TaskSheetItem(
                state = TaskSheetState.ExpiredCanStart,
                title = "Задание началось! ",
                timeTitle = "До начала задания:",
                timeText = "15 мин",
                hint =
                    "Задание началось! Если ты уже на месте, нажимай кнопку «Начать задание».",
                category =
                    "Ромашка, разнорабочий Ромашка, разнорабочий Ромашка, разнорабочий Ромашка, разнорабочий",
                time = "10:00 - 18:00",
                address =
                    "Город, Примерная улица, 1 с длинным названием в 2 строки, потом...",
                buttonMain = "Перейти к заданию",
                buttonAdditional = "Построить маршрут",
            ),
        mainAction = { _ -> },
        closeAction = {
          Unit
        },
        additionalAction = {
          Unit
        },
    )
  }
}
