/*
 * Partnership-check outcome marking an error; a singleton with no data.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object CheckPartnershipError : CheckPartnershipEntity()
