/*
 * Builds PromoCodeInteractor from six dependencies: router, repository, storage manager, feature
 * toggles, string provider and view mapper. create() stores one provider per dependency. Each
 * get() resolves all six providers and passes the values to newInstance, which calls the
 * constructor. Because the providers are read on every call, each get() builds a new interactor.
 * Any sharing of the dependencies underneath is decided by how the supplied providers are scoped.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRepository;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter;
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider.PromoCodeStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The six provider fields are kept in the same order as the constructor parameters; get() relies
 * on that order when it calls newInstance.
 */
public final class PromoCodeInteractor_Factory implements Factory<PromoCodeInteractor> {
    private final Provider<IPromoCodeRouter> routerProvider;
    private final Provider<IPromoCodeRepository> repositoryProvider;
    private final Provider<StorageManager> storageManagerProvider;
    private final Provider<IFeatureToggleInteractor> featureToggleProvider;

    private final Provider<PromoCodeStringProvider> stringProvider;

    private final Provider<MapToView> mapToViewProvider;

    private PromoCodeInteractor_Factory(
            Provider<IPromoCodeRouter> routerProvider,
            Provider<IPromoCodeRepository> repositoryProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<IFeatureToggleInteractor> featureToggleProvider,
            Provider<PromoCodeStringProvider> stringProvider,
            Provider<MapToView> mapToViewProvider) {
        this.routerProvider = routerProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.stringProvider = stringProvider;
        this.mapToViewProvider = mapToViewProvider;
    }

    @Override
    public PromoCodeInteractor get() {
        // The argument order here must match newInstance and the PromoCodeInteractor constructor.
        // Several parameters have distinct types, so a swap is caught at compile time. A reorder
        // among same-typed arguments would not be.
        return newInstance(routerProvider.get(), repositoryProvider.get(), storageManagerProvider.get(),
                featureToggleProvider.get(), stringProvider.get(), mapToViewProvider.get());
    }

    /**
     * The private constructor makes this the only way to build the factory. The providers are
     * stored as given and are not resolved here.
     */
    public static PromoCodeInteractor_Factory create(
            Provider<IPromoCodeRouter> routerProvider,
            Provider<IPromoCodeRepository> repositoryProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<IFeatureToggleInteractor> featureToggleProvider,
            Provider<PromoCodeStringProvider> stringProvider,
            Provider<MapToView> mapToViewProvider) {
        return new PromoCodeInteractor_Factory(
                routerProvider, repositoryProvider, storageManagerProvider,
                featureToggleProvider, stringProvider, mapToViewProvider);
    }

    /**
     * Builds an interactor directly from values already resolved, without going through providers.
     * This is useful where the dependencies are at hand.
     */
    public static PromoCodeInteractor newInstance(
            IPromoCodeRouter router,
            IPromoCodeRepository repository,
            StorageManager storageManager,
            IFeatureToggleInteractor featureToggle,
            PromoCodeStringProvider stringProvider,
            MapToView mapToView) {
        return new PromoCodeInteractor(router, repository, storageManager, featureToggle, stringProvider, mapToView);
    }
}
