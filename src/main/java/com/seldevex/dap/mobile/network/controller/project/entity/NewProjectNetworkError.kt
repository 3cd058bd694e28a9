/*
 * Failure variant of NewProjectNetworkEntity, carrying only a message string.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

data class NewProjectNetworkError(val message: String) : NewProjectNetworkEntity()
