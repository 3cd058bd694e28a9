/*
 * Second active-tasks success result, shaped like ClientActiveTasks.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

/**
 * Only the class tells it apart from ClientActiveTasks in a when.
 */
data class ClientActiveTasksComplete(override val items: List<VacancyRequestItem>) : ClientActiveTasksEntity(), ClientActiveTasksSuccess
