/*
 * Holds one tutorial entry as a Parcelable value, with @Parcelize generating the parcel code.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so TutorialItem() builds, and image stays null unless a drawable id
 * is given.
 */
@Parcelize
data class TutorialItem(
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    @DrawableRes
    val image: Int? = null,
    val links: List<String> = emptyList(),
    val useBrowser: Boolean = false
) : Parcelable
