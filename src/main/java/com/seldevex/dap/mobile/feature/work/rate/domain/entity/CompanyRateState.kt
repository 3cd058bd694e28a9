/*
 * Sealed root of the rating outcomes, so a when over it can be checked exhaustively.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain.entity

sealed class CompanyRateState
