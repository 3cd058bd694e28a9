package com.seldevex.dap.mobile.feature.work.rate.domain.entity

/**
 * The rating request failed with the given message.
 */
data class CompanyRateError(val message: String) : CompanyRateEntity()
