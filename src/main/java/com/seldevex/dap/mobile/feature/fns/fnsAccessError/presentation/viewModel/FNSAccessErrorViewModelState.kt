/*
 * Sealed base type for the states the access error view model posts.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel

sealed class FNSAccessErrorViewModelState
