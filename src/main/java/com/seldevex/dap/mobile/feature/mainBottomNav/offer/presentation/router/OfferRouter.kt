/*
 * Turns the offer screen's navigation requests into actions on one FragmentActivity. These are
 * starting activities and system choosers, showing dialogs and sheets through its support fragment
 * manager, and writing to the clipboard. Map and phone routes build URIs and intents, while the
 * registration routes replace the current activity by finishing it after launch. Many routes that
 * the shared offer-card router contract requires are answered only with a debug log through
 * noAction. No state is kept apart from the activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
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
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import timber.log.Timber

/**
 * Holds the activity for the router's whole life. It must be a FragmentActivity because dialogs
 * are shown through supportFragmentManager.
 */
class OfferRouter(
    private val activity: FragmentActivity
) : IOfferRouter {

    override fun routMap(latitude: Double, longitude: Double, place: String) {
        // Builds a geo URI with the encoded place as the query. For example, 55.75, 37.61 and "Red
        // Square" give geo:55.75,37.61?q=Red%20Square.
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            "geo:$latitude,$longitude?q=${Uri.encode(place)}".toUri()
        )

        // Lists every installed activity that can handle that URI. Each one gets its own copy of
        // the intent pinned to its package, so picking an entry opens that app directly rather
        // than the system chooser.
        val pkgAppsList = activity.packageManager.queryIntentActivities(mapIntent, 0)
        val listIntentApplication = ArrayList<IntentApplication>()
        if (pkgAppsList.isNotEmpty()) {
            pkgAppsList.forEach { resolveInfo ->
                val newIntent = Intent(
                    Intent.ACTION_VIEW,
                    "geo:$latitude,$longitude?q=${Uri.encode(place)}".toUri()
                )
                newIntent.setPackage(resolveInfo.activityInfo.packageName)
                listIntentApplication.add(IntentApplication(newIntent, resolveInfo))
            }
        }

        // The sheet is shown even when no app matched, in which case its list is empty.
        val bottomSheetMapDialog =
            BottomSheetMapDialog.newInstance(listIntentApplication, place)
        bottomSheetMapDialog.show(activity.supportFragmentManager, "BottomSheetMapDialog")
    }

    override fun routPhone(phone: String) {
        // ACTION_DIAL only fills the number into a dialer and does not place the call, so no call
        // permission is involved.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phone".toUri()
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routTelegram(link: String) {
        // Any URI is accepted here, and the chooser with an empty title lets the user pick the app
        // that handles it.
        val intent = Intent(Intent.ACTION_VIEW, link.toUri())
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routMap(intent: Intent) {
        // Starts the intent exactly as given, with no chooser. If nothing can handle it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(intent)
    }

    override fun routRegistration() {
        val intent = OnboardingActivity.newIntent(
            activity,
            stepType = OnboardingStepType.PhoneInput,
            role = UserRole.EXECUTOR,
            mainSectionType = MainSectionType.Main
        )
        // CLEAR_TOP with NEW_TASK starts onboarding at phone input as a fresh task entry.
        // Finishing this activity afterwards means back does not return to the offer.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routDeeplinkRegistration(result: ActivityResultLauncher<Intent>, leadData: LeadData) {
        val intent = DeeplinkOnboardingActivity.newIntent(activity, leadData)
        try {
            // launch throws IllegalStateException when the launcher is not registered. The
            // fallback starts the same intent plainly, so in that case no result reaches the
            // launcher's callback.
            result.launch(intent)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            activity.startActivity(intent)
        }
    }

    override fun routBackByDeeplink(extras: Bundle) {
        // Custom result code understood by the caller as a return from the deeplink flow
        activity.setResult(-2, Intent().putExtras(extras))
        // finish must come after setResult so the caller receives the code and the extras.
        activity.finish()
    }

    override fun routOfferta(phone: String) {
        // Works like registration but opens the offerta step for the given phone, and no main
        // section is passed.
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

    override fun routCopyTaskId(id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label and replaces whatever the primary clip was.
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    override fun routOffer(offerId: Int) {
       noAction()
    }

    override fun routProfileDocumentList() {
        noAction()
    }

    override fun routProfileDocument(templateId: Int) {
        noAction()
    }

    override fun routCategories() {
        noAction()
    }

    override fun routTutorial(item: TutorialsData) {
        noAction()
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        noAction()
    }

    override fun routBack() {
        noAction()
    }

    override fun routBackByTakeOffer() {
        noAction()
    }

    override fun routBack(hostController: NavHostController) {
        noAction()
    }

    override fun routAddPassport() {
        noAction()
    }

    override fun routSupportBottomNav() {
        noAction()
    }

    override fun routTaskReview(offerId: Int, sourceType: OfferSourceType) {
        noAction()
    }

    override fun routTaskReview(
        offerId: Int,
        sourceType: OfferSourceType,
        hostController: NavHostController
    ) {
        noAction()
    }

    override fun routWebView(
        link: String,
        categoryId: Int,
        courseId: String,
        vacancyId: Int,
        authEnable: Boolean
    ) {
        noAction()
    }

    override fun routLink(link: AppLink) {
        noAction()
    }

    override fun routCopyLink(link: String) {
        noAction()
    }

    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData, link: String,
        recommenderType: RecommenderType,
        activityId: Int,
    ) {
        // Shown as a dialog over the current screen with isDeeplinkRequest false and
        // needReturnToMain true. The other arguments pass through unchanged.
        MarketplaceListFilteredFragment.newInstance(filters, link,
            isDeeplinkRequest = false, needReturnToMain = true,
            recommenderType = recommenderType,
            activityId = activityId)
            .show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    override fun routShare(link: String) {
        // Shares the link as plain text through a chooser with no title.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    override fun routTasks() {
        noAction()
    }

    override fun routInstructions(stories: StoryItem) {
        // Plays the given story item in a dialog on top of the activity.
        StoryPlayerDialog.newInstance(stories)
            .show(activity.supportFragmentManager, "StoryPlayerDialog")
    }

    /**
     * Writes only a debug log, so every route that calls it leaves navigation, activities and
     * dialogs untouched.
     */
    private fun noAction() {
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }
}
