/*
 * Dagger bindings that build the phone-input and SMS-code routers from the
 * DeeplinkOnboardingActivity already in the graph, and expose that activity as a plain Activity.
 * None of the providers is scoped, so each injection gets a new router wrapping the same activity.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputRouter
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.router.DeeplinkPhoneInputRouter
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputRouter
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.router.DeeplinkSmsCodeInputRouter
import dagger.Module
import dagger.Provides

@Module
internal class DeeplinkOnboardingRouterModule {

    @Provides
    fun providePhoneInputRouter(activity: DeeplinkOnboardingActivity): IDeeplinkPhoneInputRouter {
        return DeeplinkPhoneInputRouter(activity)
    }

    @Provides
    fun provideSmsCodeInputRouter(activity: DeeplinkOnboardingActivity): IDeeplinkSmsCodeInputRouter {
        return DeeplinkSmsCodeInputRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: DeeplinkOnboardingActivity): Activity {
        return activity
    }
}
