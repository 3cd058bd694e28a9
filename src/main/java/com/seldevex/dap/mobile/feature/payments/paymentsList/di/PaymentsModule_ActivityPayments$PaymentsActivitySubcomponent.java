package com.seldevex.dap.mobile.feature.payments.paymentsList.di;

import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for PaymentsActivity. Its Factory creates one injector per activity instance.
 */
public interface PaymentsModule_ActivityPayments$PaymentsActivitySubcomponent extends AndroidInjector<PaymentsActivity> {
  interface Factory extends AndroidInjector.Factory<PaymentsActivity> {
  }
}
