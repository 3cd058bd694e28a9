/*
 * Contract for exposing the loaded active tasks as a list of vacancy request items.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

interface ClientActiveTasksSuccess {
    val items: List<VacancyRequestItem>
}
