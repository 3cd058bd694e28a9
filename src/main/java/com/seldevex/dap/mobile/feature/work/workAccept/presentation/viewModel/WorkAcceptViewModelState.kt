/*
 * Sealed base type for the states the accept view model posts.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel

sealed class WorkAcceptViewModelState
