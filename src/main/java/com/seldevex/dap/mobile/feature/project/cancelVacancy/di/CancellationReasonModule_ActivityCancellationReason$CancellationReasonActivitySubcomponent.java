package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a CancellationReasonActivity. The nested Factory yields one injector per activity
 * instance.
 */
public interface CancellationReasonModule_ActivityCancellationReason$CancellationReasonActivitySubcomponent extends AndroidInjector<CancellationReasonActivity> {
    interface Factory extends AndroidInjector.Factory<CancellationReasonActivity> {
    }
}
