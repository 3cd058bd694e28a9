/*
 * Declares what the registration category selection step needs: suspending calls that register a
 * phone with a list of Int category ids and load categories, plus navigation, saving the phone and
 * clearing local registration data.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState

interface IRegistrationCategorySelectInteractor {
    suspend fun registration(phone: String, categories: List<Int>): RegistrationState
    suspend fun getCategories(): CategoriesState
    fun navigateCategoriesInfo(hostController: NavHostController)
    fun savePhone(phone: String)
    fun navigateMain()
    fun clearRegistrationLocalData()
    fun routBack(hostController: NavHostController)
}
