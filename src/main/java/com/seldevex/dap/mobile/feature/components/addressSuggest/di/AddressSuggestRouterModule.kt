/*
 * Dagger module that gives the address-suggest screen its router, built around the
 * AddressSuggestActivity instance, and exposes that same activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.router.AddressSuggestRouter
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity

@Module
internal class AddressSuggestRouterModule {

    @Provides

    fun provideRouter(activity: AddressSuggestActivity): IAddressSuggestRouter =
        AddressSuggestRouter(activity)

    /**
     * Any dependency in this graph that asks for an Activity receives this suggest screen.
     */
    @Provides
    fun provideAndroidActivity(activity: AddressSuggestActivity): Activity = activity
}
