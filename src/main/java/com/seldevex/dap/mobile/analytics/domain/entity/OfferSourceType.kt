/*
 * Offer source constants, each mapped to a tag string.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class OfferSourceType(val tag: String) {
    Marketplace("marketplaceList"),
    MarketplaceFiltered("filteredMarketplace"),
    Push("pushNotification"),
    Deeplink("deepLink");

    companion object {
        /**
         * No Undefined entry exists, so unmatched tags fall back to Marketplace.
         */
        fun getValue(value: String): OfferSourceType = entries.firstOrNull { it.tag == value } ?: Marketplace
    }
}
