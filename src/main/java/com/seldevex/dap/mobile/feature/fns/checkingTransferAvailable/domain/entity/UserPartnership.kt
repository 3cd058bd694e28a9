/*
 * Partnership outcome for a user who is a partner; carries no data.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object UserPartnership : CheckPartnershipEntity()
