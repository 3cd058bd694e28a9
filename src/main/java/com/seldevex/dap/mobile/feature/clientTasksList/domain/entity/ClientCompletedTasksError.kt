/*
 * Error case of ClientCompletedTasksEntity that carries only a message string.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

data class ClientCompletedTasksError(val message: String) : ClientCompletedTasksEntity()
