/*
 * Implements the category filter logic on top of a category source, stored filters and user data,
 * a string provider and a router. getCategories loads every category marked selected. The caller
 * then edits the selection with changeItemSelected and setupAllItemSelected, and uses
 * checkNeedShowSaveButton to compare the edit with the loaded list. getViewItems renders any list
 * as an "All" row followed by rows grouped under approved and not-approved headers, or as a flat
 * list. saveCategories persists only the selected entries into the stored filters for
 * FiltersViewType.Filters.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.categories.domain.entity.CategoriesList
import com.seldevex.dap.mobile.feature.components.categories.domain.entity.CategoriesState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.provider.CategoriesFilterStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryAllViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryDataViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryHeaderViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryViewItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class CategoriesFilterInteractor @Inject constructor(
    private val router: ICategoriesFilterRouter,
    private val storageManager: StorageManager,
    private val stringProvider: CategoriesFilterStringProvider,
    private val categoriesInteractor: ICategoriesInteractor
) : ICategoriesFilterInteractor {

    /**
     * Copies every loaded category with selected = true, so the screen starts with everything
     * chosen. The same list instance is passed as both default and remote categories.
     */
    override suspend fun getCategories(): CategoriesState {
        return categoriesInteractor.getCategories()
            .map { category ->
                category.copy(
                    selected = true
                )
            }
            .let { categories ->
                CategoriesList(
                    defaultCategories = categories,
                    remoteCategories = categories
                )
            }
    }

    /**
     * Reads the stored filter set, replaces its categories, and writes the same object back. The
     * write must follow the read so that other filter fields survive.
     */
    override suspend fun saveCategories(categories: List<CategoryWithStatusItem>) {
        storageManager.getOfferFiltersByViewType(FiltersViewType.Filters).also { filtersData ->
            filtersData.categories = categories.getSelectedCategories()
            storageManager.saveOfferFiltersByViewType(filtersData, FiltersViewType.Filters)
        }
    }

    private fun List<CategoryWithStatusItem>.getSelectedCategories(): List<CategoryWithStatusItem> {
        return this.filter { category ->
            category.selected
        }
    }

    /**
     * An empty input yields no rows at all, not even the "All" row.
     */
    override fun getViewItems(remoteCategories: List<CategoryWithStatusItem>): List<CategoryViewItem> {
        if (remoteCategories.isEmpty()) return emptyList()
        val items = arrayListOf<CategoryViewItem>()
        // This initial value is always overwritten below before it is used.
        var needSelectAll = false

        with(remoteCategories) {
            // "All" is shown as selected when every category or none is selected
            needSelectAll = all { category ->
                category.selected
            } || none { category ->
                category.selected
            }
            val allItem = CategoryAllViewItem(
                title = stringProvider.getAllCategoriesTitle(),
                selected = needSelectAll
            )

            items.add(allItem)

            // Grouping happens only if at least one category is approved. Example: ids 1
            // (approved, selected), 2 (not approved, selected) and 3 (not approved) give All
            // (unselected), approved header, 1 (selected), not-approved header, 2 (selected), 3
            // (unselected).
            val hasApprovedItems = filter { it.approved }.isNotEmpty()
            if (hasApprovedItems) {
                items.addAll(getApprovedItems(remoteCategories, needSelectAll))
                items.addAll(getNotApprovedItems(remoteCategories, needSelectAll))
            } else {
                // With no approved categories there are no headers, just one row per category
                // after "All".
                items.addAll(getAllItems(remoteCategories, needSelectAll))
            }

            return items
        }
    }

    /**
     * Builds the approved header plus one row per approved category, or nothing when none are
     * approved.
     */
    private fun getApprovedItems(
        categories: List<CategoryWithStatusItem>,
        needSelectAll: Boolean
    ): List<CategoryViewItem> {
        val items = arrayListOf<CategoryViewItem>()

        with(
            categories.filter { category ->
                category.approved
            }
        ) {
            if (isNotEmpty()) {
                val apprievedHeader = CategoryHeaderViewItem(
                    title = stringProvider.getApprovedCategoriesHeader()
                )
                items.add(apprievedHeader)
                // Row selection is passed through calculateItemSelected, so these rows show
                // unselected whenever "All" is shown selected.
                val approvedItems = map { category ->
                    CategoryDataViewItem(
                        itemId = category.id,
                        title = category.category.name,
                        subtitle = "",
                        selected = calculateItemSelected(needSelectAll, category.selected)
                    )
                }
                items.addAll(approvedItems)
            }
        }

        return items
    }

    /**
     * Mirrors getApprovedItems for categories whose approved flag is false. The header is added
     * only if such categories exist.
     */
    private fun getNotApprovedItems(
        categories: List<CategoryWithStatusItem>,
        needSelectAll: Boolean
    ): List<CategoryViewItem> {
        val items = arrayListOf<CategoryViewItem>()

        with(
            categories.filter { category ->
                !category.approved
            }
        ) {
            if (isNotEmpty()) {
                val notAppriovedHeader = CategoryHeaderViewItem(
                    title = stringProvider.getNotApprovedCategoriesHeader()
                )
                items.add(notAppriovedHeader)
                val notApprovedItems = map { category ->
                    CategoryDataViewItem(
                        itemId = category.id,
                        title = category.category.name,
                        subtitle = "",
                        selected = calculateItemSelected(needSelectAll, category.selected)
                    )
                }
                items.addAll(notApprovedItems)
            }
        }

        return items
    }

    /**
     * Builds one row per category regardless of approval, in input order, with no header.
     */
    private fun getAllItems(
        categories: List<CategoryWithStatusItem>,
        needSelectAll: Boolean
    ): List<CategoryViewItem> {
        val items = arrayListOf<CategoryViewItem>()
        val notApprovedItems = categories.map { category ->
            CategoryDataViewItem(
                itemId = category.id,
                title = category.category.name,
                subtitle = "",
                selected = calculateItemSelected(needSelectAll, category.selected)
            )
        }
        items.addAll(notApprovedItems)

        return items
    }


    /**
     * An id that is not in the list returns the list untouched. Otherwise selected is changed on
     * the passed objects themselves, so any other list holding the same instances sees the change.
     */
    override fun changeItemSelected(itemId: Int, categories: List<CategoryWithStatusItem>): List<CategoryWithStatusItem> {
        val item = categories.find { item ->
            item.id == itemId
        } ?: return categories

        // When everything is selected, tapping an item leaves only that item selected
        if (categories.any { it.selected == false }) {
            // When some item is already unselected, the tap simply toggles the tapped item.
            item.selected = !item.selected
        } else {
            categories.forEach { itemIn ->
                itemIn.selected = false
            }
            item.selected = true
        }

        // Example: ids 1, 2 and 3 all selected; tapping 2 leaves only 2 selected; tapping 2 again
        // clears it, leaving none selected. That case falls through to new copies with everything
        // selected, so the selection is never empty.
        if (categories.any { it.selected == true }) {
            return categories
        } else {
            return categories.map {
                it.copy(selected = true)
            }
        }
    }

    /**
     * When the "All" row is shown selected, every individual row is shown unselected, even if its
     * category is selected.
     */
    private fun calculateItemSelected(needSelectAll: Boolean, selected: Boolean): Boolean {
        return if (needSelectAll) {
            false
        } else {
            selected
        }
    }

    /**
     * The three navigation methods only forward to the router.
     */
    override fun routTasks() {
        router.routTasks()
    }

    override fun routBack() {
        router.routBack()
    }

    override fun routCategoriesInfo(hostController: NavHostController) {
        router.routCategoriesInfo(hostController)
    }

    /**
     * Reads user data from storage on every call and maps the executor status tag and the id, as
     * text, to their analytics keys.
     */
    override fun getScreenEventParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        val userState = userData.executorStatus
        val userId = userData.id

        return mapOf(
            ParameterType.RegState.tag to userState.tag,
            ParameterType.ExecutorId.tag to userId.toString(),
        )
    }

    /**
     * Selected ids are joined with the default ", " separator. For example, selected ids 4 and 7
     * give "4, 7", and no selection gives an empty string.
     */
    override fun getCategoryEventParams(categories: List<CategoryWithStatusItem>): Map<String, String> {
        val categoryIds = categories.filter { category ->
            category.selected
        }.map { category ->
            category.id
        }.joinToString {
            "$it"
        }

        // mapValues keeps the values as they are; it and toMutableMap only produce a mutable copy,
        // so the category key can be added on top of the screen parameters.
        return getScreenEventParams().mapValues { parameter ->
            parameter.value
        }.toMutableMap().also { params ->
            params[ParameterType.CategoryGroupId.tag] = categoryIds
        }
    }

    /**
     * Returns new copies marked selected and leaves the input objects unchanged.
     */
    override fun setupAllItemSelected(categories: List<CategoryWithStatusItem>): List<CategoryWithStatusItem> {
        return categories.map { category ->
            category.copy(selected = true)
        }
    }

    /**
     * The button is shown when the sets of selected ids differ; order does not matter because both
     * sides are sorted. For example, remote selected [3, 1] against current [1, 3] gives false,
     * and against [1] gives true.
     */
    override fun checkNeedShowSaveButton(
        remoteCategories: List<CategoryWithStatusItem>,
        categories: List<CategoryWithStatusItem>
    ): Boolean {
        val selectedRemoteIds = remoteCategories.filter { categoryItem ->
            categoryItem.selected
        }.map { category ->
            category.id
        }.sorted()
        val selectedCategoryIds = categories.filter { categoryItem ->
            categoryItem.selected
        }.map { category ->
            category.id
        }.sorted()

        return selectedRemoteIds != selectedCategoryIds
    }
}
