/*
 * Creates PassportRegistrationScanViewModel instances for Dagger from three providers: the
 * interactor, the analytics tracker and the screen's string provider. create stores the providers
 * without resolving them, get resolves all three on every call, and newInstance calls the
 * constructor with its arguments in the order interactor, analytics, strings.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanInteractor;
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.stringProvider.PassportRegistrationScanStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportRegistrationScanViewModel_Factory implements Factory<PassportRegistrationScanViewModel> {

    private final Provider<IPassportRegistrationScanInteractor> interactorProvider;
    private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;
    private final Provider<PassportRegistrationScanStringProvider> stringProvider;

    private PassportRegistrationScanViewModel_Factory(Provider<IPassportRegistrationScanInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider, Provider<PassportRegistrationScanStringProvider> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * The providers are resolved at call time rather than in the constructor, so a view model is
     * built only when requested, and each call returns a new one.
     */
    @Override
    public PassportRegistrationScanViewModel get() {
        return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get());
    }

    public static PassportRegistrationScanViewModel_Factory create(Provider<IPassportRegistrationScanInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider, Provider<PassportRegistrationScanStringProvider> stringProvider) {
        return new PassportRegistrationScanViewModel_Factory(interactorProvider, analyticsProvider, stringProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this directly, bypassing the
     * providers. The argument order must follow the view model constructor's parameter order.
     */
    public static PassportRegistrationScanViewModel newInstance(IPassportRegistrationScanInteractor interactor, IAnalyticsTrackerInteractor analytics, PassportRegistrationScanStringProvider stringProvider) {
        return new PassportRegistrationScanViewModel(interactor, analytics, stringProvider);
    }
}
