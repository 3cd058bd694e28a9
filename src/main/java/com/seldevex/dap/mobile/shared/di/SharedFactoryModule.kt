package com.seldevex.dap.mobile.shared.di

import android.content.Context
import com.seldevex.dap.mobile.shared.feature.zendesk.di.ISupportModuleFactory
import com.seldevex.dap.mobile.shared.feature.zendesk.di.SupportModuleFactory
import kotlin.coroutines.CoroutineContext

/**
 * Builds the support factory from explicit configuration values.
 */
object SharedFactoryModule {

    @Suppress("LongParameterList")
    fun provideSupportFactory(
        context: Context,
        eltebexChannelId: String,
        eltebexCompanyId: String,
        eltebexToken: String,
        attributionFieldId: Long,
        appVersionFieldId: Long,
        geoStateFieldId: Long,
        geoPermissionFieldId: Long,
        userIdFieldId: Long,
        userDateOfBirthFieldId: Long,
        userAddressFieldId: Long,
        nearestActivityIdFieldId: Long,
        nearestActivityVacancyIdFieldId: Long,
        nearestActivityBrandIdFieldId: Long,
        messagesPageSize: Int,
        platformId: Long,
        cityFieldId: Long,
        regionFieldId: Long,
        coroutineContext: CoroutineContext
    ): ISupportModuleFactory {
        // Named arguments keep the many same-typed Long field ids matched to the right parameters.
        // Swapping two positional Longs would still compile but send data to the wrong field.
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
