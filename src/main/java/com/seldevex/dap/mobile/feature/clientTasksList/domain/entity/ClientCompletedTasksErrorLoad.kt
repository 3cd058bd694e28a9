/*
 * Singleton outcome marking a failed load of completed tasks, with no data.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

object ClientCompletedTasksErrorLoad : ClientCompletedTasksEntity()
