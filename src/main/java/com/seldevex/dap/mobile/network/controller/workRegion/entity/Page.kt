/*
 * Paging data parsed by Gson: page size, total element and page counts, and the current page
 * number.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("number")
    val number: Int
)
