package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraDouble
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraIntArray
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

import timber.log.Timber

/**
 * Hosts the main bottom navigation and turns results from sheet dialogs into view model calls.
 * Each sheet kind (top action, close, bottom action, text) posts under its own request key, so one
 * SheetType can mean a different action depending on which key it arrives under.
 */
class MainActivity : BaseSheetActivity() {

    // Sheet state, used for fragment result management.
    private lateinit var currentSheetState: MutableState<SheetScreenType>

    // Result of the task card opened from a sheet
    private lateinit var reloadTasksResults: ActivityResultLauncher<Intent>

    // Task start photo result
    private lateinit var taskStartResults: ActivityResultLauncher<Intent>
    /**
     * Start and end photos use separate launchers so each result comes back to the launcher for
     * the flow that opened it.
     */
    private lateinit var tasksStartResults: ActivityResultLauncher<Intent>
    private lateinit var tasksEndResults: ActivityResultLauncher<Intent>

    // Activity result for QR scanner
    private lateinit var activityQRCodeScanResult: ActivityResultLauncher<Intent>

    /**
     * Set only by the two location branches below. Reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLocationRoute: String

    /**
     * Every listener is bound to this activity's lifecycle. Calling this again replaces the
     * listener for each request key rather than adding a second one.
     */
    fun setupSheetDialogListener(hostController: NavHostController) {
        // Top Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this){ _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    // The top sheet puts its choice under the TOP value key, while the bottom
                    // listener reads the BOTTOM value key. Values other than the three listed are
                    // ignored.
                    when (result.getString("RESULT_TOP_ACTION_VALUE_SHEET")) {
                        "support_telegram" -> getMainViewModel().navigateTelegram()
                        "support_chat" -> getMainViewModel().navigateSupport()
                        "support_phone" -> getMainViewModel().navigatePhone()
                        else -> Unit
                    }
                }
                SheetType.REGISTRATION_OFFERS -> getOffersViewModel().goToRegistration()
                SheetType.REGISTRATION_FAVORITES -> getFavoriteViewModel().goToRegistration()
                SheetType.REGISTRATION_OFFER -> getOfferViewModel().navigateRegistration()
                SheetType.OFFER_CREATE_CONTENT_TICKET -> {
                    val vacancyId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraInt("vacancyId")
                    getOffersViewModel().createContentTicket(vacancyId)
                }
                SheetType.OFFER_CREATE_ARBITRATION_TICKET -> {
                    val vacancyId = getVacancyArgument(result)
                    getMainViewModel().navigateArbitrationTaskCard(vacancyId)
                }
                SheetType.WALLET_COMPLETED_TASKS -> {
                    val vacancyIds = getVacanciesArgument(result)
                    getMainViewModel().navigateArbitrationCompletedTasks(vacancyIds, hostController)
                }
                SheetType.OFFERS_PARTNERSHIP -> {
                    getOffersViewModel().goToPartnership(hostController)
                }
                SheetType.PROFILE_PARTNERSHIP -> {
                    getProfileViewModel().goToPartnership(hostController)
                }

                SheetType.WALLET_PARTNERSHIP -> {
                    getMainViewModel().navigatePartnership(hostController)
                }
                SheetType.MAIN_COMMON_PARTNERSHIP -> {
                    getMainCommonViewModel().goToPartnership(hostController)
                }
                SheetType.COMPLETED_TASKS_PAYMENTS -> {
                    getTasksViewModel().goToPayments(hostController)
                }

