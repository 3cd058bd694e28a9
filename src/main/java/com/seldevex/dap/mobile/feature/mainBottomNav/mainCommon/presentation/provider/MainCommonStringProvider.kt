/*
 * Builds the user-facing strings and ready-made UI models (dialogs, bottom sheets, tutorial data
 * and QR sheets) that the main common screen shows. Text comes from three places: the injected
 * Context's string resources, resource helper objects created with the provider, and
 * RemoteResource lookups keyed by a remote screen type, with a local string passed as the default.
 * No method changes shared state, so the methods can be called in any order. Each method either
 * builds a model from those strings plus its arguments or hands the call to one of the resource
 * helpers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.location.LocationResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainCommonResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.WidgetResource
import com.seldevex.dap.mobile.config.screens.data.resources.payment.WithdrawResource
import com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership.ProfilePaymentsInfoMessagePartnershipResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskFinishResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskTimeBookResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.helpers.extensions.format
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem

import java.time.ZoneId
import java.time.ZonedDateTime

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.floor
import javax.inject.Inject

/**
 * Context is the only injected dependency and is used for every direct getString lookup; the other
 * text sources are created inside the class.
 */
class MainCommonStringProvider @Inject constructor(private val context: Context) {
	
	/**
	 * Each helper is created once per provider instance and reused by every call that needs it;
	 * partnershipItem is the one method that creates its own helper.
	 */
	private val resource = MainCommonResource()
	private val resourceInstructions = InstructionsResource()
	private val resourceWidget = WidgetResource()
	private val resourceLocation = LocationResource()
	private val resourceTaskFinish = TaskFinishResource()
	private val resourceWithdraw = WithdrawResource()
	private val resourceTransfer = WalletErrorResource()
	private val resourceTimeBook = TaskTimeBookResource()
	
	/**
	 * Both remote withdrawal-delay lookups use this screen type, so the sheet's title and
	 * description come from the same remote screen.
	 */
	private val withdrawalDelayScreenType = RemoteScreenType.WITHDRAWAL_DELAY_SCREEN
	//region mainCommon
	
	fun screenItem(phone: String): MainCommonScreenViewModelItem
			= resource.getItem(phone)
	
	fun errorServer() =
		resourceWithdraw.errorServer
	
	/**
	 * The sheet type passed here tags the returned request item, so the receiving UI can tell it
	 * came from the wallet request widget.
	 */
	fun requestItem() =
		resourceTransfer.requestItem(SheetType.WalletRequestWidget)
	//endregion mainCommon
	
	//region myJob
	fun getErrorTask(): String = context.getString(R.string.server_main_error)
	//endregion my job
	
	//region Instructions
	fun tutorialBlockingItem(): TutorialsData {
		// Title, button and items are read from resourceInstructions through the private getters
		// at the end of the class; RoutMode.HostController is fixed for this tutorial.
		return TutorialsData(
			items = getBlockerUserTutorialItems(),
			title = getBlockerUserTutorialTitle(),
			button = getBlockerUserTutorialButton(),
			routMode = RoutMode.HostController
		)
	}
	//endregion Instructions
	
	//region Widgets
	fun snilsDialogItem(number: String) = DialogItem(
		title = resourceWidget.getWidgetSnilsAlertTitleText(),
		text = "$number\n" +
			resourceWidget.getWidgetSnilsAlertText(),
		type = DialogType.SnilsAdd,
		arguments = bundleOf("document_id" to number),
		positive = resourceWidget.getWidgetSnilsAlertYesButtonText(),
		negative = resourceWidget.getWidgetSnilsAlertNoButtonText()
	)
	
	/**
	 * The title is the offer id as plain text, and the id is also put in the arguments under
	 * "offerId". Each of the three support buttons is paired with a link key (chat, telegram,
	 * phone) that tells the handler which action was chosen.
	 */
	fun offlineTaskSheet(id: Int) = SheetItem(
		title = id.toString(),
		text = context.getString(R.string.fragment_marketplace_offline_text),
		subtitle = context.getString(R.string.fragment_marketplace_offline_title),
		buttonMain = context.getString(R.string.fragment_marketplace_offline_chat),
		buttonMainLink = "support_chat",
		buttonAdditional = context.getString(R.string.fragment_marketplace_offline_telegram),
		buttonAdditionalLink = "support_telegram",
		buttonThird = context.getString(R.string.fragment_marketplace_offline_phone),
		buttonThirdLink = "support_phone",
		snackbarText = context.getString(R.string.fragment_offer_card_offer_id_copied),
		type = SheetType.OfferCardOfflineAction,
		arguments = bundleOf("offerId" to id)
	)
	
