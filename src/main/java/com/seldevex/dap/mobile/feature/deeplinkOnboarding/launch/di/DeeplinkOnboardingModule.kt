/*
 * Registers a dagger-android injector for DeeplinkOnboardingActivity.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.di

import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the deep-link sign-in activity.
 */
@Module
internal abstract class DeeplinkOnboardingModule {

    /**
     * The router and screen modules listed here apply only while this activity is being injected.
     */
    @ContributesAndroidInjector(
        modules = [DeeplinkOnboardingRouterModule::class, DeeplinkOnboardingScreenModule::class]
    )
    abstract fun deeplinkOnboardingActivity(): DeeplinkOnboardingActivity
}
