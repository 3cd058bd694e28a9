/*
 * Sealed root of every state the passport view model sends to its screen.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

sealed class PassportDataViewModelState
