/*
 * Holds two integer timings, both defaulting to zero and keyed by property name.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class Overbooking(
    val timeBeforeStart: Int = 0,
    val timeAfterStart: Int = 0,
    )
