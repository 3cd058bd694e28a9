/*
 * Loads all categories from the network controller and merges in the selection kept in local
 * storage. getAllCategories runs on the injected coroutine context. It turns a network error into
 * GetCategoriesError carrying its message. It maps a network list to CategoryWithStatusItem
 * objects and hands them to getCategoriesLocal. That step reads the stored categories from
 * StorageManager and marks as selected each fetched item whose id matches a selected stored one.
 * Storage is read only after the network call succeeds.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.data

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRepository
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkList
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalCategories
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalCategoriesEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class RegistrationCategorySelectRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val controller: ICategoriesController,
    private val storageManager: StorageManager,
) : IRegistrationCategorySelectRepository {

    override suspend fun getAllCategories(): GetCategoriesState {
        return withContext(coroutineContext) {
            // On a network error, local storage is never read and no categories are returned, only
            // the error message.
            when (val networkCategoriesState = controller.getAllCategories()) {
                is CategoriesNetworkError -> GetCategoriesError(error = networkCategoriesState.message)
                is CategoriesNetworkList -> {
                    getCategoriesLocal(categories = mapNetworkEntity.mapCategoriesToCategoryWithStatusList(networkCategoriesState.categories))
                }
            }
        }
    }

    /**
     * Changes the items of the passed list in place instead of building new ones, then returns
     * that same list inside GetCategoriesSuccess.
     */
    private suspend fun getCategoriesLocal(categories: List<CategoryWithStatusItem>): GetCategoriesState {
        return withContext(coroutineContext) {
            when (val localCategories = storageManager.getCategories()) {
                // With nothing stored, each fetched item keeps the selected value that the mapping
                // gave it.
                LocalCategoriesEmpty -> {
                    GetCategoriesSuccess(categories = categories)
                }

                is LocalCategories -> {
                    // Carry the locally stored selection over to the remote categories
                    val selectedCategories = localCategories.categories.filter { it.selected }
                    // Example: stored ids 2 (selected) and 5 (not selected), fetched ids 1, 2 and
                    // 3. Only fetched item 2 gets selected = true. Stored id 5 is filtered out,
                    // and a selected stored id missing from the fetch is skipped. Nothing here
                    // ever sets an item to unselected.
                    for (sel in selectedCategories) {
                        // firstOrNull marks only the first fetched item with a matching id. Later
                        // items with the same id stay as mapped.
                        categories.firstOrNull { it.id == sel.id }
                            ?.apply {
                                selected = true
                            }
                    }
                    GetCategoriesSuccess(categories = categories)
                }
            }
        }
    }

}
