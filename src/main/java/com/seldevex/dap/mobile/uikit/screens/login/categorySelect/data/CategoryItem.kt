/*
 * Parcelable category record; every field has a default, so a no-argument construction works.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(
  val id: Int = 0,
  val text: String = "",
  val description: String = ""
): Parcelable
