/*
 * Sealed base for client-task fetch results, such as a task list or an error.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

sealed class ClientTasksNetworkEntity
