package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

/**
 * The offers could not be loaded; message is the server text.
 */
data class OffersError(val message: String) : OffersEntity()
