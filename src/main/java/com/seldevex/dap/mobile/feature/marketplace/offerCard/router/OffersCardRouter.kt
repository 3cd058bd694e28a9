/*
 * Turns offer-card navigation requests into Android actions on one MainActivity. Most methods
 * build an Intent and start it from that activity. Some show a dialog or sheet on its support
 * fragment manager, and a few write to the clipboard or set a result. Overloads that take a
 * NavHostController navigate inside that controller by string route instead of starting
 * activities. Apart from the activity reference it keeps no state. routRegistration, routOfferta
 * and routBackByDeeplink also finish the activity.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import timber.log.Timber

/**
 * Every route goes through this activity: its package manager, fragment manager, result handling
 * and helper methods such as safeNavigate and openLink.
 */
class OffersCardRouter(private val activity: MainActivity) : IOfferCardRouter {

    /**
     * Lists every installed app that can handle a geo URI and lets the user pick one in a bottom
     * sheet. For latitude 55.75, longitude 37.61 and place "Red Square", the URI is
     * "geo:55.75,37.61?q=Red%20Square", because Uri.encode percent-escapes the place text.
     */
    override fun routMap(latitude: Double, longitude: Double, place: String) {

        val intent = Intent(Intent.ACTION_VIEW,
            "geo:$latitude,$longitude?q=${Uri.encode(place)}".toUri()
        )

        val listIntent = ArrayList<IntentApplication>()
        // Flags 0 means no resolve filtering flags, so the result is every activity that matches
        // the generic geo intent.
        val listResolve: MutableList<ResolveInfo> =
            activity.packageManager.queryIntentActivities(intent, 0)
        if (listResolve.isNotEmpty()) {
            for (info in listResolve) {
                // A fresh intent is built for each app rather than reusing the query intent, so
                // setting the package on one entry does not affect the others.
                listIntent.add(
                    IntentApplication(
                        Intent(
                            Intent.ACTION_VIEW,
                            "geo:$latitude,$longitude?q=${Uri.encode(place)}".toUri()
                        ).apply {
                            // Pinning the package sends this intent straight to that app instead
                            // of a system picker.
                            `package` = info.activityInfo.packageName
                        },
                        info
                    )
                )
            }
        }
        // The sheet is shown even when no app resolved, in which case it receives an empty list.
        BottomSheetMapDialog.newInstance(listIntent, place)
            .show(activity.supportFragmentManager, "BottomSheetMapDialog")
    }

