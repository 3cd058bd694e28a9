package com.seldevex.dap.mobile.feature.mainBottomNav.supportChat.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.mainBottomNav.supportChat.presentation.ui.FragmentSupportChat
import com.seldevex.dap.mobile.feature.support.chat.viewModel.SupportViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injector of the support chat that MainActivity's "SupportChat…" routes host, and its view model,
 * which the fragment takes from the activity.
 */
@Module
abstract class SupportChatFeatureModule {

    @ContributesAndroidInjector
    abstract fun supportChatFragment(): FragmentSupportChat

    @Binds
    @IntoMap
    @ViewModelKey(SupportViewModel::class)
    abstract fun bindSupportViewModel(viewModel: SupportViewModel): ViewModel
}
