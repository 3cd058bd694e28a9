/*
 * Display data for one filter entry; only id and descriptionText are non-nullable, and the rest
 * accept null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class QuickFilter(
    val id: String = "",
    val name: String? = "",
    val image: String? = "",
    val textColor: String? = "",
    val backgroundColor: String? = "",
    val order: Int? = 0,
    val descriptionText: String = "",
)
