/*
 * Contract for DeeplinkInteractor: app-link parsing, resolving a deeplink into a GetDeeplinkState,
 * and extracting query parameters.
 */
package com.seldevex.dap.mobile.deeplink.domain

import com.seldevex.dap.mobile.deeplink.domain.model.AppLink

internal interface IDeeplinkInteractor {
    fun getAppLink(link: String): AppLink
    fun getDeeplink(deeplink: String): GetDeeplinkState
    fun getDeeplinkQueries(deeplink: String): Map<String, String>
}
