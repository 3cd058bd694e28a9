/*
 * Saves a category selection to the backend. The categories are reduced to their ids, wrapped and
 * mapped to the network entity, and sent with the uuid through the categories controller. The
 * controller's result is then translated into this feature's save states. All of this runs in the
 * injected coroutine context, so the caller's dispatcher does not decide where the work happens.
 */
package com.seldevex.dap.mobile.feature.selectCategory.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusIds
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRepository
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesError
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesState
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesSuccess
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesError
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesSuccess
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SelectCategoryRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val controller: ICategoriesController
) : ISelectCategoryRepository {

    override suspend fun saveCategories(
        uuid: String,
        categories: List<CategoryWithStatusItem>
    ): SaveCategoriesState =
        withContext(coroutineContext) {
            // Only the ids of the items are sent; none of their other fields are used here.
            val ids = getNetworkCategoryIds(categories)
            val result = controller.updateExecutorCategories(uuid, ids)
            // Used as an expression, this when must cover every result type to compile; on error
            // the controller's message is carried into SaveCategoriesError.
            when (result) {
                is UpdateCategoriesError -> SaveCategoriesError(result.message)
                UpdateCategoriesSuccess -> SaveCategoriesSuccess
            }
        }

    private fun getNetworkCategoryIds(categories: List<CategoryWithStatusItem>): NetworkCategoryWithStatusIds {
        // An empty category list yields an empty id list, which is still mapped and sent to the
        // controller.
        return categories.map { it.id }
            .let { mapToNetworkEntity.mapToNetworkCategoryWithStatusIds(CategoryWithStatusIds(it)) }
    }
}
