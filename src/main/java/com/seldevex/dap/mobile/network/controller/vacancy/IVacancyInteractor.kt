/*
 * Declares the same 21 suspend operations as IVacancyController, with the same names, argument
 * order and network entity result types. Code written against either interface can therefore
 * handle the other's results unchanged. Two contracts differ: getSuggestedVacancies has no default
 * offset or take, so every caller passes both, and getVacancyRespond accepts a null responderInfo.
 * Every member except getCategories takes a uuid string first, and all must be called from a
 * coroutine or from another suspend function.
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

interface IVacancyInteractor {

    suspend fun getVacancyById(uuid: String, id: Int): VacancyNetworkEntity
    /**
     * Matches getVacancyById in arguments and result, so choosing between the two does not change
     * how callers handle the returned entity.
     */
    suspend fun getVacancyByIdVersion2(uuid: String, id: Int): VacancyNetworkEntity
    suspend fun getVacancyStatusById(uuid: String, id: Int): VacancyNetworkEntity
    suspend fun selectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun approveVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun rejectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity
    suspend fun createVacancyRequest(uuid: String, data: NetworkCreateVacancyItem): CreateRequestNetworkEntity
    /**
     * Takes the same NetworkCreateVacancyItem and returns the same CreateRequestNetworkEntity as
     * createVacancyRequest.
     */
    suspend fun createVacancyRequestV2(uuid: String,
                                       data: NetworkCreateVacancyItem): CreateRequestNetworkEntity

    suspend fun getCategories(): CategoriesNetworkEntity
    suspend fun getUserCategories(uuid: String): UserCategoriesNetworkEntity
    suspend fun addCategories(uuid: String,
                              ids: List<Int>,
                              pushSubscription: Boolean,
                              emailSubscription: Boolean): SimpleVacancyNetworkEntity

    /**
     * offset and take have no defaults here, unlike IVacancyController.getSuggestedVacancies,
     * where they fall back to 0 and 10. A call such as getSuggestedVacancies(uuid, 7) therefore
     * does not compile against this interface.
     */
    suspend fun getSuggestedVacancies(uuid: String,
                                      vacancyId: Int,
                                      offset: Int,
                                      take: Int): SuggestedVacanciesNetworkEntity

    suspend fun getVacancy(uuid: String,
                           vacancyId: Long,
                           distanceFrom: NetworkDistanceFromData): MarketplaceDetailedVacancyEntity

    suspend fun getVacancies(uuid: String,
                             request: NetworkMarketplaceVacanciesData): MarketplaceVacancyEntity

    /**
     * responderInfo may be null here. IVacancyController.getVacancyRespond takes a non-null
     * NetworkCandidateInfo, so a null value cannot be passed straight to that method without
     * separate handling.
     */
    suspend fun getVacancyRespond(
        uuid: String,
        vacancyId: Long,
        responderInfo: NetworkCandidateInfo?
    ): SimpleVacancyNetworkEntity

    /**
     * Both type and query accept null. page and size have no defaults, so they must be passed on
     * every call.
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

    /**
     * Takes the same parameters as checkExecutor but returns SimpleVacancyNetworkEntity instead of
     * CheckExecutorNetworkEntity.
     */
    suspend fun addExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): SimpleVacancyNetworkEntity

    suspend fun getInvitedExecutorsBySpec(uuid: String,
                                          data: NetworkExecutors): InvitedExecutorsNetworkEntity

    suspend fun checkExecutorBySpec(uuid: String,
                                    data: NetworkCheckExecutor): CheckExecutorNetworkEntity

    /**
     * Plural counterpart of checkExecutorBySpec: it takes NetworkCheckExecutors and returns
     * CheckExecutorsNetworkEntity.
     */
    suspend fun checkExecutorsBySpec(uuid: String,
                                    data: NetworkCheckExecutors): CheckExecutorsNetworkEntity
}
