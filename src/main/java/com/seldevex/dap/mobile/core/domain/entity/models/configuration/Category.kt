/*
 * Wraps a CategoryItem with approval and selection flags; only category and userSelected can
 * change without copy().
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class Category(
    val id: Int = 0,
    var category: CategoryItem = CategoryItem(),
    val approved: Boolean = false,
    val wasViewed: Boolean = false,
    val selected: Boolean = false,
    var userSelected: Boolean = false,
)
