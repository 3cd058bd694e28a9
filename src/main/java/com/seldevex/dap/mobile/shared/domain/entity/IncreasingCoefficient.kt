/*
 * Bundles an optional range, coefficient and hourly payment, and each may be null.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class IncreasingCoefficient(
    private val range: IncreasingCoefficientRange?,
    private val coefficient: Double?,
    private val paymentPerHour: Double?,
)
