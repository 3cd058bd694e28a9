/*
 * Sealed root for results of fetching several projects at once.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class ProjectsNetworkEntity
