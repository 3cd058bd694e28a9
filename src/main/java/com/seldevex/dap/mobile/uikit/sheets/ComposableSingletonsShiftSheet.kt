package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsAcceptState
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsState

// Empty content placed inside padded container slots.
internal val lambda_minus_1474828380: @Composable (PaddingValues) -> Unit =
    { _: PaddingValues ->
  Box(modifier = Modifier, contentAlignment = Alignment.TopStart, content = {  })
}

// Sample shift sheet with accepted and rejected dates and no-op callbacks.
internal val lambda_1567634558: @Composable () -> Unit =
    {
  ModalShiftSheetContent(shiftsSheetItem = ShiftsSheetItem(warningTitle =
      "Вы успешно записались ", subtitle = "Даты ваших заданий:", unsuccessComment =
      "Даты, на которые не получилось записаться:", acceptedItems =
      listOf(ShiftsItem(dataText = "14 февраля, пт", state = ShiftsAcceptState.Success),
      ShiftsItem(dataText = "16 февраля, пт", state = ShiftsAcceptState.Success),
      ShiftsItem(dataText = "18 февраля, пт", state = ShiftsAcceptState.Success),
      ShiftsItem(dataText = "4 февраля, пт", state = ShiftsAcceptState.Success)), unacceptedItems =
      listOf(ShiftsItem(dataText = "14 февраля, пт", state = ShiftsAcceptState.Error),
      ShiftsItem(dataText = "16 февраля, пт", state = ShiftsAcceptState.Error),
      ShiftsItem(dataText = "18 февраля, пт", state = ShiftsAcceptState.Error),
      ShiftsItem(dataText = "4 февраля, пт", state = ShiftsAcceptState.Error)), applyButtonText =
      "В каталог", ignoreButtonText = "Отменить запись", shiftTomorrow = "Что будет дальше?",
      shiftsState = ShiftsState.Different), stuff = {  }, onIgnoreShift = {  }, onApplyShift = {
      }, onShiftsNext = {  })
}
