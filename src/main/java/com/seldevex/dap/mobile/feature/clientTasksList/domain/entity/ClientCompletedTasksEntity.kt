/*
 * Sealed root for the outcome of loading a client's completed tasks.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

sealed class ClientCompletedTasksEntity
