/*
 * Supplies ISupportRouter by calling SupportRouterModule.provideActivity with the SupportActivity
 * and an IImagesRepository, both pulled from providers on each get call. The value that this
 * factory returns is the router the module builds from those two inputs.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter;
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportRouterModule_ProvideActivityFactory implements Factory<ISupportRouter> {
  private final SupportRouterModule module;

  private final Provider<SupportActivity> activityProvider;

  /**
   * The images repository is a second input to the module method, so building the router also
   * resolves that repository's binding.
   */
  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private SupportRouterModule_ProvideActivityFactory(SupportRouterModule module,
      Provider<SupportActivity> activityProvider,
      Provider<IImagesRepository> imagesRepositoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public ISupportRouter get() {
    return provideActivity(module, activityProvider.get(), imagesRepositoryProvider.get());
  }

  public static SupportRouterModule_ProvideActivityFactory create(SupportRouterModule module,
      Provider<SupportActivity> activityProvider,
      Provider<IImagesRepository> imagesRepositoryProvider) {
    return new SupportRouterModule_ProvideActivityFactory(module, activityProvider, imagesRepositoryProvider);
  }

  public static ISupportRouter provideActivity(SupportRouterModule instance,
      SupportActivity activity, IImagesRepository imagesRepository) {
    // A null from provideActivity is rejected here with an exception rather than being injected as
    // the router.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity, imagesRepository));
  }
}
