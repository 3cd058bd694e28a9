/*
 * Singleton success result shared by saveRegion and saveRegions that carries no data.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data object SaveRegionSuccess : SaveRegionState()
