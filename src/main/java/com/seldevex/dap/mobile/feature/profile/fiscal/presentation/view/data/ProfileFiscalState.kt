/*
 * Two screen phases; the view model starts in Loading, then Info.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data

enum class ProfileFiscalState {
    Loading,
    Info,
}
