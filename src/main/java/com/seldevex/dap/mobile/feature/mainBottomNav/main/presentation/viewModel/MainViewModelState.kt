/*
 * The sealed root type; Kotlin allows subclasses only in this module and package, so a when
 * expression over it can be exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

sealed class MainViewModelState
