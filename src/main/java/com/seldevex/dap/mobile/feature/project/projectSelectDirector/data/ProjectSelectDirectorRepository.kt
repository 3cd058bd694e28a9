/*
 * Fetches directors from the network controller and turns the network result into a domain result.
 * The call runs on the injected coroutine context, and each response subtype is mapped to a
 * matching success or error entity, so callers never see network types.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.data

import javax.inject.Inject
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRepository
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsError
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsSuccess
import com.seldevex.dap.mobile.network.controller.directors.IDirectorsController
import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkError
import com.seldevex.dap.mobile.network.controller.directors.entity.GetDirectorsNetworkSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ProjectSelectDirectorRepository @Inject constructor(
    private val controller: IDirectorsController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IProjectSelectDirectorRepository {

    /**
     * withContext moves the controller call onto the injected context and suspends until it
     * finishes, so callers may call this from any dispatcher.
     */
    override suspend fun getDirectors(uuid: String, installationId: String): GetDirectorsEntity = withContext(coroutineContext) {
        // The when has no else branch and is used as a value, so it compiles only while these two
        // cases cover every response type; a new network result type needs a branch here.
        when (val response = controller.getDirectors(uuid, installationId)) {
            is GetDirectorsNetworkSuccess -> {
                // Each network director is mapped one to one in list order, so an empty network
                // list gives a success with an empty list.
                GetDirectorsSuccess(response.list.map(mapNetworkEntity::mapNetworkDirector))
            }
            is GetDirectorsNetworkError -> {
                // Only the message is carried over from the network error.
                GetDirectorsError(response.message)
            }
        }
    }
}
