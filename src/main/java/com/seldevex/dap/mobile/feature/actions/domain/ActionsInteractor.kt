/*
 * Pages actions from the repository using the stored token and keeps every loaded item in an
 * in-memory cache. Each load returns the whole cache mapped to view models, and navigation is
 * delegated to the router. The cache grows across loadActions calls until clearCacheActions
 * empties it. Its size, read through getActionsOffset, serves as the item offset for the next
 * load.
 */
package com.seldevex.dap.mobile.feature.actions.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.actions.IActionsInteractor
import com.seldevex.dap.mobile.feature.actions.IActionsRepository
import com.seldevex.dap.mobile.feature.actions.IActionsRouter
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsEntity
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsError
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsSuccess
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsSuccessComplete
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsError
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsSuccess
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsSuccessComplete
import com.seldevex.dap.mobile.storage.domain.StorageManager

class ActionsInteractor @Inject constructor(
    private val repository: IActionsRepository,
    private val router: IActionsRouter,
    private val mapToView: MapToView,
    private val storageManager: StorageManager,
) : IActionsInteractor {

    /**
     * Holds items from every successful page in load order; it is the only state in this class and
     * sets the offset the caller passes back.
     */
    private val cacheActions = mutableListOf<ActionItem>()

    override suspend fun loadActions(type: ActionType, offset: Int): GetActionsEntity {
        // The item offset becomes a page index, so the repository receives a page number; offset
        // 40 becomes page 2, and 45 is also page 2 because of integer division.
        val offset = recountPages(offset)
        val uuid = getUuid()
        val response = repository.loadActions(uuid = uuid, offset = offset, type = type, take = 20)
        when (response) {
            is LoadActionsError -> {
                return GetActionsError(response.message)
            }
            is LoadActionsSuccess -> {
                cacheActions.addAll(response.items.toMutableList())
                // The full cache is mapped, not just the new page, so the caller receives every
                // loaded item each time.
                val items = cacheActions.map { item ->
                    mapToView.mapAction(item)
                }
                return GetActionsSuccess(items)
            }
            is LoadActionsSuccessComplete -> {
                // A short last page is appended the same way; only the result type differs,
                // telling the caller the page held fewer than 20 items.
                cacheActions.addAll(response.items)
                val items = cacheActions.map { item ->
                    mapToView.mapAction(item)
                }
                return GetActionsSuccessComplete(items)
            }
        }
    }

    override fun goBack(navController: NavHostController) {
        router.routBack(navController)
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }

    // Converts an item offset into a page index of 20 items
    private fun recountPages(offset: Int): Int {
        return offset / 20
    }

    override fun clearCacheActions() {
        cacheActions.clear()
    }

    /**
     * Returns the count of cached items, for example 40 after two full pages, which loadActions
     * turns back into page 2.
     */
    override fun getActionsOffset(): Int {
        return cacheActions.count()
    }

    override fun goToActionDetail(navController: NavHostController, actionId: String) {
        router.routAction(actionId = actionId, navController = navController)
    }

    override fun getEventParams(actionId: String): Map<String, String> {
        // Builds analytics parameters keyed by ParameterType tags: the given action id and the
        // current user's id as a string.
        return mapOf(
            ParameterType.ActionId.tag to actionId,
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString()
        )
    }

    companion object
}