                // Listener for email confirmation
                SheetType.PROFILE_EMAIL_CONFIRM -> {
                    // Button and close on the same sheet reach the same view model call. Only the
                    // EventType passed differs (ButtonClick here, Close in the close listener).
                    getProfileEditViewModel().goToSaveEmail(EventType.ButtonClick)
                }
                SheetType.PROFILE_EMAIL_CONFIRMED -> {
                    getProfileEditViewModel().goToConfirmEmailClose(EventType.ButtonClick)
                }
                SheetType.PUSH_SETTINGS -> {
                    getMainViewModel().navigatePushSettings()
                }
                SheetType.WEB_ERROR_CLOSE_TOP -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val courseId = bundle.getExtraString("courseId")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    getBrowserViewModel().navigateBack(EventType.ButtonClick, courseId, vacancyId)
                }
                SheetType.PUSH_SETTINGS_DOCUMENT -> {
                    getDocumentInfoViewModel().navigatePushSettings()
                }

                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    // The route is stored before the permission request starts, because the
                    // permission result arrives later and must find the route that asked for it.
                    currentLocationRoute = ROUTE_MAIN_COMMON_TASK
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                SheetType.LOCATION_PROVIDE_MY_TASKS -> {
                    currentLocationRoute = ROUTE_TASKS
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                SheetType.FRAGMENT_NOGEO_OK -> {
                    getMainCommonViewModel().sendFarOutletEvent(EventType.OkButton)
                }

                SheetType.OFFER_FILTER_CONNECTION_ERROR -> {
                    getOfferViewModel().navigateToMarketplaceFiltered()
                }

                SheetType.MAIN_COMMON_TASK_START_PHOTO -> {
                    val workItem = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtra("workItem", WorkItem::class.java)

                    // Same handling as TASK_START_PHOTO: both use taskStartResults.
                    getMainCommonViewModel().goToStartPhoto(workItem, taskStartResults)
                }

                SheetType.TASK_LIST_START_PHOTO -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val workItem = bundle.getExtra("workItem", WorkItem::class.java)
                    val startMode = bundle.getExtraBoolean("startMode")

                    // startMode picks both the screen and the launcher. True goes to the start
                    // photo with tasksStartResults, false to the end photo with tasksEndResults.
                    // TASK_END_PHOTO below follows the same rule.
                    if (startMode) {
                        getTasksViewModel().goToStartPhoto(workItem, tasksStartResults)
                    } else {
                        getTasksViewModel().goToEndPhoto(workItem, tasksEndResults)
                    }
                }

                SheetType.TASK_START_PHOTO -> {
                    val workItem = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtra("workItem", WorkItem::class.java)

                    getMainCommonViewModel().goToStartPhoto(workItem, taskStartResults)
                }

                SheetType.TASK_END_PHOTO -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val workItem = bundle.getExtra("workItem", WorkItem::class.java)
                    val startMode = bundle.getExtraBoolean("startMode")

                    if (startMode) {
                        getTasksViewModel().goToStartPhoto(workItem, tasksStartResults)
                    } else {
                        getTasksViewModel().goToEndPhoto(workItem, tasksEndResults)
                    }
                }

                SheetType.TASK_START_PHOTO_ERROR -> {
                    getOfferViewModel().navigateToMarketplaceFiltered()
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")

                    val vacancyId = bundle.getExtraInt("vacancyId")
                    val fromMoreOffers = bundle.getExtraBoolean("fromMoreOffers")

                    // The double-check event is sent before navigating away, so it is recorded
                    // while the offer screen is still current.
                    getOfferViewModel().sendDoubleCheckEvent(EventType.ButtonClick, vacancyId)
                    getOfferViewModel().navigateToAcceptOffer(vacancyId, fromMoreOffers)
                }
                SheetType.OFFER_ACCEPTED -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = bundle.getExtraInt("offerId")
                    // For this sheet the "vacancyId" key holds an int array, not the single int it
                    // holds for other sheets, so the sender must store an array under it.
                    val vacancyIds = bundle.getExtraIntArray("vacancyId")
                    getOfferViewModel().navigateToAcceptOffer(offerId, vacancyIds)
                }
                SheetType.WALLET_HOW_SPEND -> {
                    getWalletViewModel().navigateTax()
                }
                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    getWithdrawViewModel().navigateBackTransfer(hostController)
                }
                SheetType.WALLET_ARBITRATION -> {
                    getMainViewModel().navigateSupport(hostController)
                }
                SheetType.PROFILE_STATUS_APPROVED -> {
                    getWalletViewModel().reloadProfile()
                }
                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    getCardViewWalletViewModel().navigateBack(hostController)
                }
                SheetType.TRACK_OK -> {
                    val deepLink = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraString("DEEPLINK")

                    getOfferViewModel().navigateCategoryLink(deepLink)
                }
                SheetType.TIME_BOOK_ADD -> {
                    val templateId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraLong("template_id")

                    // template_id is read as a Long, and so is vacancyId in the next branch, while
                    // other branches read vacancyId as an Int. The sender must store the matching
                    // type.
                    getMainCommonViewModel().goToTimeBook(hostController, templateId)
                }
                SheetType.PROFILE_STATUS_JUMIO_CONTINUE -> {
                    val data = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")

                    val vacancyId = data.getExtraLong("vacancyId")
                    // The value is expected as two fields joined by "|". For example, "a|b" gives
                    // needRegistration "a" and eventAction "b". A value without "|" has no
                    // action[1], so indexing it throws.
                    val action = result
                        .getExtraString("RESULT_TOP_ACTION_VALUE_SHEET")
                        .split("|")

                    val needRegistration = action[0]
                    val eventAction = action[1]

                    getVacancyCardViewModel().applyToVacancyWithName(vacancyId, needRegistration, eventAction)
                }
                SheetType.NOTIFICATION_START_WORK -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    // The job id sent to the QR scan is taken from the "vacancyId" key.
                    val jobId = bundle.getExtraInt("vacancyId")
                    getMainCommonViewModel().navigateQRCodeScan(
                        WorkType.START,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.NOTIFICATION_FINISH_WORK -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val jobId = bundle.getExtraInt("vacancyId")
                    getMainCommonViewModel().navigateQRCodeScan(
                        WorkType.FINISH,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.MAIN_COMMON_TASK_START_QR_SCAN, SheetType.MAIN_COMMON_TASK_END_QR_SCAN -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val workTypeString = bundle.getExtraString("work_type")
                    // The work type arrives as a string and is mapped back through
                    // WorkType.getValue, unlike the notification branches above, which fix START
                    // or FINISH.
                    val workType = WorkType.getValue(workTypeString)
                    val jobId = bundle.getExtraInt("vacancyId")
                    getMainCommonViewModel().navigateQRCodeScan(
                        workType,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.WALLET_WITHDRAW_ACTION -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    // If the bundle or "withdrawal_action_type" is missing, nothing happens.
                    // Action types other than the four listed are ignored as well.
                    bundle?.getExtraString("withdrawal_action_type")?.let { actionType ->
                        when (actionType) {
                            "withdraw" -> {
                                getWalletViewModel().proceedWithWithdrawalFromSheet(
                                    hostController
                                )
                            }

                            "transferAll" -> {
                                // This sum is read as a Double, while the widget sum below is a
                                // Float under a different key. Each sender must match its own
                                // type.
                                val sum = bundle.getExtraDouble("withdrawal_sum")
                                getWalletViewModel().proceedWithTransferAllFromSheet(
                                    sum,
                                    hostController
                                )
                            }

                            "widget" -> {
                                val sum = bundle.getExtraFloat("withdrawal_widget_sum")
                                getMainCommonViewModel().proceedWithWithdrawalFromSheet(
                                    sum,
                                    hostController
                                )
                            }

                            "available" -> {
                                getWalletViewModel().proceedWithAvailableFromSheet(hostController)
                            }
                        }
                    }
                }
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Close Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {

                // Closing the arbitration sheets calls the close counterparts of the navigate
                // calls in the top listener, with the same vacancy argument helpers.
                SheetType.WALLET_COMPLETED_TASKS -> {
                    val vacancyIds = getVacanciesArgument(result)
                    getMainViewModel().closeArbitrationCompletedTasks(vacancyIds)
                }

                SheetType.OFFER_CREATE_ARBITRATION_TICKET -> {
                    val vacancyId = getVacancyArgument(result)
                    getMainViewModel().closeArbitrationTaskCard(vacancyId)
                }

                SheetType.OFFER_CREATE_CONTENT_TICKET -> {
                    val vacancyId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraInt("vacancyId")

                    getOffersViewModel().closeContentTicketScreen(vacancyId)
                }

                SheetType.PROFILE_EMAIL_CONFIRM -> {
                    getProfileEditViewModel().goToSaveEmail(EventType.Close)
                }

                SheetType.PROFILE_EMAIL_CONFIRMED -> {
                    getProfileEditViewModel().goToConfirmEmailClose(EventType.Close)
                }

                SheetType.PUSH_SETTINGS_DOCUMENT -> {
                    getDocumentInfoViewModel().eventClosePushSheet()
                }
                SheetType.PUSH_SETTINGS -> {
                    getMainViewModel().eventClosePushSheet()
                }

                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    getMainCommonViewModel().sendNoGeoEvent(EventType.Close)
                }

                SheetType.COMPLETED_TASKS_PAYMENTS -> {
                    val bundle = result.getBundle(
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT"
                    )
                    // Closing the payments sheet opens the task instead, and reloadTasksResults
                    // receives its result. The button on the same sheet goes to payments.
                    getTasksViewModel().goToTask(
                        bundle.getExtraInt("vacancyId"),
                        reloadTasksResults
                    )
                }

                SheetType.FRAGMENT_NOGEO_OK -> {
                    getMainCommonViewModel().sendFarOutletEvent(EventType.Close)
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    getOfferViewModel().sendDoubleCheckEvent(EventType.Close, vacancyId)
                }

                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    getCardViewWalletViewModel().navigateBack(hostController)
                }

                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    getWithdrawViewModel().navigateBackTransfer(hostController)
                }

                SheetType.WEB_ERROR_CLOSE_TOP -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val courseId = bundle.getExtraString("courseId")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    getBrowserViewModel().navigateBack(EventType.Close, courseId, vacancyId)
                }

                SheetType.PROFILE_STATUS_APPROVED -> {
                    getWalletViewModel().reloadProfile()
                }

                SheetType.MAIN_COMMON_TASK_END_QR_SCAN,
                SheetType.MAIN_COMMON_COMPLETED_TASK -> {

                    // currentSheetState records which screen opened the sheet, so only that screen
                    // reloads. It must be initialized before this result arrives, otherwise
                    // reading it throws.
                    when (currentSheetState.value) {
                        SheetScreenType.MainCommon -> {
                            getMainCommonViewModel().reloadData()
                        }
                        SheetScreenType.Tasks -> {
                            getTasksViewModel().reloadData()
                        }
                        else -> {
                            Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
                        }
                    }

                    // Reset after every close of these types, so a later close does not reload a
                    // screen that no longer owns the sheet.
                    currentSheetState.value = SheetScreenType.Default
                }

                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Bottom Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_BOTTOM_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    // Same mapping as the top listener, but the choice is read from the BOTTOM
                    // value key.
                    when (result.getString("RESULT_BOTTOM_ACTION_VALUE_SHEET")) {
                        "support_telegram" -> getMainViewModel().navigateTelegram()
                        "support_chat" -> getMainViewModel().navigateSupport()
                        "support_phone" -> getMainViewModel().navigatePhone()
                        else -> Unit
                    }
                }

                SheetType.PROFILE_EMAIL_CONFIRMED -> {
                    getProfileEditViewModel().confirmEmail()
                }

                SheetType.LOCATION_PROVIDE_MY_TASKS,
                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    // Both location sheets send their bottom action to the no-geo support screen,
                    // whichever route asked for location.
                    getMainCommonViewModel().goToSupportNoGeo(hostController)
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    getOfferViewModel().sendDoubleCheckEvent(EventType.LinkTap, vacancyId)
                }

                SheetType.NOTIFICATION_START_WORK,
                SheetType.NOTIFICATION_FINISH_WORK,
                SheetType.MAIN_COMMON_TASK_START_QR_SCAN, SheetType.MAIN_COMMON_TASK_END_QR_SCAN -> {
                    getMainCommonViewModel().goToSupport(hostController)
                }

                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    // The transfer screen is popped before following the link, so the link
                    // navigation starts from the screen underneath.
                    getWithdrawViewModel().navigateBackTransfer(hostController)
                    getWalletViewModel().navigateLink(action, hostController)
                }

                SheetType.WALLET_HOW_SPEND -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    getWalletViewModel().navigateLink(action, hostController)
                }
                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    // Same order as the cash-back branch: navigate back first, then follow the
                    // link.
                    getCardViewWalletViewModel().navigateBack(hostController)
                    getWalletViewModel().navigateLink(action, hostController)
                }

                SheetType.FRAGMENT_NOGEO_OK,
                SheetType.NOTIFICATION_FAR_OUTLET -> {
                    getMainCommonViewModel().goToSupportFarForOutlet(hostController)
                }

                SheetType.PROFILE_STATUS_APPROVED -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    // The profile is reloaded before the link is followed.
                    getWalletViewModel().reloadProfile()
                    getWalletViewModel().navigateLink(action, hostController)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Text Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_TEXT_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    val arguments = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = arguments.getExtraInt("offerId")
                    // The copy action is reported to the view model first. The success message is
                    // then shown right after, without checking the call's outcome.
                    getMainViewModel().tapCopyTaskId(offerId)
                    showSuccessMessage(
                        getString(R.string.fragment_offer_card_offer_id_copied)
                    )
                }
                else -> Unit
            }
        }

    }
}
