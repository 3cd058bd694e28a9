package com.seldevex.dap.mobile.uikit.texts

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Link-tap handler for text links. Defaults to null until a handler is provided via
 * [LinkClickHandlerProvider].
 */
val LocalLinkClickHandler: ProvidableCompositionLocal<((String) -> Unit)?> =
    staticCompositionLocalOf<((String) -> Unit)?> { null }
