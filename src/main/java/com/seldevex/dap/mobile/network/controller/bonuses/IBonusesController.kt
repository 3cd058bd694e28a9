/*
 * Contract for the bonus queries; both calls return a success-or-error result rather than
 * throwing.
 */
package com.seldevex.dap.mobile.network.controller.bonuses

import com.seldevex.dap.mobile.network.controller.bonuses.entity.BonusesNetworkEntity

interface IBonusesController {

    suspend fun getActiveBonuses(uuid: String): BonusesNetworkEntity

    suspend fun getCompletedBonuses(uuid: String, page: Int, size: Int): BonusesNetworkEntity

}
