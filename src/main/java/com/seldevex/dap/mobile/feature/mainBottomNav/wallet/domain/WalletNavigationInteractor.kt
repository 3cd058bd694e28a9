/*
 * Turns wallet-screen actions into router calls, reading the stored user data, a feature toggle
 * and deeplink resolution to pick each destination and its arguments. Amounts come from the user
 * data with null treated as zero and are handed to the router as Float. Only goPayment reports
 * analytics, sending a wallet-screen event just before each navigation it performs. Other methods
 * either forward straight to the router or map a UI item through mapToView first.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import javax.inject.Inject

internal class WalletNavigationInteractor @Inject constructor(
    private val router: IWalletRouter,
    private val storageManager: StorageManager,
    private val analytics: IAnalyticsTrackerInteractor,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val deeplinkInteractor: IDeeplinkInteractor
) : IWalletNavigationInteractor {

    /**
     * A getter, so the toggle is checked again on every read rather than once at construction.
     */
    private val isAsyncFNSFeature get() = featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)

    override fun goBack(hostController: NavHostController) {
        router.routBackProfile(hostController)
    }

    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        router.routTutorial(mapToView.mapItem(item), hostController)
    }

    override fun goToLink(link: String, hostController: NavHostController) {
        // The resolved link decides both the route and the URL used; the original link is kept for
        // the external branch.
        val currentLink = deeplinkInteractor.getAppLink(link)
        if (currentLink.inApp) {
            // In-app links open in the app browser with the resolved URL mapped by mapToView and
            // the auth flag from the resolution.
            router.routBrowserLink(
                link = mapToView.mapUrl(currentLink.link)!!,
                hostController = hostController,
                authEnable = currentLink.authEnabled
            )
        } else {
            // Links not marked in-app are routed with the caller's original string, not the
            // resolved one.
            router.routLink(link)
        }
    }

    override fun goToTax() {
        router.routTax()
    }

    override fun goWithdraw(hostController: NavHostController) {
        // A missing available amount becomes 0.0, so the transactions screen still opens with a
        // zero sum.
        val sum = storageManager.getUserData().availableAmount ?: 0.0
        router.routTransactions(
            sum = sum.toFloat(),
            hostController = hostController
        )
    }

    /**
     * Each card state opens its screen only when its own amount is above zero; History always
     * opens.
     */
    override fun goPayment(state: WalletItemState, params: Map<String, String>, hostController: NavHostController) {
        val userData = storageManager.getUserData()
        val userDataItem = mapToView.mapItem(userData)

        val newPayment = userData.availableAmount ?: 0.0
        val waitingPayment = userData.depositPendingAmount ?: 0.0
        val agreementPayment = userData.agreementAmount ?: 0.0
        val totalPayments = userData.totalAmount ?: 0.0
        // Derives the history sum as total minus available minus pending. Example: total 100,
        // available 30, pending 20 gives 50. The agreement amount is not subtracted.
        val realTotalPayments = totalPayments - (userData.availableAmount ?: 0.0)
        val payments = realTotalPayments - (userData.depositPendingAmount ?: 0.0)

        when (state) {
            WalletItemState.Available -> {
                // A zero or missing available amount does nothing, with no event and no
                // navigation.
                if (newPayment > 0.0) {
                    sendEvent(EventType.AvailableMoneyClick, params)
                    router.routTransactions(newPayment.toFloat(), hostController)
                }
            }

            WalletItemState.Waiting -> {
                if (waitingPayment > 0.0) {
                    sendEvent(EventType.AwaitingMoneyClick, params)
                    router.routPendingPayment(waitingPayment.toFloat(), userDataItem, hostController)
                }
            }

            WalletItemState.Approval -> {
                if (agreementPayment > 0.0) {
                    sendEvent(EventType.PendingMoneyClick, params)
                    router.routAgreementPayment(agreementPayment.toFloat(), userDataItem, hostController)
                }
            }

            WalletItemState.History -> {
                sendEvent(EventType.PaymentHistoryClick, params)
                // With the async toggle on, history opens on the requests tab instead of the
                // history tab.
                val currentStatus = if (isAsyncFNSFeature) PaymentsStatus.Requests else PaymentsStatus.History
                router.routPaymentHistory(payments.toFloat(), userDataItem, hostController, currentStatus)
            }
        }
    }

    override fun goToRegistration() {
        val currentUser = storageManager.getUserData()
        // A stored phone sends the user to the offer screen with that phone. Otherwise the
        // registration screen is routed first and the session is ended after that.
        if (currentUser.phone.isNotEmpty()) {
            router.routOfferta(currentUser.phone)
        } else {
            router.routRegistrationProfile()
            userSessionInteractor.logout()
        }
    }

    override fun goToEmptyCard(hostController: NavHostController) {
        router.routEmptyCard(hostController)
    }

    override fun goToCard(hostController: NavHostController, item: CardViewItem) {
        router.routCard(hostController, mapToView.mapItem(item))
    }

    /**
     * Overloads of goToEmptyCard and goToCard that also pass a sum, converted from Double to
     * Float.
     */
    override fun goToEmptyCard(hostController: NavHostController, sum: Double) {
        router.routEmptyCard(hostController, sum.toFloat())
    }

    override fun goToCard(hostController: NavHostController, item: CardViewItem, sum: Double) {
        router.routCard(hostController, mapToView.mapItem(item), sum.toFloat())
    }

    override fun goToTasks(hostController: NavHostController) {
        router.routTasks(hostController)
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    /**
     * All events are tagged with the executor wallet screen type and carry the caller's params
     * unchanged.
     */
    private fun sendEvent(eventType: EventType, params: Map<String, String>) {
        analytics.uiEvent(screenType = RemoteScreenType.EXECUTOR_WALLET, eventType = eventType, params = params)
    }
}
