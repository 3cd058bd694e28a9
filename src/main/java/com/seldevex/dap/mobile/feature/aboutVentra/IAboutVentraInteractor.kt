/*
 * Domain contract for the screen: fetch links as a LinksState, and go back or open a link item,
 * either by default or through a given NavHostController.
 */
package com.seldevex.dap.mobile.feature.aboutVentra

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksState
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem

internal interface IAboutVentraInteractor {
    suspend fun getLinks(): LinksState

    fun goToBack()
    fun goToBack(hostController: NavHostController)

    fun goToLink(item: AboutVentraLinkItem)
    fun goToLink(item: AboutVentraLinkItem, hostController: NavHostController)
}
