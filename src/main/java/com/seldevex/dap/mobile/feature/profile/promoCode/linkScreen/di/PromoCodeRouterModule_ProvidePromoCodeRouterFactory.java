/*
 * Builds the IPromoCodeRouter for the promo code screen. get() takes the current PromoCodeActivity
 * from its provider and passes it to PromoCodeRouterModule.providePromoCodeRouter, so the router
 * is always tied to the activity the subcomponent was created for. The static
 * providePromoCodeRouter lets other code reuse the same null-checked call without a factory
 * instance.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di;

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromoCodeRouterModule_ProvidePromoCodeRouterFactory implements Factory<IPromoCodeRouter> {
    private final PromoCodeRouterModule module;

    private final Provider<PromoCodeActivity> activityProvider;

    private PromoCodeRouterModule_ProvidePromoCodeRouterFactory(PromoCodeRouterModule module,
                                                                Provider<PromoCodeActivity> promoCodeActivityProvider) {
        this.module = module;
        this.activityProvider = promoCodeActivityProvider;
    }

    @Override
    public IPromoCodeRouter get() {
        // A new call to the module is made on each get(); the factory itself keeps no router
        // instance.
        return providePromoCodeRouter(module, activityProvider.get());
    }

    public static PromoCodeRouterModule_ProvidePromoCodeRouterFactory create(PromoCodeRouterModule module,
                                                                             Provider<PromoCodeActivity> promoCodeActivityProvider) {
        return new PromoCodeRouterModule_ProvidePromoCodeRouterFactory(module, promoCodeActivityProvider);
    }

    public static IPromoCodeRouter providePromoCodeRouter(PromoCodeRouterModule instance, PromoCodeActivity promoCodeActivity) {
        // A null router from the module fails here with a NullPointerException instead of reaching
        // the interactor that depends on it.
        return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRouter(promoCodeActivity));
    }
}
