/*
 * Contract for the category filter screen: loading categories, saving the chosen ones, turning a
 * list into display rows, toggling an item, deciding whether a save button is needed, navigating,
 * and building analytics parameters. The selection is not held behind this interface; callers pass
 * the current list in and get the changed list back. The save-button check compares the originally
 * loaded list with the edited one.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.components.categories.domain.entity.CategoriesState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryViewItem

interface ICategoriesFilterInteractor {
    suspend fun getCategories(): CategoriesState

    suspend fun saveCategories(categories: List<CategoryWithStatusItem>)

    fun getViewItems(remoteCategories: List<CategoryWithStatusItem>): List<CategoryViewItem>

    fun changeItemSelected(itemId: Int, categories: List<CategoryWithStatusItem>): List<CategoryWithStatusItem>

    fun checkNeedShowSaveButton(
        remoteCategories: List<CategoryWithStatusItem>,
        categories: List<CategoryWithStatusItem>
    ): Boolean

    fun routTasks()

    fun routBack()

    fun routCategoriesInfo(hostController: NavHostController)

    fun getScreenEventParams(): Map<String, String>

    fun getCategoryEventParams(categories: List<CategoryWithStatusItem>): Map<String, String>

    fun setupAllItemSelected(categories: List<CategoryWithStatusItem>): List<CategoryWithStatusItem>
}
