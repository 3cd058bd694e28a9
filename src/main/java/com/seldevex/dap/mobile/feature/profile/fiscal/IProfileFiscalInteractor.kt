/*
 * Declares what the profile fiscal screen can ask of its domain layer. Three suspend calls check
 * self-employment and partnership status or start partnership setup. Navigation calls come in
 * pairs: one form with no arguments and one that routes through a supplied NavHostController. Two
 * builders return string maps of parameters for the current user.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.PartnerState
import com.seldevex.dap.mobile.analytics.domain.entity.SelfEmplState
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentEntity

interface IProfileFiscalInteractor {

    suspend fun checkSelfEmployment(): CheckSelfEmploymentEntity

    suspend fun checkPartnership(): CheckPartnershipEntity

    suspend fun setupPartnership(): SetupPartnershipEntity

    fun navigatePartnershipTutorial()

    fun navigatePartnershipTutorial(hostController: NavHostController)

    fun navigateFNSError()

    fun navigateFNSError(hostController: NavHostController)

    fun navigateBack()

    fun navigateBack(hostController: NavHostController)

    fun navigateCopy(codeInn: String)

    fun navigateSelfEmployeeLink(link: String)

    fun navigateSelfEmployeeLink(link: String, hostController: NavHostController)

    fun navigateMyTax()

    fun navigateSupport()

    fun goToCopyLink(link: String)

    /**
     * time is divided by 1000 and given with two decimals, so 2500 becomes "2.50".
     */
    fun getBackParams(time: Long): Map<String, String>

    /**
     * The map pairs the user id with the tags of both states.
     */
    fun getInfoParams(
        selfState: SelfEmplState,
        partnerState: PartnerState,
    ): Map<String, String>
}
