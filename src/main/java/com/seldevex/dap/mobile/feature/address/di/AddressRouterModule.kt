package com.seldevex.dap.mobile.feature.address.di

import com.seldevex.dap.mobile.feature.address.IAddressRouter
import com.seldevex.dap.mobile.feature.address.presentation.router.AddressRouter
import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity

class AddressRouterModule {
    /**
     * The router is bound to the given activity, so provide one per activity instance.
     */
    fun provideRouter(
        activity: AddressActivity
    ): IAddressRouter = AddressRouter(activity)
}
