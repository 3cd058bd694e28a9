/*
 * Assembles MainRepository from five dependencies: the messages, information and push network
 * controllers, a Kotlin CoroutineContext and a MapNetworkEntity mapper. The factory keeps one
 * Provider per dependency, all set once through create. On each get it resolves them in
 * constructor order and builds a new repository. newInstance skips the providers for callers that
 * already hold the values.
 */
package com.seldevex.dap.mobile.feature.main.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.information.IInformationController;
import com.seldevex.dap.mobile.network.controller.messages.IMessagesController;
import com.seldevex.dap.mobile.network.controller.push.IPushController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MainRepository_Factory implements Factory<MainRepository> {
    private final Provider<IMessagesController> messagesControllerProvider;

    private final Provider<IInformationController> informationControllerProvider;

    private final Provider<IPushController> pushControllerProvider;

    /**
     * The CoroutineContext is supplied like any other dependency, so whichever context the graph
     * binds is the one handed to each new repository.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

    private MainRepository_Factory(
            Provider<IMessagesController> messagesControllerProvider,
            Provider<IInformationController> informationControllerProvider,
            Provider<IPushController> pushControllerProvider,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<MapNetworkEntity> mapNetworkEntityProvider) {
        this.messagesControllerProvider = messagesControllerProvider;
        this.informationControllerProvider = informationControllerProvider;
        this.pushControllerProvider = pushControllerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    }

    @Override
    public MainRepository get() {
        // Java evaluates these arguments left to right, so the providers run in constructor order
        // at call time; if any provider throws, no repository is created.
        return new MainRepository(
                messagesControllerProvider.get(),
                informationControllerProvider.get(),
                pushControllerProvider.get(),
                coroutineContextProvider.get(),
                mapNetworkEntityProvider.get());
    }

    public static MainRepository_Factory create(
            Provider<IMessagesController> messagesControllerProvider,
            Provider<IInformationController> informationControllerProvider,
            Provider<IPushController> pushControllerProvider,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<MapNetworkEntity> mapNetworkEntityProvider) {
        // The five providers are stored as given and not resolved yet, so creating the factory
        // does no work on the dependencies until get is called.
        return new MainRepository_Factory(
                messagesControllerProvider,
                informationControllerProvider,
                pushControllerProvider,
                coroutineContextProvider,
                mapNetworkEntityProvider);
    }

    /**
     * Proxies {@link MainRepository#MainRepository(IMessagesController,
     * IInformationController, IPushController, CoroutineContext, MapNetworkEntity)}.
     */
    public static MainRepository newInstance(
            IMessagesController messagesController,
            IInformationController informationController,
            IPushController pushController,
            CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
        return new MainRepository(
                messagesController, informationController, pushController, coroutineContext, mapNetworkEntity);
    }
}
