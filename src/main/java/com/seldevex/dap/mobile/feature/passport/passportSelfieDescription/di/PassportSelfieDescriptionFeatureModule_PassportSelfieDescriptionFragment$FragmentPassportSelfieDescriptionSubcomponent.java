/*
 * Declares the Dagger subcomponent that injects FragmentPassportSelfieDescription through
 * AndroidInjector. Its nested Factory builds the subcomponent from a fragment instance, and the
 * subcomponent then fills in that fragment's members.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di;

import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.ui.FragmentPassportSelfieDescription;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment$FragmentPassportSelfieDescriptionSubcomponent extends AndroidInjector<FragmentPassportSelfieDescription> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentPassportSelfieDescription> {
    }
}
