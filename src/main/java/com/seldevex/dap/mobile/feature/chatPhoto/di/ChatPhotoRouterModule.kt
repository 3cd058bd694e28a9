/*
 * Dagger module building the chat photo router from the injected ChatPhotoActivity and exposing
 * that same activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoRouter
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.router.ChatPhotoRouter
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity

import dagger.Module
import dagger.Provides

@Module
internal class ChatPhotoRouterModule {

    @Provides
    fun provideActivity(activity: ChatPhotoActivity): IChatPhotoRouter {
        return ChatPhotoRouter(activity)
    }

    /**
     * Binds the same screen instance for dependencies typed only as Activity.
     */
    @Provides
    fun provideAndroidActivity(activity: ChatPhotoActivity): Activity = activity
}
