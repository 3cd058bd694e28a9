/*
 * Root of the sealed set of outcomes for a partnership check.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity

sealed class CheckPartnershipEntity
