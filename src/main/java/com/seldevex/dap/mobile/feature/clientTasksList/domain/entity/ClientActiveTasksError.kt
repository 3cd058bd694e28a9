/*
 * Error case of ClientActiveTasksEntity that carries only a message string.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

data class ClientActiveTasksError(val message: String) : ClientActiveTasksEntity()
