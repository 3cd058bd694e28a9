/*
 * Handles back navigation by first trying to pop the navigation graph. Only when
 * NavHostController.navigateUp reports that nothing was popped does it fall back to the activity's
 * own back handling.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRouter

class ReferralFriendStatusRouter(
    private val activity: BaseActivity
) : IReferralFriendStatusRouter {

    fun routBack() {
        activity.onHandleOnBackPressed()
    }

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp().not().let { if (it) routBack() }
    }
}
