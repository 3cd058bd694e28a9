/*
 * Passes every categories call unchanged to the injected ICategoriesInteractor and returns its
 * result entity. It holds no state and adds no checks, so all request building, uuid handling and
 * error mapping happen in the interactor.
 */
package com.seldevex.dap.mobile.network.controller.categories

import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesEntity
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import javax.inject.Inject

class CategoriesController @Inject constructor(
    private val interactor: ICategoriesInteractor
) : ICategoriesController {

    override suspend fun getAllCategories(): CategoriesNetworkEntity {
        return interactor.getAllCategories()
    }

    override suspend fun updateExecutorCategories(uuid: String, categoryWithStatusIds: NetworkCategoryWithStatusIds): UpdateCategoriesEntity {
        return interactor.updateExecutorCategories(uuid, categoryWithStatusIds)
    }

    /**
     * The single-category update takes the payload first and the uuid second, the reverse of the
     * bulk overload, and forwards them in that same order.
     */
    override suspend fun updateExecutorCategory(
        categoryWithStatusId: NetworkCategoryWithStatusId,
        uuid: String
    ): UpdateCategoriesEntity {
        return interactor.updateExecutorCategory(categoryWithStatusId, uuid)
    }

    /**
     * This overload has no uuid, so the interactor uses the repository variant that sends no uuid
     * header at all.
     */
    override suspend fun updateExecutorCategories(categoryWithStatusIds: NetworkCategoryWithStatusIds): UpdateCategoriesEntity {
        return interactor.updateExecutorCategories(categoryWithStatusIds)
    }
}
