/*
 * Declares a Dagger subcomponent that injects dependencies into a CardFragment, with a nested
 * factory that creates the subcomponent for a given fragment instance.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.di;

import com.seldevex.dap.mobile.feature.components.cardChange.presentation.view.CardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardChangeModule_BindFragment$CardFragmentSubcomponent extends AndroidInjector<CardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardFragment> {

    }
}
