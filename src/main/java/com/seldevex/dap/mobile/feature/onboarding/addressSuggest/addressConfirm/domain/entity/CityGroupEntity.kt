/*
 * Models a two-way result: success holding a WorkRegion, or failure holding an error message
 * string.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion

sealed class CityGroupEntity {
    data class CityGroupSuccess(
        val region: WorkRegion,
    ): CityGroupEntity()

    data class CityGroupError(
        val error: String,
    ): CityGroupEntity()
}
