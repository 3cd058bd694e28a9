package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * Sealed-класс состояния, отправляемые в UI. Связаны к блоками необходимой логики.
 */
sealed class TasksCardViewModelState