    override fun routPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is involved.
        val call = Intent(Intent.ACTION_DIAL)
        call.data = "tel:$phone".toUri()
        // The chooser has an empty title and lets the user pick among dialer apps.
        activity.startActivity(Intent.createChooser(call, ""))
    }

    override fun routTelegram(link: String) {
        // The link is parsed as-is into a view intent, so any scheme the string carries decides
        // which apps can open it.
        val telegram = Intent(Intent.ACTION_VIEW, link.toUri())
        activity.startActivity(Intent.createChooser(telegram, ""))
    }

    override fun routOffer(offerId: Int) {
        val intent = OfferCardActivity.newIntent(activity, offerId)
        activity.startActivity(intent)
    }

    override fun routMap(intent: Intent) {
        // Starts the given intent as-is, with no chooser and no resolution step.
        activity.startActivity(intent)
    }

    override fun routProfileDocumentList() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.TaskDocuments))
    }

    override fun routProfileDocument(templateId: Int) {
        // The template id travels as the third argument of MainActivity.newIntent alongside the
        // TaskDocumentInfo section.
        activity.startActivity(
            MainActivity.newIntent(activity, MainSectionType.TaskDocumentInfo, templateId)
        )
    }

    override fun routCategories() {
        activity.startActivity(SelectCategoryActivity.newIntent(activity))
    }

    override fun routTutorial(item: TutorialsData) {
        // This overload does no navigation. It only writes a debug log entry.
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        // The item is inserted raw into the route, so "intro" becomes "Tutorial/intro". It must
        // match a destination registered on the controller.
        activity.safeNavigate(hostController, "Tutorial/$item")
    }

    override fun routBack() {
        activity.onHandleOnBackPressed()
    }

    override fun routBackByTakeOffer() {
        // Same handling as plain routBack. The take-offer case has no distinct behaviour here.
        activity.onHandleOnBackPressed()
    }

    override fun routBack(hostController: NavHostController) {
        // The flag is stored on the previous entry before popping, so the screen being returned to
        // can read it from its saved state. If there is no previous entry the set is skipped, but
        // the pop still runs.
        hostController.previousBackStackEntry?.savedStateHandle?.set("MARKETPLACE_SAVE_REQUEST_KEY", true)
        hostController.popBackStack()
    }

    override fun routRegistration() {
        val intent =
            OnboardingActivity.newIntent(
                activity,
                OnboardingStepType.PhoneInput,
                UserRole.EXECUTOR,
                mainSectionType = MainSectionType.Main
            ).apply {
                // NEW_TASK with CLEAR_TOP starts onboarding fresh. The finish below removes the
                // current activity so back does not return to it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routDeeplinkRegistration(result: ActivityResultLauncher<Intent>, leadData: LeadData) {
        // Uses the caller's launcher so the onboarding result comes back to that caller's
        // callback, not to this router.
        activity.launchWithResult(result, DeeplinkOnboardingActivity.newIntent(activity, leadData))
    }

    override fun routBackByDeeplink(extras: Bundle) {
        // Copies all given extras into a new Intent. The result code -2 differs from RESULT_OK
        // (-1) and RESULT_CANCELED (0), so the caller must check for it explicitly.
        Intent().apply { putExtras(extras) }.let {
            activity.setResult(-2, it)
        }
        activity.finish()
    }

    override fun routOfferta(phone: String) {
        val intent =
            OnboardingActivity.newIntent(
                activity,
                OnboardingStepType.Offerta,
                UserRole.EXECUTOR,
                phone
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routAddPassport() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
    }

    /**
     * Not part of the interface. It is exposed directly and also reached through
     * routSupportBottomNav.
     */
    fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routSupportBottomNav() {
        routSupport()
    }

    override fun routTaskReview(offerId: Int, sourceType: OfferSourceType) {
        activity.startActivity(TaskReviewActivity.newIntent(activity, offerId, sourceType))
    }

    override fun routTaskReview(
        offerId: Int,
        sourceType: OfferSourceType,
        hostController: NavHostController
    ) {
        // The offer id forms the route, so 42 becomes "TaskReview/42". Unlike the other overload,
        // no TaskReviewActivity is started.
        activity.safeNavigate(
            hostController,
            "TaskReview/$offerId"
        )
    }

    override fun routCopyTaskId(id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and replaces whatever is currently on the primary clipboard.
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    override fun routWebView(
        link: String,
        categoryId: Int,
        courseId: String,
        vacancyId: Int,
        authEnable: Boolean
    ) {
        activity.startActivity(
            BrowserActivity.newIntent(
                activity,
                link,
                categoryId,
                courseId,
                vacancyId,
                authEnable
            )
        )
    }

    override fun routLink(link: AppLink) {
        activity.openLink(link)
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }

    /**
     * Opens the filtered list as a fragment dialog with isDeeplinkRequest fixed to false and
     * isRecommender fixed to true.
     */
    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    ) {
        MarketplaceListFilteredFragment.newInstance(
            filters, link, isDeeplinkRequest = false,
            isRecommender = true,
            recommenderType = recommenderType, activityId = activityId
        ).show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    override fun routShare(link: String) {
        // A plain-text send intent. A null chooser title makes the system show its default share
        // sheet.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        activity.startActivity(shareIntent)
    }

    override fun routTasks() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.Tasks))
    }

    override fun routInstructions(stories: StoryItem) {
        // Shows the story player as a dialog tagged "StoryPlayerDialog" on the activity's fragment
        // manager.
        StoryPlayerDialog.newInstance(stories)
            .show(activity.supportFragmentManager, "StoryPlayerDialog")
    }

}
