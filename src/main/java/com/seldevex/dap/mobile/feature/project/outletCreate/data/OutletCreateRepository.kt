/*
 * Runs the project controller's outlet calls on the injected coroutine context and turns their
 * network results into domain entities. Each method switches context, calls the controller, then
 * branches on the result. An error becomes an error entity carrying the same message, and a
 * success has its item converted by MapNetworkEntity. Creating an outlet first converts the
 * outgoing request with MapToNetworkEntity, inside the same context switch.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.data

import javax.inject.Inject
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletCreate
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRepository
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateEntity
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateEntity
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.OutletCreateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletTemplateNetworkEntity

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class OutletCreateRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val controller: IProjectController
) : IOutletCreateRepository {

    override suspend fun loadTemplate(uuid: String, addressId: String, brandId: Long): OutletTemplateEntity {
        // withContext runs the block on the injected context and returns the block's value to the
        // caller once it finishes.
        return withContext(coroutinesContext) {
            // The controller takes brandId before addressId, the reverse of this method's
            // parameter order. The when has no else branch, so its two branches must cover every
            // network result subtype or the code would not compile.
            when (val entity = controller.findProjectOutletTemplate(uuid, brandId, addressId)) {
                is OutletTemplateNetworkEntity.OutletTemplateNetworkError -> OutletTemplateEntity.OutletTemplateError(message = entity.message)

                is OutletTemplateNetworkEntity.OutletTemplateNetworkSuccess -> OutletTemplateEntity.OutletTemplate(
                    item = mapNetworkEntity.mapOutletTemplate(entity.item)
                )
            }
        }
    }

    override suspend fun createOutlet(uuid: String, request: ProjectOutletCreate): OutletCreateEntity {
        return withContext(coroutinesContext) {
            // The request conversion also runs inside withContext, so it happens on the injected
            // context too.
            val networkRequest = mapToNetworkEntity.mapToNetworkProjectOutletCreate(request)
            when (val entity = controller.createProjectOutlet(uuid, networkRequest)) {
                is OutletCreateNetworkEntity.OutletCreateNetworkError -> OutletCreateEntity.OutletCreateError(message = entity.message)

                is OutletCreateNetworkEntity.OutletCreateNetworkSuccess -> OutletCreateEntity.OutletCreate(
                    item = mapNetworkEntity.mapNetworkProjectOutlet(entity.item)
                )
            }
        }
    }
}
