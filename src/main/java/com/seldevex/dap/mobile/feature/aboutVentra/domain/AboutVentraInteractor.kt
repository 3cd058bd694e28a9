/*
 * Loads the about screen's link groups and routes a tapped link. If the repository reports an
 * error, or returns no groups, the groups from the local provider are used instead. Routing first
 * asks the deeplink interactor to parse the link. An unparsed link opens in a web view or an
 * external browser according to the item's webview flag, with auth off. A parsed
 * GeneralReviewDeeplink goes to app review, and any other parsed link goes to a browser using the
 * deeplink's own inApp and authEnable values. Each navigation entry exists twice: one relies on
 * the router alone, the other also takes a NavHostController.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinks
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralReviewDeeplink
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRepository
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRouter
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkEmpty
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkState
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkSuccess
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksError
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksList
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksState
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksSuccessState
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.provider.AboutVentraProvider
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem

internal class AboutVentraInteractor @Inject constructor(
    private val repository: IAboutVentraRepository,
    private val router: IAboutVentraRouter,
    private val provider: AboutVentraProvider,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val mapToView: MapToView,
) : IAboutVentraInteractor {

    /**
     * Always yields LinksSuccessState, so a repository error never reaches the caller; it is
     * replaced by the local links.
     */
    override suspend fun getLinks(): LinksState {
        return when (val entityState = repository.getLinks()) {
            // LinksError is matched as a single value, without "is"; LinksList needs a type check
            // because it carries data.
            LinksError -> {
                val items = getLocalLinks()
                LinksSuccessState(item = items)
            }
            is LinksList -> {
                val items = getRemoteLinks(item = entityState.item)
                LinksSuccessState(items)
            }
        }
    }

    private fun getLocalLinks(): List<AboutVentraLinkGroup> {
        return provider.getLocalLinks()
    }

    /**
     * The lambda never returns null, so no group is dropped, and each group's index is its
     * position in the remote list. If a block's items are all filtered out, its group is still
     * kept with an empty list. For example, blocks [A with 2 valid items, B with none] give group
     * 0 with 2 links and group 1 with none. The fallback below runs only when item.links itself is
     * empty.
     */
    private fun getRemoteLinks(item: AboutVentraLinks): List<AboutVentraLinkGroup> {
        return item.links
            .mapIndexedNotNull { index, linksBlock ->
                val items = linksBlock.block
                    .filter {
                        // Items missing a label or a link are discarded before mapping. A block of
                        // 3 items where one has an empty link yields 2 view items.
                        it.label.isNotEmpty() && it.link.isNotEmpty()
                    }
                    .map { mapToView.mapAboutVentraItem(item = it) }
                return@mapIndexedNotNull AboutVentraLinkGroup(
                    index = index,
                    links = items
                )
            }
            // No remote groups: fall back to the locally provided links
            .ifEmpty {
                getLocalLinks()
            }
    }

    override fun goToBack() {
        router.routBack()
    }

    override fun goToLink(item: AboutVentraLinkItem) {
        val deeplinkState = getDeeplink(deeplink = item.link)
        when (deeplinkState) {
            // The link did not parse, so the item's own webview flag picks the browser, and auth
            // is always off.
            DeeplinkEmpty -> routBrowser(
                item = item,
                inApp = item.webview,
                authEnable = false
            )
            is DeeplinkSuccess -> {
                checkDeeplinkContent(
                    item = item,
                    deeplink = deeplinkState.link,
                    inApp = deeplinkState.inApp,
                    authEnable = deeplinkState.authEnable
                )
            }
        }
    }

    /**
     * Both parse failures collapse into DeeplinkEmpty, so callers only tell parsed links from
     * unparsed ones.
     */
    private fun getDeeplink(deeplink: String): DeeplinkState {
        return when (val state = deeplinkInteractor.getDeeplink(deeplink = deeplink)) {
            GetDeeplinkInvalidError,
            GetDeeplinkParseError -> {
                DeeplinkEmpty
            }
            is GetDeeplinkSuccess -> DeeplinkSuccess(
                link = state.deeplink,
                inApp = state.inApp,
                authEnable = state.authEnable
            )
        }
    }

    private fun checkDeeplinkContent(
        item: AboutVentraLinkItem,
        deeplink: Deeplink,
        inApp: Boolean,
        authEnable: Boolean,
    ) {
        // The review route ignores the item, inApp and authEnable.
        when (deeplink) {
            is GeneralReviewDeeplink -> {
                router.routAppReview()
            }
            else -> routBrowser(item, inApp, authEnable)
        }
    }

    private fun routBrowser(
        item: AboutVentraLinkItem,
        inApp: Boolean,
        authEnable: Boolean,
    ) {
        // The in-app browser gets the raw link, the item's name as its title, and the auth flag.
        // The external browser gets only the link.
        if (inApp) {
            router.routAppBrowser(
                link = item.link,
                title = item.name,
                authEnable = authEnable,
            )
        } else {
            router.routBrowser(link = item.link)
        }
    }

    override fun goToBack(hostController: NavHostController) {
        router.routBack(hostController = hostController)
    }

    /**
     * Mirrors the router-only goToLink but carries hostController through to the browser route.
     * The review route still does not use the controller.
     */
    override fun goToLink(item: AboutVentraLinkItem, hostController: NavHostController) {
        val deeplinkState = getDeeplink(deeplink = item.link)
        when (deeplinkState) {
            DeeplinkEmpty -> routBrowser(
                item = item,
                hostController = hostController,
                inApp = item.webview,
                authEnable = false
            )
            is DeeplinkSuccess -> {
                checkDeeplinkContent(
                    item = item,
                    deeplink = deeplinkState.link,
                    hostController = hostController,
                    inApp = deeplinkState.inApp,
                    authEnable = deeplinkState.authEnable
                )
            }
        }
    }

    private fun checkDeeplinkContent(
        item: AboutVentraLinkItem,
        deeplink: Deeplink,
        hostController: NavHostController,
        inApp: Boolean,
        authEnable: Boolean,
    ) {
        when (deeplink) {
            is GeneralReviewDeeplink -> {
                router.routAppReview()
            }
            else -> routBrowser(item, hostController, inApp, authEnable)
        }
    }

    private fun routBrowser(
        item: AboutVentraLinkItem,
        hostController: NavHostController,
        inApp: Boolean,
        authEnable: Boolean,
    ) {
        if (inApp) {
            // Here the in-app browser receives the app link converted by getAppLink and mapUrl
            // rather than item.link, and no title is passed.
            val appLink = deeplinkInteractor.getAppLink(link = item.link)
            val url = mapToView.mapUrl(url = appLink.link)
            router.routAppBrowser(
                link = url!!,
                hostController = hostController,
                authEnable = authEnable,
            )
        } else {
            // The external browser still receives the raw item.link, with no app-link conversion.
            router.routBrowser(link = item.link)
        }
    }
}
