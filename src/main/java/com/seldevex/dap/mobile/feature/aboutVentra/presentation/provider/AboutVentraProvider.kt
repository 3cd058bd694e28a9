/*
 * Builds the About screen's static content from string resources and from URLs read through
 * StorageManager. getScreenItem gives the title and a version line, and getLocalLinks gives one
 * group holding two link entries, offer first and then rules. Both entries are built the same way:
 * a URL from storage, a title string that is reused as the row text, a fixed icon, and webview set
 * to true. Each call reads storage and resources again, so nothing is cached between calls.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.presentation.provider

import javax.inject.Inject

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.data.AboutVentraScreenViewModelItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem

internal class AboutVentraProvider @Inject constructor(
    private val context: Context,
    private val storageManager: StorageManager
) {
    fun getLocalLinks(): List<AboutVentraLinkGroup> {
        // List order sets display order: offer first, then rules.
        val list = listOf(getOfferLink(), getRulesLink())
        return listOf(AboutVentraLinkGroup(links = list))
    }

    fun getScreenItem(): AboutVentraScreenViewModelItem =
        AboutVentraScreenViewModelItem(
            title = context.getString(R.string.fragment_about_ventra_title),
            version = getVersionName()
        )

    /**
     * App name followed by fixed version and build text; the embedded newline splits the result
     * into two lines.
     */
    private fun getVersionName() =
        context.getString(R.string.android_manifest_app_name) +
            " 8.26.1 \nbuild: 1776314967"

    private fun getOfferLink(): AboutVentraLinkItem {
        val oferta = storageManager.getOffertaUrl()
        val title = context.getString(R.string.fragment_about_ventra_oferta_title)
        // Row text repeats the title string, so the entry name and the row label always match.
        val rights = RowsItem(
            localIcon = R.drawable.ic_docs,
            text = context.getString(R.string.fragment_about_ventra_oferta_title)
        )
        return AboutVentraLinkItem(
            link = oferta,
            name = title,
            row = rights,
            webview = true
        )
    }

    private fun getRulesLink(): AboutVentraLinkItem {
        // Same shape as getOfferLink, but with the agreement URL and the info icon.
        val rules = storageManager.getAgreementUrl()
        val title = context.getString(R.string.fragment_about_ventra_rules_title)
        val rights = RowsItem(
            localIcon = R.drawable.ic_info_fill,
            text = context.getString(R.string.fragment_about_ventra_rules_title)
        )
        return AboutVentraLinkItem(
            link = rules,
            name = title,
            row = rights,
            webview = true
        )
    }
}
