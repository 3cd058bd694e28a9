/*
 * Sealed root of the UI commands the view model posts to its state LiveData.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

internal sealed class PassPhotoCameraViewModelState
