/*
 * Router that goes back by removing the top entry from the host activity's fragment back stack.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.router

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter

class SelectCategoryDetailRouter(
    private val activity: SelectCategoryActivity
) : ISelectCategoryDetailRouter {
    override fun routBack() {
        // popBackStack runs asynchronously, and it has no effect when the back stack is empty.
        activity.supportFragmentManager.popBackStack()
    }
}
