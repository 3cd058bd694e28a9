/*
 * OfferCardRouter carries out the offer card's navigation requests against the one BaseActivity it
 * is given, and keeps no other state. Most requests start a screen through that screen's newIntent
 * factory. Others show a dialog on the activity's supportFragmentManager, finish the activity with
 * a result code, or hand a system intent (dial, view, send) or clipboard text to Android. The
 * overloads that take a NavHostController ignore it: they either forward to the matching
 * activity-based method or only write a debug log.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.router

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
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
import com.seldevex.dap.mobile.core.ui.BaseActivity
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
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData


import timber.log.Timber

class OfferCardRouter(private val activity: BaseActivity): IOfferCardRouter {

    /**
     * Builds one geo URI and lists the apps that can open it. For example, latitude 55.75,
     * longitude 37.61 and place "Red Square" give "geo:55.75,37.61?q=Red%20Square".
     * BottomSheetMapDialog is shown even when no app resolves, and then it gets an empty list.
     */
    override fun routMap(latitude: Double, longitude: Double, place: String) {
        val geoUri = "geo:$latitude,$longitude?q=${Uri.encode(place)}"
        val mapIntent = Intent( Intent.ACTION_VIEW, Uri.parse(geoUri))
        val applications = arrayListOf<IntentApplication>()
        val availableActivities: List<ResolveInfo> = activity.packageManager.queryIntentActivities(mapIntent, 0)
        if (availableActivities.isNotEmpty()) {
            availableActivities.forEach { appInfo ->
                val application = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                application.setPackage(appInfo.activityInfo.packageName)
                applications.add(IntentApplication(application, appInfo))
            }
        }

        val dialog = BottomSheetMapDialog.newInstance(applications, place)
        dialog.show(activity.supportFragmentManager, "BottomSheetMapDialog")
    }

    /**
     * ACTION_DIAL only opens a dialer with the number filled in and does not place the call. The
     * chooser, shown with an empty title, lets the user pick the dialer app.
     */
    override fun routPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Any app that handles the link's URI can open it. The chooser makes the user pick one each
     * time instead of using a saved default.
     */
    override fun routTelegram(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routOffer(offerId: Int) {
        activity.startActivity(OfferCardActivity.newIntent(activity, offerId))
    }

    /**
     * The prepared intent is started exactly as given, with nothing added or checked here.
     */
    override fun routMap(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun routProfileDocumentList() {
        activity.startActivity(ProfileDocumentListActivity.newIntent(activity))
    }

    override fun routProfileDocument(templateId: Int) {
        activity.startActivity(PhotoDocumentInfoActivity.newIntent(activity, 0, templateId))
    }

    override fun routCategories() {
        activity.startActivity(SelectCategoryActivity.newIntent(activity))
    }

    /**
     * The controller is ignored, so this behaves the same as routBack.
     */
    override fun routBack(hostController: NavHostController) {
        routBack()
    }

    override fun routBack() {
        activity.finish()
    }

    /**
     * RESULT_FIRST_USER differs from RESULT_OK and RESULT_CANCELED. A caller that started this
     * screen for a result can therefore tell this exit apart from a plain back.
     */
    override fun routBackByTakeOffer() {
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    /**
     * The result code -2 is also distinct from RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1). The given extras go back to the caller inside the result intent.
     */
    override fun routBackByDeeplink(extras: Bundle) {
        activity.setResult(-2, Intent().putExtras(extras))
        activity.finish()
    }

    override fun routTutorial(item: TutorialsData) {
        val dialog = TutorialDialog.newInstance(item)
        dialog.show(activity.supportFragmentManager, "TutorialDialog")
    }

    /**
     * Nothing is shown for this overload; it only logs that no action is required.
     */
    override fun routTutorial(item: String, hostController: NavHostController) {
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    override fun routRegistration() {
        // Opens onboarding at phone input for the EXECUTOR role. CLEAR_TOP removes activities
        // above an existing onboarding instance, and finishing afterwards keeps this screen off
        // the back stack.
        val intent = OnboardingActivity.newIntent(activity, OnboardingStepType.PhoneInput, UserRole.EXECUTOR)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Launches through the caller's launcher, so the onboarding result reaches that launcher's
     * callback and does not arrive here.
     */
    override fun routDeeplinkRegistration(result: ActivityResultLauncher<Intent>, leadData: LeadData) {
        val intent = DeeplinkOnboardingActivity.newIntent(activity, leadData)
        activity.launchWithResult(result, intent)
    }

    /**
     * Uses the same flags and finish as routRegistration, but starts at the Offerta step and
     * passes the phone on.
     */
    override fun routOfferta(phone: String) {
        val intent = OnboardingActivity.newIntent(activity, OnboardingStepType.Offerta, UserRole.EXECUTOR, phone)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routAddPassport() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
    }

    override fun routSupportBottomNav() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routTaskReview(offerId: Int, sourceType: OfferSourceType) {
        activity.startActivity(TaskReviewActivity.newIntent(activity, offerId, sourceType))
    }

    /**
     * The controller is ignored, and the activity-based variant starts TaskReviewActivity.
     */
    override fun routTaskReview(offerId: Int, sourceType: OfferSourceType, hostController: NavHostController) {
        routTaskReview(offerId, sourceType)
    }

    override fun routCopyTaskId(id: String) {
        // The system ClipboardManager is fetched on each call rather than held in a field.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text with a null label, and setting it replaces whatever the clipboard
        // held.
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * All parameters go to BrowserActivity unchanged.
     */
    override fun routWebView(link: String, categoryId: Int, courseId: String, vacancyId: Int, authEnable: Boolean) {
        activity.startActivity(BrowserActivity.newIntent(activity, link, categoryId, courseId, vacancyId, authEnable))
    }

    /**
     * Sends the link as plain text through ACTION_SEND. The null chooser title leaves the system's
     * default title in place.
     */
    override fun routShare(link: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    override fun routLink(link: AppLink) {
        activity.openLink(link)
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }

    /**
     * The filtered list opens as a fragment shown over the current screen, so the offer card stays
     * underneath. The three booleans are fixed to false, false and true, and their meaning is set
     * by newInstance.
     */
    override fun routFilteredMarketplace(filters: OffersFilteredFilterData, link: String, recommenderType: RecommenderType, activityId: Int) {
        val fragment = MarketplaceListFilteredFragment.newInstance(filters, link, false, false, true, recommenderType, activityId)
        fragment.show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    override fun routTasks() {
        // Starts MainActivity on the Tasks section without adding any intent flags.
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.Tasks))
    }

    /**
     * The story item opens in a StoryPlayerDialog on top of the offer card.
     */
    override fun routInstructions(stories: StoryItem) {
        val dialog = StoryPlayerDialog.newInstance(stories)
        dialog.show(activity.supportFragmentManager, "StoryPlayerDialog")
    }

}
