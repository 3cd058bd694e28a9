package com.seldevex.dap.mobile.uikit.texts.state

import androidx.compose.ui.text.style.TextAlign

/**
 * Each id matches the integer XML supplies for text_align_state.
 */
enum class AlignState(val id: Int, val align: TextAlign) {
    Start(0, TextAlign.Start),
    Center(1, TextAlign.Center),
    End(2, TextAlign.End);

    companion object {
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Start
    }
}
