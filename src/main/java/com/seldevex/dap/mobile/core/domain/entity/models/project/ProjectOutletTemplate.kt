/*
 * Parcelable address-and-name pair for an outlet; unlike ProjectOutlet, neither field accepts
 * null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectOutletTemplate(
    val address: String = "",
    val name: String = ""
) : Parcelable
