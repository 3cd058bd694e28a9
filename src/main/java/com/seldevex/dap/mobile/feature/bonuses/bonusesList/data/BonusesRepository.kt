/*
 * Fetches bonuses from the network controller on the injected coroutine context and turns each
 * result into a BonusesEntity. Both methods share one error rule: HttpError.BadAnswer becomes
 * BonusesErrorLoad and every other error type becomes BonusesError. On success, items are mapped
 * one by one through MapNetworkEntity. Active bonuses are reported as finished at once, while
 * cancelled ones are reported as finished only when the page comes back short.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesEntity
import com.seldevex.dap.mobile.network.controller.bonuses.IBonusesController
import com.seldevex.dap.mobile.network.controller.bonuses.entity.BonusesNetworkEntity
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class BonusesRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val controller: IBonusesController
) : IBonusesRepository {
    override suspend fun getActiveBonuses(uuid: String): BonusesEntity {
        // Switches to the injected context, so the controller call and the mapping run there
        // rather than on the caller's dispatcher.
        return withContext(coroutinesContext) {
            when (val bonuses = controller.getActiveBonuses(uuid)) {
                is BonusesNetworkEntity.BonusesNetworkError -> {
                    when (bonuses.type) {
                        HttpError.BadAnswer -> BonusesEntity.BonusesErrorLoad
                        else -> BonusesEntity.BonusesError
                    }
                }
                is BonusesNetworkEntity.BonusesNetworkSuccess -> {
                    // The active list is requested without paging, so a successful answer is
                    // always final and is never reported as a partial Bonuses page.
                    BonusesEntity.BonusesCompleted(
                        mapBonuses(bonuses.items)
                    )
                }
            }
        }
    }

    /**
     * The offset is passed to the controller unchanged; BonusesInteractor sends a page index here,
     * not an item count.
     */
    override suspend fun getCancelledBonuses(uuid: String, offset: Int, take: Int): BonusesEntity {
        return withContext(coroutinesContext) {
            when (val bonusesCompleted = controller.getCompletedBonuses(uuid, offset, take)) {
                is BonusesNetworkEntity.BonusesNetworkError -> {
                    when (bonusesCompleted.type) {
                        HttpError.BadAnswer -> BonusesEntity.BonusesErrorLoad
                        else -> BonusesEntity.BonusesError
                    }
                }
                is BonusesNetworkEntity.BonusesNetworkSuccess -> {
                    val bonuses = mapBonuses(bonusesCompleted.items)
                    // A full page means more items may follow
                    if (bonusesCompleted.items.size == take) {
                        BonusesEntity.Bonuses(bonuses)
                    } else {
                        BonusesEntity.BonusesCompleted(bonuses)
                    }
                }
            }
        }
    }

    private fun mapBonuses(items: List<NetworkBonusItem>): List<BonusItem> {
        // Keeps the network order; one BonusItem is produced per network item.
        return items.map {
            mapNetworkEntity.mapNetworkBonusItem(it)
        }
    }
}
