/*
 * Loads one vacancy from the network controller on an injected coroutine context. It turns the
 * controller's error or success result into the matching domain entity, mapping the success
 * payload through MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.data

import javax.inject.Inject

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRepository
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class WorkAcceptRepository @Inject constructor(
    private val controller: IVacancyController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
) : IWorkAcceptRepository {
    /**
     * withContext runs the call on the injected context and returns the value of the when. Because
     * the when is that value, it must cover every result type: an error keeps the controller's
     * message, and a success has its data mapped to the domain item.
     */
    override suspend fun getVacancyById(uuid: String, id: Int): VacancyEntity = withContext(coroutineContext) {
        when (val result = controller.getVacancyById(uuid, id)) {
            is VacancyNetworkError -> VacancyError(result.message)
            is VacancyNetworkSuccess -> VacancySuccess(mapNetworkEntity.mapDetailedVacancyItem(result.data))
        }
    }
}
