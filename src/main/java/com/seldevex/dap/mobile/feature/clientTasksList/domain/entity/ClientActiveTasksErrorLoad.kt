/*
 * Singleton outcome marking a failed load of active tasks, with no data.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

object ClientActiveTasksErrorLoad : ClientActiveTasksEntity()
