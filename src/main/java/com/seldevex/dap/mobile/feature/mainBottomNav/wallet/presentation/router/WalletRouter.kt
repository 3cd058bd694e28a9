/*
 * Turns wallet screen actions into navigation. Most methods build a slash-separated route string
 * from their arguments and pass it, with the caller's NavHostController, to MainActivity's
 * safeNavigate. The others start activities outside the nav graph: an external app or its store
 * page, OffersCommonActivity, or OnboardingActivity, which replaces MainActivity. The router holds
 * no state besides the activity it was built with, so each call stands alone.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.router

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

import timber.log.Timber

class WalletRouter(
    private val activity: MainActivity
) : IWalletRouter {

    /**
     * Asks the package manager for the launch intent of a fixed external package.
     * getLaunchIntentForPackage returns null when that package has no launchable activity, and the
     * block below then falls back to the store page.
     */
    override fun routTax() {
        val packageManager = activity.packageManager
        var intent: Intent? = packageManager.getLaunchIntentForPackage(
            "com.gnivts.selfemployed",
        )

        // Fall back to the store page when the tax app is not installed
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.gnivts.selfemployed")
        }
        // NEW_TASK is added to whichever intent was chosen, so the external app or store opens in
        // its own task rather than on MainActivity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // startActivity throws when no activity can handle the intent. The error is logged and the
        // same intent is retried wrapped in a system chooser.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }

    /**
     * Returns to the Profile tab route and passes clearNavOption() as the navigation options for
     * this call.
     */
    override fun routBackProfile(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            NavigationItemState.Profile.item.route,
            clearNavOption()
        )
    }

    /**
     * The route becomes Tutorial/<item>; for example, item "fns" gives Tutorial/fns.
     */
    override fun routTutorial(item: String, hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "Tutorial/$item"
        )
    }

    /**
     * Unlike routBrowserLink, this leaves the nav graph alone and hands the link to
     * MainActivity.openBrowser.
     */
    override fun routLink(link: String) {
        activity.openBrowser(link)
    }

    /**
     * Builds Browser/<link>/false/<authEnable>, where the middle flag is always false from here.
     * For example, link "x" with authEnable true gives Browser/x/false/true.
     */
    override fun routBrowserLink(
        link: String,
        hostController: NavHostController,
        authEnable: Boolean
    ) {
        activity.safeNavigate(
            hostController,
            "Browser/$link/${false}/${authEnable}"
        )
    }

    /**
     * The status segment is the enum constant's name and the Float uses its default toString. For
     * example, sum 150.5 and user "u1" give WalletPayments/<name>/150.5/u1.
     */
    override fun routPaymentHistory(
        sum: Float,
        user: String,
        hostController: NavHostController,
        type: PaymentsStatus
    ) {
        activity.safeNavigate(
            hostController,
            "WalletPayments/${type.name}/${sum}/${user}"
        )
    }

    /**
     * Uses the same WalletPayments route shape as routPaymentHistory, but the status segment is
     * the fixed text Pending instead of a PaymentsStatus name.
     */
    override fun routPendingPayment(
        sum: Float,
        user: String,
        hostController: NavHostController
    ) {
        activity.safeNavigate(
            hostController,
            "WalletPayments/${"Pending"}/${sum}/${user}"
        )
    }

    /**
     * Same as routPendingPayment, with Agreement as the fixed status segment.
     */
    override fun routAgreementPayment(
        sum: Float,
        user: String,
        hostController: NavHostController
    ) {
        activity.safeNavigate(
            hostController,
            "WalletPayments/${"Agreement"}/${sum}/${user}"
        )
    }

    /**
     * The route is WalletTransactions/<sum>; a zero balance gives WalletTransactions/0.0.
     */
    override fun routTransactions(sum: Float, hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "WalletTransactions/${sum}"
        )
    }

    /**
     * Opens onboarding at the phone input step as an executor, tagged with the ProfileWallet
     * section. CLEAR_TOP plus NEW_TASK and the finish() call remove MainActivity, so going back
     * does not return to the wallet.
     */
    override fun routRegistrationProfile() {
        val intent = OnboardingActivity.newIntent(
            activity,
            stepType = OnboardingStepType.PhoneInput,
            role = UserRole.EXECUTOR,
            mainSectionType = MainSectionType.ProfileWallet,
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens onboarding directly at the Offerta step with the given phone. It drops MainActivity
     * the same way as routRegistrationProfile but passes no mainSectionType.
     */
    override fun routOfferta(phone: String) {
        val intent = OnboardingActivity.newIntent(
            activity,
            stepType = OnboardingStepType.Offerta,
            role = UserRole.EXECUTOR,
            phone = phone
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The two routCard overloads go to different destinations. This one, without a sum, opens
     * WalletBankCardDelete with the CardDelete state, the card and a trailing false; the other
     * opens WalletWithdrawCard with the sum as its last segment.
     */
    override fun routCard(hostController: NavHostController, card: String) {
        activity.safeNavigate(
            hostController,
            "WalletBankCardDelete/${CardViewItemState.CardDelete}/${SheetType.WalletRequestAll}/${card}/${false}"
        )
    }

    /**
     * Card-less counterpart for the bank card screen: WalletBankCardEmpty with the CardEmpty state
     * and no card segment.
     */
    override fun routEmptyCard(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "WalletBankCardEmpty/${CardViewItemState.CardEmpty}/${SheetType.WalletRequestAll}/${false}"
        )
    }

    override fun routCard(
        hostController: NavHostController,
        card: String,
        sum: Float
    ) {
        activity.safeNavigate(
            hostController,
            "WalletWithdrawCard/${CardViewItemState.Card}/${SheetType.WalletRequestAll}/${card}/${sum}"
        )
    }

    /**
     * Withdraw route for when no card is passed: it keeps the state and sheet segments and ends
     * with the sum. For example, sum 250.0 gives WalletWithdrawEmpty/<state>/<sheet>/250.0.
     */
    override fun routEmptyCard(hostController: NavHostController, sum: Float) {
        activity.safeNavigate(
            hostController,
            "WalletWithdrawEmpty/${CardViewItemState.Card}/${SheetType.WalletRequestAll}/${sum}"
        )
    }

    /**
     * Switches the host to Main first and then starts OffersCommonActivity with the Main filter
     * view, so the host is already on Main under the new activity.
     */
    override fun routTasks(hostController: NavHostController) {
        activity.safeNavigate(hostController, "Main")
        activity.startActivity(OffersCommonActivity.newIntent(activity, FiltersViewType.Main))
    }

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    companion object
}
