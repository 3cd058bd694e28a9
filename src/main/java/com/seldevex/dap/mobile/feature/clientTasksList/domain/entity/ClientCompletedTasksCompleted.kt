/*
 * Second completed-tasks success, with the same shape as ClientCompletedTasks.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

/**
 * Callers tell it apart from ClientCompletedTasks only by its class.
 */
data class ClientCompletedTasksCompleted(override val items: List<VacancyRequestItem>) : ClientCompletedTasksEntity(), ClientCompletedTasksSuccess
