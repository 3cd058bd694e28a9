/*
 * Enumerates offer item states and resolves one from a text tag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

enum class OfferItemState {
    UnAuth,
    UnAuthDeeplink,
    Bonuses,
    Start,
    Reload,
    Taken,
    Error;

    companion object {
        /**
         * Matches names exactly and case-sensitively, so "taken" or any unknown tag yields Start.
         */
        fun getValue(tag: String): OfferItemState =
            OfferItemState.values().firstOrNull { it.name == tag } ?: Start
    }
}
