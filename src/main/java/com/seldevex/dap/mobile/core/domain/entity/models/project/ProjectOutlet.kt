/*
 * Parcelable outlet record in which only id, name and number accept null; id defaults to null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectOutlet(
    val id: Long? = null,
    val address: String = "",
    val name: String? = "",
    val number: String? = ""
) : Parcelable
