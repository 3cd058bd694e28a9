/*
 * Loads bonus pages through the repository, using the stored token as the user identifier, and
 * keeps every item loaded so far in one set per list. Each load adds the new items to that set and
 * maps the whole set to views, so each result is the full list so far, not just the new page. The
 * set sizes act as the next offsets, and the clear methods reset them to zero before a fresh load.
 * Only Completed is paged; every other status goes through the unpaged active request.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRepository
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesEntity
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity.BonusesState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import java.util.concurrent.CopyOnWriteArraySet

class BonusesInteractor @Inject constructor(
    private val repository: IBonusesRepository,
    private val storageManager: StorageManager,
    private val mapToView: MapToView
) : IBonusesInteractor {

    /**
     * CopyOnWriteArraySet skips items equal to ones it already holds and iterates in insertion
     * order, so views keep the order in which items were loaded.
     */
    private val cacheActiveBonuses: CopyOnWriteArraySet<BonusItem> = CopyOnWriteArraySet()
    private val cacheCancelledBonuses: CopyOnWriteArraySet<BonusItem> = CopyOnWriteArraySet()

    override suspend fun loadBonuses(
        offset: Int,
        take: Int,
        status: BonusStatus
    ): BonusesState {
        return when (status) {
            // offset and take reach the repository only on this branch; the active branch ignores
            // them.
            BonusStatus.Completed -> loadCompletedBonuses(
                offset,
                take,
                status
            )
            else -> loadActiveBonuses(
                status
            )
        }
    }

    private suspend fun loadActiveBonuses(status: BonusStatus): BonusesState {
        // Reloading without clearActiveBonuses does not add equal items again, but it also keeps
        // any cached items that the new answer no longer contains.
        return getBonuses(
            repository.getActiveBonuses(
                getUuid()
            ),
            status
        )
    }

    private suspend fun loadCompletedBonuses(
        offset: Int,
        take: Int,
        status: BonusStatus
    ): BonusesState {
        return getBonuses(
            repository.getCancelledBonuses(
                getUuid(),
                recountPages(offset, take),
                take
            ),
            status
        )
    }

    override suspend fun getTabs(): List<BonusTabItem> {
        return listOf(
            mapToView.mapBonusesTabItem(BonusStatus.Active),
            mapToView.mapBonusesTabItem(BonusStatus.Completed)
        )
    }

    override fun getBonusesOffset(status: BonusStatus): Int {
        // Counts the distinct items in the cache. Example: two full pages of 20 give 40, which
        // recountPages turns into page 2. After a clear call it returns 0.
        return when (status) {
            BonusStatus.Completed -> {
                cacheCancelledBonuses.size
            }
            else -> {
                cacheActiveBonuses.size
            }
        }
    }

    override fun getParams(): Map<String, String> {
        // Reads the user data on every call and returns two entries keyed by ParameterType tags:
        // executor status tag and user id as text.
        return storageManager.getUserData().let { user ->
            mapOf(
                ParameterType.RegState.tag to user.executorStatus.tag,
                ParameterType.ExecutorId.tag to user.id.toString()
            )
        }
    }

    override fun clearActiveBonuses() {
        // Without this, a reload would add to the old items and the offset would not start again
        // at 0.
        cacheActiveBonuses.clear()
    }

    override fun clearCancelledBonuses() {
        cacheCancelledBonuses.clear()
    }

    private fun getUuid(): String {
        // The stored token is the value sent as the repository's uuid argument.
        return storageManager.getToken()
    }

    // Converts an item offset into a page index
    private fun recountPages(offset: Int, take: Int): Int {
        // Integer division rounds down: offset 45 with take 20 gives page 2. A take of 0 throws
        // ArithmeticException.
        return offset / take
    }

    private fun getBonuses(
        result: BonusesEntity,
        status: BonusStatus
    ) = when (result) {
        is BonusesEntity.Bonuses -> BonusesState.BonusesListState(getBonusesViews(result.items, status))
        is BonusesEntity.BonusesCompleted -> BonusesState.BonusesCompleteState(getBonusesViews(result.items, status))
        is BonusesEntity.BonusesError -> BonusesState.BonusesErrorState
        BonusesEntity.BonusesErrorLoad -> BonusesState.BonusesErrorLoadState
    }

    private fun getBonusesViews(bonusItems: List<BonusItem>, status: BonusStatus): List<BonusViewItem> {
        // Example: 20 cached items plus a new page of 20 return 40 views, each mapped with the
        // requested status.
        val cache = when (status) {
            BonusStatus.Completed -> {
                cacheCancelledBonuses.addAll(bonusItems)
                cacheCancelledBonuses
            }
            else -> {
                cacheActiveBonuses.addAll(bonusItems)
                cacheActiveBonuses
            }
        }

        return cache.map {
            mapToView.mapBonus(it, status)
        }
    }
}
