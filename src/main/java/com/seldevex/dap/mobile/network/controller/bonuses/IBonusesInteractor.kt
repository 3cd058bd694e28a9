/*
 * Contract that BonusesInteractor implements by wrapping repository calls into success-or-error
 * results for the controller.
 */
package com.seldevex.dap.mobile.network.controller.bonuses

import com.seldevex.dap.mobile.network.controller.bonuses.entity.BonusesNetworkEntity

interface IBonusesInteractor {

    suspend fun getActiveBonuses(uuid: String): BonusesNetworkEntity

    suspend fun getCompletedBonuses(uuid: String, page: Int, size: Int): BonusesNetworkEntity

}
