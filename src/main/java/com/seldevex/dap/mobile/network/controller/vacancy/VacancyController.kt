/*
 * Exposes the vacancy network operations behind IVacancyController by forwarding every call, with
 * its arguments in the same order, to the injected IVacancyInteractor and returning the
 * interactor's result unchanged. No state is kept here and no argument is checked, so
 * preconditions, paging rules and error mapping all sit in the interactor. Several results, such
 * as CategoriesNetworkEntity and CreateRequestNetworkEntity, are sealed types that callers tell
 * apart by subclass. Nothing is caught here, so any exception thrown by the interactor reaches the
 * caller.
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
import javax.inject.Inject

class VacancyController @Inject constructor(
    private val interactor: IVacancyInteractor,
) : IVacancyController {

    /**
     * Both subscription flags travel with the category ids, and an empty ids list is passed on as
     * it is.
     */
    override suspend fun addCategories(uuid: String, ids: List<Int>, pushSubscription:Boolean, emailSubscription:Boolean): SimpleVacancyNetworkEntity {
        return interactor.addCategories(uuid, ids, pushSubscription, emailSubscription)
    }

    override suspend fun addExecutor(uuid: String, phone: String, id: Long): SimpleVacancyNetworkEntity {
        return interactor.addExecutor(uuid, phone, id)
    }

    override suspend fun approveVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return interactor.approveVacancy(uuid, id)
    }

    /**
     * checkExecutor, checkExecutorBySpec and checkExecutorsBySpec take different inputs: a phone
     * and an id, a single spec object, or a plural spec object. Only the last returns
     * CheckExecutorsNetworkEntity.
     */
    override suspend fun checkExecutor(uuid: String, phone: String, id: Long): CheckExecutorNetworkEntity {
        return interactor.checkExecutor(uuid, phone, id)
    }

    override suspend fun checkExecutorBySpec(uuid: String, data: NetworkCheckExecutor): CheckExecutorNetworkEntity {
        return interactor.checkExecutorBySpec(uuid, data)
    }

    override suspend fun checkExecutorsBySpec(uuid: String, data: NetworkCheckExecutors): CheckExecutorsNetworkEntity {
        return interactor.checkExecutorsBySpec(uuid, data)
    }

    override suspend fun createVacancyRequest(uuid: String, data: NetworkCreateVacancyItem): CreateRequestNetworkEntity {
        return interactor.createVacancyRequest(uuid, data)
    }
    /**
     * Takes the same parameters and returns the same type as createVacancyRequest. The only
     * difference here is that it calls the interactor's createVacancyRequestV2.
     */
    override suspend fun createVacancyRequestV2(uuid: String, data: NetworkCreateVacancyItem): CreateRequestNetworkEntity {
        return interactor.createVacancyRequestV2(uuid, data)
    }

    override suspend fun getCategories(): CategoriesNetworkEntity {
        return interactor.getCategories()
    }

    /**
     * type and query may be null and go on without defaults. page and size are not validated, so
     * zero or negative values reach the interactor as given.
     */
    override suspend fun getInvitedExecutors(
        uuid: String,
        type: String?,
        projectId: Int,
        vacancyId: Long,
        query: String?,
        page: Int,
        size: Int
    ): InvitedExecutorsNetworkEntity {
        return interactor.getInvitedExecutors(uuid, type, projectId, vacancyId, query, page, size)
    }

    override suspend fun getInvitedExecutorsBySpec(uuid: String, data: NetworkExecutors): InvitedExecutorsNetworkEntity {
        return interactor.getInvitedExecutorsBySpec(uuid, data)
    }

    /**
     * Pages by offset and take rather than page and size. vacancyId is an Int here, while
     * getVacancy and getVacancyRespond take a Long, so callers convert between the two.
     */
    override suspend fun getSuggestedVacancies(uuid: String, vacancyId: Int, offset: Int, take: Int): SuggestedVacanciesNetworkEntity {
        return interactor.getSuggestedVacancies(uuid, vacancyId, offset, take)
    }

    override suspend fun getUserCategories(uuid: String): UserCategoriesNetworkEntity {
        return interactor.getUserCategories(uuid)
    }

    override suspend fun getVacancies(uuid: String,
                                             request: NetworkMarketplaceVacanciesData
    ): MarketplaceVacancyEntity {
        return interactor.getVacancies(uuid, request)
    }

    override suspend fun getVacancy(uuid: String, vacancyId: Long, distanceFrom: NetworkDistanceFromData): MarketplaceDetailedVacancyEntity {
        return interactor.getVacancy(uuid, vacancyId, distanceFrom)
    }

    /**
     * getVacancyById, getVacancyByIdVersion2 and getVacancyStatusById share the same inputs and
     * result type. They differ only in which interactor method they call.
     */
    override suspend fun getVacancyById(uuid: String, id: Int): VacancyNetworkEntity {
        return interactor.getVacancyById(uuid, id)
    }
    override suspend fun getVacancyByIdVersion2(uuid: String, id: Int): VacancyNetworkEntity {
        return interactor.getVacancyByIdVersion2(uuid, id)
    }

    override suspend fun getVacancyStatusById(uuid: String, id: Int): VacancyNetworkEntity {
        return interactor.getVacancyStatusById(uuid, id)
    }

    override suspend fun rejectVacancy( uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return interactor.rejectVacancy(uuid, id)
    }

    override suspend fun selectVacancy(uuid: String, id: Int): SimpleVacancyNetworkEntity {
        return interactor.selectVacancy(uuid, id)
    }

    /**
     * Passes the candidate info for vacancyId and returns the same simple result type as approve,
     * reject and select.
     */
    override suspend fun getVacancyRespond(uuid: String, vacancyId: Long, responderInfo: NetworkCandidateInfo): SimpleVacancyNetworkEntity {
        return interactor.getVacancyRespond(uuid, vacancyId, responderInfo)
    }
}
