package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.router.ProfileEditRouter

/**
 * Provides the profile-edit router, built on MainActivity so its navigation runs through that
 * activity.
 */
class ProfileEditRouterModule {

    fun provideRouter(
        activity: MainActivity,
    ): IProfileEditRouter = ProfileEditRouter(
        activity = activity,
    )
}
