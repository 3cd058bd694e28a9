package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Представление куска равернутой конфигурации со странице поиска заказов.
 */
data class NetworkMainScreenSettings(
    /**
     * Быстрые фильтры.
     */
    @SerializedName("filters")
    val quickFilters: List<NetworkQuickFilter>? = listOf(),
    /**
     * Категории фильтров.
     */
    @SerializedName("categories")
    val categories: List<NetworkCategoryFilter>? = listOf(),
    /**
     * Идентификаторы брендов.
     */
    @SerializedName("includedBrands")
    val brands: List<Int>? = listOf(),
    /**
     * Идентификаторы город.
     */
    @SerializedName("cityGroups")
    val cityGroups: List<Int>? = listOf(),
    /**
     * Поддержка.
     */
    @SerializedName("support")
    val support: String? = ""
)
