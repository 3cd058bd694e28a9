/*
 * Runs offer, activity, support and document requests on the injected coroutine context and turns
 * the network controllers' results into the offers feature's domain states. Offer loading maps the
 * filter data to its network form, asks the offers controller for one page, maps every item and
 * reports whether more pages may follow. Activity loading goes through activityRequest, which maps
 * a success to GetActivitySuccess and sorts errors by HTTP error type. The remaining methods
 * forward to the profile, documents and support layers, and the class keeps no mutable state of
 * its own between calls.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.ShowTasksEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.ShowTasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.ShowTasksSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivitySuccess
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController
import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportState
import com.seldevex.dap.mobile.storage.domain.StorageManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Each public method wraps its work in withContext(coroutinesContext), so callers may invoke it
 * from any dispatcher while the work runs on the injected context.
 */
class OffersRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IOffersController,
    private val profileController: IProfileController,
    private val documentsController: IDocumentsController,
    private val workController: IWorkController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val storageManager: StorageManager,
    private val workRegionController: IWorkRegionController,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager
) : IOffersRepository {

    /**
     * Loads one page of offers starting at offset with page size take; the returned state tells
     * the caller whether to request another page.
     */
    override suspend fun getOffers(uuid: String, offset: Int, take: Int, filters: OffersFilterData): OffersEntity =
        withContext(coroutinesContext) {
            val mapFilters = mapFilters(filters)
            val offersRequest = controller.getOffers(uuid, offset, take, mapFilters)

            when (offersRequest) {
                is OffersNetworkError -> {
                    // A BadAnswer error becomes OffersErrorLoad with no message, while every other
                    // error type keeps the controller's message in OffersError.
                    if (offersRequest.type == HttpError.BadAnswer) OffersErrorLoad
                    else OffersError(offersRequest.message)
                }

                is OffersNetworkList -> {
                    val list = mapItems(offersRequest.items)
                    // A full page means more may follow: with take 20, 20 items give OffersList
                    // and 7 items give OffersComplete. A last page that happens to be exactly full
                    // still yields OffersList, and the next request, returning fewer or no items,
                    // ends the paging with OffersComplete.
                    if (offersRequest.items.size == take) OffersList(list)
                    else OffersComplete(list)

                }
            }
        }

    /**
     * Same paging and error mapping as getOffers, but it sends the given token inside the filters
     * and calls the controller's V2 endpoint.
     */
    override suspend fun getOffersV2(
        uuid: String,
        token: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData
    ): OffersEntity = withContext(coroutinesContext) {
        val mapFilters = mapFilters(filters)
        // An empty token is sent as null rather than as an empty string, and this assignment
        // overrides whatever value the mapper put in the field.
        mapFilters.recaptchaToken = token.ifEmpty { null }
        val offersRequest = controller.getOffersV2(uuid, offset, take, mapFilters)

        when (offersRequest) {
            is OffersNetworkError -> {
                if (offersRequest.type == HttpError.BadAnswer) OffersErrorLoad
                else OffersError(offersRequest.message)
            }

            is OffersNetworkList -> {
                val list = mapItems(offersRequest.items)
                // Same full-page rule as getOffers: only an item count equal to take keeps paging
                // open.
                if (offersRequest.items.size == take) OffersList(list)
                else OffersComplete(list)

            }
        }
    }

    /**
     * Maps items one to one in the same order, so an empty network list gives an empty domain
     * list.
     */
    private fun mapItems(items: List<NetworkOffersItem>): List<OffersItem> = items.map { item ->
        mapNetworkEntity.mapNetworkOffersItem(item)
    }

    private fun mapFilters(data: OffersFilterData): NetworkOffersFilters =
        mapToNetworkEntity.mapToNetworkOffersFilterData(data)

    /**
     * Reduces the profile call to a plain success or failure, so any error details from the
     * network are dropped.
     */
    override suspend fun showTasksFirstTime(): ShowTasksEntity = withContext(coroutinesContext) {
        val showTasksRequest = profileController.showTasksFirstTime()
        return@withContext when (showTasksRequest) {
            is UserSimpleNetworkError -> ShowTasksError
            is UserSimpleNetworkSuccess -> ShowTasksSuccess
        }
    }

    /**
     * Returns the controller's entity unchanged; the only work done here is switching to the
     * injected context.
     */
    override suspend fun sendRejectDocumentShown(uuid: String, documentId: Int): SendRejectDocumentShownEntity =
        withContext(coroutinesContext) {
            documentsController.sendRejectDocumentShown(uuid, documentId)
        }

    override suspend fun createContentTicket(message: String): SendContentTaskEntity =
        withContext(coroutinesContext) {
            // Custom attributes are read again on every call, and the same message string is
            // passed for both text arguments. Only a SendChatItem state counts as success; any
            // other state is turned into text with toString and wrapped in SendError.
            val supportState = supportInteractor.sendMessage(customAttributesManager.getAttributes(), message, message)
            if (supportState is SupportState.SendChatItem) SendSuccess
            else SendError(supportState.toString())

        }

    override suspend fun getActivity(uuid: String, id: Int): GetActivityState =
        withContext(coroutinesContext) {
            // Passes the V2 activity lookup as a lambda, so the network call runs inside
            // activityRequest and its result goes through the shared mapping.
            activityRequest {
                workController.getActivityByIdV2(uuid, id)
            }

        }


    /**
     * Invokes the supplied network call and maps its result to a GetActivityState. When it is
     * called from getActivity, the withContext here runs on the same context the caller already
     * switched to.
     */
    private suspend fun activityRequest(networkCall: suspend () -> WorkerActivityNetworkEntity): GetActivityState =
        withContext(coroutinesContext) {
            val result = networkCall()
            when (result) {
                is WorkerActivityNetworkError -> checkActivityError(result)

                is WorkerActivityNetworkSuccess -> {
                    val item = mapNetworkEntity.mapWorkItems(result.data)
                    GetActivitySuccess(item)
                }
            }
        }

    private fun checkActivityError(result: WorkerActivityNetworkError): GetActivityState =
        when (result.type) {
            // NotFound becomes GetActivityLoadError with no message, and every other error type
            // keeps the controller's message in GetActivityError.
            HttpError.NotFound -> GetActivityLoadError
            else -> GetActivityError(result.message)
        }
}
