package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

/**
 * Result of checking a SNILS number before it is saved; a valid one comes back normalised.
 */
sealed class SnilsState {
    data class SnilsSuccess(val number: String) : SnilsState()
    data object SnilsError : SnilsState()
}
