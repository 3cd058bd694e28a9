/*
 * Binds the chat photo screen's interactor to its implementation and contributes
 * ChatPhotoViewModel to the ViewModel map, with LinkActivityModule included.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.viewModel.ChatPhotoViewModel
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoInteractor
import com.seldevex.dap.mobile.feature.chatPhoto.domain.ChatPhotoInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the chat photo screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ChatPhotoScreenModule {

    /**
     * Requests for IChatPhotoInteractor get ChatPhotoInteractor, so Dagger must be able to build
     * it.
     */
    @Binds
    abstract fun bindChatPhotoInteractor(impl: ChatPhotoInteractor): IChatPhotoInteractor

    /**
     * Lets the injected ViewModelProvider.Factory create ChatPhotoViewModel by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatPhotoViewModel::class)
    abstract fun bindChatPhotoViewModel(viewModel: ChatPhotoViewModel): ViewModel
}
