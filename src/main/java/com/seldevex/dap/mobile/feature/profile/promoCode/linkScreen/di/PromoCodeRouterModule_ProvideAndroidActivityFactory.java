/*
 * Supplies the bound PromoCodeActivity as a plain Activity for this screen's graph. Each get()
 * asks the activity provider for the current instance and hands it to
 * PromoCodeRouterModule.provideAndroidActivity, so the returned value follows whatever activity
 * the subcomponent was created for.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromoCodeRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
    private final PromoCodeRouterModule module;

    private final Provider<PromoCodeActivity> activityProvider;

    private PromoCodeRouterModule_ProvideAndroidActivityFactory(PromoCodeRouterModule module,
                                                                Provider<PromoCodeActivity> promoCodeActivityProvider) {
        this.module = module;
        this.activityProvider = promoCodeActivityProvider;
    }

    @Override
    public Activity get() {
        // The activity is fetched on every call rather than cached here, so scoping is decided by
        // the provider passed to create().
        return provideAndroidActivity(module, activityProvider.get());
    }

    public static PromoCodeRouterModule_ProvideAndroidActivityFactory create(
            PromoCodeRouterModule module, Provider<PromoCodeActivity> promoCodeActivityProvider) {
        return new PromoCodeRouterModule_ProvideAndroidActivityFactory(module, promoCodeActivityProvider);
    }

    public static Activity provideAndroidActivity(PromoCodeRouterModule instance, PromoCodeActivity promoCodeActivity) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a non-null Activity is guaranteed to callers.
        return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(promoCodeActivity));
    }
}
