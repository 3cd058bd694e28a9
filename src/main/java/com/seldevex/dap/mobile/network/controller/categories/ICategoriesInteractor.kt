/*
 * Declares the operations CategoriesInteractor implements. In the shown implementation, each
 * method reports a failed request or a thrown exception as an error entity instead of throwing.
 */
package com.seldevex.dap.mobile.network.controller.categories

import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesEntity
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds

interface ICategoriesInteractor {

    suspend fun getAllCategories(): CategoriesNetworkEntity

    suspend fun updateExecutorCategories(
        uuid: String,
        categoryWithStatusIds: NetworkCategoryWithStatusIds
    ): UpdateCategoriesEntity

    /**
     * Payload comes before uuid here, matching the controller's single-category method.
     */
    suspend fun updateExecutorCategory(
        categoryWithStatusId: NetworkCategoryWithStatusId,
        uuid: String
    ): UpdateCategoriesEntity

    suspend fun updateExecutorCategories(categoryWithStatusIds: NetworkCategoryWithStatusIds): UpdateCategoriesEntity
}
