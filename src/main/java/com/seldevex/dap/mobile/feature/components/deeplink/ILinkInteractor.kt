/*
 * Contract for turning a deeplink into a routing outcome. goToDeeplink takes the raw link string,
 * while checkDeeplinkContent takes a Deeplink model together with its link string. Both share
 * defaults, so callers pass the push origin, close callback, offer state or main-screen origin
 * only when these differ.
 */
package com.seldevex.dap.mobile.feature.components.deeplink

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState

interface ILinkInteractor {

    suspend fun goToDeeplink(
        deeplink: String,
        fromPush: Boolean = false,
        closeAction: () -> Unit = {},
        offerState: OfferItemState = OfferItemState.Start,
        fromMain: Boolean = false,
    ): DeeplinkRoutState

    suspend fun checkDeeplinkContent(
        deeplink: Deeplink,
        link: String,
        fromPush: Boolean = false,
        closeAction: () -> Unit = {},
        offerState: OfferItemState = OfferItemState.Start,
        fromMain: Boolean = false,
    ): DeeplinkRoutState
}
