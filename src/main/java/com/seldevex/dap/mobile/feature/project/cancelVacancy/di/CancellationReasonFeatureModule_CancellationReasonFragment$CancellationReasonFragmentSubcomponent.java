package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.CancellationReasonFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a CancellationReasonFragment. The nested Factory makes one injector for each fragment
 * instance.
 */
public interface CancellationReasonFeatureModule_CancellationReasonFragment$CancellationReasonFragmentSubcomponent extends AndroidInjector<CancellationReasonFragment> {
    interface Factory extends AndroidInjector.Factory<CancellationReasonFragment> {
    }
}
