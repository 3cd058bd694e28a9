/*
 * Sealed base for work region fetch outcomes, matched by callers as a list or an error.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

sealed class WorkRegionNetworkEntity
