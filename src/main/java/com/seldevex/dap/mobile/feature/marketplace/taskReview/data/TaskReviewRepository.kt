/*
 * Loads a detailed vacancy and the user's payments status for the task review screen. Each call
 * runs on the injected coroutine context, and the result is turned from a network outcome into a
 * domain outcome: success payloads go through MapNetworkEntity, and errors become error entities.
 * Callers therefore only ever handle domain types, never controller types.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.data

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class TaskReviewRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IVacancyController,
    private val profileController: IProfileController,
    private val mapNetworkEntity: MapNetworkEntity,
) : ITaskReviewRepository {

    override suspend fun getVacancyById(uuid: String, id: Int): VacancyEntity =
        withContext(coroutineContext) {
            // Exhaustive when over the controller result: a network error keeps only its message,
            // and a success has its payload mapped into a DetailedVacancyItem.
            when (val entity = controller.getVacancyById(uuid, id)) {
                is VacancyNetworkError -> VacancyError(message = entity.message)
                is VacancyNetworkSuccess -> VacancySuccess(vacancy = mapItem(entity.data))
            }
        }

    override suspend fun getPaymentsStatus(uuid: String): PaymentsStatusEntity =
        withContext(coroutineContext) {
            // The error branch returns the PaymentsStatusError object and drops any detail from
            // the network error, so callers can only tell success from failure.
            when (val entity = profileController.getPaymentsStatus(uuid = uuid)) {
                is UserPaymentsStatusNetworkError -> PaymentsStatusError
                is UserPaymentsStatusNetworkSuccess -> PaymentsStatusSuccess(
                    status = mapNetworkEntity.mapUserPaymentsStatus(networkItem = entity.item)
                )
            }
        }

    /**
     * Thin wrapper that keeps the mapper's named-argument call out of the when branch in
     * getVacancyById.
     */
    private fun mapItem(item: NetworkDetailedVacancyItem): DetailedVacancyItem {
        return mapNetworkEntity.mapDetailedVacancyItem(networkDetailedVacancyItem = item)
    }
}
