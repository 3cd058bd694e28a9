/*
 * Sealed result returned when ProjectController changes or deletes a project.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class NewProjectNetworkEntity
