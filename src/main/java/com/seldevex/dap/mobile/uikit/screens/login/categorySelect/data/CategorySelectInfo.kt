/*
 * Parcelable holder of the four text strings for the category selection screen; unlike
 * CategoryItem, none of them has a default.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategorySelectInfo(val title: String,
                              val text: String,
                              val nextButton: String,
                              val snackbar: String): Parcelable
