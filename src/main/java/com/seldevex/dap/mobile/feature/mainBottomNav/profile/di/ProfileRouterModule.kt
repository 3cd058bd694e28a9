/*
 * Binds IProfileRouter to a ProfileRouter built from the host MainActivity and the Int qualified
 * as medBookId; the provider is unscoped, so Dagger builds a new router for each injection.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.router.ProfileRouter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ProfileRouterModule {

    @Provides
    fun provideRouter(activity: MainActivity, @Named("medBookId") medBookId: Int): IProfileRouter =
        ProfileRouter(activity, medBookId)
}
