package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Canceled
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Finished

/**
 * Функция для расчёта времени до конца таска
 *
 */
suspend fun TasksCardViewModel.runTimeDifference() {
    // Without a current date nothing is calculated and the state is left as it was.
    if (currentDate == null) return
    val state = interactor.calculateWorkTime(work = work)

    // Only finished or canceled work passes loadTime, the vacancy's short time, or an empty string
    // when there is no vacancy.
    if (state.state is Finished || state.state is Canceled) {
        viewModelState.value = SetupTime(time = state.time, state = state.state, loadTime = work.vacancy?.timeShort() ?: "", farForShift = source, isEnabledByEndShiftButton = state.button)
    } else {
        viewModelState.value = SetupTime(time = state.time, state = state.state, farForShift = source, isEnabledByEndShiftButton = state.button)
    }
}
