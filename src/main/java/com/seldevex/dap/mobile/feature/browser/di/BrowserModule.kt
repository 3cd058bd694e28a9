/*
 * Gives BrowserActivity its own injector subcomponent.
 */
package com.seldevex.dap.mobile.feature.browser.di

import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the in-app browser activity.
 */
@Module
abstract class BrowserModule {

    /**
     * The activity's subcomponent installs the router and screen bindings, so the parent component
     * cannot see them.
     */
    @ContributesAndroidInjector(modules = [BrowserRouterModule::class, BrowserScreenModule::class])
    abstract fun browserActivity(): BrowserActivity
}
