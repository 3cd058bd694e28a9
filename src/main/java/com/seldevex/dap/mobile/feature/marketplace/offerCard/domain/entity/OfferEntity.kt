/*
 * Sealed root for offer entities, so its direct subclasses must sit in this module and package.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class OfferEntity
