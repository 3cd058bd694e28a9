/*
 * Turns profile-screen actions into navigation from MainActivity, implementing IProfileRouter.
 * In-app screens are reached by building a route string and passing it, with the caller's
 * NavHostController, to activity.safeNavigate. Other screens open as Intents started from the
 * activity, or through activity.launchWithResult when the caller supplies an
 * ActivityResultLauncher, so results go back to whoever registered that launcher. Arguments are
 * inserted into routes as raw path segments with no encoding. routToStart, routRegistration and
 * routOfferta finish MainActivity after starting their target.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.router

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

import timber.log.Timber

/**
 * Holds the activity that every route starts from; medBookId is fixed at construction and is the
 * only id routMeedbook sends.
 */
class ProfileRouter(
    private val activity: MainActivity,
    private val medBookId: Int
) : IProfileRouter {

    override fun routAppReview() {
        val uri = Uri.parse(
            String.format(
                "%s?id=%s", "market://details", activity
                    .packageName
            )
        )
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        // startActivity throws when no installed app handles the market scheme; the catch logs the
        // error and starts the same intent again through a system chooser with an empty title.
        try {
            activity.startActivity(goToMarket)
        } catch (e: Exception) {
            Timber.e(e)
            activity.startActivity(
                Intent.createChooser(
                    goToMarket,
                    ""
                )
            )
        }
    }

    override fun routProfileEdit(user: String, hostController: NavHostController) {
        // The user string is inserted unchanged as the path segment after ProfileEdit/.
        activity.safeNavigate(hostController, "ProfileEdit/${user}")
    }

    override fun routNotSelfEmployment() {
        activity.startActivity(ExecutorNotSelfEmploymentActivity.newIntent(context = activity))
    }

    override fun routFNSInformation(codeInn: String, hostController: NavHostController) {
        // codeInn fills the single argument segment of the ProfileFiscal route.
        activity.safeNavigate(hostController = hostController, route = "ProfileFiscal/${codeInn}")
    }

    override fun routPassport(result: ActivityResultLauncher<Intent>) {
        // Starts the passport photo flow; its result goes to the launcher the caller passed in,
        // not to this router.
        activity.launchWithResult(
            launcher = result,
            intent = PassportPhotoStartScreenActivity.newIntent(context = activity)
        )
    }

    override fun routBack(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
    }

    override fun routProfileDocuments(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileDocuments")
    }

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    override fun routPromoCode(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfilePromoCode")
    }

    override fun routPermanentVacancies(link: String, hostController: NavHostController) {
        // Browser routes take a link followed by two boolean segments; this call passes true then
        // false, while routActionsWebView passes false twice.
        activity.safeNavigate(
            hostController,
            "Browser/${link}/true/false"
        )
    }

    override fun routHelp(role: UserRole, hostController: NavHostController) {
        // The role's value property, not its enum name, becomes the path segment.
        activity.safeNavigate(
            hostController,
            "ProfileQuestions/${role.value}"
        )
    }

    override fun routAboutVentra(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileAboutVentra")
    }

    override fun routBonuses(hostController: NavHostController) {
        activity.safeNavigate(hostController, "Bonuses/Active")
    }

    override fun routActionsWebView(link: String, hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "Browser/${link}/false/false"
        )
    }

    override fun routActions(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileActions")
    }

    override fun routEmptyCard(hostController: NavHostController) {
        // CardViewItemState.CardEmpty is inserted through its string form as the route's first
        // argument.
        activity.safeNavigate(
            hostController = hostController,
            route = "BankCardEmpty/${CardViewItemState.CardEmpty}"
        )
    }

    override fun routCard(hostController: NavHostController, card: String) {
        // Uses the same route shape as the empty-card case, with the Card state followed by the
        // card string.
        activity.safeNavigate(
            hostController = hostController,
            route = "BankCard/${CardViewItemState.Card}/${card}"
        )
    }

    override fun routWalletCard(hostController: NavHostController, card: String) {
        // Wallet card routes add SheetType.WalletRequestAll after the card state and end with a
        // trailing true; here the card string sits between the sheet type and that true.
        activity.safeNavigate(
            hostController = hostController,
            route = "WalletBankCardDelete/${CardViewItemState.CardDelete}/${SheetType.WalletRequestAll}/${card}/true"
        )
    }

    override fun routWalletEmptyCard(hostController: NavHostController) {
        // The same wallet shape without a card segment: state, then sheet type, then true.
        activity.safeNavigate(
            hostController = hostController,
            route = "WalletBankCardEmpty/${CardViewItemState.CardEmpty}/${SheetType.WalletRequestAll}/true"
        )
    }

    override fun routMessages(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileMessages")
    }

    override fun routMeedbook() {
        // medBookId is passed for both id parameters of PhotoDocumentInfoActivity.newIntent.
        activity.startActivity(
            PhotoDocumentInfoActivity.newIntent(
                activity,
                medBookId,
                medBookId
            )
        )
    }

    override fun routMakeCall(phone: String) {
        activity.openCallLink(phone)
    }

    override fun routToStart() {
        // The logout extra is set to true. CLEAR_TOP together with SINGLE_TOP removes the
        // activities above an existing LaunchActivity in the task and hands the intent to that
        // instance instead of creating another one.
        Intent(activity, LaunchActivity::class.java).apply {
            putExtra("logout", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }.also {
            activity.startActivity(it)
            // MainActivity is finished so it does not stay in the back stack behind the start
            // screen.
            activity.finish()
        }
    }

    override fun routCamera(result: ActivityResultLauncher<Intent>) {
        // Opens the in-app camera screen in avatar mode; its result comes back through the
        // caller's launcher.
        activity.launchWithResult(
            result, ChatPhotoActivity.newIntent(
                context = activity,
                photoType = PhotoType.Avatar
            )
        )
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        // Gallery picking is handed to the activity, and the result goes to the launcher the
        // caller owns.
        activity.openGallery(resultLauncher = result)
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        activity.safeNavigate(hostController = hostController, route = "Tutorial/${item}")
    }

    override fun routTask(id: Int, result: ActivityResultLauncher<Intent>) {
        // Opens the task card for this id, with false as the third argument, and reports back
        // through the launcher.
        activity.launchWithResult(
            result,
            TaskCardActivity.newIntent(activity, id, false)
        )
    }

    override fun routRegistration() {
        // Onboarding starts at phone input for an executor, with the profile section passed as its
        // main section type.
        val intent =
            OnboardingActivity.newIntent(
                context = activity,
                stepType = OnboardingStepType.PhoneInput,
                role = UserRole.EXECUTOR,
                mainSectionType = MainSectionType.Profile
            )
        // The onboarding intent gets NEW_TASK and CLEAR_TOP, and finishing the activity afterwards
        // removes MainActivity from beneath onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routOfferta(phone: String) {
        // Goes straight to the Offerta step for an executor with the given phone; unlike
        // routRegistration, no main section type is passed.
        val intent = OnboardingActivity.newIntent(
            context = activity,
            stepType = OnboardingStepType.Offerta,
            role = UserRole.EXECUTOR,
            phone = phone
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routWalletProfile(hostController: NavHostController) {
        activity.safeNavigate(hostController = hostController, route = "ProfileWallet")
    }

    override fun routTasks(hostController: NavHostController) {
        // Tab destinations reuse the route strings defined on NavigationItemState items, as
        // routBack does for Main.
        activity.safeNavigate(hostController, NavigationItemState.Tasks.item.route)
    }

    override fun routFavorite(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Favorite.item.route)
    }
}
