/*
 * Dagger module that supplies an ILinkRouter by wrapping the injected Activity in LinkRouter.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRouter
import com.seldevex.dap.mobile.feature.components.deeplink.presentation.router.LinkRouter

@Module
object DeeplinkActivityRouterModule {

    /**
     * The Activity bound in the graph must be a BaseActivity, or the cast throws
     * ClassCastException.
     */
    @Provides
    fun provideLinkRouter(activity: Activity):
            ILinkRouter = LinkRouter(activity as BaseActivity)
}
