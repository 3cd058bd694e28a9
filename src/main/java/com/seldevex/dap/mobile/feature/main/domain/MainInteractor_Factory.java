/*
 * Builds MainInteractor from eleven dependencies covering the main repository, time sync, routing,
 * push, storage, deeplinks and links, strings, user session, feature toggles and support. The
 * factory is set up once through create, with one Provider per dependency. On each get it resolves
 * every provider in constructor order and returns a new interactor. newInstance calls the same
 * constructor with values already in hand.
 */
package com.seldevex.dap.mobile.feature.main.domain;

import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.main.IMainRepository;
import com.seldevex.dap.mobile.feature.main.IMainRouter;
import com.seldevex.dap.mobile.feature.main.provider.MainStringProvider;
import com.seldevex.dap.mobile.feature.timeSync.data.TimeSyncRepository;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.push.PushManager;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
    /**
     * The eleven provider fields keep the constructor's parameter order. Since every dependency
     * type differs, swapping two arguments in get or newInstance would fail to compile rather than
     * silently miswire the interactor.
     */
    private final Provider<IMainRepository> repositoryProvider;

    private final Provider<TimeSyncRepository> timeSyncRepositoryProvider;

    /**
     * Inside the ActivityMainPersonal subcomponent, which includes MainRouterModule, this
     * IMainRouter is the one MainRouterModule.provideActivity derives from the activity.
     */
    private final Provider<IMainRouter> routerProvider;

    private final Provider<PushManager> pushManagerProvider;

    private final Provider<StorageManager> storageManagerProvider;

    private final Provider<IDeeplinkInteractor> deeplinkInteractorProvider;

    private final Provider<ILinkInteractor> linkInteractorProvider;

    /**
     * Despite the shorter name, this holds a Provider of MainStringProvider, not the string
     * provider itself; get must be called on it to obtain one.
     */
    private final Provider<MainStringProvider> stringProvider;

    private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

    private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

    private final Provider<ISupportInteractor> supportInteractorProvider;

    /**
     * The constructor is private, so instances come only from create, which is where the providers
     * are handed over.
     */
    private MainInteractor_Factory(
            Provider<IMainRepository> repositoryProvider,
            Provider<TimeSyncRepository> timeSyncRepositoryProvider,
            Provider<IMainRouter> routerProvider,
            Provider<PushManager> pushManagerProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<IDeeplinkInteractor> deeplinkInteractorProvider,
            Provider<ILinkInteractor> linkInteractorProvider,
            Provider<MainStringProvider> stringProvider,
            Provider<IUserSessionInteractor> userSessionInteractorProvider,
            Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
            Provider<ISupportInteractor> supportInteractorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.timeSyncRepositoryProvider = timeSyncRepositoryProvider;
        this.routerProvider = routerProvider;
        this.pushManagerProvider = pushManagerProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.deeplinkInteractorProvider = deeplinkInteractorProvider;
        this.linkInteractorProvider = linkInteractorProvider;
        this.stringProvider = stringProvider;
        this.userSessionInteractorProvider = userSessionInteractorProvider;
        this.featureToggleInteractorProvider = featureToggleInteractorProvider;
        this.supportInteractorProvider = supportInteractorProvider;
    }

    @Override
    public MainInteractor get() {
        // Every provider is resolved at call time, left to right. If one throws, construction
        // stops, but the providers before it in the list have already run, which matters if any of
        // them build objects with side effects.
        return new MainInteractor(
                repositoryProvider.get(),
                timeSyncRepositoryProvider.get(),
                routerProvider.get(),
                pushManagerProvider.get(),
                storageManagerProvider.get(),
                deeplinkInteractorProvider.get(),
                linkInteractorProvider.get(),
                stringProvider.get(),
                userSessionInteractorProvider.get(),
                featureToggleInteractorProvider.get(),
                supportInteractorProvider.get());
    }

    public static MainInteractor_Factory create(
            Provider<IMainRepository> repositoryProvider,
            Provider<TimeSyncRepository> timeSyncRepositoryProvider,
            Provider<IMainRouter> routerProvider,
            Provider<PushManager> pushManagerProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<IDeeplinkInteractor> deeplinkInteractorProvider,
            Provider<ILinkInteractor> linkInteractorProvider,
            Provider<MainStringProvider> stringProvider,
            Provider<IUserSessionInteractor> userSessionInteractorProvider,
            Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
            Provider<ISupportInteractor> supportInteractorProvider) {
        // The providers are stored without resolving any of them, so the graph can be wired before
        // the dependencies themselves exist.
        return new MainInteractor_Factory(
                repositoryProvider,
                timeSyncRepositoryProvider,
                routerProvider,
                pushManagerProvider,
                storageManagerProvider,
                deeplinkInteractorProvider,
                linkInteractorProvider,
                stringProvider,
                userSessionInteractorProvider,
                featureToggleInteractorProvider,
                supportInteractorProvider);
    }

    /**
     * Proxies {@link MainInteractor#MainInteractor(IMainRepository, TimeSyncRepository, IMainRouter,
     * PushManager, StorageManager, IDeeplinkInteractor, ILinkInteractor, MainStringProvider,
     * IUserSessionInteractor, IFeatureToggleInteractor, ISupportInteractor)}.
     */
    public static MainInteractor newInstance(
            IMainRepository repository,
            TimeSyncRepository timeSyncRepository,
            IMainRouter router,
            PushManager pushManager,
            StorageManager storageManager,
            IDeeplinkInteractor deeplinkInteractor,
            ILinkInteractor linkInteractor,
            MainStringProvider stringProvider,
            IUserSessionInteractor userSessionInteractor,
            IFeatureToggleInteractor featureToggleInteractor,
            ISupportInteractor supportInteractor) {
        // This is a direct constructor call for callers that already hold all eleven values.
        // Unlike the router proxies, no null check is applied to the arguments or the result.
        return new MainInteractor(
                repository,
                timeSyncRepository,
                router,
                pushManager,
                storageManager,
                deeplinkInteractor,
                linkInteractor,
                stringProvider,
                userSessionInteractor,
                featureToggleInteractor,
                supportInteractor);
    }
}
