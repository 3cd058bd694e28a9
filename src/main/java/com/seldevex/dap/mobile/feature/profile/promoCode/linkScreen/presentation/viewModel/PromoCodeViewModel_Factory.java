/*
 * Builds PromoCodeViewModel from the promo code interactor, the analytics tracker and the string
 * provider. create() keeps a provider for each dependency. Each get() resolves all three and
 * passes them through newInstance to the constructor, so every call yields a new view model.
 * Whether the interactor or string provider are shared depends on how the supplied providers are
 * scoped.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeInteractor;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider.PromoCodeStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
    private final Provider<IPromoCodeInteractor> interactorProvider;
    private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;
    private final Provider<PromoCodeStringProvider> stringProvider;

    private PromoCodeViewModel_Factory(
            Provider<IPromoCodeInteractor> interactorProvider,
            Provider<IAnalyticsTrackerInteractor> analyticsProvider,
            Provider<PromoCodeStringProvider> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public PromoCodeViewModel get() {
        // Resolving the interactor provider here runs PromoCodeInteractor_Factory.get() if that
        // factory is the one bound, which builds a fresh interactor each time.
        return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get());
    }

    public static PromoCodeViewModel_Factory create(
            Provider<IPromoCodeInteractor> interactorProvider,
            Provider<IAnalyticsTrackerInteractor> analyticsProvider,
            Provider<PromoCodeStringProvider> stringProvider) {
        // The providers are only stored here; none are resolved until get() is called.
        return new PromoCodeViewModel_Factory(interactorProvider, analyticsProvider, stringProvider);
    }

    public static PromoCodeViewModel newInstance(IPromoCodeInteractor interactor,
                                                 IAnalyticsTrackerInteractor analytics,
                                                 PromoCodeStringProvider stringProvider) {
        // The argument order follows the PromoCodeViewModel constructor: interactor, then
        // analytics, then string provider.
        return new PromoCodeViewModel(interactor, analytics, stringProvider);
    }
}
