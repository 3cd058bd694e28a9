/*
 * Describes one story and its pages; @Parcelize generates the Parcelable code.
 */
package com.seldevex.dap.mobile.uikit.block.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * isViewed is the only var, so it can change after the object is built.
 */
@Parcelize
data class StoryItem(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val image: String = "",
    val isFeatured: Boolean = false,
    var isViewed: Boolean = false,
    val pages: List<StoryPageItem> = emptyList(),
    val type: String = ""
): Parcelable
