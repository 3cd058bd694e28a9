package com.seldevex.dap.mobile.uikit.texts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Provides [onLinkClick] as the link-tap handler for [content]. When [onLinkClick] is null,
 * [content] is rendered without providing a handler, so an outer provider stays in effect.
 */
@Composable
fun LinkClickHandlerProvider(
    onLinkClick: ((String) -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Skipping the provider when null keeps any outer handler; providing null would hide it from
    // content.
    if (onLinkClick != null) {
        CompositionLocalProvider(LocalLinkClickHandler provides onLinkClick) { content() }
    } else {
        content()
    }
}
