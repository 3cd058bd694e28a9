package com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup

/**
 * States the about screen receives from AboutVentraViewModel.
 */
sealed class AboutVentraViewModelState {

    data object ShowLoader : AboutVentraViewModelState()

    data object HideLoader : AboutVentraViewModelState()

    /**
     * The link groups to list, remote ones or the local fallback.
     */
    data class SetupLinks(val items: List<AboutVentraLinkGroup>) : AboutVentraViewModelState()
}
