package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

/**
 * Interactor result of saving a SNILS number, as the view models read it.
 */
sealed class SnilsAddState {
    data object SnilsAddSuccess : SnilsAddState()
    data class SnilsAddError(val message: String) : SnilsAddState()
}