	/**
	 * The main button link is empty, and the arguments mark the action as coming from the widget
	 * and carry the sum, so the handler knows the origin and the amount.
	 */
	fun withdrawalDelaySheet(item: ShowWithdrawalDelaySheet, sumValue: Float) = SheetItem(
		title = getWithdrawalDelayTitle(),
		subtitle = withdrawalDelaySubtitle(item),
		text = getWithdrawalDelayDescriptionText(),
		buttonMain = context.getString(R.string.withdrawal_delay_sheet_button),
		buttonMainLink = "",
		localImage = R.drawable.bxs_wallet_server,
		type = SheetType.WithdrawalDelay,
		arguments = bundleOf(
			"withdrawal_action_type" to "widget",
			"withdrawal_widget_sum" to sumValue
		)
	)
	
	//endregion Widgets
	
	//region Task timebook
	fun startStopQrCodeSheetItem(
		widgetItem: WidgetItem.WidgetTaskItem, isStartFlow: Boolean
	) = StartStopTaskQrSheetItem(
		taskId = widgetItem.id,
		title = context.getString(
			if (isStartFlow) R.string.start_task_qr_title_sheet
			else R.string.stop_task_qr_title_sheet
		),
		info = context.getString(
			if (isStartFlow) R.string.start_task_qr_info_sheet
			else R.string.stop_task_qr_info_sheet
		),
		code = widgetItem.qrCodeOTP,
		uuidQr = widgetItem.qrCodeUuid,
		buttonString = context.getString(R.string.fragment_projects_help_dialog_button)
	)
	
	/**
	 * Works like startStopQrCodeSheetItem but always uses the offline title and info strings. The
	 * OTP code, QR uuid and help button text are taken the same way.
	 */
	fun startStopQrOfflineSheetItem(
		taskItem: WidgetItem.WidgetTaskItem
	) = StartStopTaskQrSheetItem(
		taskId = taskItem.id,
		title =  context.getString(R.string.offline_task_qr_title_sheet),
		info = context.getString(R.string.offline_task_qr_info_sheet),
		code = taskItem.qrCodeOTP,
		uuidQr = taskItem.qrCodeUuid,
		buttonString = context.getString(R.string.fragment_projects_help_dialog_button)
	)
	//endregion Task timebook

	//region Withdrawal delay
	fun getWithdrawalDelayTitle(): String = RemoteResource(
		screenType = withdrawalDelayScreenType,
		key = "Title",
		defaultValue = ResourcesManager.get(id = R.string.withdrawal_delay_sheet_title)
	).getValue()

	/**
	 * Uses the same screen type as the title, with remote key "Text" and the local description
	 * string passed as the default.
	 */
	fun getWithdrawalDelayDescriptionText(): String = RemoteResource(
		screenType = withdrawalDelayScreenType,
		key = "Text",
		defaultValue = ResourcesManager.get(id = R.string.withdrawal_delay_sheet_description_text)
	).getValue()

