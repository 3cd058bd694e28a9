/*
 * Transfer outcome marking a general error, kept apart from the limit case.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object TransferMoneyError : TransferMoneyEntity()
