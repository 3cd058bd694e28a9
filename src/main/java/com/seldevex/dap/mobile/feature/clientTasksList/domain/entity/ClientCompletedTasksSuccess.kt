/*
 * Contract for exposing the loaded completed tasks as a list of vacancy request items.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

interface ClientCompletedTasksSuccess {
    val items: List<VacancyRequestItem>
}
