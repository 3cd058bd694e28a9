package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookQRCodeState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookSheetState
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

/**
 * Функция для перехода в книгу времени или на экран QR-кода.
 *
 * @param workType Тип работы
 * @param type Тип QR-кода
 * @param templateId Идентификатор шаблона
 * @param actionTimeBook Метод для перехода в книгу времени.
 * @param actionQrCode Метод для перехода на QR-код
 */
suspend fun TasksCardViewModel.processTask(
    workType: WorkType,
    type: QRType,
    templateId: Long,
    actionTimeBook: () -> Unit,
    actionQrCode: () -> Unit,
) {
    // The interactor's result picks the route. Every branch hides the loader and ends with
    // ClearState.
    when (val state = interactor.checkTimeBook(workType = workType, type = type, templateId = templateId)) {
        TimeBookEmptyState -> {
            // Navigation runs before the loader is hidden and the state is cleared.
            actionTimeBook()
            viewModelState.value = HideLoader
            viewModelState.value = ClearState
        }
        TimeBookQRCodeState -> {
            actionQrCode()
            viewModelState.value = HideLoader
            viewModelState.value = ClearState
        }
        is TimeBookSheetState -> {
            // The sheet is emitted between HideLoader and ClearState, so no navigation happens
            // here.
            viewModelState.value = HideLoader
            viewModelState.value = ShowSheet(item = state.item, type = SheetState.DefaultFullImageTop)
            viewModelState.value = ClearState
        }
    }
}
