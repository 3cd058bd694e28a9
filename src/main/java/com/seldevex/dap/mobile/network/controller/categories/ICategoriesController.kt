/*
 * Declares the category operations exposed to callers: loading the category list, and sending
 * executor category selections either in bulk or one at a time. The bulk update comes with or
 * without a uuid.
 */
package com.seldevex.dap.mobile.network.controller.categories

import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesEntity
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds

interface ICategoriesController {

    suspend fun getAllCategories(): CategoriesNetworkEntity

    suspend fun updateExecutorCategories(
        uuid: String,
        categoryWithStatusIds: NetworkCategoryWithStatusIds
    ): UpdateCategoriesEntity

    /**
     * Parameter order differs from the bulk overload: payload first, uuid second.
     */
    suspend fun updateExecutorCategory(
        categoryWithStatusId: NetworkCategoryWithStatusId,
        uuid: String
    ): UpdateCategoriesEntity

    /**
     * Bulk update without a uuid, which in the shown implementation sends no uuid header.
     */
    suspend fun updateExecutorCategories(categoryWithStatusIds: NetworkCategoryWithStatusIds): UpdateCategoriesEntity
}
