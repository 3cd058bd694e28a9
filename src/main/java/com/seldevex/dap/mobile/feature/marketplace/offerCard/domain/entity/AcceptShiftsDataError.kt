/*
 * Singleton accept-shifts data failure that carries no error details.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object AcceptShiftsDataError : AcceptShiftsDataEntity()
