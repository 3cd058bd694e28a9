/*
 * Builds the IReferralFriendStatusRouter from the promo code activity, so that friend-status
 * navigation runs through PromoCodeActivity. get() resolves the activity from its provider and
 * delegates to PromoCodeRouterModule.provideReferralFriendRouter. The create() and static provide
 * methods let a component wire this factory or call the module directly with the same null check.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di;

import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRouter;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromoCodeRouterModule_ProvideReferralFriendRouterFactory implements Factory<IReferralFriendStatusRouter> {
    private final PromoCodeRouterModule module;

    private final Provider<PromoCodeActivity> activityProvider;

    private PromoCodeRouterModule_ProvideReferralFriendRouterFactory(
            PromoCodeRouterModule module,
            Provider<PromoCodeActivity> promoCodeActivityProvider
    ) {
        this.module = module;
        this.activityProvider = promoCodeActivityProvider;
    }

    @Override
    public IReferralFriendStatusRouter get() {
        // The activity is resolved from the provider at call time, so the router wraps the
        // instance bound when the subcomponent was created.
        return provideReferralFriendRouter(module, activityProvider.get());
    }

    public static PromoCodeRouterModule_ProvideReferralFriendRouterFactory create(
            PromoCodeRouterModule module,
            Provider<PromoCodeActivity> promoCodeActivityProvider) {
        return new PromoCodeRouterModule_ProvideReferralFriendRouterFactory(module, promoCodeActivityProvider);
    }

    public static IReferralFriendStatusRouter provideReferralFriendRouter(
            PromoCodeRouterModule instance, PromoCodeActivity promoCodeActivity) {
        // checkNotNullFromProvides rejects a null result from the module with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideReferralFriendRouter(promoCodeActivity));
    }
}
