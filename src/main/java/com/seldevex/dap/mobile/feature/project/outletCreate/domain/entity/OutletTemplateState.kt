/*
 * Template result reduced to plain name and address strings for display, or an error message.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity

sealed class OutletTemplateState {
    data class OutletTemplate(val name : String, val address : String) : OutletTemplateState()
    data class OutletTemplateError(val message : String) : OutletTemplateState()
}
