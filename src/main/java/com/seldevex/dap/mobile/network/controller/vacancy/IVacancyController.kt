/*
 * Declares suspend operations for vacancies, categories and executors that return network entity
 * types. Every method except getCategories takes a uuid string as its first argument. Because
 * every member is a suspend function, callers must call them from a coroutine or from another
 * suspend function. Two pairs of members have identical parameters and results: getVacancyById
 * with getVacancyByIdVersion2, and createVacancyRequest with createVacancyRequestV2. The BySpec
 * methods take one request object where their counterparts take separate arguments.
 */
package com.seldevex.dap.mobile.network.controller.vacancy

import com.seldevex.dap.mobile.network.controller.vacancy.entity.CategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.InvitedExecutorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.UserCategoriesNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkCandidateInfo
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutor
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkExecutors
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem

interface IVacancyController {

    suspend fun getVacancyById(uuid: String, id: Int): VacancyNetworkEntity
    /**
     * Takes the same parameters and returns the same result type as getVacancyById, so a caller
     * can swap one for the other without changing how it reads the returned VacancyNetworkEntity.
     */
    suspend fun getVacancyByIdVersion2(uuid: String, id: Int): VacancyNetworkEntity
    suspend fun getVacancyStatusById(uuid: String, id: Int): VacancyNetworkEntity
    /**
     * selectVacancy, approveVacancy and rejectVacancy share one signature and all return
     * SimpleVacancyNetworkEntity, so callers can handle their results the same way.
     */
    suspend fun selectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun approveVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun rejectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun createVacancyRequest(uuid: String, data: NetworkCreateVacancyItem): CreateRequestNetworkEntity
    suspend fun createVacancyRequestV2(uuid: String,
                                       data: NetworkCreateVacancyItem): CreateRequestNetworkEntity
    suspend fun getCategories(): CategoriesNetworkEntity
    suspend fun getUserCategories(uuid: String): UserCategoriesNetworkEntity
    /**
     * The ids list type puts no limit on emptiness or duplicates. Neither subscription flag has a
     * default, so callers must pass both explicitly.
     */
    suspend fun addCategories(uuid: String,
                              ids: List<Int>,
                              pushSubscription: Boolean,
                              emailSubscription: Boolean): SimpleVacancyNetworkEntity

    /**
     * These defaults apply to calls made through this interface, so getSuggestedVacancies(uuid, 7)
     * sends offset 0 and take 10. Kotlin forbids overriding functions from declaring their own
     * defaults, so implementations inherit these values.
     */
    suspend fun getSuggestedVacancies(uuid: String,
                                      vacancyId: Int,
                                      offset: Int = 0,
                                      take: Int = 10): SuggestedVacanciesNetworkEntity

    /**
     * The vacancy id here is a Long, while getSuggestedVacancies takes an Int, so an id has to be
     * converted when it passes between these calls.
     */
    suspend fun getVacancy(uuid: String,
                           vacancyId: Long,
                           distanceFrom: NetworkDistanceFromData): MarketplaceDetailedVacancyEntity

    suspend fun getVacancies(uuid: String,
                             request: NetworkMarketplaceVacanciesData): MarketplaceVacancyEntity
    /**
     * responderInfo is non-null here, while IVacancyInteractor.getVacancyRespond accepts a
     * nullable value.
     */
    suspend fun getVacancyRespond(
        uuid: String,
        vacancyId: Long,
        responderInfo: NetworkCandidateInfo
    ): SimpleVacancyNetworkEntity

    /**
     * type and query may be passed as null. projectId is an Int while vacancyId is a Long. page
     * and size have no defaults, so every caller chooses its own paging.
     */
    suspend fun getInvitedExecutors(
        uuid: String,
        type: String?,
        projectId: Int,
        vacancyId: Long,
        query: String?,
        page: Int,
        size: Int
    ): InvitedExecutorsNetworkEntity

    suspend fun checkExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): CheckExecutorNetworkEntity

    suspend fun addExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): SimpleVacancyNetworkEntity

    /**
     * Returns the same type as getInvitedExecutors but takes its inputs as one NetworkExecutors
     * object instead of seven separate arguments.
     */
    suspend fun getInvitedExecutorsBySpec(uuid: String,
                                          data: NetworkExecutors): InvitedExecutorsNetworkEntity


    suspend fun checkExecutorBySpec(uuid: String,
                                    data: NetworkCheckExecutor): CheckExecutorNetworkEntity

    /**
     * Plural counterpart of checkExecutorBySpec: it takes NetworkCheckExecutors and returns
     * CheckExecutorsNetworkEntity instead of the single-executor types.
     */
    suspend fun checkExecutorsBySpec(uuid: String,
                                     data: NetworkCheckExecutors): CheckExecutorsNetworkEntity
}
