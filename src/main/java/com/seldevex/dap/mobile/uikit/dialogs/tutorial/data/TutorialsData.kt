/*
 * Groups the tutorial items with a shared title, button text, route and three mode settings into
 * one Parcelable value.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The items list can be parcelled because TutorialItem is Parcelable too; by default each mode is
 * Default and both flags are false.
 */
@Parcelize
data class TutorialsData(
    val items : List<TutorialItem> = emptyList(),
    val title: String = "",
    val button: String = "",
    val route: String = "",
    val mode: TitleMode = TitleMode.Default,
    val closeMode: CloseMode = CloseMode.Default,
    val routMode: RoutMode = RoutMode.Default,
    val itemsTitleVisibility: Boolean = false,
    val showCircularImages: Boolean = false
) : Parcelable
