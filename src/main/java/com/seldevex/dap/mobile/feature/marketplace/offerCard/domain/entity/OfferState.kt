/*
 * Sealed parent for the offer card states, so exhaustive when checks over it must cover its
 * subclasses.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class OfferState
