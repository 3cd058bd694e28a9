/*
 * Resolves a raw deeplink string into a GetDeeplinkState: the injected parser runs first, and only
 * parsed deeplink content goes on to the validator. A parse failure gives GetDeeplinkParseError, a
 * web link succeeds without validation, and rejected content gives GetDeeplinkInvalidError. Every
 * success carries the parser's inApp and authEnable flags unchanged. App-link parsing goes
 * straight to the parser, query extraction uses Android's Uri, and no state is kept between calls.
 */
package com.seldevex.dap.mobile.deeplink.domain

import androidx.core.net.toUri
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkContent
import com.seldevex.dap.mobile.deeplink.domain.model.Weblink
import com.seldevex.dap.mobile.deeplink.domain.parser.DeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.parser.DeeplinkParseSuccess
import com.seldevex.dap.mobile.deeplink.domain.parser.DeeplinkParser
import com.seldevex.dap.mobile.deeplink.domain.parser.WeblinkParseSuccess
import com.seldevex.dap.mobile.deeplink.domain.validator.DeeplinkInvalid
import com.seldevex.dap.mobile.deeplink.domain.validator.DeeplinkValid
import com.seldevex.dap.mobile.deeplink.domain.validator.DeeplinkValidator
import javax.inject.Inject

internal class DeeplinkInteractor @Inject constructor(
    private val parser: DeeplinkParser,
    private val validator: DeeplinkValidator,
) : IDeeplinkInteractor {

    override fun getAppLink(link: String): AppLink = parser.parseAppLink(link)

    override fun getDeeplink(deeplink: String): GetDeeplinkState {

        val trustDeeplink = parser.parse(deeplink = deeplink)

        // DeeplinkParseError is compared by equality rather than by type, and every branch
        // returns, so a new parser result type needs its own branch here.
        when (trustDeeplink) {
            DeeplinkParseError -> return GetDeeplinkParseError
            is DeeplinkParseSuccess -> {
                return checkDeeplinkValid(
                    trustDeeplink.deeplinkContent,
                    trustDeeplink.inApp,
                    trustDeeplink.authEnable
                )
            }
            is WeblinkParseSuccess -> {
                return GetDeeplinkSuccess(
                    Weblink(trustDeeplink.link),
                    inApp = trustDeeplink.inApp,
                    authEnable = trustDeeplink.authEnable
                )
            }
        }
    }

    override fun getDeeplinkQueries(deeplink: String): Map<String, String> {
        val queriesMap = mutableMapOf<String, String>()
        val uri = deeplink.toUri()
        // A repeated name keeps only its first value, and a null value is stored as an empty
        // string.
        uri.queryParameterNames.forEach { queryName ->
            queriesMap[queryName] = uri.getQueryParameter(queryName) ?: ""
        }

        return queriesMap
    }

    private fun checkDeeplinkValid(
        deeplinkContent: DeeplinkContent,
        inApp: Boolean,
        authEnable: Boolean
    ): GetDeeplinkState {
        // Success carries the validator's Deeplink, not the raw parsed content.
        return when (val checkResult = validator.checkDeeplinkValid(deeplinkContent)) {
            is DeeplinkValid -> {
                GetDeeplinkSuccess(checkResult.deeplink, inApp = inApp, authEnable = authEnable)
            }

            DeeplinkInvalid -> {
                GetDeeplinkInvalidError
            }
        }
    }
}
