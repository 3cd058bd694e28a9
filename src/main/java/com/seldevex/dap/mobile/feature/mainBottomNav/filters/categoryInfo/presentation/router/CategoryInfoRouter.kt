/*
 * Performs back navigation by finishing the filter activity passed in when the router is built.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.router

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity

class CategoryInfoRouter(private val activity : CategoriesFilterActivity) : ICategoryInfoRouter {

  override fun routBack() {
    // Android then destroys the activity and shows whatever lies beneath it in the task.
    activity.finish()
  }
}
