/*
 * Decides whether the user may withdraw money, carries out the withdrawal and forwards navigation
 * to the router. The two checks call the FNS repository with the stored token and turn its success
 * or error results into this feature's own entities. transferMoney builds a WithdrawData from
 * stored user data, a fresh random uuid, the chosen card and ids, then maps the repository's
 * withdraw result into transfer results. Most routing methods first pop the current screen through
 * routBack, then ask the router to open the next one.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain

import javax.inject.Inject

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.PartnershipStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.core.utils.UuidManager
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusSuccess
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRepository
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRouter
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyLimitError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneySuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserNotPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPendingPartnership
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager

/**
 * Implements the feature interface over injected repositories, router, storage and session; it
 * keeps no state of its own between calls.
 */
internal class CheckingTransferAvailableInteractor @Inject constructor(
    private val repository: ICheckingTransferAvailableRepository,
    private val fnsRepository: IFNSRepository,
    private val router: ICheckingTransferAvailableRouter,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
) : ICheckingTransferAvailableInteractor {
    override suspend fun checkSelfEmployment(): CheckSelfEmploymentEntity {
        // The when is used as an expression, so the result types must be sealed or exhaustive; a
        // new result subtype would fail to compile here until it is mapped.
        return when (val state = fnsRepository.getUserSelfStatus(getUuid())) {
            is GetUserSelfStatusError -> CheckSelfEmploymentError
            is GetUserSelfStatusSuccess -> if (state.item.selfEmployed == SelfEmployedUserType.APPROVE) {
                UserSelfEmployment
            } else {
                UserNotSelfEmployment
            }
        }
    }

    override suspend fun checkPartnership(): CheckPartnershipEntity {
        return when (val state = fnsRepository.getPartnershipStatus(getUuid())) {
            is GetPartnershipError -> CheckPartnershipError
            is GetPartnershipSuccess -> when (state.status) {
                // UNDEFINED is treated the same as NOT_APPROVE, so an unknown status never lets
                // the transfer go ahead as partnered.
                PartnershipStatus.UNDEFINED, PartnershipStatus.NOT_APPROVE -> UserNotPartnership
                PartnershipStatus.PENDING -> UserPendingPartnership
                PartnershipStatus.APPROVE -> UserPartnership
            }
        }
    }

    /**
     * ids and cardId are passed through unchanged; the sender id comes from the stored user data,
     * not from the caller.
     */
    override suspend fun transferMoney(ids: List<Int>, cardId: String): TransferMoneyEntity {
        val withdrawData = WithdrawData(
            fromEntityId = storageManager.getUserData().id,
            uuid = UuidManager.generateRandomUuid(),
            executorCardId = cardId,
            ids = ids
        )
        return when (repository.transferMoney(withdrawData)) {
            is WithdrawError -> TransferMoneyError
            is WithdrawLimitError -> TransferMoneyLimitError
            // WithdrawSuccess is matched by equality rather than type, since it is a single
            // object.
            WithdrawSuccess -> {
                // Because this call is suspending, the executor profile reload with true finishes
                // before TransferMoneySuccess is returned to the caller.
                userSessionInteractor.loadExecutorProfile(true)
                TransferMoneySuccess
            }
        }
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity {
        // Passes the repository result back as is, with no mapping, unlike the two checks above.
        return fnsRepository.setupPartnership(getUuid())
    }

    override fun routFNSAccessError(navController: NavHostController) {
        // Pops the current screen first, so the error screen opens from the previous destination
        // rather than on top of this one.
        routBack(navController)
        router.routFNSError()
    }

    override fun routTransferSuccess(hostController: NavHostController) {
        // Does not call routBack; the router gets the controller and handles the stack itself.
        router.runTransferSuccess(hostController)
    }

    override fun routSelfEmployment(navController: NavHostController) {
        routBack(navController)
        router.routSelfEmployment()
    }

    override fun routNotPartnership(navController: NavHostController) {
        routBack(navController)
        router.routNotPartnership()
    }

    /**
     * Shared by the error, self-employment and partnership routes, and each one calls it before
     * its own router step.
     */
    override fun routBack(navController: NavHostController) {
        router.routBack(navController)
    }

    /**
     * Returns the stored token, which every FNS repository call here sends as its identifier.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
