/*
 * Sealed base for rate states, such as a numeric rate paired with a salary.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class RateState
