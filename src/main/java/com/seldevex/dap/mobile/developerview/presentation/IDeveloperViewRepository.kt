/*
 * Contract for the repository: it suspends to fetch the environments as an EnvironmentsEntity.
 */
package com.seldevex.dap.mobile.developerview.presentation

import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsEntity

interface IDeveloperViewRepository {
    suspend fun getEnvironments(): EnvironmentsEntity
}
