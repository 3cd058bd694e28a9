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

    // Only finished or canceled work passes timeDescription, the vacancy's short time, or an empty string
    // when there is no vacancy.
    if (state.state is Finished || state.state is Canceled) {
        viewModelState.value = SetupTime(timeSting = state.time, state = state.state, timeDescription = work.vacancy?.timeShort() ?: "", source = source, buttonDescription = state.button)
    } else {
        viewModelState.value = SetupTime(timeSting = state.time, state = state.state, source = source, buttonDescription = state.button)
    }
}
