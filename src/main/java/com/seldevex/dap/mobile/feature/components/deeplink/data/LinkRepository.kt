/*
 * Implements ILinkRepository by asking the vacancy network controller for a status and mapping its
 * result into the domain UserVacancyEntity types. The controller call runs inside withContext on
 * the injected CoroutineContext, so callers can suspend from any dispatcher. The result is built
 * only from the controller's answer and the requested id.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.data

import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRepository
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserErrorLoadVacancy
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserErrorVacancy
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserSuccessVacancy
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.VacancyNetworkSuccess

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class LinkRepository @Inject constructor(
    private val vacancyController: IVacancyController,
    private val coroutineContext: CoroutineContext
): ILinkRepository {
    override suspend fun getVacancyStatusById(
        uuid: String,
        id: Int
    ): UserVacancyEntity {
        return withContext(coroutineContext) {
            // This when is an expression with no else, so it compiles only while these two
            // branches cover every result type. On success, the id comes from the request rather
            // than the response.
            when(val data = vacancyController.getVacancyStatusById(uuid, id)) {
                is VacancyNetworkError -> {
                    // An empty message becomes the generic load failure. Any other message keeps
                    // its type and text in UserErrorVacancy.
                    if (data.message.isEmpty()) {
                        UserErrorLoadVacancy
                    } else {
                        UserErrorVacancy(
                            type = data.type,
                            message = data.message
                        )
                    }
                }
                is VacancyNetworkSuccess -> UserSuccessVacancy(
                    id = id,
                    activityId = data.data.currentUserActivityId
                )
            }
        }
    }
}
