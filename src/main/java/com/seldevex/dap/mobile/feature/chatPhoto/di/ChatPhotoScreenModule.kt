package com.seldevex.dap.mobile.feature.chatPhoto.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.viewModel.ChatPhotoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the chat photo screen, installed in its activity injector.
 */
@Module
internal abstract class ChatPhotoScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ChatPhotoViewModel::class)
    abstract fun bindChatPhotoViewModel(viewModel: ChatPhotoViewModel): ViewModel
}
