/*
 * Holds one quick filter's label, image, checked flags, description and QuickFilterType.
 */
package com.seldevex.dap.mobile.uikit.block.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickFilterItem(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val checked: Boolean = false,
    val checkedDisable: Boolean = false,
    val localImage: Int = -1,
    val type: QuickFilterType = QuickFilterType.Default,
    val descriptionText: String = ""
) : Parcelable
