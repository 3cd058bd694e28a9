package com.seldevex.dap.mobile.feature.mainBottomNav.profile.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.router.ProfileRouter

/**
 * Each call builds a new ProfileRouter bound to the given activity and medBookId.
 */
class ProfileRouterModule {

    fun provideRouter(activity: MainActivity, medBookId: Int): IProfileRouter =
        ProfileRouter(activity, medBookId)
}
