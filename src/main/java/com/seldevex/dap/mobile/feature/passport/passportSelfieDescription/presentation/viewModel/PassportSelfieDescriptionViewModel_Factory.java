/*
 * Creates PassportSelfieDescriptionViewModel instances for Dagger from three providers: the
 * selfie-description interactor, the analytics tracker and the screen's string provider. create
 * only stores the providers, get resolves all three each time a view model is requested, and
 * newInstance performs the constructor call. The parameter order of newInstance, which is
 * interactor, analytics, strings, must stay aligned with the view model's constructor.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionInteractor;
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.stringProvider.PassportSelfieDescriptionStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportSelfieDescriptionViewModel_Factory implements Factory<PassportSelfieDescriptionViewModel> {

    private final Provider<IPassportSelfieDescriptionInteractor> interactorProvider;
    private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;
    private final Provider<PassportSelfieDescriptionStringProvider> stringProvider;

    private PassportSelfieDescriptionViewModel_Factory(Provider<IPassportSelfieDescriptionInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider, Provider<PassportSelfieDescriptionStringProvider> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Nothing is cached, so each call resolves the providers afresh and returns a separate view
     * model instance.
     */
    @Override
    public PassportSelfieDescriptionViewModel get() {
        return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get());
    }

    public static PassportSelfieDescriptionViewModel_Factory create(Provider<IPassportSelfieDescriptionInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider, Provider<PassportSelfieDescriptionStringProvider> stringProvider) {
        return new PassportSelfieDescriptionViewModel_Factory(interactorProvider, analyticsProvider, stringProvider);
    }

    /**
     * Static and provider-free, so callers that already hold the interactor, the tracker and the
     * string provider can build a view model directly.
     */
    public static PassportSelfieDescriptionViewModel newInstance(IPassportSelfieDescriptionInteractor interactor, IAnalyticsTrackerInteractor analytics, PassportSelfieDescriptionStringProvider stringProvider) {
        return new PassportSelfieDescriptionViewModel(interactor, analytics, stringProvider);
    }
}
