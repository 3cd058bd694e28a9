/*
 * CompanyRateState case holding a projectId; two instances are equal when their ids match.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain.entity

data class CompanySuccessRatingAddFavorite(val projectId: Long) : CompanyRateState()
