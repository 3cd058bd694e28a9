/*
 * Input for creating an outlet, not parcelable; only shopNumber may be null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

data class ProjectOutletCreate(
    val brandId: Long = 0,

    val addressSuggestId: String = "",

    val outletName: String = "",

    val shopNumber: String? = ""
)
