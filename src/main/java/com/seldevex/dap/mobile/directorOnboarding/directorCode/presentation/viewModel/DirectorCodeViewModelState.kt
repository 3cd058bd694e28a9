/*
 * Base for every screen state that DirectorCodeViewModel publishes.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

sealed class DirectorCodeViewModelState
