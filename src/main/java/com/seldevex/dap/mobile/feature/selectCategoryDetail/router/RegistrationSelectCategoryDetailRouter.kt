/*
 * Router that passes back navigation to LaunchActivity's back handler instead of popping fragments
 * itself.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.router

import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter

class RegistrationSelectCategoryDetailRouter(
    private val activity: LaunchActivity
) : ISelectCategoryDetailRouter {
    override fun routBack() {
        activity.onHandleOnBackPressed()
    }
}
