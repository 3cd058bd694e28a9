/*
 * Two reasons an offer can be unavailable, each holding its own name as value.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OfferUnavailableType(val value: String) {
    DELETED("DELETED"),
    TAKEN("TAKEN")
}
