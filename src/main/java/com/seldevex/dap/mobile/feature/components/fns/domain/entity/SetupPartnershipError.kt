/*
 * Singleton failure outcome of SetupPartnershipEntity, giving callers no reason for the failure.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object SetupPartnershipError : SetupPartnershipEntity()
