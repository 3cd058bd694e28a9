/*
 * Supplies Dagger with the IProfileEditRouter binding: each request builds a new ProfileEditRouter
 * around the MainActivity instance that the enclosing graph provides.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.router.ProfileEditRouter
import dagger.Module
import dagger.Provides

@Module
class ProfileEditRouterModule {

    @Provides
    fun provideRouter(
        activity: MainActivity,
    ): IProfileEditRouter = ProfileEditRouter(
        activity = activity,
    )
}
