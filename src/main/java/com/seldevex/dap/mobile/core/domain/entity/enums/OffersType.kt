/*
 * Two offer kinds, each with a lowercase value, "vacancy" or "banner".
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OffersType(val value: String) {
    VACANCY("vacancy"),
    BANNER("banner")
}
