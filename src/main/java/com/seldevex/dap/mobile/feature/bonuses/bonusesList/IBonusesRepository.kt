/*
 * Fetches bonuses for a user identifier: active ones in a single call, cancelled ones paged by
 * offset and page size.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList

import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesEntity

interface IBonusesRepository {
    suspend fun getActiveBonuses(uuid: String): BonusesEntity

    suspend fun getCancelledBonuses(
        uuid: String,
        offset: Int,
        take: Int
    ): BonusesEntity
}
