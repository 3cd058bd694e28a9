/*
 * Dagger module that builds the fiscal router around the injected ProfileFiscalActivity and
 * exposes that same activity under the plain Activity type.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.router.ProfileFiscalRouter

@Module
class ProfileFiscalRouterModule {

    /**
     * Unscoped, so each injection point gets its own ProfileFiscalRouter wrapping the activity.
     */
    @Provides
    fun provideRouter(activity: ProfileFiscalActivity): IProfileFiscalRouter {
        return ProfileFiscalRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: ProfileFiscalActivity): Activity {
        return activity
    }
}
