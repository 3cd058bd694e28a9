/*
 * Exposes ActivityMainPersonal as a plain android.app.Activity binding by passing the provided
 * activity through MainRouterModule.provideAndroidActivity. The factory holds the module and an
 * activity provider and calls the module on each get. The static method performs the same call for
 * a given module and activity.
 */
package com.seldevex.dap.mobile.feature.main.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
    private final MainRouterModule module;

    private final Provider<ActivityMainPersonal> activityProvider;

    private MainRouterModule_ProvideAndroidActivityFactory(MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Activity get() {
        // A null from the module method is turned into a NullPointerException here, so consumers
        // of the Activity binding never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideAndroidActivity(activityProvider.get()));
    }

    public static MainRouterModule_ProvideAndroidActivityFactory create(
            MainRouterModule module, Provider<ActivityMainPersonal> activityProvider) {
        return new MainRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
    }

    /**
     * Proxies {@link MainRouterModule#provideAndroidActivity(ActivityMainPersonal)}.
     */
    public static Activity provideAndroidActivity(
            MainRouterModule instance, ActivityMainPersonal activity) {
        // This applies the same null check as get, but the caller supplies the activity directly
        // instead of through a provider.
        Activity result =
                Preconditions.checkNotNullFromProvides(
                        instance.provideAndroidActivity(activity));
        return result;
    }
}
