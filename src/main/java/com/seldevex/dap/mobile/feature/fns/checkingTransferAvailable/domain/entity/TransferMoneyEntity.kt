/*
 * Root of the sealed set of outcomes for a money transfer.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

sealed class TransferMoneyEntity
