/*
 * Declares the steps of a money transfer flow: suspending checks of self-employment and
 * partnership status, setting up a partnership, and the transfer itself for a list of ids to a
 * card id. Each step returns an entity that describes its outcome. The non-suspending rout methods
 * move the user to the screen for an outcome through the passed navigation controller.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentEntity

interface ICheckingTransferAvailableInteractor {
    suspend fun checkSelfEmployment(): CheckSelfEmploymentEntity
    suspend fun checkPartnership(): CheckPartnershipEntity
    suspend fun setupPartnership(): SetupPartnershipEntity
    suspend fun transferMoney(ids: List<Int>, cardId: String): TransferMoneyEntity

    fun routBack(navController: NavHostController)
    fun routNotPartnership(navController: NavHostController)
    fun routSelfEmployment(navController: NavHostController)
    fun routFNSAccessError(navController: NavHostController)
    fun routTransferSuccess(hostController: NavHostController)
}
