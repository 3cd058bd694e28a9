package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.di

import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.router.BonusDetailRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

class BonusDetailRouterModule {

    /**
     * BonusDetailRouter takes a BaseActivity, so any MainActivity passed here is used only for
     * safeNavigate.
     */
    fun provideRouter(activity: MainActivity): IBonusDetailRouter {
        return BonusDetailRouter(activity)
    }
}
