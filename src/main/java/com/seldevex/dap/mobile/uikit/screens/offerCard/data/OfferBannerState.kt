/*
 * Twelve enum constants with no fields; Undefined is the default state that OfferCardBannerItem
 * starts with.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferBannerState {
    Undefined,
    NoPassport,
    NoDocument,
    NoDocuments,
    NoCategory,
    NoCategorySign,
    PendingPassport,
    PendingDocument,
    PendingDocuments,
    PendingCategory,
    PendingCategorySign,
    TestLink
}
