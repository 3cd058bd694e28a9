package com.seldevex.dap.mobile.di

/**
 * A plain object rather than a Dagger module: callers invoke these functions directly, and each
 * one returns the same constant on every call.
 */
object EltebexConfigurationModule {

    fun provideEltebexToken(): String = "YOUR_ELTEBEX_TOKEN"

    fun provideEltebexUrl(): String = "https://pubsubsec.eltebex.ru"

    fun provideEltebexUrlApi(): String = "https://secure.eltebex.ru"

    fun provideEltebexCompanyId(): String = "YOUR_ELTEBEX_COMPANY_ID"

    fun provideEltebexChannelId(): String = "YOUR_ELTEBEX_CHANNEL_ID"

    fun provideEltebexClientChannelId(): String = "YOUR_ELTEBEX_CLIENT_CHANNEL_ID"

    /**
     * Number of messages requested per page.
     */
    fun provideEltebexMessagesPageSize(): Int = 40

    fun provideAttributionFieldId() = 24581L

    fun provideGeoPermissionFieldId() = 24584L

    fun provideAppVersionFieldId() = 24585L

    fun providePlatfromId() = 28943L

    fun provideGeoStateFieldId() = 24586L

    fun provideCityId() = 29968L

    fun provideRegionId() = 29969L

    fun provideEltebexNearestActivityIdFieldId(): Long = 28135

    fun provideEltebexNearestActivityVacancyIdFieldId(): Long = 28136

    fun provideEltebexNearestActivityBrandIdFieldId(): Long = 28137

    fun provideEltebexUserIdFieldId(): Long = 28138

    fun provideEltebexUserDateOfBirthFieldId(): Long = 28139

    fun provideEltebexUserAddressFieldId(): Long = 28140
}
