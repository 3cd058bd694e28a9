/*
 * Result of an outlet search. Two variants carry a ProjectOutlet list, OutletSearchError carries a
 * message, and OutletSearchServerError carries nothing.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

sealed class OutletSearchEntity {
    data class OutletSearchSuccess(val list: List<ProjectOutlet>) : OutletSearchEntity()

    data class OutletSearchCompleted(val list: List<ProjectOutlet>) : OutletSearchEntity()

    data class OutletSearchError(val message: String) : OutletSearchEntity()

    data object OutletSearchServerError : OutletSearchEntity()
}
