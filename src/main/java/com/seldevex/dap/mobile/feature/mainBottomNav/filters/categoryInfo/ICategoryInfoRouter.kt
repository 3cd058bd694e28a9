/*
 * Separates back navigation from the interactor, so it never touches an activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo

interface ICategoryInfoRouter {
    fun routBack()
}
