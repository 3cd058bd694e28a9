package com.seldevex.dap.mobile.shared.domain.entity

data class QuickFilter(
    val id: String = "",
    var name: String = "",
    val image: String = "",
    private val textColor: String = "",
    private val backgroundColor: String = "",
    val mainName: String = "",
    val mainIcon: String = "",
    private val order: Int? = null,
    val descriptionText: String = "",
)
