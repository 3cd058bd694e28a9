/*
 * Contract for the interactor: it suspends to build a SettingState, and it stores a chosen
 * EnvironmentItem without suspending.
 */
package com.seldevex.dap.mobile.developerview.presentation

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.developerview.domain.entity.SettingState

interface IDeveloperViewInteractor {
    suspend fun getSettings(): SettingState

    fun saveEnvironment(environment: EnvironmentItem)
}
