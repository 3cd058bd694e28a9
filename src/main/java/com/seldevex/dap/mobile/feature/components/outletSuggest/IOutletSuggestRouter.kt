/*
 * Navigation contract for going back, going back with a chosen outlet, or opening outlet creation
 * for a brand.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

interface IOutletSuggestRouter {
    fun routBack()
    fun routBack(outlet: ProjectOutlet)
    fun routCreateOutlet(hostController: NavHostController, brandId: Long)
}
