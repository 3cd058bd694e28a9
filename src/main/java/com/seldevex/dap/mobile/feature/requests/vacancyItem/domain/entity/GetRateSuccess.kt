/*
 * Successful GetRateEntity outcome that wraps the loaded RateData in item.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData

data class GetRateSuccess(val item: RateData) : GetRateEntity()
