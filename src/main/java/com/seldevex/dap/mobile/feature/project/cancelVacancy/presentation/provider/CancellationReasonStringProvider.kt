/*
 * Returns cancellation reasons from a new TaskDeletePageResource on every call, unchanged; its
 * empty injectable constructor lets Dagger build it directly.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskDeletePageResource
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import javax.inject.Inject

class CancellationReasonStringProvider @Inject constructor() {
    fun getReasons(): List<VacancyCancellationReason> {
        val reasons = TaskDeletePageResource().reasons()

        return reasons
    }
}
