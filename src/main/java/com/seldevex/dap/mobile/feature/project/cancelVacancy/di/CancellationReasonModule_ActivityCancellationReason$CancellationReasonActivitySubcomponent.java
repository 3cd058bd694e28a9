/*
 * Dagger subcomponent that injects a CancellationReasonActivity. It combines the router, screen,
 * fragment-injector and client screen bind modules, so fragments created under this activity
 * resolve their dependencies through it.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CancellationReasonRouterModule.class, CancellationReasonScreenModule.class, CancellationReasonFeatureModule_CancellationReasonFragment.class, ClientScreenBindsModule.class})
public interface CancellationReasonModule_ActivityCancellationReason$CancellationReasonActivitySubcomponent extends AndroidInjector<CancellationReasonActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationReasonActivity> {
    }
}
