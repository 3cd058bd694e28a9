/*
 * Sealed result shared by saveRegion and saveRegions, with SaveRegionSuccess as the subclass
 * shown.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class SaveRegionState
