package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem

/**
 * Copies description, id and name as they are.
 */
fun CategoryItem.toUserCategoryItem(): UserCategoryItem {
    return UserCategoryItem(
        description = description,
        id = id,
        name = name,
    )
}
