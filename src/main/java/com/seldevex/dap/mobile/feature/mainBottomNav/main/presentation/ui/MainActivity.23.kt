package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.sheets.BankCardSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayInt
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

// Bottom-sheet result listeners, permission and dialog helpers, and the
// companion factory methods that build intents for opening this screen.
class MainActivity : BaseSheetActivity() {

    private fun setupBankCardDialogListener(
        hostController: NavHostController
    ) {
        // Listeners are tied to this activity's lifecycle, and registering the same key again
        // replaces the earlier listener. The keys must match the ones the bank card sheet sends.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET_BANK_CARD",
            this
        ) { _, _ ->
            getMainCommonViewModel().sendMoneyCloseEvent()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CHANGE_ACTION_SHEET_BANK_CARD",
            this
        ) { _, result ->
            val card = getExtra(
                result,
                "RESULT_CHANGE_ACTION_CARD_SHEET_BANK_CARD",
                CardViewItem::class.java
            )
            getMainCommonViewModel().goToBankCardChange(card, hostController)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET_BANK_CARD",
            this
        ) { _, result ->
            val card = getExtra(
                result,
                "RESULT_TOP_ACTION_CARD_SHEET_BANK_CARD",
                CardViewItem::class.java
            )
            val transactions = getExtraArrayInt(
                result,
                "RESULT_TOP_ACTION_TRANSACTIONS_SHEET_BANK_CARD"
            )
            val sum = getExtraFloat(
                result,
                "RESULT_TOP_ACTION_SUM_SHEET_BANK_CARD"
            )

            getMainCommonViewModel().goToWithdraw(card, transactions, sum, hostController)
        }
    }

    /**
     * getBundle returns null when the sheet result has no argument bundle.
     */
    private fun getVacancyArgument(result: Bundle): Int =
        getExtraInt(result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT"), "vacancyId")

    /**
     * This reads the same "vacancyId" key as an int array, for sheets that pass several ids.
     */
    private fun getVacanciesArgument(result: Bundle): List<Int>? =
        getExtraArrayInt(result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT"), "vacancyId")

    // Запрос разрешения на уведомления либо переход в настройки приложения
    private fun showPushDialog() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the
        // user can only enable notifications in settings, and below M nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showNotificationsPermissionDialog()
            } else {
                getMainCommonViewModel().goToAppSettings()
            }
        }
    }

    private fun createAlertDialog(message: String): AlertDialog? {
        // Returns null for a finishing or destroyed activity, so callers must check for null
        // before showing.
        if (!isDestroyed && !isFinishing) {
            return  AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
        }

        return null
    }

    private fun showLocationDialog() {
        // The request is made only when neither location permission is granted. If coarse is
        // already held, fine is not requested.
        if (!isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocalPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    private fun showNotificationsPermissionDialog() {

        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial. This stored flag tells the two apart, so the first attempt requests
        // the permission directly and then records that it has been asked.
        if (PermissionHelper.instance.isFirstTimeAskingPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            requestLocalPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
            PermissionHelper.instance.firstTimeAskingPermission(this, android.Manifest.permission.POST_NOTIFICATIONS, false)
        } else {
            // Check if we should show an explanation
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                getMainCommonViewModel().goToAppSettings()
            } else {
                requestPermissions(
                    RemoteScreenType.PUSH_ACCESS_SCREEN,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    private fun showBankCardSheet(item: SheetCardItem) {
        BankCardSheet.newInstance(item).show(supportFragmentManager, "BankCardSheet")
    }

    companion object {
        fun newIntent(context: Context,
                      section : MainSectionType = MainSectionType.Main,
                      error : String = "",
                      deeplink : Boolean = false) = Intent(context, MainActivity::class.java).apply {
            // Assigning flags replaces any flags set earlier. CLEAR_TOP finishes the activities
            // stacked above an existing MainActivity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("fnsErrorState", error)
            putExtra("DEEPLINK", deeplink)
        }

        /**
         * documentId has no default, so newIntent(context) with no other arguments resolves to the
         * first overload.
         */
        fun newIntent(context: Context,
                      section : MainSectionType = MainSectionType.TaskDocumentInfo,
                      documentId : Int,
                      deeplink : Boolean = false) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("template_id", documentId)
            putExtra("DEEPLINK", deeplink)
        }

        fun newActionIntent(context: Context,
                      section : MainSectionType = MainSectionType.ProfileActionDetail,
                      actionId : String = "") = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("action_id", actionId)
        }

        /**
         * The required user argument is what selects this overload.
         */
        fun newIntent(
            context: Context,
            section: MainSectionType = MainSectionType.Main,
            user: UserData,
            fromWorkDoneActivityId: Int = 0
        ) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("current_user", user)
            putExtra("from_work_done_activity_id", fromWorkDoneActivityId)
        }

        fun newBackIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // сюда НЕ передаём FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isBack", true)
            }

        fun newBackTaskFinishIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // сюда НЕ передаём FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isBack", true)
                putExtra("fromTaskTaken", true)
            }

        fun newFiltersDeeplinkIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // Unlike the other factories, this sets no flags, so a new instance is stacked on
                // the existing one.
                putExtra("mainSection", MainSectionType.Catalog)
                putExtra("filtersDeeplink", true)
            }

        fun newStartIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                putExtra("startMode", true)
                // With SINGLE_TOP added to CLEAR_TOP, an existing instance is kept and receives
                // this intent through onNewIntent instead of being recreated.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        fun newRecommenderVacancyDeclineIntent(context: Context, vacancyId: Int) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("recommender_vacancy_state", vacancyId)
            }

        fun newCategorySignIntent(context: Context, link: String) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("categorySignState", link)
            }

        fun newTaskIntent(context: Context, taskId: Int) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The task id travels under the "vacancyId" key, the same key name used for sheet
                // vacancy arguments.
                putExtra("vacancyId", taskId)
                putExtra("tasksState", TaskStatus.Completed)
                putExtra("mainSection", MainSectionType.TasksSheetPush)
            }

        fun newCatalogIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("mainSection", MainSectionType.CatalogPermanent)
            }

        fun newLeadIntent(context: Context, state: LeadDataState, message: String) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The enum is passed by name, so the reader must convert it back with valueOf.
                // Renaming a LeadDataState constant breaks intents built before the rename.
                putExtra("deeplinkLeadState", state.name)
                putExtra("deeplinkLeadData", message)
            }
    }
}
