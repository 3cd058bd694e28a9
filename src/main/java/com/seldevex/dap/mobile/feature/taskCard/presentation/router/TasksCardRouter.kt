/*
 * Turns task-card actions into navigation and system actions. Some methods push string routes onto
 * a NavHostController through activity.safeNavigate, and others start activities from the hosting
 * BaseActivity. Others launch screens for a result through a launcher the caller supplies, show
 * dialog fragments on the activity's supportFragmentManager, or open settings and the clipboard.
 * The only stored state is the activity given to the constructor. Several methods call finish()
 * right after starting the next screen, so the task card closes behind it.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.router

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui.QRCodeScanActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRouter
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity

/**
 * Класс роутер карточки задачи
 */
class TasksCardRouter(private val activity: BaseActivity) :
    ITasksCardRouter {
    /**
     * Builds a geo URI from the coordinates only, so lat 55.75 and lng 37.62 give
     * "geo:55.75,37.62". The description becomes the chooser title, not a map label. If no app can
     * resolve the chooser, nothing happens.
     */
    override fun routMap(lat: Double, lng: Double, description: String) {
        val gmmIntentUri = Uri.parse("geo:${lat},$lng")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        val chooser = Intent.createChooser(mapIntent, description)
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    /**
     * Stores the negation of reload, so reload = true writes false under
     * TASK_CARD_SAVE_REQUEST_KEY. The value must be written before popBackStack(), because popping
     * changes which entry is the previous one. With no previous entry, nothing is stored, but the
     * pop still runs.
     */
    override fun routBack(hostController: NavHostController, reload: Boolean) {
        hostController.previousBackStackEntry?.savedStateHandle?.set(
            "TASK_CARD_SAVE_REQUEST_KEY",
            !reload
        )
        hostController.popBackStack()
    }

    override fun routWorkAccept(hostController: NavHostController, vacancy: VacancyShort) {
        // A null vacancyId falls back to 0, which gives the route "TaskReview/0".
        activity.safeNavigate(hostController, "TaskReview/${vacancy.vacancyId ?: 0}")
    }

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    override fun routSupport(
        hostController: NavHostController,
        message: String,
        type: SupportInitMessageType,
        activityId: Int
    ) {
        // Uri.encode keeps slashes and spaces in the message from splitting the route, so "a/b"
        // travels as "a%2Fb". The support type is passed by its enum name.
        activity.safeNavigate(hostController, "SupportChatInitType/${Uri.encode(message)}/${type.name}/$activityId")
    }

    override fun routTasks() {
        activity.startActivity(OffersCommonActivity.newIntent(activity))
    }

    override fun routDocuments() {
        activity.startActivity(ProfileDocumentListActivity.newIntent(activity))
    }

    /**
     * Both branches set the same action and differ only in extras. On API 26 and above, the
     * package goes in EXTRA_APP_PACKAGE. On older versions it goes in the "app_package" and
     * "app_uid" extras. The screen opens only if some activity resolves the intent.
     */
    override fun routAppSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Returns RESULT_OK with an empty intent to whoever started this activity, then closes it.
     */
    override fun routBack() {
        val intent = Intent()
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Opens the photo check in START mode. Its result comes back through the launcher the caller
     * registered, not through this router.
     */
    override fun routStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        val intent = PhotoCheckActivity.newIntent(
            context = activity,
            workItem = work,
            workType = WorkType.START
        )
        activity.launchWithResult(result, intent)
    }

    /**
     * Same as routStartPhoto, but in FINISH mode.
     */
    override fun routFinishPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        val intent = PhotoCheckActivity.newIntent(
            context = activity,
            workItem = work,
            workType = WorkType.FINISH
        )
        activity.launchWithResult(result, intent)
    }

    /**
     * Starts the completion screen and leaves the task card open underneath it.
     */
    override fun routWorkDone(activityWorkFlowId: Int) {
        activity.startActivity(
            WorkDoneActivity.newIntent(
                context = activity,
                activityWorkflowId = activityWorkFlowId,
            )
        )
    }

    /**
     * Differs from routWorkDone only by finishing the task card after starting the completion
     * screen.
     */
    override fun routWorkDoneByFinish(activityWorkFlowId: Int) {
        activity.startActivity(
            WorkDoneActivity.newIntent(
                context = activity,
                activityWorkflowId = activityWorkFlowId
            )
        )
        activity.finish()
    }

    /**
     * The source status is forwarded to the details screen together with the work item.
     */
    override fun routWorkDetails(work: WorkItem, source: TaskStatusType) {
        activity.startActivity(
            WorkDetailsActivity.newIntent(
                activity, work, source
            )
        )
    }

    /**
     * Unlike the overloads that take a NavHostController, this one starts SupportActivity as a
     * separate activity.
     */
    override fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    /**
     * Passes the initial message, its type and the activity id as named arguments to
     * SupportActivity.
     */
    override fun routSupport(
        message: String,
        type: SupportInitMessageType,
        activityId: Int,
    ) {
        activity.startActivity(
            SupportActivity.newIntent(
                context = activity,
                initMessage = message,
                initMessageType = type,
                activityId = activityId
            )
        )
    }

    /**
     * Starts the review screen for the given offer, then finishes the task card.
     */
    override fun routTaskReview(offerId: Int) {
        activity.startActivity(
            TaskReviewActivity.newIntent(activity, offerId)
        )
        activity.finish()
    }

    /**
     * Dialing is handed off to BaseActivity.openCallLink.
     */
    override fun routMakeCall(phone: String) {
        activity.openCallLink(phone)
    }

    /**
     * Opens the system-wide location settings rather than this app's own page.
     */
    override fun routLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }

    /**
     * The "package" URI points the details screen at this app's own package, where the user can
     * change its permissions.
     */
    override fun routAppLocationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Shows the offline help as a dialog fragment on the activity's fragment manager, using a
     * fixed tag.
     */
    override fun routContacts() {
        OfflineHelpFragment
            .newInstance()
            .show(activity.supportFragmentManager, "OfflineHelpFragment")
    }

    /**
     * Replaces the current primary clip with a plain-text clip that has a null label.
     */
    override fun routCopyTaskId(id: String) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(
                ClipData.newPlainText(null, id)
            )
    }

    override fun routWorkCancel(activityId: Int, vacancyId: Int) {
        activity.startActivity(SelectWorkCancelReasonActivity.newIntent(activity, activityId, vacancyId))
    }

    /**
     * The route is resolved inside the navigation graph instead of starting SupportActivity.
     */
    override fun routSupportWithPresetMessage(
        hostController: NavHostController,
        message: String,
        activityId: Int,
    ) {
        // The encoded message and the activityId become path segments of the route.
        activity.safeNavigate(hostController, "SupportChatPresetMessage/${Uri.encode(message)}/$activityId")
    }

    /**
     * Activity-based counterpart of the route version: the preset message goes to SupportActivity
     * as an extra, so it is not URL-encoded.
     */
    override fun routSupportWithPresetMessage(message: String, activityId: Int) {
        activity.startActivity(
            SupportActivity.newIntent(
                context = activity,
                presetMessage = message,
                activityId = activityId
            )
        )
    }

    /**
     * Shows the filtered marketplace with fixed flags: it is not a deeplink request, it returns to
     * main, and it runs in recommender mode. Only the filters, link, recommender type and activity
     * id vary.
     */
    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int,
    ) {
        MarketplaceListFilteredFragment
            .newInstance(
                filters = filters,
                link = link,
                isDeeplinkRequest = false,
                needReturnToMain = true,
                isRecommender = true,
                recommenderType = recommenderType,
                activityId = activityId,
            )
            .show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }

    /**
     * Opens the document screen with documentId 0, and the Long id becomes the Int templateId.
     * toInt() keeps only the low 32 bits of values outside the Int range.
     */
    override fun routTimeBook(id: Long) {
        activity.startActivity(
            PhotoDocumentInfoActivity.newIntent(
                context = activity,
                documentId = 0,
                templateId = id.toInt(),
            )
        )
    }

    /**
     * Link handling is delegated to BaseActivity.openLink.
     */
    override fun routLink(appLink: AppLink) {
        activity.openLink(appLink)
    }

    /**
     * Forwards the work type and vacancy id to the scanner. The scan result returns through the
     * caller's launcher.
     */
    override fun routQRCodeScan(
        workType: WorkType,
        vacancyId: Int,
        result: ActivityResultLauncher<Intent>
    ) {
        val intent = QRCodeScanActivity.newIntent(
            context = activity,
            workType = workType,
            vacancyId =  vacancyId,
        )
        activity.launchWithResult(result, intent)
    }
}
