/*
 * Result of saving an address: success carries no data, failure carries a message.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity

sealed class CityGroupState {
    data object CityGroupSuccess: CityGroupState()

    data class CityGroupError(
        val error: String,
    ): CityGroupState()
}
