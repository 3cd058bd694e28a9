/*
 * Sealed root of single-project results, so a when over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class ProjectNetworkEntity
