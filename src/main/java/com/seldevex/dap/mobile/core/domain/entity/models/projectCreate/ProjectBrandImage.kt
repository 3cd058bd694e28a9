/*
 * Parcelable image record of size, URL and name; every field defaults to zero or empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectBrandImage(
    var size: Int = 0,
    var url: String = "",
    var name: String = ""
) : Parcelable
