/*
 * Partnership outcome for a pending partnership, distinct from yes and no.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object UserPendingPartnership : CheckPartnershipEntity()
