/*
 * An AcceptShiftsDataEntity success variant that carries a list of OfferShiftsAcceptItem values.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsAcceptItem

data class AcceptShiftsDataSuccess(val data: List<OfferShiftsAcceptItem>) : AcceptShiftsDataEntity()
