/*
 * Supplies the display texts for the main screen's widgets and for the withdraw-money bottom
 * sheet. Every getter builds a RemoteResource from three things: one RemoteScreenType held in a
 * private field, a key string, and a string resource resolved through ResourcesManager.get. It
 * then returns that RemoteResource's value. The class keeps no mutable state and caches nothing,
 * so each call builds a fresh RemoteResource, resolves the resource again, and can be made in any
 * order. A few methods take a caller value and put it into the returned text by replacing a
 * bracketed span, and two task-cancelled methods also pass the vacancy id as a format argument
 * when resolving the bundled string.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.main

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

/**
 * A key such as "TitleText" recurs under many screen types, so a text is identified by the pair of
 * screen type and key, and two getters reach the same entry only if they share both. Renaming a
 * key string changes which entry RemoteResource is asked for, while the bundled resource passed
 * beside it stays the same, so keys and resource names are not kept in step and must be edited
 * separately.
 */
class WidgetResource {

    /**
     * Active-task widget states, one screen type each; every field here is read only by the
     * getters of its own group below. Field names do not always match the enum entry they hold, so
     * go by the entry on the right when tracing which remote screen a getter uses.
     */
    private val screenTypeWidgetActiveTask4hours = RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS
    private val screenTypeWidgetActiveTask15min = RemoteScreenType.WIDGET_ACTIVE_TASK_15MIN
    private val screenTypeWidgetActiveTask0min = RemoteScreenType.WIDGET_ACTIVE_TASK_0MIN
    /**
     * Named TaskBegun, but bound to the WIDGET_ACTIVE_TASK_BEGUN_* entries, as is the next field;
     * the getters below keep the TaskBegun spelling.
     */
    private val screenTypeWidgetTaskBegunLess1hour = RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR
    private val screenTypeWidgetTaskBegunMore1hour = RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_MORE_1HOUR
    /**
     * Screen type for the cancelled-task widget, whose getters include the only methods that pass
     * a vacancy id into the text.
     */
    private val screenTypeWidgetTaskCancelled = RemoteScreenType.WIDGET_CANCELLED_TASK
    private val screenTypeWidgetMoney = RemoteScreenType.WIDGET_MONEY
    /**
     * The withdraw-money bottom sheet is a bottom-sheet type, not a widget, yet its texts are
     * served from this class beside the money widget.
     */
    private val screenTypeBottomSheetMoney = RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY

    /**
     * Four passport states (No, Check, Ok, ChangeRequest), each with its own screen type, so the
     * same key, for example AddButtonText, can carry different text in each state without
     * clashing.
     */
    private val screenTypeWidgetPassportNo = RemoteScreenType.WIDGET_PASSPORT_NO
    private val screenTypeWidgetPassportCheck = RemoteScreenType.WIDGET_PASSPORT_CHECK
    private val screenTypeWidgetPassportOk = RemoteScreenType.WIDGET_PASSPORT_OK
    private val screenTypeWidgetPassportChange = RemoteScreenType.WIDGET_PASSPORT_CHANGE_REQUEST

    /**
     * Bound to WIDGET_MED_ADD. Besides this widget's own title, body and button, the medical-book
     * add hints and the review hint further down also live under this type, so every key used with
     * it has to stay unique within it.
     */
    private val screenTypeWidgetMedNo = RemoteScreenType.WIDGET_MED_ADD
    private val screenTypeWidgetMedCheck = RemoteScreenType.WIDGET_MED_CHECK
    /**
     * Bound to WIDGET_MED_OK_ADD_DOCS; the Snils Ok field below follows the same pattern, and the
     * Med and Snils No fields likewise hold *_ADD entries.
     */
    private val screenTypeWidgetMedOk = RemoteScreenType.WIDGET_MED_OK_ADD_DOCS
    private val screenTypeWidgetMedChange = RemoteScreenType.WIDGET_MED_CHANGE_REQUEST

