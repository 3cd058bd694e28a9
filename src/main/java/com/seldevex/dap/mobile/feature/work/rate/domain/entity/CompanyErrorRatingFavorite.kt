package com.seldevex.dap.mobile.feature.work.rate.domain.entity

/**
 * The rating was not saved, so no favourite step follows; shows the message.
 */
data class CompanyErrorRatingFavorite(val message: String) : CompanyRateState()
