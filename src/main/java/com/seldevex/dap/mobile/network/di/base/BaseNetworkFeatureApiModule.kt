/*
 * Turns Retrofit interface declarations into injectable API implementations for Dagger. Every
 * provider takes a Retrofit instance and returns retrofit.create for one interface. The result is
 * a runtime proxy whose method calls become HTTP requests built from that Retrofit's
 * configuration. Five providers (card, work region, FNSSDR, SDR payment, SDR information) ask for
 * the Retrofit qualified @Named("sdr"), and the rest take the unqualified one, so the component
 * graph must bind both. No provider is scoped, so each injection point receives a new proxy, but
 * proxies made from one Retrofit share its client and converters.
 */
package com.seldevex.dap.mobile.network.di.base

import com.seldevex.dap.mobile.network.controller.actions.IActionsRepository
import com.seldevex.dap.mobile.network.controller.address.IAddressRepository
import com.seldevex.dap.mobile.network.controller.bonuses.IBonusesRepository
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesNetworkRepository
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationRepository
import com.seldevex.dap.mobile.network.controller.directors.IDirectorsRepository
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsRepository
import com.seldevex.dap.mobile.network.controller.filters.IFiltersRepository
import com.seldevex.dap.mobile.network.controller.fns.IFNSRepository
import com.seldevex.dap.mobile.network.controller.fns.IFNSSDRRepository
import com.seldevex.dap.mobile.network.controller.geo.IGeoNetworkRepository
import com.seldevex.dap.mobile.network.controller.information.IInformationNetworkRepository
import com.seldevex.dap.mobile.network.controller.information.IInformationSdrNetworkRepository
import com.seldevex.dap.mobile.network.controller.lms.ILMSRepository
import com.seldevex.dap.mobile.network.controller.login.ILoginRepository
import com.seldevex.dap.mobile.network.controller.messages.IMessagesNetworkRepository
import com.seldevex.dap.mobile.network.controller.offers.IOffersNetworkRepository
import com.seldevex.dap.mobile.network.controller.passport.IPassportNetworkRepository
import com.seldevex.dap.mobile.network.controller.payments.card.ICardNetworkRepository
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentNetworkRepository
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentSdrNetworkRepository
import com.seldevex.dap.mobile.network.controller.profile.IProfileNetworkRepository
import com.seldevex.dap.mobile.network.controller.project.IProjectNetworkRepository
import com.seldevex.dap.mobile.network.controller.push.IPushRepository
import com.seldevex.dap.mobile.network.controller.rating.IAppRatingNetworkRepository
import com.seldevex.dap.mobile.network.controller.requests.IRequestsNetworkRepository
import com.seldevex.dap.mobile.network.controller.settings.ISettingsNetworkRepository
import com.seldevex.dap.mobile.network.controller.tasks.ITasksNetworkRepository
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyNetworkRepository
import com.seldevex.dap.mobile.network.controller.work.IWorkNetworkRepository
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionNetworkRepository
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthRefreshRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

/**
 * Dagger resolves each provider's Retrofit parameter from the graph before calling it and binds
 * the result by return type plus qualifier.
 */
@Module
abstract class BaseNetworkFeatureApiModule {

    @Provides
    internal fun provideLMSApi(
        retrofit: Retrofit,
    ): ILMSRepository {
        // Retrofit.create throws IllegalArgumentException if the class is not an interface. Unless
        // the Retrofit was built with validateEagerly, each method's HTTP annotations are parsed
        // on that method's first call, so a malformed annotation fails at call time rather than
        // during injection.
        return retrofit.create(ILMSRepository::class.java)
    }

    @Provides
    internal fun provideActionsApi(
        retrofit: Retrofit,
    ): IActionsRepository {
        return retrofit.create(IActionsRepository::class.java)
    }

    @Provides
    internal fun provideAddressApi(
        retrofit: Retrofit,
    ): IAddressRepository {
        return retrofit.create(IAddressRepository::class.java)
    }

    @Provides
    internal fun provideBonusesApi(
        retrofit: Retrofit,
    ): IBonusesRepository {
        return retrofit.create(IBonusesRepository::class.java)
    }

    /**
     * Card requests go through the "sdr" Retrofit, unlike the general payment API below. Moving a
     * binding between the two instances changes which Retrofit configuration serves its requests.
     */
    @Provides
    internal fun provideCardApi(
        @Named("sdr") retrofit: Retrofit,
    ): ICardNetworkRepository {
        return retrofit.create(ICardNetworkRepository::class.java)
    }

    @Provides
    internal fun provideCategoriesApi(
        retrofit: Retrofit,
    ): ICategoriesNetworkRepository {
        return retrofit.create(ICategoriesNetworkRepository::class.java)
    }

    @Provides
    internal fun provideDirectorsApi(
        retrofit: Retrofit,
    ): IDirectorsRepository {
        return retrofit.create(IDirectorsRepository::class.java)
    }

    @Provides
    internal fun provideDocumentsApi(
        retrofit: Retrofit,
    ): IDocumentsRepository {
        return retrofit.create(IDocumentsRepository::class.java)
    }

    @Provides
    internal fun provideFiltersApi(
        retrofit: Retrofit,
    ): IFiltersRepository {
        return retrofit.create(IFiltersRepository::class.java)
    }

    @Provides
    internal fun provideGeoApi(
        retrofit: Retrofit,
    ): IGeoNetworkRepository {
        return retrofit.create(IGeoNetworkRepository::class.java)
    }

