/*
 * A singleton state that tells the screen to show its loader while the passport status loads.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

data object ShowLoader : PassportDataViewModelState()
