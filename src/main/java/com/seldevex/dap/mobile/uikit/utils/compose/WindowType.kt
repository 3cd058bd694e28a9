/*
 * A sealed hierarchy of four singleton size categories, so a when over WindowType can match every
 * case without an else branch.
 */
package com.seldevex.dap.mobile.uikit.utils.compose

sealed class WindowType {

    data object Compact : WindowType()

    data object CompactMedium : WindowType()

    data object Medium : WindowType()

    data object Expanded : WindowType()

}
