/*
 * Exposes ChatPhotoRouterModule's provideAndroidActivity binding, so code that asks for a plain
 * android.app.Activity gets one derived from the ChatPhotoActivity. get() resolves the activity,
 * calls the module and rejects a null result.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatPhotoRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final ChatPhotoRouterModule module;

  private final Provider<ChatPhotoActivity> activityProvider;

  private ChatPhotoRouterModule_ProvideAndroidActivityFactory(ChatPhotoRouterModule module,
      Provider<ChatPhotoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Resolves the ChatPhotoActivity anew on each call before passing it to the module.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ChatPhotoRouterModule_ProvideAndroidActivityFactory create(
      ChatPhotoRouterModule module, Provider<ChatPhotoActivity> activityProvider) {
    return new ChatPhotoRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(ChatPhotoRouterModule instance,
      ChatPhotoActivity activity) {
    // A null from the module causes a NullPointerException here rather than a null Activity later
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
