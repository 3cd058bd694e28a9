/*
 * State posted when the interactor returns anything other than InfoMessages.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.viewModel

data object CloseInfoMessages : InfoMessagesViewModelState()
