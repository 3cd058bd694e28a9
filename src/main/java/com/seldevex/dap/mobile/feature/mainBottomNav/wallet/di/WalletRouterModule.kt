/*
 * Binds IWalletRouter in the Dagger graph by wrapping the injected MainActivity in a WalletRouter,
 * and builds a new router on every injection because the method has no scope.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.router.WalletRouter
import dagger.Module
import dagger.Provides

@Module
class WalletRouterModule {

    @Provides
    fun provideRouter(activity: MainActivity): IWalletRouter =
        WalletRouter(activity)

}