    /**
     * Snils uses five screen types, one more than passport and medical book, because its
     * confirmation alert has a type of its own.
     */
    private val screenTypeWidgetSnilsNo = RemoteScreenType.WIDGET_SNILS_ADD
    private val screenTypeWidgetSnilsCheck = RemoteScreenType.WIDGET_SNILS_CHECK
    private val screenTypeWidgetSnilsOk = RemoteScreenType.WIDGET_SNILS_OK_ADD_DOCS
    private val screenTypeWidgetSnilsChange = RemoteScreenType.WIDGET_SNILS_CHANGE_REQUEST
    /**
     * A separate type for the alert keeps its TitleText, Text and Yes/No button keys apart from
     * the WIDGET_SNILS_ADD entries with the same key names.
     */
    private val screenTypeWidgetSnilsAlert = RemoteScreenType.WIDGET_SNILS_ADD_ALERT

    /**
     * Referral, geo and push widgets each have a single state and therefore a single screen type.
     */
    private val screenTypeWidgetReferral = RemoteScreenType.WIDGET_REFERRAL
    private val screenTypeWidgetGeo = RemoteScreenType.WIDGET_GEO
    private val screenTypeWidgetPush = RemoteScreenType.WIDGET_PUSH

    /**
     * Permanent and temporary blocking are separate types with identical key sets, so their texts
     * can differ while the getters stay parallel.
     */
    private val screenTypeWidgetBlocking = RemoteScreenType.WIDGET_BLOCKING
    private val screenTypeWidgetBlockingTemp = RemoteScreenType.WIDGET_BLOCKING_TEMP

    /**
     * One type serves the INN title and four body variants, which are told apart only by key.
     */
    private val screenTypeWidgetInn = RemoteScreenType.WIDGET_INN

    /**
     * Parental consent has one screen type, though its getters carry the ParentalNo prefix.
     */
    private val screenTypeWidgetParental = RemoteScreenType.WIDGET_PARENTAL_CONSENT_ADD

    /**
     * Shape shared by every plain getter below: screen type, key and bundled text go into
     * RemoteResource, and only .value leaves this class. The key is the short form without the
     * screen prefix, for example TitleText, because the screen type already scopes it.
     */
    fun getWidgetActiveTask4hoursTitleText(): String =
        RemoteResource(screenTypeWidgetActiveTask4hours, "TitleText",
            ResourcesManager.get(R.string.widget_activeTask_4hours_titleText)).value

    fun getWidgetActiveTask4hoursTimeText(): String =
        RemoteResource(screenTypeWidgetActiveTask4hours, "TimeText",
            ResourcesManager.get(R.string.widget_activeTask_4hours_timeText)).value

    fun getWidgetActiveTask4hoursTaskCardButtonText(): String =
        RemoteResource(screenTypeWidgetActiveTask4hours, "TaskCardButtonText",
            ResourcesManager.get(R.string.widget_activeTask_4hours_taskCardButtonText)).value

    fun getWidgetActiveTask4hoursRouteButtonText(): String =
        RemoteResource(screenTypeWidgetActiveTask4hours, "RouteButtonText",
            ResourcesManager.get(R.string.widget_activeTask_4hours_routeButtonText)).value

    /**
     * The 15-minute state adds Text and StartButtonText to the keys used in the 4-hours state; the
     * 4-hours state has no body-text or start-button getter in this class.
     */
    fun getWidgetActiveTask15minTitleText(): String =
        RemoteResource(screenTypeWidgetActiveTask15min, "TitleText",
            ResourcesManager.get(R.string.widget_activeTask_15min_titleText)).value

    fun getWidgetActiveTask15minTimeText(): String =
        RemoteResource(screenTypeWidgetActiveTask15min, "TimeText",
            ResourcesManager.get(R.string.widget_activeTask_15min_timeText)).value

    fun getWidgetActiveTask15minText(): String =
        RemoteResource(screenTypeWidgetActiveTask15min, "Text",
            ResourcesManager.get(R.string.widget_activeTask_15min_text)).value

    fun getWidgetActiveTask15minStartButtonText(): String =
        RemoteResource(screenTypeWidgetActiveTask15min, "StartButtonText",
            ResourcesManager.get(R.string.widget_activeTask_15min_startButtonText)).value

    fun getWidgetActiveTask15minTaskCardButtonText(): String =
        RemoteResource(screenTypeWidgetActiveTask15min, "TaskCardButtonText",
            ResourcesManager.get(R.string.widget_activeTask_15min_taskCardButtonText)).value

