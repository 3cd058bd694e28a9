/*
 * Declares the Dagger subcomponent that injects a PaymentsActivity, drawing bindings from the
 * router, screen and client-screen binds modules listed in its annotation.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di;

import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PaymentsRouterModule.class, PaymentsScreenModule.class, ClientScreenBindsModule.class})
public interface PaymentsModule_ActivityPayments$PaymentsActivitySubcomponent extends AndroidInjector<PaymentsActivity> {
  // Receives the activity instance and returns the injector for it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentsActivity> {
  }
}
