/*
 * Navigation targets for the category filter: tasks, back, and category info.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category

import androidx.navigation.NavHostController

interface ICategoriesFilterRouter {
    fun routTasks()
    fun routBack()

    fun routCategoriesInfo(hostController: NavHostController)
}
