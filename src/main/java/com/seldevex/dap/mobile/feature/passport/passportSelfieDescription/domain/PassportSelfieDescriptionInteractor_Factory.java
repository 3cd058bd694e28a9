/*
 * Builds PassportSelfieDescriptionInteractor objects for Dagger from a single router provider. The
 * router is resolved only when get runs. newInstance is the one place the interactor constructor
 * is called, so get and direct callers both go through it.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.domain;

import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportSelfieDescriptionInteractor_Factory implements Factory<PassportSelfieDescriptionInteractor> {
    private final Provider<IPassportSelfieDescriptionRouter> routerProvider;

    private PassportSelfieDescriptionInteractor_Factory(Provider<IPassportSelfieDescriptionRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    /**
     * Resolves the router again on each call. Whether routers are shared between interactors
     * depends on how the provider is scoped.
     */
    @Override
    public PassportSelfieDescriptionInteractor get() {
        return newInstance(routerProvider.get());
    }

    public static PassportSelfieDescriptionInteractor_Factory create(Provider<IPassportSelfieDescriptionRouter> routerProvider) {
        return new PassportSelfieDescriptionInteractor_Factory(routerProvider);
    }

    public static PassportSelfieDescriptionInteractor newInstance(IPassportSelfieDescriptionRouter router) {
        return new PassportSelfieDescriptionInteractor(router);
    }
}
