/*
 * Supplies fixed chat SDK settings and numeric field identifiers to the Dagger graph; a consumer
 * gets one by injecting the type together with the matching @Named string.
 */
package com.seldevex.dap.mobile.di

import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Chat SDK constants, each bound under its own name; every function returns the same constant on
 * every call.
 */
@Module
object EltebexConfigurationModule {

    @Provides
    @Named("EltebexToken")
    fun provideEltebexToken(): String = "YOUR_ELTEBEX_TOKEN"

    @Provides
    @Named("EltebexUrl")
    fun provideEltebexUrl(): String = "https://pubsubsec.eltebex.ru"

    @Provides
    @Named("EltebexUrlApi")
    fun provideEltebexUrlApi(): String = "https://secure.eltebex.ru"

    @Provides
    @Named("EltebexCompanyId")
    fun provideEltebexCompanyId(): String = "YOUR_ELTEBEX_COMPANY_ID"

    @Provides
    @Named("EltebexChannelId")
    fun provideEltebexChannelId(): String = "YOUR_ELTEBEX_CHANNEL_ID"

    @Provides
    @Named("EltebexClientChannelId")
    fun provideEltebexClientChannelId(): String = "YOUR_ELTEBEX_CLIENT_CHANNEL_ID"

    /**
     * Bound as Int, so injection sites must request Int, not Long, under this name.
     */
    @Provides
    @Named("EltebexMessagesPageSize")
    fun provideEltebexMessagesPageSize(): Int = 40

    /**
     * No return type is written; the L suffix makes the inferred and bound type Long, the same as
     * the explicitly typed field ids below.
     */
    @Provides
    @Named("AttributionFieldId")
    fun provideAttributionFieldId() = 24581L

    @Provides
    @Named("GeoPermissionFieldId")
    fun provideGeoPermissionFieldId() = 24584L

    @Provides
    @Named("AppVersionFieldId")
    fun provideAppVersionFieldId() = 24585L

    /**
     * Injection sites must use the exact string PlatfromId, since qualifier strings are compared
     * as written.
     */
    @Provides
    @Named("PlatfromId")
    fun providePlatfromId() = 28943L

    @Provides
    @Named("GeoStateFieldId")
    fun provideGeoStateFieldId() = 24586L

    @Provides
    @Named("CityId")
    fun provideCityId() = 29968L

    @Provides
    @Named("RegionId")
    fun provideRegionId() = 29969L

    /**
     * The declared Long return type makes the plain literal a Long, so this binds Long like the
     * suffixed values above.
     */
    @Provides
    @Named("EltebexNearestActivityIdFieldId")
    fun provideEltebexNearestActivityIdFieldId(): Long = 28135

    @Provides
    @Named("EltebexNearestActivityVacancyIdFieldId")
    fun provideEltebexNearestActivityVacancyIdFieldId(): Long = 28136

    @Provides
    @Named("EltebexNearestActivityBrandIdFieldId")
    fun provideEltebexNearestActivityBrandIdFieldId(): Long = 28137

    @Provides
    @Named("EltebexUserIdFieldId")
    fun provideEltebexUserIdFieldId(): Long = 28138

    @Provides
    @Named("EltebexUserDateOfBirthFieldId")
    fun provideEltebexUserDateOfBirthFieldId(): Long = 28139

    @Provides
    @Named("EltebexUserAddressFieldId")
    fun provideEltebexUserAddressFieldId(): Long = 28140
}
