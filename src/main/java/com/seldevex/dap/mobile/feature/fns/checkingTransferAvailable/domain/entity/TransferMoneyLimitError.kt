/*
 * Transfer outcome marking a limit error; a singleton carrying no details.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object TransferMoneyLimitError : TransferMoneyEntity()
