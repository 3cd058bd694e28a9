package com.seldevex.dap.mobile.shared.domain.entity

/** A tag of a job vacancy. */
data class TagItem(
    val id: Int,
    val name: String
)
