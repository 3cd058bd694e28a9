/*
 * Produces the ICancellationReasonRouter for the cancellation reason screen, even though its
 * method is named provideActivity. get() resolves the current CancellationReasonActivity and
 * passes it to CancellationReasonRouterModule.provideActivity. That call builds the router around
 * that activity.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity;
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancellationReasonRouterModule_ProvideActivityFactory implements Factory<ICancellationReasonRouter> {
    private final CancellationReasonRouterModule module;
    private final Provider<CancellationReasonActivity> activityProvider;

    private CancellationReasonRouterModule_ProvideActivityFactory(CancellationReasonRouterModule module, Provider<CancellationReasonActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ICancellationReasonRouter get() {
        // The activity is looked up on each call. The router returned always matches the instance
        // the subcomponent was created for.
        return provideActivity(module, activityProvider.get());
    }

    public static CancellationReasonRouterModule_ProvideActivityFactory create(CancellationReasonRouterModule module, Provider<CancellationReasonActivity> activityProvider) {
        return new CancellationReasonRouterModule_ProvideActivityFactory(module, activityProvider);
    }

    public static ICancellationReasonRouter provideActivity(CancellationReasonRouterModule instance, CancellationReasonActivity activity) {
        // A null router from the module triggers a NullPointerException here, so consumers always
        // receive a non-null ICancellationReasonRouter.
        return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
    }
}
