/*
 * Holds an optional arbitration time, null when not set.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class ArbitrationSettings(
    val time: Int? = null,
)
