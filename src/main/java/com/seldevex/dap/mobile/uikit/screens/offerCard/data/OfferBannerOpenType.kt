/*
 * Two enum constants, Banner and Button, with no fields or behaviour.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferBannerOpenType {
    Banner,

    Button
}
