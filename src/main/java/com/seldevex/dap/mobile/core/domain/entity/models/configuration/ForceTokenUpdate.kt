/*
 * Holds one flag, tokenUpdate, which stays false unless set.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class ForceTokenUpdate(
    val tokenUpdate: Boolean = false
)
