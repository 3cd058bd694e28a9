/*
 * Builds the texts and UI models the offers screen shows: status banners, bottom sheet items,
 * tutorial data, quick filter titles and date labels. Plain strings come from Android string
 * resources through the injected Context. Richer texts come from resource objects; some are kept
 * as fields and created once per provider, and others are created anew on each call. No method
 * keeps state between calls, so callers can use them in any order.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.banner.BannerResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboarding.RegistrationCTAResource
import com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership.ProfilePaymentsInfoMessagePartnershipResource
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderCancelTaskResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.MarketplaceResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskPageInfoResource
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Every getString call resolves against this injected Context, so the texts follow that context's
 * resources and configuration.
 */
class OffersStringProvider @Inject constructor(private val context: Context) {

    /**
     * These resource objects are built once when the provider is created and are shared by all
     * calls that use them.
     */
    private val resource = MarketplaceResource()
    private val resourceRegistration = RegistrationCTAResource()
    private val bannerResource = BannerResource()
    private val resourceInstructions = InstructionsResource()
    private val recommenderCancelResource = RecommenderCancelTaskResource()

    /**
     * Returns the same injected Context that other methods read directly, so calling context() or
     * reading context gives the same object.
     */
    fun context(): Context = context

    /**
     * Banner state follows the passport step across the three methods here: missing is Blocker,
     * pending is Progress and active is Success.
     */
    fun needPassport(): StatusBannerItem {
        return StatusBannerItem(
            text = context().getString(R.string.fragment_marketplace_alert_need_passport),
            state = StatusBannerState.Blocker
        )
    }

    fun pendingPassport(): StatusBannerItem {
        return StatusBannerItem(
            text = context.getString(R.string.fragment_marketplace_alert_pending_passport),
            state = StatusBannerState.Progress
        )
    }

    fun activePassport(): StatusBannerItem {
        return StatusBannerItem(
            text = context.getString(R.string.fragment_marketplace_alert_active_passport),
            state = StatusBannerState.Success
        )
    }

    /**
     * Both branches give a Blocker banner; only the text changes, and true chooses the
     * temporary-block message.
     */
    fun blockedUser(isTemporary: Boolean): StatusBannerItem {
        val text = if (isTemporary) {
            context.getString(R.string.fragment_marketplace_alert_temporary_blocked_user)
        } else {
            context.getString(R.string.fragment_marketplace_alert_blocked_user)
        }
        return StatusBannerItem(text, StatusBannerState.Blocker)
    }

    /**
     * These four blocked-account banners take their text from the shared BannerResource, built
     * with the given phone, and are always Blocker banners.
     */
    fun blockHasActive(phone: String) = StatusBannerItem(
        text = bannerResource.getHasActive(phone),
        state = StatusBannerState.Blocker
    )

    /**
     * The date may be null and is handed to getTemp unchanged.
     */
    fun blockTemp(phone: String, date: ZonedDateTime?) = StatusBannerItem(
        text = bannerResource.getTemp(phone, date),
        state = StatusBannerState.Blocker
    )

    fun blockPerma(phone: String) = StatusBannerItem(
        text = bannerResource.getPerma(phone),
        state = StatusBannerState.Blocker
    )

    fun blockDeletedPerma(phone: String) = StatusBannerItem(
        text = bannerResource.getDeletedPerma(phone),
        state = StatusBannerState.Blocker
    )

    fun blockedUserError(): String {
        return context.getString(R.string.fragment_error_blocked_user)
    }

    fun registrationContinueItem(): SheetItem {
        return resourceRegistration.getContinueItem()
    }

    /**
     * The items list is built with exactly one entry, so items.size is 1 and mode resolves to
     * TitleMode.Default; ItemsTitle would be chosen only with two or more items.
     */
    fun passportTutorial(
        offerUrl: String,
        agreementUrl: String
    ): TutorialsData {
        val items = getPassportPendingTutorialItems(offerUrl, agreementUrl)
        return TutorialsData(
            items = items,
            title = getPassportPendingTutorialTitle(),
            button = getPassportPendingTutorialButton(),
            mode = if (items.size > 1) TitleMode.ItemsTitle
            else TitleMode.Default,
            closeMode = CloseMode.Close,
            routMode = RoutMode.HostController
        )
    }

    private fun getPassportPendingTutorialTitle(): String {
        return context.getString(R.string.fragment_tutorial_pending_passport_title)
    }

    private fun getPassportPendingTutorialButton(): String {
        return context.getString(R.string.fragment_tutorial_pending_passport_close_button)
    }

    /**
     * The links list keeps offerUrl first and agreementUrl second, in the order they were passed.
     */
    private fun getPassportPendingTutorialItems(
        offerUrl: String,
        agreementUrl: String
    ): ArrayList<TutorialItem> {
        return arrayListOf(
            TutorialItem(
                description = context.getString(R.string.fragment_tutorial_pending_passport_description),
                links = listOf(
                    offerUrl,
                    agreementUrl
                )
            )
        )
    }

    /**
     * Unlike the passport tutorial, the item count comes from InstructionsResource, so the mode
     * depends on it; for example, two items give TitleMode.ItemsTitle and one gives
     * TitleMode.Default.
     */
    fun blockedTutorial(): TutorialsData {
        val items = getBlockerUserTutorialItems()
        return TutorialsData(
            items = items,
            title = getBlockerUserTutorialTitle(),
            button = getBlockerUserTutorialButton(),
            mode = if (items.size > 1) TitleMode.ItemsTitle
            else TitleMode.Default,
            closeMode = CloseMode.Close,
            routMode = RoutMode.HostController
        )
    }

