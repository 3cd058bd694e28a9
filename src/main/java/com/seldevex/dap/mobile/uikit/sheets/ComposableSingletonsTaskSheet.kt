package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState

/**
 * Each lambda is held as a val of this object, so the same instance is reused on every call
 * instead of being rebuilt.
 */
internal object ComposableSingletonsTaskSheet {
  /**
   * Ignores the padding it is given and draws an empty Box, so it shows nothing and does not use
   * the insets.
   */
  val `lambda-951358143`: @Composable (PaddingValues) -> Unit =
      { it: PaddingValues ->
        Box(Modifier, contentAlignment = Alignment.TopStart) {}
      }
  // Sample task shown in the modal task sheet preview
  private val lambda1736648967: @Composable () -> Unit = {
    ModalTaskSheet(
        item =
            TaskSheetItem(
                color = 10,
                state = TaskSheetState.ExpiredCanStart,
                titleInfo = "Задание началось! ",
                infoBefore = "До начала задания:",
                timeBefore = "15 мин",
                description =
                    "Задание началось! Если ты уже на месте, нажимай кнопку «Начать задание».",
                text =
                    "Ромашка, разнорабочий Ромашка, разнорабочий Ромашка, разнорабочий Ромашка, разнорабочий",
                timeWork = "10:00 - 18:00",
                address =
                    "Город, Примерная улица, 1 с длинным названием в 2 строки, потом...",
                buttonText = "Перейти к заданию",
                routeButtonText = "Построить маршрут",
                addressMaxLines = 2,
            ),
        buttonClickAction = { _ -> },
        closeAction = {
          Unit
        },
        main = {
          Unit
        },
    )
  }
}
