package com.seldevex.dap.mobile.feature.chatPhoto.di;

import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity;

import dagger.android.AndroidInjector;

/**
 * @see ChatPhotoModule
 */
public interface ChatPhotoModule_ActivityChatPhoto$ChatPhotoActivitySubcomponent extends AndroidInjector<ChatPhotoActivity> {
  /**
   * Creates an injector bound to the single ChatPhotoActivity instance that is passed to create().
   */
  public interface Factory extends AndroidInjector.Factory<ChatPhotoActivity> {
  }
}
