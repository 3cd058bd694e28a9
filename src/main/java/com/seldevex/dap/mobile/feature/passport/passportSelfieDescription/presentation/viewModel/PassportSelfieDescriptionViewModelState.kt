/*
 * Root type for the states this screen's view model publishes.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel

sealed class PassportSelfieDescriptionViewModelState
