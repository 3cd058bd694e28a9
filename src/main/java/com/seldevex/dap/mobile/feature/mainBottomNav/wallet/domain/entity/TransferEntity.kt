/*
 * Result of a transfer lookup: a state with its id, nothing to show, or an error.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState

sealed class TransferEntity {
    data class TransferStatus(val data: TransferState, val id: Long) : TransferEntity()
    data object TransferEmpty : TransferEntity()
    data object TransferError : TransferEntity()
}
