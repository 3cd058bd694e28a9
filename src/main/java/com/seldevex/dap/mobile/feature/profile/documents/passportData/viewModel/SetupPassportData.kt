/*
 * A state that carries the loaded passport record for the screen to display.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

import com.seldevex.dap.mobile.shared.domain.entity.PassportData

data class SetupPassportData(val passportData: PassportData) : PassportDataViewModelState()
