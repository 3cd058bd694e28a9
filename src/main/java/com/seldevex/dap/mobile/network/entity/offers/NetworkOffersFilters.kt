/*
 * Pairs filter data with a default flag and optional recaptcha token.
 */
package com.seldevex.dap.mobile.network.entity.offers

data class NetworkOffersFilters(
    var filters: NetworkOffersFilterData = NetworkOffersFilterData(),
    var isDefault: Boolean = false,
    var recaptchaToken: String? = null
)
