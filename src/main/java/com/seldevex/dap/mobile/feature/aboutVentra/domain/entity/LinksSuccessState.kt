package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup

/**
 * The link groups to show, remote or local.
 */
internal data class LinksSuccessState(val item: List<AboutVentraLinkGroup>) : LinksState()
