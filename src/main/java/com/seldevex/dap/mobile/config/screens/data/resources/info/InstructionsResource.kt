/*
 * Supplies the texts, dialog and FAQ entries for the support and FAQ screens. Some texts come from
 * getters that build a RemoteResource from a RemoteScreenType, a key and a bundled string on every
 * read. Others are bundled strings fixed once when the object is constructed. Each FAQ topic pairs
 * a stored title with a stored list of TutorialItem pages, and a private getter wraps them in a
 * Question tagged with an EventType. getExecutorFnsInstructions gathers those Questions into one
 * ordered list, and the withdrawal topic takes its page texts from a HowToWithdrawMoneyResource
 * held by this object.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.config.screens.data.resources.howToWithdrawMoney.HowToWithdrawMoneyResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem

/**
 * Takes no constructor arguments. Stored values keep whatever ResourcesManager returned when the
 * instance was built. Getter-backed values repeat their RemoteResource lookup on each access, so
 * two reads of the same property may run two separate lookups.
 */
internal class InstructionsResource {
    // FAQ general
    val title: String
        get() = RemoteResource(
            screenType = screenTypeSupport,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_title)
        ).value
    /**
     * Screen type for the FAQ info screen. Only titleExecutor and textExecutor pass it to
     * RemoteResource.
     */
    private val screenType = RemoteScreenType.INFO_SCREEN_FAQ
    /**
     * Passes the same key, "Title", as title, but with the FAQ info screen type and a different
     * bundled default. The two properties are therefore looked up independently and can return
     * different strings.
     */
    val titleExecutor: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.faqScreen_title)
        ).value
    /**
     * Key "Text" under the FAQ info screen type. snackbarSuccess also uses "Text", but always
     * paired with its own delete-success screen type.
     */
    val textExecutor: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.faqScreen_text)
        ).value
    /**
     * A bundled string read once during construction. Unlike its neighbours, it never goes through
     * RemoteResource, so it has no remote key at all.
     */
    val text: String = ResourcesManager.get(R.string.fragment_questions_description)
    /**
     * Fixed at construction like text. It is the only executor-side subtitle, and no remote lookup
     * can replace it.
     */
    val subtitleExecutor: String = ResourcesManager.get(R.string.fragment_questions_frequently_asked_questions)
    /**
     * Read by title, subtitle, supportButton, supportInfoText and deleteButton. title is declared
     * above this field and still works because it is a getter that only runs once construction has
     * finished. If any of those getters became a stored property initialised above this line, it
     * would read this field before it is assigned.
     */
    private val screenTypeSupport = RemoteScreenType.SUPPORT_SCREEN_MAIN
    /**
     * Key "FAQTitle" under the main support screen type, with the support FAQ title as the bundled
     * default.
     */
    val subtitle: String
        get() = RemoteResource(
            screenType = screenTypeSupport,
            key = "FAQTitle",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_faqTitle)
        ).value
    /**
     * Key "SupportButtonText" under the main support screen. Its executor counterpart,
     * supportButtonExecutor, is a plain bundled string with no lookup.
     */
    val supportButton: String
        get() = RemoteResource(
            screenType = screenTypeSupport,
            key = "SupportButtonText",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_supportButton)
        ).value
    /**
     * Uses the same bundled string resource as blockedExecutorButton. Both are stored, so both are
     * fixed when the object is built.
     */
    val supportButtonExecutor : String = ResourcesManager.get(R.string.faqScreen_button)
    /**
     * Key "InfoText" under the main support screen type, looked up again on every read.
     */
    val supportInfoText: String
        get() = RemoteResource(
            screenType = screenTypeSupport,
            key = "InfoText",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_supportInfoText)
        ).value
    /**
     * Key "Button" under the main support screen. The texts in deleteDialog come from a separate
     * screen type, screenTypeDeleteDialog, not from this one.
     */
    val deleteButton: String
        get() = RemoteResource(
            screenType = screenTypeSupport,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteButton)
        ).value
    /**
     * Read only by snackbarSuccess. Keeping it separate lets the snackbar text use the key "Text"
     * without sharing an entry with the main support screen.
     */
    private val screenTypeDeleteSuccess = RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE_ACCOUNT_DIALOG_SUCCESS
    /**
     * A new RemoteResource is built on each read, under the delete-success screen type with key
     * "Text" and the bundled success message as default.
     */
    val snackbarSuccess: String
        get() = RemoteResource(
            screenType = screenTypeDeleteSuccess,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteSuccessMessage)
        ).value

    /**
     * Shared by the four private getters below, and deleteDialog combines all four into one
     * dialog.
     */
    private val screenTypeDeleteDialog = RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE_ACCOUNT_DIALOG
    /**
     * Passed positionally as the first DialogItem argument in deleteDialog.
     */
    private val deleteDialogTitle: String
        get() = RemoteResource(
            screenType = screenTypeDeleteDialog,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteDialog_title)
        ).value
    /**
     * Passed positionally as the second DialogItem argument in deleteDialog.
     */
    private val deleteDialogText: String
        get() = RemoteResource(
            screenType = screenTypeDeleteDialog,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteDialog_text)
        ).value
    /**
     * The key string is passed exactly as written, "Okbutton" with a lowercase b. The cancel
     * getter's key, "Cancelbutton", has the same casing.
     */
    private val deleteDialogOkButton: String
        get() = RemoteResource(
            screenType = screenTypeDeleteDialog,
            key = "Okbutton",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteDialog_okButton)
        ).value
    /**
     * Feeds the negative argument of deleteDialog. Its key is also written with a lowercase b.
     */
    private val deleteDialogCancelButton: String
        get() = RemoteResource(
            screenType = screenTypeDeleteDialog,
            key = "Cancelbutton",
            defaultValue = ResourcesManager.get(R.string.support_main_screen_deleteDialog_cancelButton)
        ).value
    /**
     * Each read runs four lookups, one per private getter above, and returns a new DialogItem, so
     * two reads give two separate objects. Title and text are passed by position and the buttons
     * by name. The type is always DialogType.DeleteQuestions.
     */
    val deleteDialog: DialogItem
        get() = DialogItem(
            deleteDialogTitle,
            deleteDialogText,
            type = DialogType.DeleteQuestions,
            positive = deleteDialogOkButton,
            negative = deleteDialogCancelButton
        )

    // FAQ executor
    private val resource = HowToWithdrawMoneyResource()
    /**
     * Rebuilt on every read, but title and instructions are stored values, so only the Question
     * wrapper is new. The event tag ties this entry to its analytics event; changing the EventType
     * changes what gets reported.
     */
    private val howWithdrawMoneyFns: Question
        get() = Question(title = howWithdrawMoneyTitle, instructions = howWithdrawMoneyFnsItems, eventName = EventType.HowWithdrawMoney.tag)
    /**
     * Stored at construction and used as the Question title by howWithdrawMoneyFns. That getter
     * sits above this field but only runs on access, after the field has been set.
     */
    val howWithdrawMoneyTitle: String = ResourcesManager.get(R.string.faqScreen_howWithdrawMoney_title)
    /**
     * Stored properties initialise in declaration order, so `resource` must stay declared above
     * this list. Moved below it, `resource` would still be null while these items are built. The
     * fourth page has no image and carries two links.
     */
    val howWithdrawMoneyFnsItems: List<TutorialItem> = listOf(
        TutorialItem(
            title = resource.subtitle1,
            description = resource.text1,
            image = R.drawable.ic_tutorial_wallet_image_one
        ),
        TutorialItem(
            title = resource.subtitle2,
            description = resource.text2,
            image = R.drawable.ic_tutorial_wallet_image_two
        ),
        TutorialItem(
            title = resource.subtitle3,
            description = resource.text3,
            image = R.drawable.ic_tutorial_wallet_image_three
        ),
        TutorialItem(
            title = resource.subtitle4,
            description = resource.text4,
            links = arrayListOf(
                ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_self_employment_link),
                ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_partnership_deeplink)
            )
        ),
        TutorialItem(
            title = resource.subtitle5,
            description = resource.text5,
            image = R.drawable.ic_tutorial_wallet_image_done
        )
    )

    /**
     * Five pages shaped like howWithdrawMoneyFnsItems, using the same first, second, third and
     * final images. All texts here come from bundled strings instead of
     * HowToWithdrawMoneyResource, and the fourth page has neither an image nor links.
     */
    private val howWithdrawMoneyDefaultItems: List<TutorialItem> = listOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.fragment_tutorial_withdraw_title_one),
            description = ResourcesManager.get(R.string.fragment_tutorial_withdraw_description_one),
            image = R.drawable.ic_tutorial_wallet_image_one
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.fragment_tutorial_withdraw_title_two),
            description = ResourcesManager.get(R.string.fragment_tutorial_withdraw_description_two),
            image = R.drawable.ic_tutorial_wallet_image_two
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.fragment_tutorial_withdraw_title_three),
            description = ResourcesManager.get(R.string.fragment_tutorial_withdraw_description_three),
            image = R.drawable.ic_tutorial_wallet_image_three
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.fragment_tutorial_withdraw_title_four),
            description = ResourcesManager.get(R.string.fragment_tutorial_withdraw_description_four)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.fragment_tutorial_withdraw_title_five),
            description = ResourcesManager.get(R.string.fragment_tutorial_withdraw_description_five),
            image = R.drawable.ic_tutorial_wallet_image_done
        )
    )

    // howToFindJob
    private val howFindJob: Question
        get() = Question(title = howFindJobTitle, instructions = howFindJobItems, eventName = EventType.HowFindJob.tag)
    /**
     * Also used as the page title on both pages of howFindJobItems. Like every stored topic title,
     * it is set during construction, before any code outside the class can reach the howFindJob
     * getter.
     */
    private val howFindJobTitle: String = ResourcesManager.get(R.string.faqScreen_howFindJob_title)
    /**
     * Two pages under the same title: the first carries one link and the second has none. The list
     * is a stored ArrayList, so this one mutable instance goes into every Question that howFindJob
     * builds.
     */
    private val howFindJobItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howFindJob_title),
            description = ResourcesManager.get(R.string.faqScreen_howFindJob_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_howFindJob_link))
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howFindJob_title),
            description = ResourcesManager.get(R.string.faqScreen_howFindJob_text_2)
        )
    )

    // howTakeTask
    private val howTakeTask: Question
        get() = Question(title = howTakeTaskTitle, instructions = howTakeTaskItems, eventName = EventType.HowTakeTask.tag)
    /**
     * Repeated as the title of the single page in howTakeTaskItems.
     */
    private val howTakeTaskTitle: String = ResourcesManager.get(R.string.faqScreen_howTakeTask_title)
    /**
     * One page only, with a description but no image or links.
     */
    private val howTakeTaskItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howTakeTask_title),
            description = ResourcesManager.get(R.string.faqScreen_howTakeTask_text)
        )
    )

    // howStartTask
    private val howStartTask: Question
        get() = Question(title = howStartTaskTitle, instructions = howStartTaskItems, eventName = EventType.HowStartTask.tag)
    /**
     * Title for howStartTask, also repeated as its only page title.
     */
    private val howStartTaskTitle: String = ResourcesManager.get(R.string.faqScreen_howStartTask_title)
    /**
     * The same one-page shape as howTakeTaskItems, with no image or links.
     */
    private val howStartTaskItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howStartTask_title),
            description = ResourcesManager.get(R.string.faqScreen_howStartTask_text)
        )
    )

    // howBreakPaid
    private val howBreakPaid: Question
        get() = Question(title = howBreakPaidTitle, instructions = howBreakPaidItems, eventName = EventType.HowBreakPaid.tag)
    /**
     * Title for howBreakPaid and for its single page.
     */
    private val howBreakPaidTitle: String = ResourcesManager.get(R.string.faqScreen_howBreakPaid_title)
    /**
     * One page carrying exactly one link.
     */
    private val howBreakPaidItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howBreakPaid_title),
            description = ResourcesManager.get(R.string.faqScreen_howBreakPaid_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_howBreakPaid_link))
        )
    )

    // tasksNotVisible
    private val tasksNotVisible: Question
        get() = Question(title = tasksNotVisibleTitle, instructions = tasksNotVisibleItems, eventName = EventType.TasksNotVisible.tag)
    /**
     * Title for tasksNotVisible and for its single page.
     */
    private val tasksNotVisibleTitle: String = ResourcesManager.get(R.string.faqScreen_tasksNotVisible_title)
    /**
     * One page with only a title and description.
     */
    private val tasksNotVisibleItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_tasksNotVisible_title),
            description = ResourcesManager.get(R.string.faqScreen_tasksNotVisible_text)
        )
    )

    // howLongWaitPayment
    private val howLongWaitPayment: Question
        get() = Question(title = howLongWaitPaymentTitle, instructions = howLongWaitPaymentItems, eventName = EventType.HowLongWaitPayment.tag)
    /**
     * Title for howLongWaitPayment, the first entry returned by getExecutorFnsInstructions.
     */
    private val howLongWaitPaymentTitle: String = ResourcesManager.get(R.string.faqScreen_howLongWaitPayment_title)
    /**
     * One page with one link. As index 0 in getExecutorFnsInstructions, this page belongs to the
     * first topic in the returned list.
     */
    private val howLongWaitPaymentItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howLongWaitPayment_title),
            description = ResourcesManager.get(R.string.faqScreen_howLongWaitPayment_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_howLongWaitPayment_link))
        )
    )

    // howAddCard
    private val howAddCard: Question
        get() = Question(title = howAddCardTitle, instructions = howAddCardItems, eventName = EventType.HowAddCard.tag)
    /**
     * Shared by the Question and by all three pages of howAddCardItems.
     */
    private val howAddCardTitle: String = ResourcesManager.get(R.string.faqScreen_howAddCard_title)
    /**
     * Three pages under one title, using text, text_2 and text_3 in that order, none with links.
     */
    private val howAddCardItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howAddCard_title),
            description = ResourcesManager.get(R.string.faqScreen_howAddCard_text)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howAddCard_title),
            description = ResourcesManager.get(R.string.faqScreen_howAddCard_text_2)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howAddCard_title),
            description = ResourcesManager.get(R.string.faqScreen_howAddCard_text_3)
        )
    )

    // moneyNotWithdraw
    private val moneyNotWithdraw: Question
        get() = Question(title = moneyNotWithdrawTitle, instructions = moneyNotWithdrawItems, eventName = EventType.MoneyNotWithdraw.tag)
    /**
     * Title for moneyNotWithdraw and its single page.
     */
    private val moneyNotWithdrawTitle: String = ResourcesManager.get(R.string.faqScreen_moneyNotWithdraw_title)
    /**
     * One page with one link.
     */
    private val moneyNotWithdrawItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_moneyNotWithdraw_title),
            description = ResourcesManager.get(R.string.faqScreen_moneyNotWithdraw_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_moneyNotWithdraw_link))
        )
    )

    // howAddMedicalBook
    private val howAddMedicalBookLink = ResourcesManager.get(R.string.faqScreen_howAddMedicalBook_link)
    /**
     * Must stay declared above howAddMedicalBookItems, together with howAddMedicalBookLink. That
     * list reads both fields in its initialiser, and a field declared below it would still be null
     * at that point.
     */
    private val howAddMedicalBookLinkMedical = ResourcesManager.get(R.string.faqScreen_howAddMedicalBook_linkBook)
    /**
     * Builds a new Question on each read, tagged with EventType.HowAddMedicalBook.
     */
    private val howAddMedicalBook: Question
        get() = Question(title = howAddMedicalBookTitle, instructions = howAddMedicalBookItems, eventName = EventType.HowAddMedicalBook.tag)
    /**
     * Title for howAddMedicalBook and for its single page.
     */
    private val howAddMedicalBookTitle: String = ResourcesManager.get(R.string.faqScreen_howAddMedicalBook_title)
    /**
     * Unlike the other topics, its links list reads the stored link fields above instead of
     * calling ResourcesManager inline.
     */
    private val howAddMedicalBookItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howAddMedicalBook_title),
            description = ResourcesManager.get(R.string.faqScreen_howAddMedicalBook_text),
            links = listOf(howAddMedicalBookLink, howAddMedicalBookLinkMedical, howAddMedicalBookLinkMedical)
        )
    )

    // compensation
    private val compensation: Question
        get() = Question(title = compensationTitle, instructions = compensationItems, eventName = EventType.Compensation.tag)
    /**
     * Title for compensation and its single page.
     */
    private val compensationTitle: String = ResourcesManager.get(R.string.faqScreen_compensation_title)
    /**
     * One page with one link.
     */
    private val compensationItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_compensation_title),
            description = ResourcesManager.get(R.string.faqScreen_compensation_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_compensation_link))
        )
    )

    // compensationBook
    private val compensationBook: Question
        get() = Question(title = compensationBookTitle, instructions = compensationBookItems, eventName = EventType.CompensationMedicalBook.tag)
    /**
     * Title for compensationBook, the last entry returned by getExecutorFnsInstructions.
     */
    private val compensationBookTitle: String = ResourcesManager.get(R.string.faqScreen_compensationBook_title)
    /**
     * One page with two links in a fixed order: the general compensation link first, the actions
     * link second.
     */
    private val compensationBookItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_compensationBook_title),
            description = ResourcesManager.get(R.string.faqScreen_compensationBook_text),
            links = listOf(
                ResourcesManager.get(R.string.faqScreen_compensationBook_link),
                ResourcesManager.get(R.string.faqScreen_compensationBook_linkActions)
            )
        )
    )

    // rating
    private val rating: Question
        get() = Question(title = ratingTitle, instructions = ratingItems, eventName = EventType.Rating.tag)
    /**
     * Title for rating and for its single page.
     */
    private val ratingTitle: String = ResourcesManager.get(R.string.faqScreen_rating_title)
    /**
     * One page with no links.
     */
    private val ratingItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_rating_title),
            description = ResourcesManager.get(R.string.faqScreen_rating_text)
        )
    )

    // howCancelTask
    private val howCancelTask: Question
        get() = Question(title = howCancelTaskTitle, instructions = howCancelTaskItems, eventName = EventType.HowCancelTask.tag)
    /**
     * Title for howCancelTask and its single page.
     */
    private val howCancelTaskTitle: String = ResourcesManager.get(R.string.faqScreen_howCancelTask_title)
    /**
     * One page with one link.
     */
    private val howCancelTaskItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_howCancelTask_title),
            description = ResourcesManager.get(R.string.faqScreen_howCancelTask_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_howCancelTask_link))
        )
    )

    // blocking
    private val blocking: Question
        get() = Question(title = blockingTitle, instructions = blockingItems, eventName = EventType.Blocking.tag)
    /**
     * Used by the Question and as the page title only on the first two pages of blockingItems.
     */
    private val blockingTitle: String = ResourcesManager.get(R.string.faqScreen_blocking_title)
    /**
     * Six pages in three pairs. Pages one and two use the blocking title, three and four use
     * title_2, and five and six use title_3, with texts 1 to 6 in page order. Reordering entries
     * would separate a text from the heading of its pair.
     */
    private val blockingItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_1)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_2)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title_2),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_3)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title_2),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_4)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title_3),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_5)
        ),
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_blocking_title_3),
            description = ResourcesManager.get(R.string.faqScreen_blocking_text_6)
        )
    )

    // accountingSheet
    private val accountingSheet: Question
        get() = Question(title = accountingSheetTitle, instructions = accountingSheetItems, eventName = EventType.HowAttachAccountingSheet.tag)
    /**
     * Title for accountingSheet, whose Question is tagged EventType.HowAttachAccountingSheet.
     */
    private val accountingSheetTitle: String = ResourcesManager.get(R.string.faqScreen_accounting_sheet_title)
    /**
     * One page with no links.
     */
    private val accountingSheetItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_accounting_sheet_title),
            description = ResourcesManager.get(R.string.faqScreen_accounting_sheet_text)
        )
    )

    // campaigns
    private val campaigns: Question
        get() = Question(title = campaignsTitle, instructions = campaignsItems, eventName = EventType.HowFindCampaigns.tag)
    /**
     * Title for campaigns, tagged EventType.HowFindCampaigns.
     */
    private val campaignsTitle: String = ResourcesManager.get(R.string.faqScreen_campaigns_title)
    /**
     * One page with one link.
     */
    private val campaignsItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_campaigns_title),
            description = ResourcesManager.get(R.string.faqScreen_campaigns_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_campaigns_link))
        )
    )

    // howToAddCategory
    private val howToAddCategory: Question
        get() = Question(title = howToAddCategoryTitle, instructions = howToAddCategoryItems, eventName = EventType.HowAddCategory.tag)
    /**
     * Title for howToAddCategory and its single page.
     */
    private val howToAddCategoryTitle: String = ResourcesManager.get(R.string.faqScreen_how_add_category_title)
    /**
     * One page with no links.
     */
    private val howToAddCategoryItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_how_add_category_title),
            description = ResourcesManager.get(R.string.faqScreen_how_add_category_text)
        )
    )

    // howGetTaskId
    private val howGetTaskId: Question
        get() = Question(title = howGetTaskIdTitle, instructions = howGetTaskIdItems, eventName = EventType.HowFindTaskNumber.tag)
    /**
     * Title for howGetTaskId, tagged EventType.HowFindTaskNumber.
     */
    private val howGetTaskIdTitle: String = ResourcesManager.get(R.string.faqScreen_how_get_task_id_title)
    /**
     * One page with no links.
     */
    private val howGetTaskIdItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_how_get_task_id_title),
            description = ResourcesManager.get(R.string.faqScreen_how_get_task_id_text)
        )
    )

    // arbitrary
    private val arbitrary: Question
        get() = Question(title = arbitraryTitle, instructions = arbitraryItems, eventName = EventType.Arbitration.tag)
    /**
     * Title for arbitrary, tagged EventType.Arbitration.
     */
    private val arbitraryTitle: String = ResourcesManager.get(R.string.faqScreen_arbitrary_title)
    /**
     * One page with one link.
     */
    private val arbitraryItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_arbitrary_title),
            description = ResourcesManager.get(R.string.faqScreen_arbitrary_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_arbitrary_link))
        )
    )

    // emailAndProfile
    private val emailAndProfile: Question
        get() = Question(title = emailAndProfileTitle, instructions = emailAndProfileItems, eventName = EventType.HowEditProfile.tag)
    /**
     * Title for emailAndProfile, tagged EventType.HowEditProfile.
     */
    private val emailAndProfileTitle: String = ResourcesManager.get(R.string.faqScreen_email_and_profile_title)
    /**
     * One page with one link.
     */
    private val emailAndProfileItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_email_and_profile_title),
            description = ResourcesManager.get(R.string.faqScreen_email_and_profile_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_email_and_profile_link))
        )
    )

    // referral
    private val referral: Question
        get() = Question(title = referralTitle, instructions = referralItems, eventName = EventType.HowInviteToReferralProgram.tag)
    /**
     * Title for referral, tagged EventType.HowInviteToReferralProgram.
     */
    private val referralTitle: String = ResourcesManager.get(R.string.faqScreen_referral_title)
    /**
     * One page with one link.
     */
    private val referralItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_referral_title),
            description = ResourcesManager.get(R.string.faqScreen_referral_text),
            links = listOf(ResourcesManager.get(R.string.faqScreen_referral_link))
        )
    )

    // selfEmployment
    private val selfEmployment: Question
        get() = Question(title = selfEmploymentTitle, instructions = selfEmploymentItems, eventName = EventType.HowCreateSelfEmployment.tag)
    /**
     * Title for selfEmployment, tagged EventType.HowCreateSelfEmployment.
     */
    private val selfEmploymentTitle: String = ResourcesManager.get(R.string.faqScreen_self_employment_title)
    /**
     * One page with two links, in order: the my-tax link, then the self-employment link.
     */
    private val selfEmploymentItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_self_employment_title),
            description = ResourcesManager.get(R.string.faqScreen_self_employment_text),
            links = listOf(
                ResourcesManager.get(R.string.faqScreen_self_employment_my_tax_link),
                ResourcesManager.get(R.string.faqScreen_self_employment_link)
            )
        )
    )

    // addToFavs
    private val addToFavs: Question
        get() = Question(title = addToFavsTitle, instructions = addToFavsItems, eventName = EventType.HowAddToFavorite.tag)
    /**
     * Title for addToFavs, tagged EventType.HowAddToFavorite.
     */
    private val addToFavsTitle: String = ResourcesManager.get(R.string.faqScreen_add_to_favs_title)
    /**
     * One page with no links.
     */
    private val addToFavsItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            title = ResourcesManager.get(R.string.faqScreen_add_to_favs_title),
            description = ResourcesManager.get(R.string.faqScreen_add_to_favs_text)
        )
    )

    // blockedExecutor
    private val screenTypeExecutorBlocked = RemoteScreenType.INFO_SCREEN_EXECUTOR_BLOCKED
    /**
     * Looked up on each read under the executor-blocked screen type with key "Title". By contrast,
     * the text in blockedExecutorItems is captured only once.
     */
    val blockedExecutorTitle: String
        get() = RemoteResource(
            screenType = screenTypeExecutorBlocked,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.fragment_tutorial_blocked_user_title)
        ).value
    /**
     * Only the blockedExecutorItems initialiser reads this, so in the code shown its lookup runs
     * once, during construction.
     */
    private val blockedExecutorText: String
        get() = RemoteResource(
            screenType = screenTypeExecutorBlocked,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.fragment_tutorial_blocked_user_text)
        ).value
    /**
     * The description is resolved while the object is built: blockedExecutorText runs inside this
     * initialiser and needs screenTypeExecutorBlocked, declared above, to be set already. The
     * single page has only a description, with no title, image or links. Any later change to the
     * remote value does not reach this stored list.
     */
    val blockedExecutorItems: ArrayList<TutorialItem> = arrayListOf(
        TutorialItem(
            description = blockedExecutorText
        )
    )
    /**
     * Fixed at construction from the same bundled string as supportButtonExecutor.
     */
    val blockedExecutorButton: String = ResourcesManager.get(R.string.faqScreen_button)

    /**
     * List order is the display order and differs from declaration order. Each call runs every
     * Question getter and returns new Question objects. Each Question's instructions list is the same
     * stored list instance on every call, so changes to one of those ArrayLists show up in every
     * Question built from it.
     */
    fun getExecutorFnsInstructions(): List<Question> {
        // Holds 24 entries, one for each private Question getter in the class, each appearing
        // once. For example, index 0 is howLongWaitPayment with one page, and index 1 is the
        // withdrawal Question with five pages. A new topic needs a title, an items list and a
        // getter, plus an entry here at its display position; otherwise it is never returned.
        return listOf(
            howLongWaitPayment,
            howWithdrawMoneyFns,
            compensation,   // Как получить компенсацию
            blocking,   // Что будет, если я нарушу правила площадки
            howCancelTask,  // Как снять взятое задание
            howBreakPaid,
            howFindJob,     // Как приступить к поиску работы
            tasksNotVisible,    // Что делать, если взятое задание пропало из Мои задания
            howTakeTask,
            howStartTask,   // Как начать работу по заданию
            rating,     // Для чего нужен рейтинг
            howAddMedicalBook,  // Как приложить медицинскую книжку
            moneyNotWithdraw,   // Почему заблокировали вывод средств?
            howAddCard, // Как привязать карту
            accountingSheet,    // Как прикрепить табель
            campaigns,
            howToAddCategory,
            howGetTaskId,   // Как узнать id задания
            arbitrary,  // Как назначить/запросить арбитраж
            emailAndProfile,    // Как изменить личные данные и почту
            referral,   // реферальная программа
            selfEmployment,  // Налоги, или как стать самозанятым
            addToFavs,   // Как добавить работодателя в избранное
            compensationBook,
        )
    }
}
