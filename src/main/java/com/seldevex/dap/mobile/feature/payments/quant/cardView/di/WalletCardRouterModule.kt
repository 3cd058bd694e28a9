/*
 * Dagger module that exposes WalletCardActivity as a plain Activity and builds the router from it,
 * so ICardViewRouter resolves to ProfileCardViewRouter for this activity.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRouter
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.router.ProfileCardViewRouter
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.WalletCardActivity
import dagger.Module
import dagger.Provides

@Module
class WalletCardRouterModule {
    @Provides
    fun provideAndroidActivity(activity: WalletCardActivity): Activity = activity

    @Provides
    fun provideCardViewRouter(activity: WalletCardActivity): ICardViewRouter {
        return ProfileCardViewRouter(activity)
    }
}
