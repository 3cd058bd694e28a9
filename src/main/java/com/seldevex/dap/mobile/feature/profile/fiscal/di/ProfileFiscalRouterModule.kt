package com.seldevex.dap.mobile.feature.profile.fiscal.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.router.ProfileFiscalRouter

class ProfileFiscalRouterModule {

    /**
     * Each call builds a new router bound to the given activity.
     */
    fun provideRouter(activity: ProfileFiscalActivity): IProfileFiscalRouter {
        return ProfileFiscalRouter(activity)
    }

    /**
     * Exposes the same activity as a plain Activity for consumers that need only that type.
     */
    fun provideAndroidActivity(activity: ProfileFiscalActivity): Activity {
        return activity
    }
}
