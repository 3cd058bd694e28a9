package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

/**
 * Repository result of saving a SNILS number; an error carries the server message.
 */
sealed class SnilsAddEntity {
    data object SnilsSuccess : SnilsAddEntity()
    data class SnilsError(val message: String) : SnilsAddEntity()
}
