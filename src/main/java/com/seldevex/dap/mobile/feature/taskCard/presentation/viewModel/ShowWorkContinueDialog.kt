/*
 * Task-card state carrying one pushMessage string; two instances are equal when their strings
 * match.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class ShowWorkContinueDialog(val pushMessage: String) : TasksCardViewModelState()
