/*
 * Root of the closed set of states the registration view model publishes.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

sealed class DirectorRegisterViewModelState
