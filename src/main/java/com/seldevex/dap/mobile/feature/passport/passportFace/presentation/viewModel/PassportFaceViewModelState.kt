/*
 * States the passport selfie ViewModel publishes to its view through LiveData.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel

sealed class PassportFaceViewModelState
