package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

/**
 * Main stack flag; a launch that carries an offers count sets it to false.
 */
class OnMainStackScreenChangedUseCase {

    private var changed = true

    fun setValue(value: Boolean) {
        changed = value
    }
}
