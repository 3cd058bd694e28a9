/*
 * Transfer outcome marking success; a singleton, so every instance is equal.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

data object TransferMoneySuccess : TransferMoneyEntity()
