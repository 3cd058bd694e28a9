/*
 * Holds a fixed set of display strings as one immutable value, mostly title and subtitle pairs for
 * named sections, plus question, call, button and phone texts.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data

/**
 * Each field defaults to an empty string, so callers can set only some fields by name or change
 * single fields with the generated copy.
 */
data class MainCommonScreenViewModelItem(
    val categoryTitle: String = "",
    val categorySubtitle: String = "",
    val questionTitle: String = "",
    val questionSubtitle: String = "",
    val questionButton: String = "",
    val questionTitleCall: String = "",
    val questionSubtitleCall: String = "",
    val button: String = "",
    val phone: String = "",
    val brandTitle: String = "",
    val brandSubtitle: String = "",
    val recommenderTitle: String = "",
    val recommenderSubtitle: String = "",
    val seenTitle: String = "",
    val seenSubtitle: String = "",
    val mallsTitle: String = "",
    val mallsSubtitle: String = "",
    val actionsTitle: String = "",
    val actionsSubtitle: String = "",
    val nearbyTitle: String = "",
    val nearbySubtitle: String = "",
    val bonusesTitle: String = "",
    val bonusesSubtitle: String = "",
)