	/**
	 * Builds the delay window shown in Moscow time, for example "<today> 5 <month>, <from> 10:00
	 * <to> 6 <month> 18:00 <Moscow time>". Either end is left out when it is null.
	 */
	fun withdrawalDelaySubtitle(item: ShowWithdrawalDelaySheet): String {
		// Both times are moved to this zone with withZoneSameInstant, so the day and hour shown do
		// not depend on the device's time zone.
		val tz = ZoneId.of("Europe/Moscow")
		// A null from date() skips the conversion and leaves startTime null, which drops the
		// "from" part of the text.
		val startTime = item.startTime.date()?.withZoneSameInstant(tz)
		val endTime = item.endTime.date()?.withZoneSameInstant(tz)

		return buildString {
			// A null start time makes the left side null, so the today prefix is added only when a
			// start time exists and its date equals that of the current moment.
			if (startTime?.toLocalDate() == ZonedDateTime.now(tz).toLocalDate()) {
				append(context.getString(R.string.withdrawal_delay_sheet_today))
			}

			// The day, month name and "from" label are followed by the HH:mm time, so a start of
			// 10:00 on the 5th gives " 5 <month>, <from> 10:00 ".
			if (startTime != null) {
				append(" ${startTime.dayOfMonth} ${startTime.getMonthName()}, ")
				append(context.getString(R.string.withdrawal_delay_sheet_from))
				append(" ${startTime.format("HH:mm", false)} ")
			}
			if (endTime != null) {
				// The "to" string is formatted with an empty argument and then trimmed, so only
				// its label text stays before the end date.
				append(context.getString(R.string.withdrawal_delay_sheet_to, "").trim())
				append(" ${endTime.dayOfMonth} ${endTime.getMonthName()} ${endTime.format("HH:mm", false)} ")
			}

			// The Moscow-time suffix is always appended, even when both times are null.
			append(context.getString(R.string.withdrawal_delay_sheet_moscow_time))
		}
	}
	//endregion Withdrawal delay
	
	//region TaskStart
	fun taskStartDialogItem(): DialogItem {
		// A plain start confirmation dialog with no arguments. Compare taskStartDialogQRItem,
		// which shows the same text.
		return DialogItem(
			text = context.getString(R.string.my_job_fragment_start_task_request_hint),
			negative = context.getString(R.string.my_job_fragment_general_no),
			positive = context.getString(R.string.my_job_fragment_general_yes),
			type = DialogType.WorkStart,
		)
	}
	
	fun taskStartDialogQRItem(vacancyId: Int): DialogItem {
		// Uses the same text and buttons as taskStartDialogItem, but the QR scan type and the
		// arguments (vacancyId, and MainCommon as the vacancy state) send the positive answer to
		// the QR flow.
		return DialogItem(
			text = context.getString(R.string.my_job_fragment_start_task_request_hint),
			negative = context.getString(R.string.my_job_fragment_general_no),
			positive = context.getString(R.string.my_job_fragment_general_yes),
			type = DialogType.QrCodeScanStart,
			arguments = bundleOf("vacancyId" to vacancyId, "vacancy_state" to SheetScreenType.MainCommon),
		)
	}
	
	fun getQRScanStart(vacancyId: Int): SheetItem {
		return resourceTimeBook.startQRScanItem(vacancyId)
	}
	
	fun getQRScanEnd(vacancyId: Int): SheetItem {
		return resourceTimeBook.endQRScanItem(vacancyId)
	}
	
	fun getQRScanPermission(workType: WorkType, vacancyId: Int): SheetItem {
		return resourceTimeBook.permissionQRScanItem(workType, vacancyId)
	}
	
	/**
	 * Reuses the generic profile payments error string as the QR scan error text.
	 */
	fun getQRScanError(): String {
		return context.getString(R.string.profile_payments_error)
	}
	
	/**
	 * Only the title, text, success image and type are set, so the sheet has no button labels.
	 */
	fun qrCodeSuccess(title: String, message: String): SheetItem {
		return SheetItem(
			title = title,
			text = message,
			localImage = R.drawable.bxs_image_success,
			type = SheetType.QRScanSuccess,
		)
	}
	
	/**
	 * The caller supplies the title and message; the repeat and support button labels come from
	 * resourceTimeBook. The arguments store the work type's value and the vacancy id narrowed with
	 * toInt, which wraps around for values outside the Int range.
	 */
	fun qrCodeError(title: String, message: String, workType: WorkType, vacancyId: Long) =
		SheetItem(
			title = title,
			text = message,
			buttonMain = resourceTimeBook.getButtonRepeatQRError(),
			buttonAdditional = resourceTimeBook.getButtonSupportQRError(),
			localImage = R.drawable.bxs_error_qr,
			type = SheetType.QRScanError,
			arguments = bundleOf(
				"work_type" to workType.value,
				"vacancyId" to vacancyId.toInt()
			)
		)
	
	/**
	 * Returns the helper's stored sheet item instead of building a new one.
	 */
	fun getNoGeoSheetItem(): SheetItem {
		return resourceLocation.noGeoSheetItem
	}
	
	fun getFarForOutletSheetItem(): SheetItem {
		return resourceLocation.farForOutletSheetItem
	}
	
