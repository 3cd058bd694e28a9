/*
 * Supplies the IProjectSettingsRouter binding by asking MainRouterModule to derive it from
 * ActivityMainPersonal. Project settings routing in this subcomponent therefore depends on the
 * activity the injector was created for. create only stores the module and the provider; the
 * activity is fetched later.
 */
package com.seldevex.dap.mobile.feature.main.di;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainRouterModule_ProvideProjectSettingsRouterFactory implements Factory<IProjectSettingsRouter> {
    private final MainRouterModule module;

    private final Provider<ActivityMainPersonal> activityProvider;

    private MainRouterModule_ProvideProjectSettingsRouterFactory(MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IProjectSettingsRouter get() {
        // The activity is resolved on every call and handed to the module. The module's result is
        // null-checked before it is returned, so a null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideProjectSettingsRouter(activityProvider.get()));
    }

    public static MainRouterModule_ProvideProjectSettingsRouterFactory create(
            MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        return new MainRouterModule_ProvideProjectSettingsRouterFactory(module, activityProvider);
    }

    /**
     * Proxies {@link MainRouterModule#provideProjectSettingsRouter(ActivityMainPersonal)}.
     */
    public static IProjectSettingsRouter provideProjectSettingsRouter(
            MainRouterModule instance, ActivityMainPersonal activity) {
        // This applies the same check as get, for a caller that supplies the module and the
        // activity directly.
        IProjectSettingsRouter result =
                Preconditions.checkNotNullFromProvides(
                        instance.provideProjectSettingsRouter(activity));
        return result;
    }
}
