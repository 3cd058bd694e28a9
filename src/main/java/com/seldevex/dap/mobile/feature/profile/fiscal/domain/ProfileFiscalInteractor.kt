/*
 * Implements the profile fiscal interactor in three ways: it turns FNS repository results into the
 * check entities the screen reads, forwards navigation to the router, and builds parameter maps
 * keyed by ParameterType tags. Every repository call is keyed by the token from StorageManager
 * through getUuid. The parameter maps read the user id from the same storage. The tutorial and
 * self-employee-link overloads that take a NavHostController first convert their input through
 * MapToView; the plain overloads pass values to the router unchanged.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.PartnerState
import com.seldevex.dap.mobile.analytics.domain.entity.SelfEmplState
import com.seldevex.dap.mobile.core.domain.entity.enums.PartnershipStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusSuccess
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipEntity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserNotPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPendingPartnership
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import java.math.BigDecimal
import java.math.RoundingMode

class ProfileFiscalInteractor @Inject constructor(
    private val fnsRepository: IFNSRepository,
    private val router: IProfileFiscalRouter,
    private val storageManager: StorageManager,
    private val stringProvider: ExecutorNotSelfEmploymentStringProvider,
    private val mapToView: MapToView,
) : IProfileFiscalInteractor {

    override suspend fun checkSelfEmployment(): CheckSelfEmploymentEntity {
        // Only SelfEmployedUserType.APPROVE counts as self-employed, and every other status in a
        // successful response gives UserNotSelfEmployment. A repository error becomes
        // CheckSelfEmploymentError, so callers can tell a negative answer from a failed check. The
        // when has no else, so a new result subtype fails compilation here.
        return when (val entity = fnsRepository.getUserSelfStatus(getUuid())) {
            is GetUserSelfStatusSuccess ->
                if (entity.item.selfEmployed == SelfEmployedUserType.APPROVE) {
                    UserSelfEmployment
                } else {
                    UserNotSelfEmployment
                }

            is GetUserSelfStatusError -> CheckSelfEmploymentError
        }
    }

    override suspend fun checkPartnership(): CheckPartnershipEntity {
        return when (val entity = fnsRepository.getPartnershipStatus(getUuid())) {
            is GetPartnershipSuccess -> when (entity.status) {
                // UNDEFINED reads the same as NOT_APPROVE, so an unsettled status counts as not a
                // partner. Only PENDING and APPROVE get their own results, and because every
                // constant is listed without else, a new PartnershipStatus must be mapped here
                // before the code compiles.
                PartnershipStatus.UNDEFINED,
                PartnershipStatus.NOT_APPROVE -> UserNotPartnership

                PartnershipStatus.PENDING -> UserPendingPartnership

                PartnershipStatus.APPROVE -> UserPartnership
            }

            is GetPartnershipError -> CheckPartnershipError
        }
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity {
        // Returns the repository result as is, with no mapping to a check entity.
        return fnsRepository.setupPartnership(getUuid())
    }

    override fun navigatePartnershipTutorial() {
        // tutorialItem() with its default mode yields TutorialsData, which goes to the router
        // unchanged.
        router.routTutorial(stringProvider.tutorialItem())
    }

    override fun navigatePartnershipTutorial(hostController: NavHostController) {
        // Requests the item for RoutMode.HostController, then maps it through MapToView into the
        // String that the host-controller routTutorial overload takes.
        val data = mapToView.mapItem(stringProvider.tutorialItem(RoutMode.HostController))
        router.routTutorial(data, hostController)
    }

    override fun navigateFNSError() {
        router.routFNSError()
    }

    override fun navigateFNSError(hostController: NavHostController) {
        router.routFNSError(hostController)
    }

    override fun navigateBack() {
        router.routBack()
    }

    override fun navigateBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun navigateCopy(codeInn: String) {
        router.routCopy(codeInn)
    }

    override fun navigateSelfEmployeeLink(link: String) {
        router.routSelfEmployeeLink(link)
    }

    override fun navigateSelfEmployeeLink(link: String, hostController: NavHostController) {
        // mapUrl returns a nullable value, and the !! throws a NullPointerException here rather
        // than navigating when it is null. The plain overload passes the link unmapped.
        router.routSelfEmployeeLink(mapToView.mapUrl(link)!!, hostController)
    }

    override fun navigateMyTax() {
        router.routMyTax()
    }

    override fun navigateSupport() {
        router.routSupportBottomNav()
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }

    override fun getBackParams(time: Long): Map<String, String> {
        // The id is read from stored user data on every call, not cached.
        val id = storageManager.getUserData().id
        // Divides by 1000 and rounds half-up to two decimals, so 2500 gives "2.50" and 1234 gives
        // "1.23". The BigDecimal is built from the double, so rounding works on its exact binary
        // value, and the fixed scale makes toString always show two decimals.
        val waitTime = BigDecimal(time.toDouble() / 1000).setScale(2, RoundingMode.HALF_UP)
        return mapOf(
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.WaitTime.tag to waitTime.toString(),
        )
    }

    /**
     * Holds exactly three entries: the stored user id, and the tag of each given state under its
     * own ParameterType key.
     */
    override fun getInfoParams(selfState: SelfEmplState, partnerState: PartnerState): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.SelfEmplState.tag to selfState.tag,
            ParameterType.PartnerState.tag to partnerState.tag,
        )
    }

    private fun getUuid(): String {
        // All three FNS repository calls in this class pass this stored token as their identifier,
        // so a missing or stale token affects every check.
        return storageManager.getToken()
    }
}
