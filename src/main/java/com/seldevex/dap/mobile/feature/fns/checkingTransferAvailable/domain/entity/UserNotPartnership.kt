/*
 * Partnership outcome for a user who is not a partner.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object UserNotPartnership : CheckPartnershipEntity()
