/*
 * Sealed root for project-creation results, with one error and one success subclass.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class ProjectCreateNetworkEntity
