/*
 * A single module serves both referral ViewModels, so both map entries and the included modules'
 * bindings share one activity graph. Each screen there can obtain either ViewModel from the same
 * map.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the referral screens, installed in their activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PromoCodeScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(PromoCodeViewModel::class)
    abstract fun bindPromoCodeViewModel(viewModel: PromoCodeViewModel): ViewModel

    /**
     * Entry keyed by ReferralFriendStatusViewModel. Its key must differ from every other key in
     * the map, or the graph fails.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReferralFriendStatusViewModel::class)
    abstract fun bindReferralFriendStatusViewModel(viewModel: ReferralFriendStatusViewModel): ViewModel
}
