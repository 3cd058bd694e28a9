/*
 * Carries eleven display strings and one favorite flag as a Serializable value for Java
 * serialization.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

/**
 * Every parameter has a default, so callers may set only the fields they use.
 */
data class SheetTaskRateItem(
    val title: String = "",
    val subtitle1: String = "",
    val subtitle2: String = "",
    val subtitle3: String = "",
    val subtitle4: String = "",
    val subtitle5: String = "",
    val text: String = "",
    val hint: String = "",
    val button: String = "",
    val favoriteTitle: String = "",
    val favoriteText: String = "",
    val defaultFavorite: Boolean = false
) : Serializable
