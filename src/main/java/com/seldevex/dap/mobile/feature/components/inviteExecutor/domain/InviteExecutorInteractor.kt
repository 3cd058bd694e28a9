/*
 * Checks what the user typed in the invite sheet, looks up a candidate executor through the
 * repository, and sends invitations, turning the results into UI states. The flow runs in order:
 * checkUser does a local length check, checkExecutor looks the person up, and inviteExecutor sends
 * the invite. getInviteParams builds the analytics parameters. The whitelist V2 toggle picks
 * between the spec-based check and the older phone check, and it allows lazy invites. Every
 * repository call passes the stored token as uuid and runs only after the network check passes.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorInteractor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorRepository
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.PhoneState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.provider.InviteExecutorStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWhiteListV2
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState
import javax.inject.Inject

internal class InviteExecutorInteractor @Inject constructor(
    private val repository: IInviteExecutorRepository,
    private val connectionManager: ConnectionManager,
    private val storageManager: StorageManager,
    private val stringProvider: InviteExecutorStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView: MapToView
) : IInviteExecutorInteractor {

    /**
     * This is a getter, so the toggle is read again on each access and not cached.
     */
    private val isWhiteListV2Feature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureWhiteListV2)

    override suspend fun checkUser(
        value: String,
        state: InviteSheetState
    ): PhoneState {
        // The Id state is checked as an id. Every other sheet state is checked as a phone number.
        return when (state) {
            InviteSheetState.Id -> checkId(value)
            else -> checkPhone(value)
        }
    }


    /**
     * Only the length counts, so "123456789" (9 characters) is incorrect and any 10-character
     * string passes, digits or not.
     */
    private fun checkPhone(phone: String): PhoneState =
        if (phone.length < 10) PhoneState.PhoneIncorrect
        else PhoneState.PhoneSuccess

    private fun checkId(userId: String): PhoneState =
        if (userId.length < 5) PhoneState.PhoneIncorrect
        else PhoneState.PhoneSuccess


    override suspend fun checkExecutor(
        executor: CheckExecutor,
        state: InviteSheetState,
        value: String
    ): CheckState {
        // With no network, the method returns before calling the repository, whatever the toggle
        // says.
        if (connectionManager.hasNetworkConnection().not()) return CheckState.PhoneNetworkError

        val result = when {
            isWhiteListV2Feature -> {
                // An Id value must parse as a Long. "12345" sets executorId, but "12a45" falls
                // through to the phone branch.
                if (state == InviteSheetState.Id && value.toLongOrNull() != null) {
                    repository.checkExecutorBySpec(
                        uuid = getUuid(),
                        executor.copy(executorId = value.toLong())
                    )
                } else {
                    // The "+7" prefix is always added, so "9001234567" is sent as "+79001234567".
                    repository.checkExecutorBySpec(
                        uuid = getUuid(),
                        executor.copy(phone = "+7" + value)
                    )
                }
            }
            else -> repository.checkExecutor(
                uuid = getUuid(),
                phone = "+7" + value,
                id = executor.vacancyId
            )
        }

        // Every server error gets a fixed time of 60 along with the server message.
        return when (result) {
            is CheckEntity.CheckExecutorError -> CheckState.PhoneServerError(60, result.message)
            is CheckEntity.CheckExecutorSuccess -> result.data.getUser()
        }
    }

    override suspend fun inviteExecutor(
        state: ExecutorInviteState,
        executor: CheckExecutor,
        user: InviteSheetProfileItem,
        id: Long
    ): InviteState {
        // A null phone becomes "", so the check below turns it into just "+7".
        val phone = user.phone ?: ""
        // The prefix is added only when it is missing. "9001234567" becomes "+79001234567", and
        // "+79001234567" stays unchanged.
        val defaultPhone = if (phone.startsWith("+7")) phone else "+7$phone"

        return when {
            // The lazy invite is checked before connectivity, so it is mapped locally with no
            // repository call and works offline.
            isWhiteListV2Feature && state == ExecutorInviteState.Lazy -> {
                mapToView.mapExecutorInvited(
                    item = user,
                    projectId = executor.projectId.toInt(),
                    vacancyId = executor.vacancyId
                ).let(InviteState::InviteLazy)
            }

            connectionManager.hasNetworkConnection().not() -> InviteState.InviteNetworkError

            else -> {
                // The when over InviteEntity has no else branch, so each subtype must be handled
                // here.
                when (val result = repository.inviteExecutor(getUuid(), defaultPhone, id)) {
                    is InviteEntity.InviteExecutorError -> InviteState.InviteError(
                        time = 60,
                        message = result.message
                    )

                    is InviteEntity.InviteExecutorExistError -> InviteState.InviteExistError(
                        message = result.message
                    )

                    // The success state carries the normalized phone, not the raw user.phone.
                    InviteEntity.InviteExecutorSuccess -> InviteState.InviteSuccess(defaultPhone)
                }
            }
        }
    }

    override fun getInviteParams(id: Long): Map<String, String> {
        // The inviter is the currently stored user, not the executor being invited.
        val inviterId = storageManager.getUserData().id

        return mapOf(
            ParameterType.ClientId.tag to inviterId.toString(),
            ParameterType.VacancyId.tag to id.toString()
        )
    }

    /**
     * Maps a successful lookup onto CheckState according to the executor's status.
     */
    private fun CheckExecutorData.getUser(): CheckState {
        val status = status
        val user = stringProvider.getUserItem(this)
        return when (status) {
            CheckExecutorType.InvitationSent -> {
                // A missing time defaults to 0.
                CheckState.PhoneCheckedTime(status, user, time ?: 0)
            }

            CheckExecutorType.Unavailable -> {
                // Unavailable becomes an error with the server message, or "" when there is none.
                CheckState.PhoneError(message ?: "")
            }

            else -> {
                // Every other status is shown as a checked executor, without time or error.
                CheckState.PhoneCheckedExecutor(status, user)
            }
        }
    }

    /**
     * The stored token is what is sent as uuid in every repository call.
     */
    private fun getUuid() = storageManager.getToken()

    companion object
}
