/*
 * Declares the Dagger subcomponent that injects a ChatPhotoActivity using the router and screen
 * modules. Its nested Factory creates the subcomponent from the activity instance being injected.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.di;

import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @see ChatPhotoModule
 */
@Subcomponent(modules = {ChatPhotoRouterModule.class, ChatPhotoScreenModule.class})
public interface ChatPhotoModule_ActivityChatPhoto$ChatPhotoActivitySubcomponent extends AndroidInjector<ChatPhotoActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChatPhotoActivity> {
  }
}
