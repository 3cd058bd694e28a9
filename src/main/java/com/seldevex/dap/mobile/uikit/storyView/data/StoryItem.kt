/*
 * Parcelable content for one story page. The holder uses imageUrl before image and clears the
 * picture when neither is set.
 */
package com.seldevex.dap.mobile.uikit.storyView.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryItem(
    val image: Int? = null,
    val description: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val button: String = "",
    val permissions: List<String> = listOf(),
) : Parcelable
