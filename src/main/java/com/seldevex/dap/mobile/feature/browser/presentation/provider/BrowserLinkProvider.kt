/*
 * Adds token and uuid query parameters after any the link already has, so a link ending in ?a=1
 * ends in ?a=1&token=T&uuid=U.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.provider

import javax.inject.Inject

import android.net.Uri

class BrowserLinkProvider @Inject constructor() {
    fun getLink(link: String, token: String, uuid: String): String {
        val uri = Uri.parse(link)
            .buildUpon()
            .apply {
                appendQueryParameter("token", token)
                appendQueryParameter("uuid", uuid)
            }
            .build()

        return uri.toString() ?: ""
    }

    companion object
}
