/*
 * Pairs each close mode with the drawable resource id held in drawable.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.data

import com.seldevex.dap.mobile.uikit.R

enum class CloseMode(val drawable: Int) {
    Default(R.drawable.ic_close_black),
    Close(R.drawable.ic_arrow_back),
}
