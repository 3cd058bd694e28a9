/*
 * Supplies the address router to Dagger, built around the address activity so that navigation acts
 * on that screen. The provider has no scope, so each injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.address.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.address.IAddressRouter
import com.seldevex.dap.mobile.feature.address.presentation.router.AddressRouter
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity

@Module
class AddressRouterModule {
    @Provides
    fun provideRouter(
        activity: AddressActivity
    ): IAddressRouter = AddressRouter(activity)
}
