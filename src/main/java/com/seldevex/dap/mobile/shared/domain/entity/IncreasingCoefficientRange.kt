package com.seldevex.dap.mobile.shared.domain.entity

/** The range of values an increasing pay coefficient applies to. */
data class IncreasingCoefficientRange(
    val from: Int = 0,
    val to: Int = 0
)
