/*
 * Turns Android string resources and a few helper resource classes into the text, sheet, tutorial
 * and button-state models for an offer card screen. Most methods only read localized strings. Some
 * choose a variant from their inputs, such as the outcome of accepted and failed shifts, the
 * take-button label from how many shifts are selected, or the document banner behind a blocked
 * offer. The only state held is the injected Context, the named URL string and three resource
 * objects made once per provider. None of the shown methods depends on an earlier call.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.onboarding.RegistrationCTAResource
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderFailGetTaskResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.AvailableTasksTaskCardResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.OfferCardResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskCategoryResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskTakeResource
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.helpers.extensions.getQuantityString
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextActiveState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextDocumentState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextEmptyState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsState
import javax.inject.Inject
import javax.inject.Named

/**
 * Gets its Context and a URL string qualified as "dapUrl" by injection; every localized value
 * comes from this Context, so the strings follow its current locale.
 */
class OfferCardStringProvider @Inject constructor(
    private val context: Context,
    @Named("dapUrl") private val dapUrl: String
) {

    /**
     * These three resource objects are created once per provider and reused by the methods that
     * delegate to them. The other resource classes used below are created anew on each call.
     */
    private val recommenderResource = RecommenderFailGetTaskResource()
    private val taskResource = TaskTakeResource()
    private val taskCategoryResource = TaskCategoryResource()

    fun addFavorite() = context.getString(R.string.fragment_offer_card_add_favorite)

    fun deleteFavorite() = context.getString(R.string.fragment_offer_card_delete_favorite)

    fun errorOffer() = context.getString(R.string.fragment_offer_card_error)

    fun getErrorTask() = context.getString(R.string.server_main_error)

    /**
     * Returns the injected URL as it is, with nothing appended.
     */
    fun getBaseUrl() = dapUrl

    fun registrationItem(): SheetItem = RegistrationCTAResource().getContinueOfferCardItem()

    /**
     * jobPriceTitle and jobPriceButton read the same string resource, so both hold the same text.
     */
    internal fun screenItem() = OfferCardScreenItem(
        titleDescription = context.getString(R.string.fragment_offer_card_description),
        title = context.getString(R.string.fragment_offer_card_title),
        titleDate = context.getString(R.string.fragment_offer_card_title_date),
        buttonShare = context.getString(R.string.fragment_offer_card_share),
        buttonRecommender = context.getString(R.string.fragment_offer_card_recommender_button),
        textRecommender = context.getString(R.string.fragment_offer_card_recommender_text),
        textTaken = context.getString(R.string.fragment_offer_card_recommender_text_taken),
        jobPriceBadgeText = context.getString(R.string.fragment_marketplace_job_price_type),
        jobPriceTitle = context.getString(R.string.fragment_marketplace_job_price_title),
        jobPriceButton = context.getString(R.string.fragment_marketplace_job_price_title),
        jobPriceButtonCalculator = context.getString(R.string.fragment_marketplace_job_price_buttonCalculator),
        jobPriceButtonClose = context.getString(R.string.fragment_marketplace_job_price_buttonCancel)
    )

    /**
     * When link is empty the calculator label is set to the empty string. linkCalculator still
     * gets that same empty link. For example, a non-empty link gives both the label and the link,
     * while "" gives "" for both.
     */
    fun priceItem(list: List<OffersCardPriceItem>, link: String) = PriceSheetItem(
        title = context.getString(R.string.fragment_marketplace_job_price_title),
        text = context.getString(R.string.fragment_marketplace_job_price_text),
        buttonCalculator = if (link.isNotEmpty()) context.getString(R.string.fragment_marketplace_job_price_buttonCalculator) else "",
        linkCalculator = link,
        buttonCancel = context.getString(R.string.fragment_marketplace_job_price_buttonCancel),
        items = list
    )

    fun signItem() = taskCategoryResource.signSheet()

    /**
     * Passes the link through to the category resource unchanged.
     */
    fun signingItem(link: String) = taskCategoryResource.signingSheet(link)

    /**
     * Builds the TaskAcceptError sheet. Its bundle stores offerId under "offerId" and the shift
     * ids as an IntArray under "vacancyId", in list order. An empty ids list is stored as an empty
     * array.
     */
    fun acceptErrorItem(offerId: Int, ids: List<Int>) = SheetItem(
        title = context.getString(R.string.fragment_offer_card_shifts_error_title),
        text = context.getString(R.string.fragment_offer_card_shifts_error_text),
        buttonMain = context.getString(R.string.fragment_offer_card_shifts_error_buttonRepeat),
        buttonAdditional = context.getString(R.string.fragment_offer_card_shifts_error_buttonCancel),
        localImage = R.drawable.bxs_wallet_server,
        type = SheetType.TaskAcceptError,
        arguments = bundleOf(
            "offerId" to offerId
        ).apply {
            // The apply block adds the array to the same Bundle made by bundleOf, and that Bundle
            // becomes the arguments.
            putIntArray(
                "vacancyId", ids.toIntArray()
            )
        }
    )

    fun taskTakeItem(id: Int) = taskResource.taskSheet(id)


    /**
     * A single id gets the plain take title. Any other size, zero included, inserts the plural
     * count into the count template. For example, 3 ids give the quantity string for 3.
     */
    fun taskTakeMultipleItem(offerId: Int, ids: List<Int>) = taskResource.taskMultipleSheet(
        button = if (ids.size == 1) {
            context.getString(R.string.bottomSheet_1stTaskTake_titleText)
        } else {
            context.getString(
                R.string.bottomSheet_1stTaskTake_titleText_count,
                context.getQuantityString(
                    R.plurals.fragment_offer_card_take_button_count_numbers,
                    ids.size,
                    ids.size
                )
            )
        },
        offerId = offerId,
        ids = ids
    )

    /**
     * Builds the result sheet after shifts were accepted. The state comes from which lists are
     * non-empty, and it then decides which labels are filled.
     */
    fun shiftsAcceptItem(
        offerId: Int,
        success: List<ShiftsItem>,
        error: List<ShiftsItem>,
        useShiftsInstructions: Boolean
    ): ShiftsSheetItem {
        // The success title is used whenever at least one shift succeeded, even if some also
        // failed.
        val title = if (success.isNotEmpty()) {
            context.getString(R.string.fragment_offer_card_shifts_accept_title_success)
        } else {
            context.getString(R.string.fragment_offer_card_shifts_accept_title_error)
        }
        // Mapping: both lists non-empty gives Different, only errors gives ErrorAll, only
        // successes gives SuccessAll, and both empty gives Empty. For example, 2 successes and 1
        // error give Different.
        val state = if (success.isNotEmpty() && error.isNotEmpty()) {
            ShiftsState.Different
        } else if (error.isNotEmpty()) {
            ShiftsState.ErrorAll
        } else if (success.isNotEmpty()) {
            ShiftsState.SuccessAll
        } else {
            ShiftsState.Empty
        }

        // SuccessAll and Different share the success label. ErrorAll gets the "more" label, and
        // Empty gets an empty string.
        val mainButton = when (state) {
            ShiftsState.SuccessAll,
            ShiftsState.Different -> context.getString(R.string.fragment_offer_card_shifts_accept_button_success)
            ShiftsState.ErrorAll -> context.getString(R.string.fragment_offer_card_shifts_accept_button_more)
            else -> ""
        }

        // SuccessAll has no additional button, so its label is empty. Different offers cancel, and
        // ErrorAll offers the tasks label instead.
        val cancelButton = when (state) {
            ShiftsState.Different -> context.getString(R.string.fragment_offer_card_shifts_accept_button_cancel)
            ShiftsState.ErrorAll -> context.getString(R.string.fragment_offer_card_shifts_accept_button_tasks)
            else -> ""
        }

        return ShiftsSheetItem(
            offerId = offerId,
            title = title,
            subtitleSuccess = context.getString(R.string.fragment_offer_card_shifts_accept_subtitle_success),
            subtitleError = context.getString(R.string.fragment_offer_card_shifts_accept_subtitle_error),
            listSuccess = success,
            listError = error,
            buttonMain = mainButton,
            buttonAdditional = cancelButton,
            buttonInstructions = when (state) {
                // The instructions label is shown only for SuccessAll or Different, and only when
                // useShiftsInstructions is true. The null from a false flag becomes "" through the
                // elvis operator, so this field is never null.
                ShiftsState.SuccessAll,
                ShiftsState.Different -> {
                    if (useShiftsInstructions) {
                        context.getString(R.string.fragment_offer_card_shifts_accept_button_instructions)
                    } else {
                        null
                    }
                }
                else -> ""
            } ?: "",
            state = state
        )
    }

    /**
     * Builds one tutorial item whose links keep their order: offerUrl first, then agreementUrl.
     * routMode defaults to RoutMode.Default.
     */
    fun getPassportTutorial(offerUrl: String, agreementUrl: String, routMode : RoutMode = RoutMode.Default) = TutorialsData(
        items = listOf(
            TutorialItem(
                description = context.getString(R.string.fragment_tutorial_pending_passport_description),
                links = listOf(
                    offerUrl,
                    agreementUrl
                )
            )
        ),
        title = context.getString(R.string.fragment_tutorial_pending_passport_title),
        button = context.getString(R.string.fragment_tutorial_pending_passport_close_button),
        routMode = routMode
    )

    /**
     * The same pending-title string serves as both the item title and the outer tutorial title.
     */
    fun getCategoryTutorial(routMode : RoutMode = RoutMode.Default) = TutorialsData(
        items = listOf(
            TutorialItem(
                description = context.getString(R.string.fragment_tutorial_category_pending_message),
                title = context.getString(R.string.fragment_tutorial_category_pending_title),
            )
        ),
        title = context.getString(R.string.fragment_tutorial_category_pending_title),
        button = context.getString(R.string.fragment_tutorial_category_pending_close_button),
        routMode = routMode
    )


    /**
     * No outer title is passed. TitleMode.ItemsTitle is used instead, and the item's title and
     * text come from OfferCardResource, with the category name put into the text.
     */
    fun getCategoryToApproveTutorial(category: String, routMode : RoutMode = RoutMode.Default) = TutorialsData(
        items = listOf(
            TutorialItem(
                description = OfferCardResource().textInfoScreenToApprove(category),
                title = OfferCardResource().titleInfoScreenToApprove,
            )
        ),
        button = context.getString(R.string.taskCard_infoScreen_closeButton),
        mode = TitleMode.ItemsTitle,
        routMode = routMode
    )

    /**
     * Same structure as the to-approve tutorial, but it reads the approve texts of
     * OfferCardResource.
     */
    fun getCategoryApproveTutorial(category: String, routMode : RoutMode = RoutMode.Default) = TutorialsData(
        items = listOf(
            TutorialItem(
                description = OfferCardResource().textInfoScreenApprove(category),
                title = OfferCardResource().titleInfoScreenApprove,
            )
        ),
        button = context.getString(R.string.taskCard_infoScreen_closeButton),
        mode = TitleMode.ItemsTitle,
        routMode = routMode
    )

    /**
     * Returns the OfferCardTextEmptyState object itself, which is the same value on every call.
     */
    fun getEmptyState() = OfferCardTextEmptyState

    /**
     * Gives the same label as the single-selection case of getActiveState.
     */
    internal fun getButtonState() = OfferCardTextActiveState(
        button = context.getString(R.string.fragment_offer_card_take_button)
    )

    /**
     * Counts only the items whose selected flag is set, not the list size. For example, 4 shifts
     * with 2 selected give the count template filled with the plural for 2. None selected gives an
     * empty label, and one gives the plain label.
     */
    internal fun getActiveState(selected: List<OffersCardShiftItem>): OfferCardTextActiveState {
        val count = selected.count { it.selected }
        return when (count) {
            0 -> OfferCardTextActiveState("")
            1 -> {
                OfferCardTextActiveState(
                    button = context.getString(R.string.fragment_offer_card_take_button)
                )
            }
            else -> {
                OfferCardTextActiveState(
                    button = context.getString(
                        R.string.fragment_offer_card_take_button_count,
                        context.getQuantityString(
                            R.plurals.fragment_offer_card_take_button_count_numbers,
                            count,
                            count
                        )
                    )
                )
            }
        }
    }

    /**
     * Both UnAuth and UnAuthDeeplink get the deeplink authorize label. Every other OfferItemState
     * gets the generic authorize label.
     */
    fun getUnauthorizedState(offerState: OfferItemState): OfferCardTextState =
        OfferCardTextUnauthorizedState(
            button = when (offerState) {
                OfferItemState.UnAuth,
                OfferItemState.UnAuthDeeplink -> {
                    context.getString(R.string.fragment_offer_card_authorize_deeplink)
                }

                else -> context.getString(R.string.fragment_offer_card_authorize)
            }
        )

    /**
     * Uses a separate authorize string from the ones in getUnauthorizedState.
     */
    fun getUnauthorizedSheetState(): OfferCardTextState = OfferCardTextUnauthorizedState(
        button = context.getString(R.string.fragment_offer_authorize)
    )

    /**
     * Document banners take priority over category banners. If the list holds both a NoPassport
     * and a NoCategory banner, the document text is used and that document banner is attached.
     */
    fun getDocumentState(item: OfferCardItem): OfferCardTextState {
        // Only the first banner in list order matching one of the three document states is taken.
        val document = item.banner.firstOrNull { it.state == OfferBannerState.NoDocument || it.state == OfferBannerState.NoDocuments || it.state == OfferBannerState.NoPassport }
        val category =
            item.banner.firstOrNull { it.state == OfferBannerState.NoCategory || it.state == OfferBannerState.NoCategorySign }

        val text = when {
            document != null -> context.getString(R.string.fragment_offer_document)
            category != null -> context.getString(R.string.fragment_offer_category)
            else -> ""
        }
        // The choice rests on the text being non-empty. With no matching banner the text is "",
        // and the shared empty state is returned instead of a document state.
        return if (text.isNotEmpty()) OfferCardTextDocumentState(
            button = text,
            banner = document ?: category
        ) else getEmptyState()
    }

    /**
     * Builds a new AvailableTasksTaskCardResource on each call and returns its snackbar copy.
     */
    fun snackbarMessage() = AvailableTasksTaskCardResource().getSnackbarCopy()

    /**
     * The sheet title is the offer id written as decimal text, e.g. 1234 gives "1234". The
     * copied-id message is sent both in the arguments and in snackbarText.
     */
    fun offlineOfferSheet(id: Int): SheetItem = SheetItem(
        title = id.toString(),
        text = context.getString(R.string.fragment_marketplace_offline_text),
        subtitle = context.getString(R.string.fragment_marketplace_offline_title),
        buttonMain = context.getString(R.string.fragment_marketplace_offline_chat),
        buttonAdditional = context.getString(R.string.fragment_marketplace_offline_telegram),
        type = SheetType.OfferCardOfflineAction,
        arguments = bundleOf(
            "offerId" to id,
            "sheetArgumentMessage" to context.getString(R.string.fragment_offer_card_offer_id_copied),
        ),
        buttonMainLink = "support_chat",
        buttonAdditionalLink = "support_telegram",
        buttonThirdLink = "support_phone",
        buttonThird = context.getString(R.string.fragment_marketplace_offline_phone),
        snackbarText = context.getString(R.string.fragment_offer_card_offer_id_copied)
    )

    /**
     * Builds a contacts list row whose title and phone value both come from string resources.
     */
    fun phoneItem() = ListItem(
        text = context.getString(R.string.noServerInfo_phoneTitle),
        textInfo = context.getString(R.string.noServerInfo_phoneValue),
        state = ListItemState.ContactsPhone
    )

    fun telegramLink() = context.getString(R.string.support_string_provider_telegram_link_executor)

    /**
     * When fromRecommender is true, the main button label is emptied. Title, text and image stay
     * the same either way.
     */
    fun getRecommendedVacanciesItem(fromRecommender: Boolean): SheetItem {
        return SheetItem(
            title = recommenderResource.title,
            text = recommenderResource.text,
            localImage = R.drawable.recommender_task_cancel_image,
            buttonMain = if (fromRecommender) "" else recommenderResource.button,
            type = SheetType.RecommenderFailGetTask,
        )
    }

    /**
     * Compares the message for exact equality with three localized error strings in the current
     * locale. Any difference in wording, language or whitespace returns false.
     */
    fun isError(message: String): Boolean =
        message == context.getString(R.string.fragment_offer_card_vacancy_cannot_taken_error) ||
                message == context.getString(R.string.fragment_offer_card_vacancy_already_taken_error) ||
                message == context.getString(R.string.fragment_offer_card_vacancy_need_another_finished_task_error)
}
