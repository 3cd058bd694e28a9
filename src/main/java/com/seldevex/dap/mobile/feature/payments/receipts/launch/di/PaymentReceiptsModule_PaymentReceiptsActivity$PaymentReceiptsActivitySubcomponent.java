/*
 * Declares the Dagger subcomponent that injects a PaymentReceiptsActivity, combining the bindings
 * of its router, screen and client-screen modules.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di;

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PaymentReceiptsRouterModule.class, PaymentReceiptsScreenModule.class, ClientScreenBindsModule.class})
public interface PaymentReceiptsModule_PaymentReceiptsActivity$PaymentReceiptsActivitySubcomponent extends AndroidInjector<PaymentReceiptsActivity> {
  // Dagger implements this to build the subcomponent from an activity instance, which then becomes
  // injectable inside it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentReceiptsActivity> {}
}
