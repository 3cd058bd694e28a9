/*
 * Fetches a project's brand list through the controller and turns the network result into a domain
 * ProjectBrandsEntity. getBrands runs the controller call inside the injected coroutine context.
 * It then branches on the result type. Failures become one of two error entities depending on
 * their HttpError. A success has its NetworkProjectBrands mapped to the core ProjectBrands model
 * by MapNetworkEntity before being wrapped in ProjectBrandsSuccess.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.data

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrands
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRepository
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsError
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsErrorLoad
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsSuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.enums.HttpError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class ProjectBrandsRepository @Inject constructor(
    private val controller: IProjectController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IProjectBrandsRepository {

    override suspend fun getBrands(uuid: String, clientId: Int): ProjectBrandsEntity {
        // withContext suspends the caller until the block finishes on the injected context and
        // returns the block's value, so the entity chosen by the when below is the method's
        // result.
        return withContext(coroutineContext) {
            when (val entity = controller.getProjectBrands(uuid = uuid, clientId = clientId)) {
                is ProjectBrandsNetworkError -> {
                    // Only HttpError.BadAnswer becomes the message-less ProjectBrandsErrorLoad;
                    // every other error type keeps the server message in ProjectBrandsError.
                    when (entity.type) {
                        HttpError.BadAnswer -> ProjectBrandsErrorLoad
                        else -> ProjectBrandsError(entity.message)
                    }
                }

                is ProjectBrandsNetworkSuccess -> ProjectBrandsSuccess(item = mapItem(item = entity.brand))
            }
        }
    }

    /**
     * Conversion is left wholly to MapNetworkEntity; no fields of the network item are read here.
     */
    private fun mapItem(item: NetworkProjectBrands): ProjectBrands {
        return mapNetworkEntity.mapNetworkProjectBrands(networkItem = item)
    }
}