    private fun getBlockerUserTutorialTitle(): String {
        return resourceInstructions.blockedExecutorTitle
    }

    private fun getBlockerUserTutorialButton(): String {
        return resourceInstructions.blockedExecutorButton
    }

    private fun getBlockerUserTutorialItems(): ArrayList<TutorialItem> {
        return resourceInstructions.blockedExecutorItems
    }

    /**
     * The document name fills the format placeholder of the resource string.
     */
    fun getRejectDocumentDescription(documentName: String): String {
        return context().getString(
            R.string.fragment_marketplace_rejeсt_document_description,
            documentName
        )
    }

    /**
     * The id is turned into text before formatting, e.g. vacancyId 42 puts 42 into the ticket
     * message.
     */
    fun contentTicketMessage(vacancyId: Int): String {
        return context.getString(R.string.fragment_marketplace_content_ticket, vacancyId.toString())
    }

    /**
     * A new TaskPageInfoResource is created on each call, as in contentTicketItem, instead of
     * being kept as a field.
     */
    fun contentTicketSuccess(): String {
        return TaskPageInfoResource().getSnackbar()
    }

    /**
     * The vacancyId is stored as an Int in the sheet's arguments under the key vacancyId, so
     * whoever handles the ContentTicket sheet reads it back from there.
     */
    fun contentTicketItem(vacancyId: Int): SheetItem {
        val resource = TaskPageInfoResource()
        return SheetItem(
            title = resource.getTitle(),
            text = resource.getText(),
            buttonMain = resource.getButton(),
            image = resource.getImage(),
            localImage = R.drawable.ic_registration_illustration,
            type = SheetType.ContentTicket,
            arguments = bundleOf(
                "vacancyId" to vacancyId
            )
        )
    }

    /**
     * The partnership sheet carries no arguments, so its handler gets only the Partnership type,
     * texts and image.
     */
    fun partnershipItem(): SheetItem {
        val resource = ProfilePaymentsInfoMessagePartnershipResource()
        return SheetItem(
            title = resource.title,
            text = resource.text,
            buttonMain = resource.button,
            localImage = R.drawable.ic_passport_start_screen,
            type = SheetType.Partnership
        )
    }

    /**
     * The four screen models here come straight from the shared MarketplaceResource: common,
     * common permanent, not authorized, and not authorized with an empty marketplace.
     */
    fun offersCommonScreenItem(): OffersScreenViewModelItem {
        return resource.getItemCommonOffers()
    }

    fun offersCommonScreenPermanentItem(): OffersScreenViewModelItem {
        return resource.getItemOffersCommonPermanent()
    }

    fun offersScreenNotAuthItem(): OffersScreenViewModelItem {
        return resource.getItemOffersNotAuth()
    }

    fun offersScreenNotAuthEmptyMarketplaceItem(): OffersScreenViewModelItem {
        return resource.getItemOffersNotAuthEmptyMarketplace()
    }

    /**
     * The caller formats the date; this method only places it into the today or tomorrow template.
     */
    fun todayDate(date: String): String {
        return context().getString(R.string.date_format_today, date)
    }

    fun tomorrowDate(date: String): String {
        return context().getString(R.string.date_format_tomorrow, date)
    }

    fun marketplaceMoreTaskItem(): String {
        return resource.getMoreButton()
    }

    fun marketplaceMainItem(): String {
        return resource.getMainButton()
    }

    /**
     * The resource combines date, brand and id into the text, and the id is also stored under
     * vacancyId. Here the stored value is a String, while contentTicketItem stores an Int under
     * the same key, so readers must fetch it with the matching type.
     */
    fun getRecommenderCancelSheetItem(
        date: String,
        brand: String,
        id: String
    ): SheetItem {
        return SheetItem(
            title = recommenderCancelResource.title,
            text = recommenderCancelResource.getText(date, brand, id),
            buttonMain = recommenderCancelResource.button,
            localImage = R.drawable.recommender_task_cancel_image,
            type = SheetType.RecommenderCancelTask,
            arguments = bundleOf("vacancyId" to id)
        )
    }

    /**
     * Returns a date format pattern kept in string resources, not a formatted date.
     */
    fun getRecommenderDateFormat(): String {
        return context.getString(R.string.bottom_sheet_recommend_task_cancel_format)
    }

    /**
     * This and the quick filter and period titles below are plain string resources with no format
     * arguments.
     */
    fun getCategoriesQuickFilterTitle(): String {
        return context.getString(R.string.all_marketplace_filters_categories_quick_filter_title)
    }

    fun getBrandsQuickFilterTitle(): String {
        return context.getString(R.string.all_marketplace_filters_brands_quick_filter_title)
    }

    fun getMallQuickFilterTitle(): String {
        return context.getString(R.string.all_marketplace_filters_malls_quick_filter_title)
    }

    fun getExclusionQuickFilterTitle(): String {
        return context.getString(R.string.all_marketplace_filters_exclusion_quick_filter_title)
    }

    fun getNearbyQuickFilterTitle(): String {
        return context.getString(R.string.all_marketplace_filters_nearby_quick_filter_title)
    }

    fun getTomorrowTitle(): String {
        return context.getString(R.string.all_marketplace_filters_tomorrow)
    }

    fun getTomorrowNextTitle(): String {
        return context.getString(R.string.all_marketplace_filters_tomorrow_next)
    }

    fun getWeekTitle(): String {
        return context.getString(R.string.all_marketplace_filters_week)
    }
}
