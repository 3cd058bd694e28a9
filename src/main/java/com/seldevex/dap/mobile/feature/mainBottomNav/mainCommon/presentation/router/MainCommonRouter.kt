/*
 * Implements IMainCommonRouter on top of one MainActivity, which every method uses as context,
 * fragment-manager owner and navigation helper; the router keeps no state besides that reference.
 * Navigation-graph moves build a route string from fixed segment names plus caller values, then
 * pass it with the caller's NavHostController to activity.safeNavigate. Flows that must report
 * back go through activity.launchWithResult with the launcher the caller registered, so the result
 * lands in the caller, not here. Phone and map requests are handed to the activity. The two
 * system-settings intents are started only when some activity resolves them.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.router

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui.QRCodeScanActivity
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

/**
 * Turns each navigation request from the main screen into one of three things: a route string for
 * activity.safeNavigate, a started activity, or a dialog shown on the activity's
 * supportFragmentManager. Support messages are encoded into the path; other route arguments are
 * placed as they are, so each one stays a single segment only if it contains no '/'.
 */
class MainCommonRouter(private val activity: MainActivity)
    : IMainCommonRouter {

    override fun routStories(stories: StoryItem) {
        // The tag "StoryPlayerDialog" is the name under which supportFragmentManager can later
        // find this dialog.
        StoryPlayerDialog.newInstance(stories)
            .show(activity.supportFragmentManager, "StoryPlayerDialog")
    }

    override fun routFavoriteTasks(hostController: NavHostController) {
        with(hostController) {
            val favorite = NavigationItemState.Favorite.item
            // The route is read from the bottom-navigation item itself, so this stays in step with
            // whatever route NavigationItemState.Favorite declares; routCatalog does the same with
            // the Catalog item.
            activity.safeNavigate(hostController, favorite.route)
        }
    }

    override fun routCatalog(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Catalog.item.route)
    }

    /**
     * Uses the OffersCommonActivity.newIntent overload that takes a view type and the
     * nearby-distance flag; routFilters below uses the overload that takes a full FilterState.
     */
    override fun routTasks(type: FiltersViewType, fromNearbyDistance: Boolean) =
        activity.startActivity(OffersCommonActivity.newIntent(
            activity,
            type,
            fromNearbyDistance = fromNearbyDistance)
        )

    override fun routFilters(state: FilterState) =
        activity.startActivity(OffersCommonActivity.newIntent(activity, state))

    override fun routActions(hostController: NavHostController) {
        with(hostController) { activity.safeNavigate(hostController, "ProfileActions") }
    }

    /**
     * The id fills the last segment as given, so id "42" yields "MainCommonAction/42".
     */
    override fun routAction(hostController: NavHostController, id: String) = activity.safeNavigate(
        hostController,
        "MainCommonAction/$id")

    override fun routBonuses(hostController: NavHostController) {
        with(hostController) { activity.safeNavigate(hostController, "Bonuses/Active") }
    }

    /**
     * Only item.id is sent and the "Active" segment is fixed, so an item with id 5 yields
     * "BonusesScroll/Active/5".
     */
    override fun routBonus(hostController: NavHostController, item: BonusViewItem) {
        activity.safeNavigate(
            hostController,
            "BonusesScroll/Active/${item.id}")
    }

    override fun routBonusInfo(hostController: NavHostController, bonus: String) = with(hostController) {
        activity.safeNavigate(
            hostController,
            "BonusDetail/$bonus"
        )
    }

    /**
     * The caller registered the launcher, so the offer card's result is handled there; this method
     * only builds the intent for the given offer id.
     */
    override fun routOffer(id: Int, result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(result, OfferCardActivity.newIntent(activity, id))
    }

    /**
     * Shown as a dialog over the activity rather than as a graph destination, with
     * RoutMode.HostController passed to the fragment.
     */
    override fun routContacts() =
        OfflineHelpFragment.newInstance(routMode = RoutMode.HostController)
            .show(activity.supportFragmentManager, "OfflineHelpFragment")

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    override fun routCall(phone: String) = activity.openCallLink(phone)

    override fun routTutorial(item: String, hostController: NavHostController) = with(hostController) {
        activity.safeNavigate(hostController, "Tutorial/$item")
    }

    /**
     * On API 26 and later, the platform constant and EXTRA_APP_PACKAGE open this app's
     * notification settings. Older versions get the same action as a literal string plus the
     * "app_package" and "app_uid" extras.
     */
    override fun routAppSettings() {
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", activity.packageName)
                putExtra("app_uid", activity.applicationInfo.uid)
            }
        }
        // startActivity throws ActivityNotFoundException when no activity handles the intent, so
        // in that case the call is skipped and the method does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun routReferral(hostController: NavHostController) {
        with(hostController) { activity.safeNavigate(hostController, "ProfilePromoCode") }
    }

    override fun routAddPassport(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(result, PassportPhotoStartScreenActivity.newIntent(activity))
    }

    override fun routDocuments(hostController: NavHostController) = with(hostController) {
        activity.safeNavigate(hostController, "ProfileDocuments")
    }

    /**
     * The same id fills both trailing segments, so id 7 yields "ProfileDocumentInfo/7/7".
     */
    override fun routDocument(hostController: NavHostController, id: Int) = with(hostController) {
        activity.safeNavigate(hostController, "ProfileDocumentInfo/$id/$id")
    }

    /**
     * The Float is turned into text by its toString, so 1500.5f yields
     * "WalletTransactions/1500.5", while values of ten million or more come out in exponent form
     * such as "1.0E7".
     */
    override fun routPaymentsHistory(availableSum: Float, hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "WalletTransactions/$availableSum"
        )
    }

    override fun routEmptyCard(hostController: NavHostController) {
        // The segment is the string form of CardViewItemState.CardEmpty; routBankCard uses
        // CardViewItemState.Card the same way, followed by the card string.
        activity.safeNavigate(
            hostController,
            "BankCardEmpty/${CardViewItemState.CardEmpty}"
        )
    }

    override fun routBankCard(card: String, hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "BankCard/${CardViewItemState.Card}/$card"
        )
    }

    override fun runTransferSuccess(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "WalletWithdrawSuccess"
        )
    }

    override fun routFNSError() {
        activity.startActivity(FNSAccessErrorActivity.newIntent(activity))
    }

    override fun routSelfEmployment() = activity.startActivity(ExecutorNotSelfEmploymentActivity.newIntent(activity))

    override fun routNotPartnership() = activity.startActivity(ExecutorNotPartnershipActivity.newIntent(activity))

    /**
     * Task cards opened from here always carry TaskStatusType.Active as their source.
     */
    override fun routTask(id: Int) = activity.startActivity(
        TaskCardActivity.newIntent(activity, id, source = TaskStatusType.Active)
    )

    override fun routTaskSheet(id: Int, hostController: NavHostController) {
        // The status segment is fixed to TaskStatus.Completed whatever the task's state; only the
        // id varies, e.g. id 12 becomes the last segment "12".
        activity.safeNavigate(
            hostController,
            "TasksSheet/${TaskStatus.Completed}/$id"
        )
    }

    /**
     * Of the two overloads, this one hands the coordinates and place to activity.openMap, and the
     * other starts a ready-made intent directly.
     */
    override fun routToMap(id: Int, latitude: Double, longitude: Double, place: String) =
        activity.openMap(id, latitude, longitude, place)

    override fun routToMap(intent: Intent) = activity.startActivity(intent)

    /**
     * Uri.encode escapes '/' and spaces, so a message like "a/b c" becomes the single segment
     * "a%2Fb%20c". The type segment is fixed to TakeTask and written through its string form,
     * whereas the general routSupport overload writes type.name.
     */
    override fun routTaskSupport(message: String, hostController: NavHostController, activityId: Int) {
        activity.safeNavigate(
            hostController,
            "SupportChatInitType/${Uri.encode(message)}/${SupportInitMessageType.TakeTask}/$activityId"
        )
    }

    /**
     * The PhotoCheckActivity intent is built for the given work with WorkType.START, and its
     * result returns through the caller's launcher.
     */
    override fun routStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        val intent = PhotoCheckActivity.newIntent(
            activity,
            work,
            WorkType.START
        )
        activity.launchWithResult(result, intent)
    }

    /**
     * Opens the app details screen in system settings; the URI "package:<packageName>" selects
     * this app.
     */
    override fun routLocationSettings() = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.packageName, null)
    ).apply {
        // Starts the settings screen in its own task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.let {
        // As in routAppSettings, startActivity is called only when an activity resolves the
        // intent; let makes the whole expression return Unit.
        if (it.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(it)
        }
    }

    override fun routSupport(
        hostController: NavHostController,
        message: String,
        type: SupportInitMessageType,
        activityId: Int
    ) {
        // General form of routTaskSupport: any SupportInitMessageType can be sent, by name, and
        // the message is percent-encoded so it stays one segment.
        activity.safeNavigate(
            hostController,
            "SupportChatInitType/${Uri.encode(message)}/${type.name}/$activityId"
        )
    }

    /**
     * Targets a different destination, "SupportChatPresetMessage", which carries only the encoded
     * message and activityId, with no type segment.
     */
    override fun routSupport(hostController: NavHostController, message: String, activityId: Int) {
        activity.safeNavigate(
            hostController,
            "SupportChatPresetMessage/${Uri.encode(message)}/$activityId"
        )
    }

    /**
     * Starts the same ExecutorNotSelfEmploymentActivity intent as routSelfEmployment.
     */
    override fun routNotSelfEmployment() =
        activity.startActivity(ExecutorNotSelfEmploymentActivity.newIntent(activity))

    /**
     * Shown as a dialog fragment on the activity rather than through the navigation graph;
     * filters, link and recommenderType are passed through unchanged.
     */
    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        vacancyId: Int,
        recommenderType: RecommenderType
    ) {
        // vacancyId is passed on as activityId.
        MarketplaceListFilteredFragment.newInstance(
            filters,
            link,
            false,
            recommenderType = recommenderType,
            activityId = vacancyId
        ).show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    override fun routWalletEmptyCard(hostController: NavHostController) {
        // Both wallet card routes place SheetType.WalletRequestWidget after the card state and end
        // with a literal "true" segment; routWalletCard also inserts the card string before that
        // segment.
        activity.safeNavigate(
            hostController,
            "WalletBankCardEmpty/${CardViewItemState.CardEmpty}/${SheetType.WalletRequestWidget}/true"
        )
    }

    override fun routWalletCard(hostController: NavHostController, card: String) {
        activity.safeNavigate(
            hostController,
            "WalletBankCardDelete/${CardViewItemState.CardDelete}/${SheetType.WalletRequestWidget}/$card/true"
        )
    }

    /**
     * The scanner receives the work type and vacancyId, and its result comes back through the
     * caller's launcher.
     */
    override fun routQRCodeScan(workType: WorkType, vacancyId: Int, result: ActivityResultLauncher<Intent>) = activity.launchWithResult(
        result,
        QRCodeScanActivity.newIntent(activity, workType, vacancyId)
    )
}