    /**
     * The 0-minute state has no TimeText getter; its keys are TitleText, Text, StartTaskButton and
     * TaskCardButtonText.
     */
    fun getWidgetActiveTask0minTitleText(): String =
        RemoteResource(screenTypeWidgetActiveTask0min, "TitleText",
            ResourcesManager.get(R.string.widget_activeTask_0min_titleText)).value

    fun getWidgetActiveTask0minText(): String =
        RemoteResource(screenTypeWidgetActiveTask0min, "Text",
            ResourcesManager.get(R.string.widget_activeTask_0min_text)).value

    /**
     * The key StartTaskButton differs from the resource name startButtonText. The key, not the
     * resource name, selects the remote entry, so renaming the key to match the resource would
     * change what is looked up.
     */
    fun getWidgetActiveTask0minStartTaskButton(): String =
        RemoteResource(screenTypeWidgetActiveTask0min, "StartTaskButton",
            ResourcesManager.get(R.string.widget_activeTask_0min_startButtonText)).value

    fun getWidgetActiveTask0minTaskCardButtonText(): String =
        RemoteResource(screenTypeWidgetActiveTask0min, "TaskCardButtonText",
            ResourcesManager.get(R.string.widget_activeTask_0min_taskCardButtonText)).value

    /**
     * Same five keys as the 15-minute state, but under the begun-less-than-an-hour type, so their
     * entries are independent.
     */
    fun getWidgetTaskBegunLess1hourTitleText(): String =
        RemoteResource(screenTypeWidgetTaskBegunLess1hour, "TitleText",
            ResourcesManager.get(R.string.widget_task_begun_less_1hour_titleText)).value

    fun getWidgetTaskBegunLess1hourTimeText(): String =
        RemoteResource(screenTypeWidgetTaskBegunLess1hour, "TimeText",
            ResourcesManager.get(R.string.widget_task_begun_less_1hour_timeText)).value

    fun getWidgetTaskBegunLess1hourText(): String =
        RemoteResource(screenTypeWidgetTaskBegunLess1hour, "Text",
            ResourcesManager.get(R.string.widget_task_begun_less_1hour_text)).value

    /**
     * StartTaskButton again differs from the resource name, as in the 0-minute state.
     */
    fun getWidgetTaskBegunLess1hourStartTaskButton(): String =
        RemoteResource(screenTypeWidgetTaskBegunLess1hour, "StartTaskButton",
            ResourcesManager.get(R.string.widget_task_begun_less_1hour_startButtonText)).value

    fun getWidgetTaskBegunLess1hourTaskCardButtonText(): String =
        RemoteResource(screenTypeWidgetTaskBegunLess1hour, "TaskCardButtonText",
            ResourcesManager.get(R.string.widget_task_begun_less_1hour_taskCardButtonText)).value

    fun getWidgetTaskBegunMore1hourTitleText(): String =
        RemoteResource(screenTypeWidgetTaskBegunMore1hour, "TitleText",
            ResourcesManager.get(R.string.widget_task_begun_more_1hour_titleText)).value

    fun getWidgetTaskBegunMore1hourTimeText(): String =
        RemoteResource(screenTypeWidgetTaskBegunMore1hour, "TimeText",
            ResourcesManager.get(R.string.widget_task_begun_more_1hour_timeText)).value

    fun getWidgetTaskBegunMore1hourText(): String =
        RemoteResource(screenTypeWidgetTaskBegunMore1hour, "Text",
            ResourcesManager.get(R.string.widget_task_begun_more_1hour_text)).value

    /**
     * The more-than-an-hour state has a SupportButton key where the other begun state has
     * StartTaskButton.
     */
    fun getWidgetTaskBegunMore1hourSupportButton(): String =
        RemoteResource(screenTypeWidgetTaskBegunMore1hour, "SupportButton",
            ResourcesManager.get(R.string.widget_task_begun_more_1hour_supportButton)).value

    fun getWidgetTaskBegunMore1hourTaskCardButtonText(): String =
        RemoteResource(screenTypeWidgetTaskBegunMore1hour, "TaskCardButtonText",
            ResourcesManager.get(R.string.widget_task_begun_more_1hour_taskCardButtonText)).value

