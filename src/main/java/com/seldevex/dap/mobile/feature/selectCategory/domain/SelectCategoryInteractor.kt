/*
 * Holds the category screen's logic. It loads categories through the shared categories interactor
 * and toggles or checks their selected flags in place. It saves only the selected items under the
 * stored token and leaves navigation to the router. Selection state lives in the
 * CategoryWithStatusItem objects the caller passes in, so changeItemSelected changes the caller's
 * own items and nothing is copied here.
 */
package com.seldevex.dap.mobile.feature.selectCategory.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRepository
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRouter
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesState
import com.seldevex.dap.mobile.storage.domain.StorageManager

class SelectCategoryInteractor @Inject constructor(
    private val repository: ISelectCategoryRepository,
    private val router: ISelectCategoryRouter,
    private val storageManager: StorageManager,
    private val categoriesInteractor: ICategoriesInteractor,
) : ISelectCategoryInteractor {

    override suspend fun getCategories(): List<CategoryWithStatusItem> {
        return categoriesInteractor.getCategories()
    }

    /**
     * Filters first, then reads the token, then passes both to the repository. For example, three
     * items with two selected send a two-item list. The repository's SaveCategoriesState is
     * returned as is.
     */
    override suspend fun saveCategories(categories: List<CategoryWithStatusItem>): SaveCategoriesState {
        val selectedCategories = getSelectedCategories(categories)
        val uuid = getUuid()
        return repository.saveCategories(uuid, selectedCategories)
    }

    /**
     * The stored token is what saveCategories sends as the uuid argument.
     */
    private fun getUuid() = storageManager.getToken()

    private fun getSelectedCategories(categories: List<CategoryWithStatusItem>): List<CategoryWithStatusItem> {
        return categories.filter { it.selected }
    }

    override fun checkAtLeastOneElementSelected(categories: List<CategoryWithStatusItem>): Boolean {
        // Returns true at the first selected item. An empty list, or one with nothing selected,
        // gives false.
        return categories.firstOrNull { it.selected }?.let { true } ?: false
    }

    override fun changeItemSelected(itemId: Int, categories: List<CategoryWithStatusItem>) {
        // Flips only the first item whose id matches. An unknown id changes nothing, and later
        // items with the same id stay untouched.
        categories.firstOrNull { it.id == itemId }?.let {
            it.selected = !it.selected
        }
    }

    override fun navigateBack() {
        router.routBack()
    }

    override fun openCategoriesInfo(categories: List<CategoryWithStatusItem>) {
        router.routCategoriesInfo(categories)
    }
}
