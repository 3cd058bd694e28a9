/*
 * Declares three loader text states, pending, loading and done, with no behavior attached.
 */
package com.seldevex.dap.mobile.uikit.loaderText.state

enum class LoaderTextState {
    PENDING,
    LOADING,
    DONE
}
