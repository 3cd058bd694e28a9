/*
 * Builds the support stack once, when the object is constructed. The channel, company, token,
 * custom field ids, platform id and paging size all go into one EltebexRepository. That repository
 * is wrapped in a SupportInteractor, and provideInteractor hands back that interactor on every
 * call. Callers never touch the repository directly.
 */
package com.seldevex.dap.mobile.shared.feature.zendesk.di

import android.content.Context
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportInteractor
import com.seldevex.dap.mobile.shared.eltebex.data.EltebexRepository
import com.seldevex.dap.mobile.shared.eltebex.domain.IEltebexRepository
import kotlin.coroutines.CoroutineContext

/**
 * Constructor parameters are not kept as properties; only the repository and interactor built from
 * them survive construction.
 */
class SupportModuleFactory(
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
) : ISupportModuleFactory {
    /**
     * Arguments are positional, and messagesPageSize moves to the end here, after platformId,
     * cityFieldId and regionFieldId. Keep this order in step with EltebexRepository's constructor.
     */
    private val eltebexRepository: IEltebexRepository = EltebexRepository(
        context,
        eltebexChannelId,
        eltebexCompanyId,
        eltebexToken,
        attributionFieldId,
        appVersionFieldId,
        geoStateFieldId,
        geoPermissionFieldId,
        userIdFieldId,
        userDateOfBirthFieldId,
        userAddressFieldId,
        nearestActivityIdFieldId,
        nearestActivityVacancyIdFieldId,
        nearestActivityBrandIdFieldId,
        platformId,
        cityFieldId,
        regionFieldId,
        messagesPageSize
    )
    /**
     * Property initializers run top to bottom, so eltebexRepository already exists here; moving
     * this line above it would pass an uninitialized value.
     */
    private val interactor: ISupportInteractor = SupportInteractor(eltebexRepository)

    /**
     * Returns the same instance every time, so every caller shares one interactor and one
     * repository.
     */
    override fun provideInteractor(): ISupportInteractor = interactor
}
