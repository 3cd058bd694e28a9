/*
 * Exposes the bound CancellationReasonActivity as a plain Activity. Dependencies typed against
 * Activity can then be injected inside this screen's graph. get() resolves the activity from its
 * provider and delegates to CancellationReasonRouterModule.provideAndroidActivity.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancellationReasonRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
    private final CancellationReasonRouterModule module;
    private final Provider<CancellationReasonActivity> activityProvider;

    private CancellationReasonRouterModule_ProvideAndroidActivityFactory(CancellationReasonRouterModule module, Provider<CancellationReasonActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public Activity get() {
        // Nothing is cached; each call reads the provider and asks the module again.
        return provideAndroidActivity(module, activityProvider.get());
    }

    public static CancellationReasonRouterModule_ProvideAndroidActivityFactory create(CancellationReasonRouterModule module, Provider<CancellationReasonActivity> activityProvider) {
        return new CancellationReasonRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
    }

    public static Activity provideAndroidActivity(CancellationReasonRouterModule instance, CancellationReasonActivity cancellationReasonActivity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null
        // instead of an Activity.
        return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(cancellationReasonActivity));
    }
}
