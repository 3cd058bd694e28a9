/*
 * Sealed base for every state the actions view model publishes.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

sealed class ActionsViewModelState
