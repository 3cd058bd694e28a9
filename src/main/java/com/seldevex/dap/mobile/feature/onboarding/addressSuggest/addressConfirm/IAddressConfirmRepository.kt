/*
 * Resolves a suggested Address, together with a uuid, into a CityGroupEntity; the call suspends,
 * so it runs inside a coroutine.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity

interface IAddressConfirmRepository {
    suspend fun getCityGroupBySuggest(uuid: String, suggest: Address): CityGroupEntity
}
