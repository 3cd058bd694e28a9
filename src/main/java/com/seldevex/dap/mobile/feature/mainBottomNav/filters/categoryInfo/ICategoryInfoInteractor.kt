/*
 * Declares the one action, goBack, that callers use to leave this screen.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo

interface ICategoryInfoInteractor  {
    fun goBack()
}
