/*
 * A state that tells the screen which passport view mode to show.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode

data class SetupMode(val mode: PassportViewMode) : PassportDataViewModelState()
