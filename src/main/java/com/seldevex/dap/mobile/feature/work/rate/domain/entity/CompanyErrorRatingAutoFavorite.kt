/*
 * Payload-free CompanyRateState case: a single data-object instance with a name-based toString.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain.entity

data object CompanyErrorRatingAutoFavorite : CompanyRateState()
