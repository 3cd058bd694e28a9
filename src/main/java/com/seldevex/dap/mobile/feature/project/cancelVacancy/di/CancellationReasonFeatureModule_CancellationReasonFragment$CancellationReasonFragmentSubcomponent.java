/*
 * Dagger subcomponent that injects a CancellationReasonFragment. It lists no modules of its own,
 * so the fragment's bindings come from the enclosing activity subcomponent.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di;

import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.CancellationReasonFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CancellationReasonFeatureModule_CancellationReasonFragment$CancellationReasonFragmentSubcomponent extends AndroidInjector<CancellationReasonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationReasonFragment> {
    }
}
