/*
 * Outcome of GetLocalUserCityState that wraps a UserRegCityData value and compares instances by
 * that value.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData

data class LocalUserCity(val data: UserRegCityData) : GetLocalUserCityState()
