package com.seldevex.dap.mobile.uikit.texts.state

/**
 * Weight of the kit's font family (als_sirius_*), loaded through FontManager.
 */
enum class TypefaceState { Regular, Medium, Bold }
