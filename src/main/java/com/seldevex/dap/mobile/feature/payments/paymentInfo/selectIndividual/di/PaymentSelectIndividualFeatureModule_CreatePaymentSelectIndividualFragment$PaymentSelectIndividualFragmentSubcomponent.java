package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.ui.PaymentSelectIndividualFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for PaymentSelectIndividualFragment. Its Factory creates one injector per
 * fragment instance it is given.
 */
public interface PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment$PaymentSelectIndividualFragmentSubcomponent extends AndroidInjector<PaymentSelectIndividualFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentSelectIndividualFragment> {
  }
}
