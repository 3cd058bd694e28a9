/*
 * Pairs a banner list with an int position; neither has a default, so both must be given.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class OffersBanners(
    val position: Int,
    val banners: List<OffersListBanner>
)
