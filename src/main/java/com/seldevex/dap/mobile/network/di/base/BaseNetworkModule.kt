/*
 * Supplies the shared networking pieces: configuration values, the IO dispatcher, the header
 * controller, the interceptor, error and OAuth response factories, the Gson converter and the auth
 * interactor. RetrofitHeaderController and RetrofitInterceptor both receive the one singleton
 * ConnectionManager, and the interceptor also gets the header controller. NetworkErrorFactory
 * feeds ResponseOAuthFactory, and AuthInteractor is wired with auth storage and the refresh proxy
 * from BaseNetworkFeatureApiModule.
 */
package com.seldevex.dap.mobile.network.di.base

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.gson.Gson
import com.seldevex.dap.mobile.core.auth.IAuthStorageInteractor
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.network.IResponseOAuthFactory
import com.seldevex.dap.mobile.network.IRetrofitHeaderController
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import com.seldevex.dap.mobile.network.protocol.NetworkErrorFactory
import com.seldevex.dap.mobile.network.protocol.configuration.NetworkApiConfiguration
import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthRefreshRepository
import com.seldevex.dap.mobile.network.protocol.oauth.ResponseOAuthFactory
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.network.protocol.retrofit.RetrofitHeaderController
import com.seldevex.dap.mobile.network.protocol.retrofit.RetrofitInterceptor

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
abstract class BaseNetworkModule {

    @Provides
    @Named("defaultRecaptchaKey")
    fun provideDefaultRecaptchaKey(): String {
        // This is the only configuration getter here that takes no environment key.
        return NetworkApiConfiguration.getDefaultRecaptchaKey()
    }

    @Provides
    @Named("paymentUrl")
    fun providePaymentUrl(): String {
        // Every environment-dependent value in this module passes "production", so switching
        // environments means changing each call.
        return NetworkApiConfiguration.getPaymentUrl("production")
    }

    @Provides
    @Named("sdrUrl")
    fun provideSdrUrl(): String {
        return NetworkApiConfiguration.getSdrUrl("production")
    }

    @Provides
    @Named("docsUrl")
    fun provideDocsUrl(): String {
        return NetworkApiConfiguration.getDocsUrl("production")
    }

    /**
     * actionsUrl and dapUrl both resolve to getBaseUrl("production") and differ only in qualifier.
     */
    @Provides
    @Named("actionsUrl")
    fun provideActionsUrl(): String {
        return NetworkApiConfiguration.getBaseUrl("production")
    }

    @Provides
    @Named("dapUrl")
    fun provideDapUrl(): String {
        return NetworkApiConfiguration.getBaseUrl("production")
    }

    @Provides
    @Named("snilsId")
    fun provideSnilsId(): Int {
        return NetworkApiConfiguration.getSnilsId("production")
    }

    @Provides
    @Named("medBookId")
    fun provideMedBookId(): Int {
        return NetworkApiConfiguration.getMedBookId("production")
    }

    /**
     * Unscoped and unqualified, so every CoroutineDispatcher injected from this graph is
     * Dispatchers.IO.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    internal fun provideRetrofitHeaders(
        locationRepository: ILocationRepository,
        context: Context,
        dispatcher: CoroutineDispatcher,
        connectionManager: ConnectionManager,
    ): IRetrofitHeaderController {
        return RetrofitHeaderController(
            locationRepository,
            context,
            dispatcher,
            connectionManager,
        ).also {
            // Hooks the controller into the process lifecycle. androidx requires addObserver on
            // the main thread, so this binding must first be resolved there, and @Singleton keeps
            // it to a single registration.
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
    }

    @Provides
    @Singleton
    internal fun provideErrorFactory(): INetworkErrorFactory {
        return NetworkErrorFactory()
    }

    @Provides
    @Singleton
    fun provideInterceptor(
        retrofitHeaderController: IRetrofitHeaderController,
        context: Context,
        connectionManager: ConnectionManager,
    ): RetrofitInterceptor {
        return RetrofitInterceptor(retrofitHeaderController, context, connectionManager)
    }

    @Provides
    @Singleton
    internal fun provideResponseOAuthFactory(networkErrorFactory: INetworkErrorFactory): IResponseOAuthFactory {
        return ResponseOAuthFactory(networkErrorFactory)
    }

    @Provides
    fun provideGsonConverterFactory(gson: Gson): Converter.Factory {
        // Unscoped, so each injection builds a new factory around the injected Gson.
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideAuthInteractor(
        authStorage: IAuthStorageInteractor,
        oauthRepository: IOAuthRefreshRepository,
    ): IOAuthInteractor {
        // AuthInteractor is a Kotlin object, so this provider sets process-wide fields on the
        // first resolution. A second component would overwrite both of them.
        return AuthInteractor.apply {
            this.authStorage = authStorage
            this.oauthRepository = oauthRepository
        }
    }

    @Provides
    @Singleton
    fun provideConnectionManager(context: Context): ConnectionManager {
        return ConnectionManager(context)
    }
}
