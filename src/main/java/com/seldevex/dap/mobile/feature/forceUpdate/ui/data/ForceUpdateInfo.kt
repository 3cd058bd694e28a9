/*
 * Holds the screen texts, an image string and a local drawable id, made Parcelable by @Parcelize;
 * unset strings default to empty and localImage to -1.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.ui.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForceUpdateInfo(
    val title: String = "",
    val description: String = "",
    val contact: String = "",
    val button: String = "",
    val message: String = "",
    val image: String = "",
    val localImage: Int = -1
) : Parcelable