	/**
	 * Always asks for the start variant (isStart = true), with the given work item.
	 */
	fun getTaskSelfieCheckSheetItem(work: WorkItem): SheetItem {
		return resourceTaskFinish.selfieSheet(isStart = true, work)
	}
	
	/**
	 * Like the selfie sheet, this always requests the start variant of the document check.
	 */
	fun getTaskDocCheckSheetItem(work: WorkItem): SheetItem {
		return resourceTaskFinish.docSheet(isStart = true, work)
	}
	
	//endregion TaskStart
	
	//region StartScreen
	fun partnershipItem(): SheetItem {
		// A new partnership helper is created on each call; this local name hides the class field
		// of the same name.
		val resource = ProfilePaymentsInfoMessagePartnershipResource()
		return SheetItem(
			title = resource.title,
			text = resource.text,
			buttonMain = resource.button,
			localImage = R.drawable.ic_passport_start_screen,
			type = SheetType.PartnershipMainCommon,
		)
	}
	//endregion StartScreen
	
	//region Sheets
	fun withdrawDialog(
		card: CardViewItem,
		transactions: List<Int>,
		sum: Int
	): SheetCardItem {
		// The formatted amount is only used in the button label; the model itself keeps the raw
		// sum as a Float.
		val value = sum(sum)
		
		return SheetCardItem(
			title = resourceWidget.getBottomSheetMoneyTitleText(),
			button = resourceWidget.getBottomSheetMoneyMoneyButtonText() + " ${value}",
			changeButton = resourceWidget.getBottomSheetMoneyChangeCardLinkText(),
			transactions = transactions,
			card = card,
			sum = sum.toFloat()
		)
	}
	
	
	/**
	 * Formats an integer amount with spaces as thousands separators and inserts it into the wallet
	 * sum description, for example 1234567 becomes "1 234 567".
	 */
	fun sum(sum: Int): String {
		val formatter = DecimalFormatSymbols()
		// Setting a space here replaces the locale's own grouping separator.
		formatter.groupingSeparator = ' '
		// The pattern groups digits in threes and has no decimal part.
		val decimalFormat = DecimalFormat("###,###", formatter)
		val formatted = decimalFormat.format(floor(sum.toDouble()))
		
		return context.getString(R.string.walletScreen_sumDescription, formatted)
	}
	//endregion Sheets
	
	//region Task started
	fun contentTaskMessage(taskId: Int, userId: Int): String =
		context.getString(R.string.bottomSheet_startTask_task, userId.toString(), taskId.toString())
	
	/**
	 * Formats the overbooking support message with userId first and taskId second.
	 */
	fun contentOverbookingTaskMessage(taskId: Int, userId: Int): String =
		context.getString(
			R.string.fragment_my_job_support_message,
			userId.toString(),
			taskId.toString()
		)
	
	fun startWorkServerWrongDistance(): String =
		context.getString(R.string.taskCard_workStart_server_wrongDistance)
	
	fun startedWork(): String =
		context.getString(R.string.my_job_fragment_snackbar_start_message)
	
	/**
	 * The support message placeholders are filled with activityId first and executorId second.
	 */
	fun noGeoSupportMessage(activityId: String, executorId: String): String {
		return context.getString(
			R.string.taskCard_workStart_noGeo_supportMessage,
			activityId,
			executorId
		)
	}
	
	/**
	 * The placeholders are filled with executorId first and activityId second.
	 */
	fun farForOutletSupportMessage(activityId: String, executorId: String): String {
		return context.getString(
			R.string.taskCard_workStart_farForOutlet_supportMessage,
			executorId,
			activityId
		)
	}
	
	//endregion Task started
	
	//region Instructions
	
	private fun getBlockerUserTutorialTitle(): String {
		return resourceInstructions.blockedExecutorTitle
	}
	
	private fun getBlockerUserTutorialButton(): String {
		return resourceInstructions.blockedExecutorButton
	}
	
	/**
	 * Returns the list held by resourceInstructions and feeds the items of tutorialBlockingItem.
	 */
	private fun getBlockerUserTutorialItems(): ArrayList<TutorialItem> {
		return resourceInstructions.blockedExecutorItems
	}
	
	
	//endregion Instructions
}
