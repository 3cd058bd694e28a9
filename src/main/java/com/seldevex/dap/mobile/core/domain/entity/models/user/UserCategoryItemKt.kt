package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem

/**
 * Maps description to text and name to title; id is copied as is.
 */
fun CategoryItem.toUserCategoryItem(): UserCategoryItem {
    return UserCategoryItem(
        text = description,
        id = id,
        title = name,
    )
}
