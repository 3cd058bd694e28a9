/*
 * Declares a suspending load of all categories, with success or error reported as
 * GetCategoriesState.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect

import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState

interface IRegistrationCategorySelectRepository {
    suspend fun getAllCategories(): GetCategoriesState
}
