/*
 * Lists the states the profile fiscal view model can send to its screen: loader toggles, a copy
 * dialog, whole-screen loading, error, success and info states, and three setup states that each
 * carry one StateBlockItem.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.LoadingItem
import com.seldevex.dap.mobile.uikit.block.data.StateBlockItem

sealed class ProfileFiscalViewModelState {

    data object ShowLoader : ProfileFiscalViewModelState()

    data object HideLoader : ProfileFiscalViewModelState()

    data object ShowCopyDialog : ProfileFiscalViewModelState()

    /**
     * Carries the loading items the screen shows while content is loading.
     */
    data class ShowLoadingState(val items: List<LoadingItem>) : ProfileFiscalViewModelState()

    data object ShowErrorState : ProfileFiscalViewModelState()

    data object ShowSuccessState : ProfileFiscalViewModelState()

    data object ShowInfoState : ProfileFiscalViewModelState()

    data class SetupPartnership(val item: StateBlockItem) : ProfileFiscalViewModelState()

    data class SetupFiscal(val item: StateBlockItem) : ProfileFiscalViewModelState()

    data class SetupSelfEmployee(val item: StateBlockItem) : ProfileFiscalViewModelState()

}
