/*
 * Builds PassportRegistrationScanInteractor instances for Dagger by taking one value from each of
 * five providers and passing them, in a fixed order, to the interactor's constructor. create wraps
 * the providers in a factory, get resolves them on each call, and newInstance is the only place
 * the constructor is invoked, so the argument order here must match the constructor's parameter
 * order. The factory holds no state beyond the providers. Whether each call yields a fresh
 * dependency or a shared one depends on the providers passed in.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.feature.documentRecognition.store.RecognizedDataStore;
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.bitmapConverter.BitmapConverter;
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRepository;
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportRegistrationScanInteractor_Factory implements Factory<PassportRegistrationScanInteractor> {
    private final Provider<IPassportRegistrationScanRepository> repositoryProvider;
    private final Provider<IPassportRegistrationScanRouter> routerProvider;
    private final Provider<RecognizedDataStore> recognizedDataStoreProvider;
    private final Provider<IImagesRepository> imagesRepositoryProvider;
    private final Provider<BitmapConverter> bitmapConverterProvider;

    /**
     * Private so that instances come only from create. The providers are stored unresolved, so no
     * dependency is built until get runs.
     */
    private PassportRegistrationScanInteractor_Factory(Provider<IPassportRegistrationScanRepository> repositoryProvider, Provider<IPassportRegistrationScanRouter> routerProvider, Provider<RecognizedDataStore> recognizedDataStoreProvider, Provider<IImagesRepository> imagesRepositoryProvider, Provider<BitmapConverter> bitmapConverterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.recognizedDataStoreProvider = recognizedDataStoreProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
        this.bitmapConverterProvider = bitmapConverterProvider;
    }

    /**
     * Each call asks every provider again, in the order repository, router, store, images,
     * converter, then delegates to newInstance, so every call returns a new interactor.
     */
    @Override
    public PassportRegistrationScanInteractor get() {
        return newInstance(repositoryProvider.get(), routerProvider.get(), recognizedDataStoreProvider.get(), imagesRepositoryProvider.get(), bitmapConverterProvider.get());
    }

    public static PassportRegistrationScanInteractor_Factory create(Provider<IPassportRegistrationScanRepository> repositoryProvider, Provider<IPassportRegistrationScanRouter> routerProvider, Provider<RecognizedDataStore> recognizedDataStoreProvider, Provider<IImagesRepository> imagesRepositoryProvider, Provider<BitmapConverter> bitmapConverterProvider) {
        return new PassportRegistrationScanInteractor_Factory(repositoryProvider, routerProvider, recognizedDataStoreProvider, imagesRepositoryProvider, bitmapConverterProvider);
    }

    public static PassportRegistrationScanInteractor newInstance(IPassportRegistrationScanRepository repository, IPassportRegistrationScanRouter router, RecognizedDataStore recognizedDataStore, IImagesRepository imagesRepository, BitmapConverter bitmapConverter) {
        return new PassportRegistrationScanInteractor(repository, router, recognizedDataStore, imagesRepository, bitmapConverter);
    }
}
