/*
 * Holds a category filter's id, name and image; every field has a default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class CategoryFilter(
    val id: Int = 0,
    val name: String = "",
    val image: String = ""
)
