/*
 * Yields the IPhotoDocumentInfoRouter binding by calling
 * MainRouterModule.provideDocumentInfoRouter with the MainActivity from the injected provider. The
 * method name differs from the bound type, so anyone looking for this binding should search for
 * provideDocumentInfoRouter rather than a photo-specific name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideDocumentInfoRouterFactory implements Factory<IPhotoDocumentInfoRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideDocumentInfoRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPhotoDocumentInfoRouter get() {
    // Each request resolves the activity and then delegates to the static helper; nothing is
    // stored between calls.
    return provideDocumentInfoRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideDocumentInfoRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideDocumentInfoRouterFactory(module, activityProvider);
  }

  public static IPhotoDocumentInfoRouter provideDocumentInfoRouter(MainRouterModule instance,
      MainActivity activity) {
    // checkNotNullFromProvides turns a null router from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentInfoRouter(activity));
  }
}
