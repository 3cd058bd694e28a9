/*
 * Base type of the states the info messages view model posts.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.viewModel

sealed class InfoMessagesViewModelState
