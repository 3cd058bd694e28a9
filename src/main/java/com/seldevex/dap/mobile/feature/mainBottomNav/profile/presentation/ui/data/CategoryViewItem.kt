/*
 * A sealed base, so its subclasses are fixed at compile time and a when over them can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data

sealed class CategoryViewItem
