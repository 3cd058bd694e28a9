/*
 * Sealed root for brands results; all its subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class ProjectBrandsNetworkEntity
