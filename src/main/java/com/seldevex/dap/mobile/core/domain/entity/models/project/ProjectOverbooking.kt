/*
 * Parcelable overbooking setting holding initial and additional integer counts plus a type, which
 * defaults to Undefined.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectOverbooking(
    val initial: Int = 0,
    val additional: Int = 0,
    val type: ProjectOverbookingType = ProjectOverbookingType.Undefined
) : Parcelable
