package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/** A named link from the configuration (store pages, contacts). */
data class Link(
    val name: String = "",
    val url: String = ""
)
