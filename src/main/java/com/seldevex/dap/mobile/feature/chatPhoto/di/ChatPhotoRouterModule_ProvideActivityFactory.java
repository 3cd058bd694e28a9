/*
 * Exposes ChatPhotoRouterModule's provideActivity binding, which turns a ChatPhotoActivity into an
 * IChatPhotoRouter. get() resolves the activity and delegates to the static helper, which calls
 * the module and rejects a null result.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.di;

import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoRouter;
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatPhotoRouterModule_ProvideActivityFactory implements Factory<IChatPhotoRouter> {
  private final ChatPhotoRouterModule module;

  private final Provider<ChatPhotoActivity> activityProvider;

  private ChatPhotoRouterModule_ProvideActivityFactory(ChatPhotoRouterModule module,
      Provider<ChatPhotoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IChatPhotoRouter get() {
    // The activity is resolved on every call, so the router is built around whatever activity the
    // provider currently supplies.
    return provideActivity(module, activityProvider.get());
  }

  public static ChatPhotoRouterModule_ProvideActivityFactory create(ChatPhotoRouterModule module,
      Provider<ChatPhotoActivity> activityProvider) {
    return new ChatPhotoRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IChatPhotoRouter provideActivity(ChatPhotoRouterModule instance,
      ChatPhotoActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