    @Provides
    internal fun provideProjectsApi(
        retrofit: Retrofit,
    ): IProjectNetworkRepository {
        return retrofit.create(IProjectNetworkRepository::class.java)
    }

    @Provides
    internal fun provideRequestsApi(
        retrofit: Retrofit,
    ): IRequestsNetworkRepository {
        return retrofit.create(IRequestsNetworkRepository::class.java)
    }

    @Provides
    internal fun providePassportApi(
        retrofit: Retrofit,
    ): IPassportNetworkRepository {
        return retrofit.create(IPassportNetworkRepository::class.java)
    }

    /**
     * Uses the unqualified Retrofit. Its counterpart IPaymentSdrNetworkRepository is built further
     * down from the "sdr" instance, and the two are distinct types, so both can be injected side
     * by side.
     */
    @Provides
    internal fun providePaymentApi(
        retrofit: Retrofit,
    ): IPaymentNetworkRepository {
        return retrofit.create(IPaymentNetworkRepository::class.java)
    }

    @Provides
    internal fun providePushApi(
        retrofit: Retrofit,
    ): IPushRepository {
        return retrofit.create(IPushRepository::class.java)
    }

    @Provides
    internal fun provideVacancyItemApi(
        retrofit: Retrofit,
    ): IVacancyNetworkRepository {
        return retrofit.create(IVacancyNetworkRepository::class.java)
    }

    /**
     * Work region requests also use the "sdr" Retrofit rather than the default one.
     */
    @Provides
    internal fun provideWorkRegionApi(
        @Named("sdr") retrofit: Retrofit,
    ): IWorkRegionNetworkRepository {
        return retrofit.create(IWorkRegionNetworkRepository::class.java)
    }

    @Provides
    internal fun provideConfigurationRepository(
        retrofit: Retrofit,
    ): IConfigurationRepository {
        return retrofit.create(IConfigurationRepository::class.java)
    }

    @Provides
    internal fun provideMessagesApi(
        retrofit: Retrofit,
    ): IMessagesNetworkRepository {
        return retrofit.create(IMessagesNetworkRepository::class.java)
    }

    @Provides
    internal fun provideTasksApi(
        retrofit: Retrofit,
    ): ITasksNetworkRepository {
        return retrofit.create(ITasksNetworkRepository::class.java)
    }

    /**
     * Dagger ignores provider method names and matches only the return type and qualifier, so this
     * binding serves every request for IWorkNetworkRepository whatever the method is called.
     */
    @Provides
    internal fun provideWorkerActivityApi(
        retrofit: Retrofit,
    ): IWorkNetworkRepository {
        return retrofit.create(IWorkNetworkRepository::class.java)
    }

    @Provides
    internal fun provideAppRatingApi(
        retrofit: Retrofit,
    ): IAppRatingNetworkRepository {
        return retrofit.create(IAppRatingNetworkRepository::class.java)
    }

    /**
     * FNS has two bindings: this one on the "sdr" Retrofit and IFNSRepository on the default one.
     * Dagger tells them apart by interface type; the qualifier here only selects which Retrofit
     * builds the proxy.
     */
    @Provides
    internal fun provideFNSSDRApi(
        @Named("sdr") retrofit: Retrofit,
    ): IFNSSDRRepository {
        return retrofit.create(IFNSSDRRepository::class.java)
    }

    @Provides
    internal fun provideProfileApi(
        retrofit: Retrofit,
    ): IProfileNetworkRepository {
        return retrofit.create(IProfileNetworkRepository::class.java)
    }

    @Provides
    internal fun provideInformationApi(
        retrofit: Retrofit,
    ): IInformationNetworkRepository {
        return retrofit.create(IInformationNetworkRepository::class.java)
    }

    @Provides
    internal fun provideSdrPaymentApi(
        @Named("sdr") retrofit: Retrofit,
    ): IPaymentSdrNetworkRepository {
        return retrofit.create(IPaymentSdrNetworkRepository::class.java)
    }

    /**
     * Like FNS, information has a default-Retrofit interface (IInformationNetworkRepository) and
     * this SDR one built from the "sdr" instance.
     */
    @Provides
    internal fun provideInformationSdrApi(
        @Named("sdr") retrofit: Retrofit,
    ): IInformationSdrNetworkRepository {
        return retrofit.create(IInformationSdrNetworkRepository::class.java)
    }

    @Provides
    internal fun provideLoginApi(
        retrofit: Retrofit,
    ): ILoginRepository {
        return retrofit.create(ILoginRepository::class.java)
    }

    @Provides
    internal fun provideSettingsApi(
        retrofit: Retrofit,
    ): ISettingsNetworkRepository {
        return retrofit.create(ISettingsNetworkRepository::class.java)
    }

    @Provides
    internal fun provideFNSApi(
        retrofit: Retrofit,
    ): IFNSRepository {
        return retrofit.create(IFNSRepository::class.java)
    }

    @Provides
    internal fun provideOffersApi(
        retrofit: Retrofit,
    ): IOffersNetworkRepository {
        return retrofit.create(IOffersNetworkRepository::class.java)
    }

    /**
     * This proxy is the oauthRepository that provideAuthInteractor in BaseNetworkModule receives,
     * so token refresh calls go through the unqualified Retrofit.
     */
    @Provides
    internal fun provideOAuthTokenRefreshApi(
        retrofit: Retrofit,
    ): IOAuthRefreshRepository {
        return retrofit.create(IOAuthRefreshRepository::class.java)
    }
}