    fun getWidgetTaskCancelledTitleText(): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "TitleText",
            ResourcesManager.get(R.string.widget_task_cancelled_titleText)).value

    /**
     * vacancyId goes only into ResourcesManager.get, as a format argument for the bundled string.
     * The value returned by RemoteResource is passed through as is, with no bracket replacement,
     * unlike getWidgetTaskCancelledTextUser.
     */
    fun getWidgetTaskCancelledText(vacancyId: String): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "Text",
            ResourcesManager.get(R.string.widget_task_cancelled_text, vacancyId)).value

    /**
     * Uses vacancyId twice: first as a format argument when resolving the bundled string, then to
     * replace a bracketed span in whatever RemoteResource returns. Example: a returned text "Task
     * [id] was cancelled" with vacancyId "1042" becomes "Task 1042 was cancelled"; a text with no
     * brackets comes back unchanged.
     */
    fun getWidgetTaskCancelledTextUser(vacancyId: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetTaskCancelled, "TextByUser",
                ResourcesManager.get(R.string.widget_task_cancelled_by_user, vacancyId)).value
        // The pattern is greedy and '.' does not cross line breaks, so on one line everything from
        // the first '[' to the last ']' is a single match: "[a] and [b]" turns into one copy of
        // vacancyId, not two. Bracketed spans on separate lines are each replaced. vacancyId is
        // read with replacement-string syntax, so a '$' or backslash in it is taken as a group
        // reference or escape rather than copied as is.
        return Regex("\\[.*\\]").replace(textRemoteText, vacancyId)
    }

    /**
     * CancelText and InfoText are further plain texts of the cancelled-task widget and take no
     * arguments.
     */
    fun getWidgetTaskCancelledCancelText(): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "CancelText",
            ResourcesManager.get(R.string.widget_task_cancelled_cancelText)).value

    fun getWidgetTaskCancelledInfoText(): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "InfoText",
            ResourcesManager.get(R.string.widget_task_cancelled_infoText)).value

    fun getWidgetTaskCancelledRecommenderText(): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "RecommenderText",
            ResourcesManager.get(R.string.widget_task_cancelled_more_vacancies_button)).value

    fun getWidgetTaskCancelledRecommenderButton(): String =
        RemoteResource(screenTypeWidgetTaskCancelled, "RecommenderButton",
            ResourcesManager.get(R.string.widget_task_cancelled_more_vacancies)).value

    /**
     * Money widget texts; the withdraw action button and the history link use separate keys,
     * MoneyButtonText and HistoryTextButton.
     */
    fun getWidgetMoneyTitleText(): String =
        RemoteResource(screenTypeWidgetMoney, "TitleText",
            ResourcesManager.get(R.string.widget_money_titleText)).value

    fun getWidgetMoneyText(): String =
        RemoteResource(screenTypeWidgetMoney, "Text",
            ResourcesManager.get(R.string.widget_money_text)).value

    fun getWidgetMoneyMoneyButtonText(): String =
        RemoteResource(screenTypeWidgetMoney, "MoneyButtonText",
            ResourcesManager.get(R.string.widget_money_moneyButtonText)).value

    fun getWidgetMoneyHistoryTextButton(): String =
        RemoteResource(screenTypeWidgetMoney, "HistoryTextButton",
            ResourcesManager.get(R.string.widget_money_historyTextButton)).value

    /**
     * TitleText and MoneyButtonText repeat keys of the money widget, but under the bottom-sheet
     * type, so the sheet's labels are independent of the widget's.
     */
    fun getBottomSheetMoneyTitleText(): String =
        RemoteResource(screenTypeBottomSheetMoney, "TitleText",
            ResourcesManager.get(R.string.bottomSheet_withdrawMoney_titleText)).value

    fun getBottomSheetMoneyChangeCardLinkText(): String =
        RemoteResource(screenTypeBottomSheetMoney, "ChangeCardLinkText",
            ResourcesManager.get(R.string.bottomSheet_withdrawMoney_changeCardLinkText)).value

    fun getBottomSheetMoneyMoneyButtonText(): String =
        RemoteResource(screenTypeBottomSheetMoney, "MoneyButtonText",
            ResourcesManager.get(R.string.bottomSheet_withdrawMoney_moneyButtonText)).value

    /**
     * Only the no-passport state has InstructionButtonText; the other passport states offer a
     * single AddButtonText.
     */
    fun getWidgetPassportNoTitleText(): String =
        RemoteResource(screenTypeWidgetPassportNo, "TitleText",
            ResourcesManager.get(R.string.widget_noPassport_titleText)).value

    fun getWidgetPassportNoText(): String =
        RemoteResource(screenTypeWidgetPassportNo, "Text",
            ResourcesManager.get(R.string.widget_noPassport_text)).value

    fun getWidgetPassportNoAddButtonText(): String =
        RemoteResource(screenTypeWidgetPassportNo, "AddButtonText",
            ResourcesManager.get(R.string.widget_noPassport_addButtonText)).value

    fun getWidgetPassportNoInstructionButtonText(): String =
        RemoteResource(screenTypeWidgetPassportNo, "InstructionButtonText",
            ResourcesManager.get(R.string.widget_noPassport_instructionButtonText)).value

    /**
     * The check state still exposes AddButtonText under its own type, so its button label can
     * differ from the no-passport one.
     */
    fun getWidgetPassportCheckTitleText(): String =
        RemoteResource(screenTypeWidgetPassportCheck, "TitleText",
            ResourcesManager.get(R.string.widget_passportCheck_titleText)).value

    fun getWidgetPassportCheckText(): String =
        RemoteResource(screenTypeWidgetPassportCheck, "Text",
            ResourcesManager.get(R.string.widget_passportCheck_text)).value

    fun getWidgetPassportCheckAddButtonText(): String =
        RemoteResource(screenTypeWidgetPassportCheck, "AddButtonText",
            ResourcesManager.get(R.string.widget_passportCheck_addButtonText)).value

    fun getWidgetPassportOkTitleText(): String =
        RemoteResource(screenTypeWidgetPassportOk, "TitleText",
            ResourcesManager.get(R.string.widget_passportOk_titleText)).value

    fun getWidgetPassportOkText(): String =
        RemoteResource(screenTypeWidgetPassportOk, "Text",
            ResourcesManager.get(R.string.widget_passportOk_text)).value

    fun getWidgetPassportOkAddButtonText(): String =
        RemoteResource(screenTypeWidgetPassportOk, "AddButtonText",
            ResourcesManager.get(R.string.widget_passportOk_addButtonText)).value

    fun getWidgetPassportChangeTitleText(): String =
        RemoteResource(screenTypeWidgetPassportChange, "TitleText",
            ResourcesManager.get(R.string.widget_passportChangeRequest_titleText)).value

    fun getWidgetPassportChangeText(): String =
        RemoteResource(screenTypeWidgetPassportChange, "Text",
            ResourcesManager.get(R.string.widget_passportChangeRequest_text)).value

    fun getWidgetPassportChangeAddButtonText(): String =
        RemoteResource(screenTypeWidgetPassportChange, "AddButtonText",
            ResourcesManager.get(R.string.widget_passportChangeRequest_addButtonText)).value

    /**
     * The medical-book states mirror the passport states, except that the check state below has no
     * button getter.
     */
    fun getWidgetMedNoTitleText(): String =
        RemoteResource(screenTypeWidgetMedNo, "TitleText",
            ResourcesManager.get(R.string.widget_medNo_titleText)).value

    fun getWidgetMedNoText(): String =
        RemoteResource(screenTypeWidgetMedNo, "Text",
            ResourcesManager.get(R.string.widget_medNo_text)).value

    fun getWidgetMedNoAddButtonText(): String =
        RemoteResource(screenTypeWidgetMedNo, "AddButtonText",
            ResourcesManager.get(R.string.widget_medNo_addButtonText)).value

    /**
     * Only TitleText and Text are read for the check state.
     */
    fun getWidgetMedCheckTitleText(): String =
        RemoteResource(screenTypeWidgetMedCheck, "TitleText",
            ResourcesManager.get(R.string.widget_medCheck_titleText)).value

    fun getWidgetMedCheckText(): String =
        RemoteResource(screenTypeWidgetMedCheck, "Text",
            ResourcesManager.get(R.string.widget_medCheck_text)).value

    fun getWidgetMedOkTitleText(): String =
        RemoteResource(screenTypeWidgetMedOk, "TitleText",
            ResourcesManager.get(R.string.widget_medOk_titleText)).value

    fun getWidgetMedOkText(): String =
        RemoteResource(screenTypeWidgetMedOk, "Text",
            ResourcesManager.get(R.string.widget_medOk_text)).value

    fun getWidgetMedOkAddButtonText(): String =
        RemoteResource(screenTypeWidgetMedOk, "AddButtonText",
            ResourcesManager.get(R.string.widget_medOk_addButtonText)).value

    fun getWidgetMedChangeTitleText(): String =
        RemoteResource(screenTypeWidgetMedChange, "TitleText",
            ResourcesManager.get(R.string.widget_medChangeRequest_titleText)).value

    fun getWidgetMedChangeText(): String =
        RemoteResource(screenTypeWidgetMedChange, "Text",
            ResourcesManager.get(R.string.widget_medChangeRequest_text)).value

    /**
     * The key is ButtonText, not AddButtonText as in the Ok state. The change-request type is
     * separate from WIDGET_MED_ADD, so it does not clash with the ButtonText key used by
     * getWidgetMedAddPhotoHintButtonText.
     */
    fun getWidgetMedChangeAddButtonText(): String =
        RemoteResource(screenTypeWidgetMedChange, "ButtonText",
            ResourcesManager.get(R.string.widget_medChangeRequest_addButtonText)).value

    /**
     * The medical-book add hints use screenTypeWidgetMedNo with keys of their own, so they sit
     * beside that widget's TitleText, Text and AddButtonText entries without overwriting them.
     */
    fun getWidgetMedAddNumberHintText(): String =
        RemoteResource(screenTypeWidgetMedNo, "AddNumberHintText",
            ResourcesManager.get(R.string.widget_medAdd_hint_number_text)).value

    /**
     * The old and current photo hints are two keys backed by two different bundled strings; which
     * one a caller shows is decided outside this class.
     */
    fun getWidgetMedAddPhotoOldHintText(): String =
        RemoteResource(screenTypeWidgetMedNo, "AddPhotoOldHintText",
            ResourcesManager.get(R.string.photoDocumentUploadMedbookHint)).value

    fun getWidgetMedAddPhotoHintText(): String =
        RemoteResource(screenTypeWidgetMedNo, "AddPhotoHintText",
            ResourcesManager.get(R.string.widget_medAdd_hint_photo_text)).value

    /**
     * Under WIDGET_MED_ADD, ButtonText is used only here. The widget's own button reads
     * AddButtonText, so the two labels stay separate.
     */
    fun getWidgetMedAddPhotoHintButtonText(): String =
        RemoteResource(screenTypeWidgetMedNo, "ButtonText",
            ResourcesManager.get(R.string.widget_medAdd_hint_photo_addButtonText)).value

    /**
     * Same screen type as getWidgetMedNoText, under its own key, so the widget's body text does
     * not replace the review hint.
     */
    fun getWidgetMedOnReviewHintText(): String =
        RemoteResource(screenTypeWidgetMedNo, "OnReviewHintText",
            ResourcesManager.get(R.string.photoDocumentInfoResource_DOC_TEXT_REVIEW)).value

    /**
     * The no-SNILS widget carries the most keys of any state: title, body, an error text, two
     * alternative buttons and the OrText shown between them.
     */
    fun getWidgetSnilsNoTitleText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "TitleText",
            ResourcesManager.get(R.string.widget_snilsNo_titleText)).value

    fun getWidgetSnilsNoText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "Text",
            ResourcesManager.get(R.string.widget_snilsNo_text)).value

    /**
     * ErrorText shares the WIDGET_SNILS_ADD type with the widget's normal texts and differs only
     * by key.
     */
    fun getWidgetSnilsNoErrorText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "ErrorText",
            ResourcesManager.get(R.string.widget_snilsNo_errorText)).value

    fun getWidgetSnilsNoAddNumberButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "AddNumberButtonText",
            ResourcesManager.get(R.string.widget_snilsNo_addNumberButtonText)).value

    fun getWidgetSnilsNoOrText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "OrText",
            ResourcesManager.get(R.string.widget_snilsNo_orText)).value

    fun getWidgetSnilsNoAddPhotoButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsNo, "AddPhotoButtonText",
            ResourcesManager.get(R.string.widget_snilsNo_addPhotoButtonText)).value

    fun getWidgetSnilsCheckTitleText(): String =
        RemoteResource(screenTypeWidgetSnilsCheck, "TitleText",
            ResourcesManager.get(R.string.widget_snilsCheck_titleText)).value

    fun getWidgetSnilsCheckText(): String =
        RemoteResource(screenTypeWidgetSnilsCheck, "Text",
            ResourcesManager.get(R.string.widget_snilsCheck_text)).value

    /**
     * The alert getters read the separate alert type, so a key such as Text here never returns the
     * widget body from getWidgetSnilsNoText.
     */
    fun getWidgetSnilsAlertTitleText(): String =
        RemoteResource(screenTypeWidgetSnilsAlert, "TitleText",
            ResourcesManager.get(R.string.widget_snilsNo_alert_titleText)).value

    fun getWidgetSnilsAlertText(): String =
        RemoteResource(screenTypeWidgetSnilsAlert, "Text",
            ResourcesManager.get(R.string.widget_snilsNo_alert_text)).value

    /**
     * YesButtonText and NoButtonText exist only under the alert type.
     */
    fun getWidgetSnilsAlertYesButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsAlert, "YesButtonText",
            ResourcesManager.get(R.string.widget_snilsNo_alert_yesButtonText)).value

    fun getWidgetSnilsAlertNoButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsAlert, "NoButtonText",
            ResourcesManager.get(R.string.widget_snilsNo_alert_noButtonText)).value

    /**
     * The change-request state follows the medical-book pattern, including ButtonText as the key
     * for its add button.
     */
    fun getWidgetSnilsChangeTitleText(): String =
        RemoteResource(screenTypeWidgetSnilsChange, "TitleText",
            ResourcesManager.get(R.string.widget_snilsChangeRequest_titleText)).value

    fun getWidgetSnilsChangeText(): String =
        RemoteResource(screenTypeWidgetSnilsChange, "Text",
            ResourcesManager.get(R.string.widget_snilsChangeRequest_text)).value

    fun getWidgetSnilsChangeAddButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsChange, "ButtonText",
            ResourcesManager.get(R.string.widget_snilsChangeRequest_addButtonText)).value

    /**
     * The Ok state uses AddButtonText, like the passport and medical-book Ok states.
     */
    fun getWidgetSnilsOkTitleText(): String =
        RemoteResource(screenTypeWidgetSnilsOk, "TitleText",
            ResourcesManager.get(R.string.widget_snilsOk_titleText)).value

    fun getWidgetSnilsOkText(): String =
        RemoteResource(screenTypeWidgetSnilsOk, "Text",
            ResourcesManager.get(R.string.widget_snilsOk_text)).value

    fun getWidgetSnilsOkAddButtonText(): String =
        RemoteResource(screenTypeWidgetSnilsOk, "AddButtonText",
            ResourcesManager.get(R.string.widget_snilsOk_addButtonText)).value

    /**
     * Same bracket substitution as getWidgetTaskCancelledTextUser, but value is used only in that
     * substitution, and the bundled string is resolved with no format arguments. Example: "Bring
     * [n] friends" with value "3" gives "Bring 3 friends".
     */
    fun widgetReferralTitleText(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetReferral, "TitleText",
                ResourcesManager.get(R.string.widget_referral_titleText)).value
        // A new Regex is built on every call; nothing is compiled once and reused.
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The referral body text is substituted the same way as the title, so a caller may pass a
     * different value to each.
     */
    fun widgetReferralText(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetReferral, "Text",
                ResourcesManager.get(R.string.widget_referral_text)).value
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The referral button label is plain text with no substitution.
     */
    fun getWidgetReferralButtonText(): String =
        RemoteResource(screenTypeWidgetReferral, "ButtonText",
            ResourcesManager.get(R.string.widget_referral_buttonText)).value

    /**
     * Geo, push and both blocking widgets share the same three keys (TitleText, Text, ButtonText),
     * each under its own screen type.
     */
    fun getWidgetGeoTitleText(): String =
        RemoteResource(screenTypeWidgetGeo, "TitleText",
            ResourcesManager.get(R.string.widget_geo_titleText)).value

    fun getWidgetGeoText(): String =
        RemoteResource(screenTypeWidgetGeo, "Text",
            ResourcesManager.get(R.string.widget_geo_text)).value

    fun getWidgetGeoButtonText(): String =
        RemoteResource(screenTypeWidgetGeo, "ButtonText",
            ResourcesManager.get(R.string.widget_geo_buttonText)).value

    fun getWidgetPushTitleText(): String =
        RemoteResource(screenTypeWidgetPush, "TitleText",
            ResourcesManager.get(R.string.widget_push_titleText)).value

    fun getWidgetPushText(): String =
        RemoteResource(screenTypeWidgetPush, "Text",
            ResourcesManager.get(R.string.widget_push_text)).value

    fun getWidgetPushButtonText(): String =
        RemoteResource(screenTypeWidgetPush, "ButtonText",
            ResourcesManager.get(R.string.widget_push_buttonText)).value

    fun getWidgetBlockingTitleText(): String =
        RemoteResource(screenTypeWidgetBlocking, "TitleText",
            ResourcesManager.get(R.string.widget_blocking_titleText)).value

    fun getWidgetBlockingText(): String =
        RemoteResource(screenTypeWidgetBlocking, "Text",
            ResourcesManager.get(R.string.widget_blocking_text)).value

    fun getWidgetBlockingButtonText(): String =
        RemoteResource(screenTypeWidgetBlocking, "ButtonText",
            ResourcesManager.get(R.string.widget_blocking_buttonText)).value

    /**
     * The temporary block reads its own type, so its texts can differ from the permanent block's
     * despite identical keys.
     */
    fun getWidgetBlockingTempTitleText(): String =
        RemoteResource(screenTypeWidgetBlockingTemp, "TitleText",
            ResourcesManager.get(R.string.widget_blocking_temp_titleText)).value

    fun getWidgetBlockingTempText(): String =
        RemoteResource(screenTypeWidgetBlockingTemp, "Text",
            ResourcesManager.get(R.string.widget_blocking_temp_text)).value

    fun getWidgetBlockingTempButtonText(): String =
        RemoteResource(screenTypeWidgetBlockingTemp, "ButtonText",
            ResourcesManager.get(R.string.widget_blocking_temp_buttonText)).value

    /**
     * Only the title of the INN widget is plain; its body texts all take a value.
     */
    fun getWidgetInnTitleText(): String =
        RemoteResource(screenTypeWidgetInn, "TitleText",
            ResourcesManager.get(R.string.widget_inn_titleText)).value

    /**
     * The four INN body texts share screenTypeWidgetInn and differ only by key and bundled
     * resource. The caller picks the variant by calling the matching method, and each one replaces
     * the bracketed span with value in the same greedy way.
     */
    fun widgetInnTextHasActive(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetInn, "Text_HasActive",
                ResourcesManager.get(R.string.widget_inn_text_hasActive)).value
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The temporary-block variant uses key Text_TempBlock.
     */
    fun widgetInnTextTempBlock(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetInn, "Text_TempBlock",
                ResourcesManager.get(R.string.widget_inn_text_tempBlock)).value
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The permanent-block variant uses key Text_PermaBlock.
     */
    fun widgetInnTextPermaBlock(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetInn, "Text_PermaBlock",
                ResourcesManager.get(R.string.widget_inn_text_permaBlock)).value
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The variant for a deleted account under permanent block uses key Text_DeletedPermaBlock, the
     * last of the four.
     */
    fun widgetInnTextDeletedPermaBlock(value: String): String {
        val textRemoteText =
            RemoteResource(screenTypeWidgetInn, "Text_DeletedPermaBlock",
                ResourcesManager.get(R.string.widget_inn_text_deletedPermaBlock)).value
        return Regex("\\[.*\\]").replace(textRemoteText, value)
    }

    /**
     * The parental-consent widget has three plain texts, title, body and add button, all under
     * WIDGET_PARENTAL_CONSENT_ADD.
     */
    fun getWidgetParentalNoTitleText(): String =
        RemoteResource(screenTypeWidgetParental, "TitleText",
            ResourcesManager.get(R.string.widget_parentalNo_titleText)).value

    fun getWidgetParentalNoText(): String =
        RemoteResource(screenTypeWidgetParental, "Text",
            ResourcesManager.get(R.string.widget_parentalNo_text)).value

    fun getWidgetParentalNoAddButtonText(): String =
        RemoteResource(screenTypeWidgetParental, "AddButtonText",
            ResourcesManager.get(R.string.widget_parentalNo_addButtonText)).value

    /**
     * The companion object is empty and adds no members or state to the class.
     */
    companion object {}
}
