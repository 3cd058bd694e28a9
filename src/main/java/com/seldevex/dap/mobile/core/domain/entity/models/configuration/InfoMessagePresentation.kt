/*
 * Turns a text tag into the presentation style for info messages, either sheet or fullscreen.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

enum class InfoMessagePresentation(val tag: String) {
    Sheet("sheet"),
    Fullscreen("fullscreen");

    companion object {

        /**
         * Tags must match exactly and are case-sensitive, so null, "FULLSCREEN" or "popup" all
         * fall back to Sheet.
         */
        fun getValue(text: String?): InfoMessagePresentation {
            return InfoMessagePresentation.values().firstOrNull { it.tag == text } ?: InfoMessagePresentation.Sheet
        }
    }
}
