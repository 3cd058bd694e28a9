/*
 * Sealed result returned by both getWorkRegions overloads, with GetRegionsSuccess as one subclass.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class GetRegionsState
