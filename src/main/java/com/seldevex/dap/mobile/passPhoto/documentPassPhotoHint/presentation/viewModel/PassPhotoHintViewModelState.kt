/*
 * Root of the closed set of states the hint view model publishes; being sealed, every subclass
 * must be declared in this package and module.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

sealed class PassPhotoHintViewModelState()
