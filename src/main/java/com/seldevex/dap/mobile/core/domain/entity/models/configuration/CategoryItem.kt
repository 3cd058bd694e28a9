/*
 * Describes one category; timeToClose and isProcessingCategory are nullable, so readers must
 * handle null despite their defaults.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class CategoryItem(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val timeToClose: Int? = 0,
    var isProcessingCategory: Boolean? = false
)
