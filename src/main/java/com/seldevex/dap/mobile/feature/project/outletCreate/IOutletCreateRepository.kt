/*
 * Data-source contract for creating outlets: both calls take a uuid alongside the request data and
 * return an entity that is either a result or an error message.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletCreate
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateEntity
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateEntity

interface IOutletCreateRepository {
    suspend fun loadTemplate(
        uuid: String,
        addressId: String,
        brandId: Long
    ): OutletTemplateEntity

    suspend fun createOutlet(
        uuid: String,
        request: ProjectOutletCreate
    ): OutletCreateEntity
}
