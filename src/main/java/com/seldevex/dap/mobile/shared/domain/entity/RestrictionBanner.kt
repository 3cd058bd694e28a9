/*
 * Restriction banner text and deeplink, all defaulting to empty strings.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class RestrictionBanner(
    private var title: String = "",
    private var subtitle: String = "",
    private var deeplink: String = "",
    private var name: String = "",
    private var description: String? = "",
    private var hasCategoryPaymentProvider: Boolean? = false
)
