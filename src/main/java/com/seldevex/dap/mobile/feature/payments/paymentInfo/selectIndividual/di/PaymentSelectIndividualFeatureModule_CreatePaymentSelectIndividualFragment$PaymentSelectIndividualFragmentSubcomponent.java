/*
 * Declares a Dagger subcomponent that injects a PaymentSelectIndividualFragment, plus the factory
 * Dagger uses to build an injector for a fragment instance.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.ui.PaymentSelectIndividualFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment$PaymentSelectIndividualFragmentSubcomponent extends AndroidInjector<PaymentSelectIndividualFragment> {
  /**
   * Takes the fragment and returns the injector for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentSelectIndividualFragment> {
  }
}
