package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.PushType

/**
 * A transfer result sheet of the given push type has to be loaded.
 */
data class MainTransferCheck(val type: PushType) : MainViewModelState()
