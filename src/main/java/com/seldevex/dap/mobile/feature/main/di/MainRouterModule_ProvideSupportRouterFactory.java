/*
 * Supplies the ISupportRouter binding, which needs both the ActivityMainPersonal and an
 * IImagesRepository. The factory keeps the module and one provider for each input. On every get it
 * resolves both inputs, passes them to MainRouterModule.provideSupportRouter and rejects a null
 * result. The static provideSupportRouter makes the same call with values the caller already
 * holds.
 */
package com.seldevex.dap.mobile.feature.main.di;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainRouterModule_ProvideSupportRouterFactory implements Factory<ISupportRouter> {
    private final MainRouterModule module;

    private final Provider<ActivityMainPersonal> activityProvider;

    /**
     * The images repository comes from the graph rather than from the module. It must therefore be
     * bound in this subcomponent or in a parent component, or Dagger will report a missing binding
     * at compile time.
     */
    private final Provider<IImagesRepository> imagesRepositoryProvider;

    private MainRouterModule_ProvideSupportRouterFactory(
            MainRouterModule module,
            Provider<ActivityMainPersonal> activityProvider,
            Provider<IImagesRepository> imagesRepositoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
    }

    @Override
    public ISupportRouter get() {
        // The activity is resolved before the images repository, matching the module method's
        // parameter order. A null from the module raises NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideSupportRouter(
                activityProvider.get(), imagesRepositoryProvider.get()));
    }

    public static MainRouterModule_ProvideSupportRouterFactory create(MainRouterModule module,
                                                 Provider<ActivityMainPersonal> activityProvider,
                                                 Provider<IImagesRepository> imagesRepositoryProvider) {
        return new MainRouterModule_ProvideSupportRouterFactory(
                module, activityProvider, imagesRepositoryProvider);
    }

    /**
     * Proxies {@link MainRouterModule#provideSupportRouter(ActivityMainPersonal,
     * IImagesRepository)}.
     */
    public static ISupportRouter provideSupportRouter(MainRouterModule instance,
                                                      ActivityMainPersonal activity, IImagesRepository imagesRepository) {
        // This applies the same null check as get, with both inputs passed in by the caller
        // instead of resolved from providers.
        ISupportRouter result =
                Preconditions.checkNotNullFromProvides(
                        instance.provideSupportRouter(activity, imagesRepository));
        return result;
    }
}
