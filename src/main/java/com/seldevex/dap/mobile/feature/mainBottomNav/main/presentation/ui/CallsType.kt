package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

/**
 * Kinds of calls made to the main stack screen; the catalog destination records MAIN_STUDENT each
 * time it opens.
 */
enum class CallsType {
    MAIN_STUDENT
}
