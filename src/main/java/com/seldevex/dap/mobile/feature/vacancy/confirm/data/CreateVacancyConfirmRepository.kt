/*
 * Bridges the vacancy-confirm feature to the network controllers: each public method switches to
 * the injected coroutine context, calls a controller and turns the controller's sealed result into
 * a domain state. Vacancy creation first maps the domain request to its network form. The shared
 * vacancyRequest helper then runs the call and reduces a success to a single project id. The two
 * project lookups share one error and success mapping and differ only in which controller endpoint
 * they call.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRepository
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyEntity
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyError
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancySuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetwork
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CreateRequestNetworkSuccess
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutine context decides where every network call and mapping runs, and the two
 * mappers hold the conversion logic in each direction.
 */
internal class CreateVacancyConfirmRepository @Inject constructor(
	private val coroutineContext: CoroutineContext,
	private val controller: IVacancyController,
	private val projectsController: IProjectController,
	private val mapToNetworkEntity: MapToNetworkEntity,
	private val mapNetworkEntity: MapNetworkEntity,
): ICreateVacancyConfirmRepository {

	/**
	 * The request is mapped inside withContext, so the conversion also runs on the injected
	 * context rather than the caller's.
	 */
	override suspend fun createVacancyV2(uuid: String, request: CreateVacancyRequestItem): CreateVacancyEntity {
		return withContext(coroutineContext) {
			val networkRequest = request.mapItem()
			vacancyRequest {
				controller.createVacancyRequestV2(uuid, networkRequest)
			}
		}
	}

	/**
	 * A network error keeps its message and type, and a success has its project converted through
	 * mapProject.
	 */
	override suspend fun getProject(uuid: String, projectId: Int): GetProjectState {
		return withContext(coroutineContext) {
			when (val response = projectsController.getProjectV2(uuid, projectId)) {
				is ProjectNetworkError -> GetProjectError(response.message, response.type)
				is ProjectNetwork -> GetProjectSuccess(response.project.mapProject())
			}
		}
	}

	/**
	 * Uses the same mapping as getProject, but the data comes from the controller's V3 project
	 * endpoint.
	 */
	override suspend fun getProjectV3(uuid: String, projectId: Int): GetProjectState {
		return withContext(coroutineContext) {
			when (val response = projectsController.getProjectV3(uuid, projectId)) {
				is ProjectNetworkError -> GetProjectError(response.message, response.type)
				is ProjectNetwork -> GetProjectSuccess(response.project.mapProject())
			}
		}
	}

	private fun CreateVacancyRequestItem.mapItem(): NetworkCreateVacancyItem {
		return mapToNetworkEntity.mapToNetworkCreateVacancyItem(this)
	}

	private fun NetworkProjectData.mapProject(): ProjectData {
		return mapNetworkEntity.mapProjectData(this)
	}

	/**
	 * Takes the call as a suspend lambda, runs it on the injected context and then maps its sealed
	 * result; an error keeps only its message.
	 */
	private suspend fun vacancyRequest(
		networkCall: suspend () -> CreateRequestNetworkEntity
	): CreateVacancyEntity = withContext(coroutineContext) {
		when (val entity = networkCall()) {
			is CreateRequestNetworkError -> CreateVacancyError(entity.message)
			is CreateRequestNetworkSuccess -> {
				// When maps or ids is null the id falls back to 0, so ids [17, 42] yield 17 and a
				// missing map yields 0.
				val projectId: Int = entity.data.maps?.ids?.first() ?: 0
				CreateVacancySuccess(projectId)
			}
		}
	}
}
