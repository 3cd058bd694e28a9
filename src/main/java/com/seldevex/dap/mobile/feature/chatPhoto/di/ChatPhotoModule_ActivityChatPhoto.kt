package com.seldevex.dap.mobile.feature.chatPhoto.di

import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ChatPhotoActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under ChatPhotoActivity.
 */
@Module(subcomponents = [`ChatPhotoModule_ActivityChatPhoto$ChatPhotoActivitySubcomponent`::class])
abstract class ChatPhotoModule_ActivityChatPhoto private constructor() {

    @Binds
    @IntoMap
    @ClassKey(ChatPhotoActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ChatPhotoModule_ActivityChatPhoto$ChatPhotoActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
