/*
 * Produces the IMainRouter binding by calling MainRouterModule.provideActivity with the
 * ActivityMainPersonal resolved from a provider. Both get and the static proxy reject a null
 * result from the module method.
 */
package com.seldevex.dap.mobile.feature.main.di;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;
import com.seldevex.dap.mobile.feature.main.IMainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainRouterModule_ProvideActivityFactory implements Factory<IMainRouter> {
    private final MainRouterModule module;

    private final Provider<ActivityMainPersonal> activityProvider;

    private MainRouterModule_ProvideActivityFactory(MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IMainRouter get() {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a missing router fails here instead of at its first use.
        return Preconditions.checkNotNullFromProvides(module.provideActivity(activityProvider.get()));
    }

    public static MainRouterModule_ProvideActivityFactory create(MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        return new MainRouterModule_ProvideActivityFactory(module, activityProvider);
    }

    /**
     * Proxies {@link MainRouterModule#provideActivity(ActivityMainPersonal)}.
     */
    public static IMainRouter provideActivity(MainRouterModule instance, ActivityMainPersonal activity) {
        // This does the same null-checked call as get, for a caller that already holds the module
        // and the activity.
        IMainRouter result = Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
        return result;
    }
}
