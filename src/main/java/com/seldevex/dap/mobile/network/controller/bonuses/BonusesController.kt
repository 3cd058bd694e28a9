/*
 * Forwards both bonus queries unchanged to the injected interactor, so callers get a ready
 * success-or-error result and never handle network failures themselves.
 */
package com.seldevex.dap.mobile.network.controller.bonuses

import com.seldevex.dap.mobile.network.controller.bonuses.entity.BonusesNetworkEntity
import javax.inject.Inject

// Контроллер, вокруг методов запросов.
class BonusesController @Inject constructor(
    private val interactor: IBonusesInteractor
) : IBonusesController {

    override suspend fun getActiveBonuses(uuid: String): BonusesNetworkEntity = interactor.getActiveBonuses(uuid = uuid)

    /**
     * Page and size pass through unchecked to the interactor.
     */
    override suspend fun getCompletedBonuses(uuid: String, page: Int, size: Int): BonusesNetworkEntity
    = interactor.getCompletedBonuses(uuid = uuid, page = page, size = size)

}
