/*
 * Turns offer, shift, vacancy, favorite and category network calls into the domain result types
 * used by the offer card. Each public method switches to the injected coroutine context and calls
 * one of four controllers. It then turns the controller's success or error result into the
 * matching domain success or error object, using a `when` with no `else` branch. Network items are
 * converted through the shared MapNetworkEntity by small private extension helpers. The two offer
 * fetches share the private offerRequest wrapper, and the archive fetch uses tasksRequest. The
 * class keeps no state between calls beyond its injected dependencies.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Tasks
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorLoad
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategoryEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategoryError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategorySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferErrorEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSuccessEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesError
import com.seldevex.dap.mobile.network.controller.categories.entity.UpdateCategoriesSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkList
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptShiftsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.CancelShiftsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Controllers return network result types, and this class maps them to domain types. Every public
 * method runs its controller call and its mapping inside `withContext(coroutinesContext)`, so that
 * work does not run in the caller's context.
 */
open class OfferCardRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IOffersController,
    private val controllerDetails: ITasksController,
    private val controllerVacancy: IVacancyController,
    private val controllerCategories: ICategoriesController,
    private val mapNetworkEntity: MapNetworkEntity
) : IOfferCardRepository {

    /**
     * Delegates to offerRequest. A network error becomes OfferErrorEntity with the controller's
     * message, and a success has its single offer item mapped to an OfferItem.
     */
    override suspend fun getOfferV2(uuid: String, id: Int): OfferEntity =
        offerRequest {
            controller.getOfferV2(uuid, id)
        }

    /**
     * A paged variant of the offer fetch. Offset, take and vacancyInfo go to the controller
     * unchanged and are not checked here. The result goes through the same offerRequest mapping as
     * getOfferV2.
     */
    override suspend fun getOfferShifts(
        uuid: String,
        id: Int,
        offset: Int,
        take: Int,
        vacancyInfo: Boolean
    ): OfferEntity =
        offerRequest {
            controller.getOfferShifts(uuid, id, offset, take, vacancyInfo)
        }

    /**
     * Take is passed to tasksRequest as well as to the controller, so the wrapper can compare the
     * returned page size with the requested size to tell whether more pages exist.
     */
    override suspend fun getArchivedOffers(uuid: String, offset: Int, take: Int): TasksEntity =
        tasksRequest(take) {
            controller.getArchiveOffers(uuid, offset, take)
        }

    override suspend fun acceptShifts(uuid: String, vacancyIds: List<Int>): AcceptShiftsDataEntity =
        withContext(coroutinesContext) {
            // Wraps the ids into the request body. An empty list is not rejected here and is sent
            // as is.
            val data = NetworkShiftsData(vacancyIds)

            val entity = controllerDetails.acceptShifts(uuid, data)
            // The error branch drops any details and yields the payload-free
            // AcceptShiftsDataError. The success branch maps each returned item one by one with
            // mapAcceptShiftsItem.
            when (entity) {
                is AcceptShiftsNetworkError -> AcceptShiftsDataError
                is AcceptShiftsNetworkSuccess -> {
                    AcceptShiftsDataSuccess(entity.data.map(mapNetworkEntity::mapAcceptShiftsItem))
                }
            }
        }

    /**
     * Unlike the shift calls, this one keeps both the error message and the error type, so callers
     * can tell failure kinds apart. A success carries only the id returned by the controller.
     */
    override suspend fun acceptTask(uuid: String, vacancyId: Int): AcceptTaskDataEntity =
        withContext(coroutinesContext) {
            val entity = controllerDetails.acceptTask(uuid, vacancyId)
            when (entity) {
                is AcceptTaskNetworkError -> AcceptTaskDataError(entity.message, entity.type)
                is AcceptTaskNetworkSuccess -> AcceptTaskDataSuccess(entity.id)
            }
        }

    /**
     * Builds the same kind of request body as acceptShifts. Both outcomes carry no payload, so
     * callers learn only whether the cancellation succeeded.
     */
    override suspend fun cancelShifts(uuid: String, vacancyIds: List<Int>): CancelShiftsDataEntity =
        withContext(coroutinesContext) {
            val data = NetworkShiftsData(vacancyIds)

            val entity = controllerDetails.cancelShifts(uuid, data)
            when (entity) {
                is CancelShiftsNetworkError -> CancelShiftsDataError
                is CancelShiftsNetworkSuccess -> CancelShiftsDataSuccess
            }
        }

    override suspend fun getSuggestedVacancies(
        uuid: String,
        vacancyId: Int,
        offset: Int,
        take: Int
    ): SuggestedVacanciesEntity =
        withContext(coroutinesContext) {
            // The result is bound inside the `when` subject so the branches can read `type`,
            // `message` and `data` after the smart cast.
            when (val entity = controllerVacancy.getSuggestedVacancies(uuid, vacancyId, offset, take)) {
                is SuggestedVacanciesNetworkError -> {
                    // A BadAnswer error becomes SuggestedVacanciesErrorLoad, which carries no
                    // message. Every other error type keeps the server message in
                    // SuggestedVacanciesError. tasksRequest uses the same split.
                    if (entity.type == HttpError.BadAnswer) {
                        SuggestedVacanciesErrorLoad
                    } else {
                        SuggestedVacanciesError(entity.message)
                    }
                }
                is SuggestedVacanciesNetworkSuccess -> {
                    // Each NetworkVacancyShort is mapped to a VacancyShort in order, so the list
                    // keeps its size and ordering.
                    SuggestedVacanciesSuccess(entity.data.mapVacancyItems())
                }
            }
        }

    /**
     * Favorites are keyed by a Long project id, not the Int ids used elsewhere in this class. A
     * success has no payload, and an error keeps only its message.
     */
    override suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity =
        withContext(coroutinesContext) {
            val entity = controller.setOfferFavorite(uuid, projectId)
            when (entity) {
                is OfferSimpleNetworkError -> OfferSetFavoriteError(entity.message)
                is OfferSimpleNetworkSuccess -> OfferSetFavoriteSuccess
            }
        }

    /**
     * Mirrors setOfferFavorite on the same simple result type, with the controller's delete call
     * and the delete-specific domain types.
     */
    override suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferDeleteFavoriteEntity =
        withContext(coroutinesContext) {
            val entity = controller.deleteOfferFavorite(uuid, projectId)
            when (entity) {
                is OfferSimpleNetworkError -> OfferDeleteFavoriteError(entity.message)
                is OfferSimpleNetworkSuccess -> OfferDeleteFavoriteSuccess
            }
        }

    override suspend fun checkConnection(uuid: String): CheckConnectionEntity =
        withContext(coroutinesContext) {
            // The controller call takes no arguments. The simple result becomes a payload-free
            // success or error object, and any error message is discarded.
            val entity = controller.checkConnection()
            when (entity) {
                is OfferSimpleNetworkError -> CheckConnectionEntityError
                is OfferSimpleNetworkSuccess -> CheckConnectionEntitySuccess
            }
        }

    override suspend fun approveCategory(uuid: String, id: Int): ApproveCategoryEntity =
        withContext(coroutinesContext) {
            // Wraps the category id in the request body. Note the controller takes the body first
            // and the uuid second, the reverse of the other calls here.
            val category = NetworkCategoryWithStatusId(id)

            val entity = controllerCategories.updateExecutorCategory(category, uuid)
            // An error keeps its message in ApproveCategoryError. A success carries nothing.
            when(entity) {
                is UpdateCategoriesError -> ApproveCategoryError(entity.message)
                is UpdateCategoriesSuccess -> ApproveCategorySuccess
            }
        }

    /**
     * The request is a suspend lambda invoked inside withContext, so the controller call itself
     * runs on coroutinesContext and not in the caller's context.
     */
    private suspend fun offerRequest(request: suspend () -> OfferNetworkEntity): OfferEntity =
        withContext(coroutinesContext) {
            val entity = request()
            when (entity) {
                is OfferNetworkError -> OfferErrorEntity(entity.message)
                is OfferNetworkSuccess -> OfferSuccessEntity(entity.data.mapItem())
            }
        }

    /**
     * Shares the context switch and mapping for paged task lists. `take` is the page size the
     * caller asked the controller for.
     */
    private suspend fun tasksRequest(take: Int, request: suspend () -> TasksOffersNetworkEntity): TasksEntity =
        withContext(coroutinesContext) {
            val entity = request()
            when (entity) {
                is TasksOffersNetworkError -> {
                    // A BadAnswer error becomes TasksErrorLoad with no message. Any other error
                    // type becomes TasksError with the controller's message.
                    if (entity.type == HttpError.BadAnswer) {
                        TasksErrorLoad
                    } else {
                        TasksError(entity.message)
                    }

                }
                is TasksOffersNetworkList -> {
                    // Mapping keeps the list length, so the page-size check below gives the same
                    // answer whether it reads the raw items or the mapped list.
                    val list = entity.items.mapItems()
                    // A full page means more may follow. For example, with take = 20, 20 items
                    // give Tasks and 7 items give TasksCompleted. An empty page gives
                    // TasksCompleted when take is positive, but Tasks when take is 0.
                    if (entity.items.size == take) {
                        Tasks(list)
                    } else {
                        TasksCompleted(list)
                    }
                }
            }
        }

    /**
     * Extension helper so the wrappers can call `mapItem()` on the payload. It uses the injected
     * mapper's mapNetworkOfferItem.
     */
    private fun NetworkOfferItem.mapItem(): OfferItem = mapNetworkEntity.mapNetworkOfferItem(this)

    /**
     * Maps each element through the injected mapper using a bound method reference. An empty list
     * gives an empty list.
     */
    private fun List<NetworkVacancyShort>.mapVacancyItems(): List<VacancyShort> {
        return this.map(mapNetworkEntity::mapNetworkVacancyShort)
    }

    /**
     * Converts archived-offer network items to WorkItem one by one, keeping their order and count.
     * tasksRequest relies on the count staying the same.
     */
    private fun List<NetworkWorkItem>.mapItems(): List<WorkItem> {
        return this.map(mapNetworkEntity::mapWorkItems)
    }
}
