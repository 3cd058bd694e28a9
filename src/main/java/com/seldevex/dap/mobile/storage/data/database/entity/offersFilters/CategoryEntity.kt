/*
 * Flattens a CategoryWithStatusItem into one row, linked to a parent filter by filterId. The
 * nested category's id and name become the categoryId and categoryName columns, and the item is
 * rebuilt from them.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem

data class CategoryEntity(
    var autoId: Int = 0,
    val id: Int,
    var filterId: Int = 0,
    val categoryId: Int = 0,
    val categoryName: String = "",
    val categoryApproved: Boolean = false,
) {
    /**
     * The constructor leaves autoId at its default of 0 and does not store the item's selected
     * flag.
     */
    constructor(data: CategoryWithStatusItem, filterId: Int) : this(
        id = data.id,
        categoryId = data.category.id,
        categoryName = data.category.name,
        categoryApproved = data.approved,
        filterId = filterId
    )


    /**
     * Each rebuilt item has selected set to true, whatever its value was when it was saved.
     */
    fun convertToCategory(): CategoryWithStatusItem {
        return CategoryWithStatusItem(
            id = this.id,
            category = CategoryItem(
                id = this.categoryId,
                name = this.categoryName,
            ),
            approved = this.categoryApproved,
            selected = true
        )
    }
}
