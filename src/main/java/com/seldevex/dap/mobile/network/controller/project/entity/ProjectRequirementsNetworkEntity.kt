/*
 * Sealed root for project-requirements results: either a list or an error.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class ProjectRequirementsNetworkEntity
