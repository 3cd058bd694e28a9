/*
 * Supplies LaunchViewModel instances for Dagger. create wraps the providers for the launch
 * interactor and the analytics tracker, and get resolves both and passes them to the view model
 * constructor. newInstance makes the same constructor call with values the caller already holds,
 * skipping the providers.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.launch.ILaunchInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
    private final Provider<ILaunchInteractor> interactorProvider;

    private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

    private LaunchViewModel_Factory(Provider<ILaunchInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LaunchViewModel get() {
        // The interactor is resolved before the analytics tracker, matching the constructor's
        // parameter order, and every call builds a new view model rather than returning an earlier
        // one.
        return new LaunchViewModel(interactorProvider.get(), analyticsProvider.get());
    }

    public static LaunchViewModel_Factory create(Provider<ILaunchInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
        return new LaunchViewModel_Factory(interactorProvider, analyticsProvider);
    }

    /**
     * Proxies {@link LaunchViewModel#LaunchViewModel(ILaunchInteractor,
     * IAnalyticsTrackerInteractor)}.
     */
    public static LaunchViewModel newInstance(ILaunchInteractor interactor, IAnalyticsTrackerInteractor analytics) {
        return new LaunchViewModel(interactor, analytics);
    }
}
