/*
 * Main screen settings read by Gson: quick filters, categories, integer lists for brands and city
 * groups, and a support string, all empty by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: "filters" fills quickFilters and "includedBrands"
 * fills brands.
 */
data class MainScreenSettings(
        @SerializedName("filters") val quickFilters: List<QuickFilter> = listOf(),
        @SerializedName("categories") val categories: List<CategoryFilter> = listOf(),
        @SerializedName("includedBrands") val brands: List<Int> = listOf(),
        @SerializedName("cityGroups") val cityGroups: List<Int> = listOf(),
        @SerializedName("support") val support: String = ""
)
