/*
 * Supplies the support factory to the dependency graph. It takes each named configuration value
 * and the coroutine context from the graph and passes them unchanged to the factory's constructor.
 * Because the provider is singleton-scoped, the graph builds the factory once and hands the same
 * instance to every consumer of ISupportModuleFactory.
 */
package com.seldevex.dap.mobile.shared.di

import android.content.Context
import com.seldevex.dap.mobile.shared.feature.zendesk.di.ISupportModuleFactory
import com.seldevex.dap.mobile.shared.feature.zendesk.di.SupportModuleFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

/**
 * Builds the support factory from explicit configuration values, once for the app: its repository holds the chat
 * session that every screen's support interactor starts and checks.
 */
@Module
object SharedFactoryModule {

    @Provides
    @Singleton
    @Suppress("LongParameterList")
    fun provideSupportFactory(
        context: Context,
        @Named("EltebexChannelId") eltebexChannelId: String,
        @Named("EltebexCompanyId") eltebexCompanyId: String,
        @Named("EltebexToken") eltebexToken: String,
        @Named("AttributionFieldId") attributionFieldId: Long,
        @Named("AppVersionFieldId") appVersionFieldId: Long,
        @Named("GeoStateFieldId") geoStateFieldId: Long,
        @Named("GeoPermissionFieldId") geoPermissionFieldId: Long,
        @Named("EltebexUserIdFieldId") userIdFieldId: Long,
        @Named("EltebexUserDateOfBirthFieldId") userDateOfBirthFieldId: Long,
        @Named("EltebexUserAddressFieldId") userAddressFieldId: Long,
        @Named("EltebexNearestActivityIdFieldId") nearestActivityIdFieldId: Long,
        @Named("EltebexNearestActivityVacancyIdFieldId") nearestActivityVacancyIdFieldId: Long,
        @Named("EltebexNearestActivityBrandIdFieldId") nearestActivityBrandIdFieldId: Long,
        @Named("EltebexMessagesPageSize") messagesPageSize: Int,
        @Named("PlatfromId") platformId: Long,
        @Named("CityId") cityFieldId: Long,
        @Named("RegionId") regionFieldId: Long,
        coroutineContext: CoroutineContext
    ): ISupportModuleFactory {
        // Arguments are passed by name, so reordering parameters here or in the constructor cannot
        // silently swap two of the many same-typed Long field ids.
        return SupportModuleFactory(
            context = context,
            eltebexChannelId = eltebexChannelId,
            eltebexCompanyId = eltebexCompanyId,
            eltebexToken = eltebexToken,
            attributionFieldId = attributionFieldId,
            appVersionFieldId = appVersionFieldId,
            geoStateFieldId = geoStateFieldId,
            geoPermissionFieldId = geoPermissionFieldId,
            userIdFieldId = userIdFieldId,
            userDateOfBirthFieldId = userDateOfBirthFieldId,
            userAddressFieldId = userAddressFieldId,
            nearestActivityIdFieldId = nearestActivityIdFieldId,
            nearestActivityVacancyIdFieldId = nearestActivityVacancyIdFieldId,
            nearestActivityBrandIdFieldId = nearestActivityBrandIdFieldId,
            messagesPageSize = messagesPageSize,
            platformId = platformId,
            cityFieldId = cityFieldId,
            regionFieldId = regionFieldId,
            coroutineContext = coroutineContext,
        )
    }
}
