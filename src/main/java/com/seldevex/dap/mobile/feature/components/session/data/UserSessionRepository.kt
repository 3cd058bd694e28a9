/*
 * Fetches profiles from the profile controller on the injected coroutine context and turns each
 * network response into a domain result. Error becomes the Error object, not found becomes the
 * ErrorLoad object, and success becomes a Success holding two mapped forms of the user. The
 * executor and client methods follow the same path with their matching types.
 */
package com.seldevex.dap.mobile.feature.components.session.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.session.IUserSessionRepository
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientEntity
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientError
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientErrorLoad
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientSuccess
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorEntity
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorError
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorErrorLoad
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserSessionRepository @Inject constructor(
	private val coroutinesContext: CoroutineContext,
	private val mapNetworkEntity: MapNetworkEntity,
	private val profileController: IProfileController,
): IUserSessionRepository {

	/**
	 * The controller call and the mapping both run inside withContext, so callers resume on their
	 * own context with the finished result.
	 */
	override suspend fun getExecutorProfile(uuid: String, includeMessages: Boolean, isFnsNotifications: Boolean): UserExecutorEntity = withContext(coroutinesContext) {
		// Used as an expression with no else branch, this when must cover every response subtype,
		// so adding a new subtype stops compilation until it is handled here.
		when(val response = profileController.getExecutorProfile(uuid, includeMessages, isFnsNotifications)) {
			is UserExecutorNetworkError -> UserExecutorError
			is UserExecutorNetworkNotFound -> UserExecutorErrorLoad
			is UserExecutorNetworkSuccess -> {
				// The network user is mapped to a profile, and that profile is mapped again by an
				// overload that picks its argument type. Success keeps both results.
				val profile = mapNetworkEntity.mapExecutorData(response.user)
				val user = mapNetworkEntity.mapExecutorData(profile)
				UserExecutorSuccess(user, profile)
			}
		}
	}

	override suspend fun getClientProfile(
		uuid: String
	): UserClientEntity = withContext(coroutinesContext) {
		when(val response = profileController.getClientProfile(uuid)) {
			is UserClientNetworkError -> UserClientError
			is UserClientNetworkNotFound -> UserClientErrorLoad
			is UserClientNetworkSuccess -> {
				// Mirrors the executor path: network user to profile, profile to user, and both go
				// into the Success result.
				val profile = mapNetworkEntity.mapClientData(response.user)
				val user = mapNetworkEntity.mapClientData(profile)
				UserClientSuccess(user, profile)
			}
		}
	}
}
