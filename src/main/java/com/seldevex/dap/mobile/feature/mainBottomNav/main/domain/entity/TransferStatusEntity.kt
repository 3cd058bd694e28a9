package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PushType

/**
 * Whether a money transfer result has to be shown; TransferState names the push type of the
 * sheet to load.
 */
sealed class TransferStatusEntity {
    data object TransferEmpty : TransferStatusEntity()
    data class TransferState(val type: PushType) : TransferStatusEntity()
}
