/*
 * Four Int ids, each defaulting to 0, made Parcelable by @Parcelize-generated code.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadData(
    val vacancyId: Int = 0,
    val categoryId: Int = 0,
    val brandId: Int = 0,
    val regionId: Int = 0
) : Parcelable
