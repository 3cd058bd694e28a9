/*
 * Maps domain and network models into the items the screens render. Most methods depend only on
 * their arguments plus the string, plural and colour resources read through the injected context.
 * A few fall back to the current time or month when a date is missing. Shared private helpers keep
 * the formatting consistent across screens: sumText for money, parseColor and parseColorOrNull for
 * server hex colours, fullName for people, cardText and cardNumberText for cards, monthCostText
 * for monthly pay, and mapConfig for a task's report steps. Screen resource classes are created
 * afresh inside the methods that need their texts.
 */
package com.seldevex.dap.mobile.core.ui.mapping

import android.content.Context
import android.graphics.Color as AndroidColor
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.config.screens.data.resources.messages.MessagesResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralFriendStatusResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralPromoBannerResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.AvailableTasksTaskReviewResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.MarketplaceResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletResource
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.core.domain.entity.enums.MessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferFilterType
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.ReferralState
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState.Companion.getValue
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessagePresentation
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.QuickFilter as ConfigQuickFilter
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusTaskStatus as NetworkBonusTaskStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainOffersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsAcceptItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.ShiftsAcceptItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus.Companion.getValue
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCardInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvitesStatus
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralItemData
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedPermanentVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameter
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.WorkerItemType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.extentions.getDayOfWeekName
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.helpers.DistanceHelper
import com.seldevex.dap.mobile.helpers.extensions.isToday
import com.seldevex.dap.mobile.helpers.extensions.isTomorrow
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import com.seldevex.dap.mobile.shared.domain.entity.ReferralBannerData
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.FilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.block.data.StationItem
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryPageItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyItem
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.data.PresentationType
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusDateState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusDateStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTaskStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewTaskItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorDataState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorTimeState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorStatusType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskItemConfigParameter
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageDataItemType
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItemType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem as KitCardViewItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItemStatus
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditItem
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem
import com.seldevex.dap.mobile.uikit.screens.project.data.DirectorItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem
import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockType
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardFieldItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ReferralBannerViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsAcceptState
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsItem
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import com.seldevex.dap.mobile.uikit.utils.getRating
import com.seldevex.dap.mobile.uikit.utils.getSum
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinkBlock
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItem

/**
 * Turns domain data into what screens take. Objects and links handed to a Compose navigation
 * route travel as one encoded route segment: the object as JSON, the link as is.
 */
class MapToView @Inject constructor(
    internal val context: Context
) {
    /**
     * One Gson with default settings, reused by every mapItem call. With these defaults, null
     * fields are left out of the JSON, so the reading side has to rely on its own defaults for
     * them.
     */
    private val gson = Gson()

    /** The item as JSON, encoded so it fits in one route segment. */
    fun mapItem(item: Any?): String = Uri.encode(gson.toJson(item))

    /** The tutorial's pages as one route segment, the same way as any other item. */
    fun mapItem(tutorialItem: TutorialsData): String = mapItem(item = tutorialItem)

    /** The link encoded so it fits in one route segment; null stays null. */
    fun mapUrl(url: String?): String? = url?.let { Uri.encode(it) }

    /** The executor's profile as the user data screens read; the same mapping the network side uses. */
    fun mapExecutorProfile(profile: ExecutorProfile): UserData =
        MapNetworkEntity().mapExecutorData(profile)

    /** One wallet row: its title, the user's amount for that state and the amount as text. */
    fun mapWalletItem(user: UserData, state: WalletItemState): WalletItem {
        val resource = WalletResource()
        // Each wallet state pairs a title with the user's amount for that state. History has no
        // amount, so its sum becomes 0.0 and its sumText is empty rather than a formatted zero.
        val (text, sum) = when (state) {
            WalletItemState.Available -> resource.availableTitle to user.availableAmount
            WalletItemState.Waiting -> resource.waitingTitle to user.depositPendingAmount
            WalletItemState.Approval -> resource.approvalTitle to user.agreementAmount
            WalletItemState.History -> resource.historyTitle to null
        }
        // A null amount is treated the same way as History: sum 0.0 and empty text. A present
        // amount, for example 1500.0, is formatted through getSum into the sum description
        // template.
        return WalletItem(
            text = text,
            sum = sum ?: 0.0,
            sumText = sum?.let { context.getString(R.string.walletScreen_sumDescription, it.getSum()) }.orEmpty(),
            state = state
        )
    }

    /** The card as the wallet shows it: "MM/yy" expiry and its last four digits. */
    fun mapWalletCard(card: CardData): CardViewItem =
        CardViewItem(card, context.getString(R.string.date_format_card_text), cardNumberText(card))

    /** The card as the change-card sheet shows it; the same view as the wallet's. */
    fun mapChangeCard(card: CardData): CardViewItem = mapWalletCard(card)

    /** The card for the UI-kit payment screens. */
    fun mapCard(card: CardData): KitCardViewItem {
        // A card without an expiry is shown as expiring in the current month, so the expiry text
        // is never blank. The same YearMonth feeds both expiresOn and its formatted text, so the
        // two always agree.
        val expiredAt = card.expiredAt ?: YearMonth.now()
        // The owner is upper-cased for display and the card's uuid travels as its token. Only the
        // exact string MASTERCARD gets the brand icon; every other payment system, including an
        // empty one, gets the blank card icon.
        return KitCardViewItem(
            id = card.id,
            owner = card.owner.uppercase(),
            token = card.uuid,
            expiresOn = expiredAt,
            expiresOnText = expiredAt.format(DateTimeFormatter.ofPattern(context.getString(R.string.date_format_card_text))),
            number = card.openCardNumber.orEmpty(),
            numberText = cardNumberText(card),
            paymentText = card.paymentSystem,
            paymentImage = when (card.paymentSystem) {
                "MASTERCARD" -> com.seldevex.dap.mobile.uikit.R.drawable.ic_mastercard
                else -> com.seldevex.dap.mobile.uikit.R.drawable.ic_empty_card
            }
        )
    }

    /**
     * Fills the card label with the last four characters of the open number. A shorter number
     * gives all of its characters and a null number gives an empty string; for example,
     * 220011112222 gives 2222.
     */
    private fun cardNumberText(card: CardData): String =
        context.getString(R.string.profile_payments_cardSelection_card, card.openCardNumber.orEmpty().takeLast(4))

    /**
     * The filters a link carries as the catalogue's filters: the ids it names stand selected;
     * names the link gives for meta categories and brands go with them in order.
     */
    fun mapFiltersToCatalogFilters(filters: Filters): OffersFilterData = OffersFilterData(
        onlyAvailable = filters.onlyAvailable ?: false,
        cityGroups = filters.cityGroups?.map { WorkRegion(id = it, selected = true) },
        categories = filters.categories?.map {
            // The link carries only category ids, so each id becomes both the item id and a bare
            // CategoryItem with no name. Further down, meta category and brand names are paired
            // with their ids by position: ids [5, 7] with names ["Food"] give "Food" and an empty
            // name. The result is marked changed and Filtered, so the catalogue treats it as an
            // active selection.
            CategoryWithStatusItem(id = it, category = CategoryItem(id = it), selected = true)
        },
        quickFilters = filters.quickFilters,
        distanceFrom = filters.distanceFrom?.let {
            // A distance origin from the link is always treated as an address-type origin. It
            // takes the link's coordinates and is named by the link's title, or by an empty name
            // when the link has none.
            FilterDistanceItem(
                latitude = it.latitude,
                longitude = it.longitude,
                name = it.title.orEmpty(),
                type = FilterDistanceType.ADDRESS
            )
        },
        timeStartFilters = filters.timeStartFilters?.map { TimeStartFilter(from = it.from, to = it.to, selected = true) },
        timeDurationFilters = filters.timeDurationFilters?.map { TimeDurationFilter(from = it.from, to = it.to, selected = true) },
        timeStart = filters.timeStart,
        timeEnd = filters.timeEnd,
        metaCategories = filters.metaCategories?.mapIndexed { index, id ->
            MetaCategoryData(id = id.toLong(), name = filters.metaCategoryNames?.getOrNull(index).orEmpty(), isSelected = true)
        },
        metaBrands = filters.metaBrands?.mapIndexed { index, id ->
            MetaBrandData(id = id.toLong(), name = filters.metaBrandNames?.getOrNull(index).orEmpty(), isSelected = true)
        },
        exclusionFilters = filters.excludedMetaBrands?.map { ExclusionFilterData(id = it.toLong(), isSelected = true) },
        mallFilters = filters.malls?.map { MallData(id = it.toLong(), isSelected = true) },
        maxDistance = filters.maxDistance,
        changed = true,
        type = FiltersType.Filtered
    )

    /** A day's heading in the offer lists: "17 December, today", "18 December, tomorrow", else the weekday. */
    fun mapOfferDate(date: ZonedDateTime): String {
        // The weekday name is worked out once. It is then either shown alone or wrapped in the
        // today or tomorrow template.
        val dayOfWeek = date.getDayOfWeekName()
        // Today is checked before tomorrow. Any other date, past or future, shows only its weekday
        // name.
        val dayWeek = when {
            date.isToday() -> context.getString(R.string.date_format_today, dayOfWeek)
            date.isTomorrow() -> context.getString(R.string.date_format_tomorrow, dayOfWeek)
            else -> dayOfWeek
        }
        // Day of month, month name and the weekday part go into one template, so the word order
        // comes from the resource rather than from this code.
        return context.getString(
            com.seldevex.dap.mobile.core.R.string.date_format_day_month_day_week,
            date.dayOfMonth,
            date.getMonthName(),
            dayWeek
        )
    }

    fun mapDateItem(title: String): MarketplaceDateItem = MarketplaceDateItem(title)

    /** A promotion as its card and detail screen show it; its status gives the badge text and colour. */
    fun mapAction(item: ActionItem): ActionViewItem {
        // Status text and colour are chosen by two parallel whens over the same enum. Undefined
        // gets no text and a transparent colour, so its badge shows nothing. A new ActionType has
        // to be added to both whens.
        val statusText = when (item.status) {
            ActionType.Active -> context.getString(R.string.actions_segment_picker_active)
            ActionType.Finished -> context.getString(R.string.actions_segment_picker_finished)
            ActionType.Archived -> context.getString(R.string.actions_segment_picker_archived)
            ActionType.Undefined -> ""
        }
        // These are colour resource ids, not resolved colour values; resolving them is left to
        // whoever reads the item.
        val statusColor: Int = when (item.status) {
            ActionType.Active -> R.color.color_green_100
            ActionType.Finished -> R.color.color_gray
            ActionType.Archived -> R.color.color_gray_dark
            ActionType.Undefined -> R.color.color_transparent
        }
        // A missing date gives an empty string. Otherwise only the day and the month name are
        // shown, with no year, for example "5" followed by the month name.
        return ActionViewItem(
            id = item.id,
            statusColor = statusColor,
            statusText = statusText,
            date = item.date?.let { "${it.dayOfMonth} ${it.getMonthName()}" }.orEmpty(),
            title = item.title,
            titleBold = item.titleBold,
            titleAdditional = item.titleAdditional,
            image = item.image,
            brandImage = item.brandImage,
            backgroundColor = item.backgroundColor,
            detailTitle = item.detailTitle,
            detailTitleSecond = item.detailTitleSecond,
            detailText = item.detailText,
            detailButton = item.detailButton,
            detailButtonLink = item.detailButtonLink
        )
    }

    /**
     * One tab of the executor's tasks: its title and what it shows when empty. An empty active tab
     * offers the way to the catalogue; the others only say they are empty. The tabs read the same
     * with or without the arbitration feature, which only changes how their tasks load and open.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapTasksTabItem(status: TaskStatus, isArbitrationFeature: Boolean): TaskTabItem {
        val resource = TasksResource()
        // Each status pairs the tab's title with its empty-list text from the tasks resource. The
        // when covers every status, so a new TaskStatus must get its texts here.
        val (title, emptyText) = when (status) {
            TaskStatus.Active -> resource.getTab1() to resource.getTabEmpty1()
            TaskStatus.Completed -> resource.getTab2() to resource.getTabEmpty2()
            TaskStatus.Cancelled -> resource.getTab3() to resource.getTabEmpty3()
        }
        // The tab id is the enum ordinal, so reordering TaskStatus changes the ids. Only the
        // Active tab gets a button text; the others get an empty string.
        return TaskTabItem(
            id = status.ordinal,
            title = title,
            status = status,
            emptyText = emptyText,
            emptyImage = R.drawable.ic_empty_illustration,
            errorImage = R.drawable.ic_error,
            button = if (status == TaskStatus.Active) resource.getTasksButtonText() else ""
        )
    }

    /** One tab of the bonus list: the running bonuses or the finished ones. */
    fun mapBonusesTabItem(status: BonusStatus): BonusTabItem = BonusTabItem(
        id = status.ordinal,
        title = when (status) {
            // Only Completed gets the finished title and the completed empty text. Every other
            // status, including any added later, is titled active and gets no empty text.
            BonusStatus.Completed -> context.getString(R.string.actions_segment_picker_finished)
            else -> context.getString(R.string.actions_segment_picker_active)
        },
        status = status,
        emptyText = if (status == BonusStatus.Completed) context.getString(R.string.bonusScreen_completedText) else "",
        emptyImage = R.drawable.ic_empty_illustration,
        errorImage = R.drawable.ic_error
    )

    /** One tab of the catalogue: the one-off tasks or the permanent vacancies. */
    fun mapOffersTabItem(status: OffersStatus): OffersTabItem {
        val resource = MarketplaceResource()
        // The tab id is the status's ordinal. The title comes from the marketplace resource: tasks
        // for Catalog and vacancies for Permanent.
        return OffersTabItem(
            id = status.ordinal,
            title = when (status) {
                OffersStatus.Catalog -> resource.tasksText
                OffersStatus.Permanent -> resource.vacanciesText
            },
            status = status
        )
    }

    /** An outlet as the suggestion and project screens list it; the shop field holds its number. */
    fun mapOutlet(outlet: ProjectOutlet, isSelected: Boolean = false): OutletSuggestItem = OutletSuggestItem(
        outletId = outlet.id ?: 0L,
        outletName = outlet.name.orEmpty(),
        outletAddress = outlet.address,
        outletShop = outlet.number.orEmpty(),
        isSelected = isSelected
    )

    /**
     * A brand with an empty name falls back to its title. A brand without a logo gets an empty
     * image url.
     */
    fun mapBrandItem(brand: ProjectBrand): ProjectBrandItem = ProjectBrandItem(
        name = brand.name.ifEmpty { brand.title },
        image = brand.logo?.url.orEmpty()
    )

    /** The server's answer for one shift joined to the shift it names. */
    fun mapAcceptShift(item: OfferShiftsAcceptItem, shift: OffersCardShiftItem): ShiftsAcceptItem =
        ShiftsAcceptItem(id = shift.id, success = item.available, date = shift.timeStart)

    /** One shift of the offer in the accept sheet: its day, and whether it was taken. */
    fun mapAcceptShift(offerId: Int, item: ShiftsAcceptItem): ShiftsItem = ShiftsItem(
        id = offerId,
        vacancyId = item.id,
        text = item.date.format(DateTimeFormatter.ofPattern("d MMMM, EE", Locale.forLanguageTag("ru"))),
        state = if (item.success) ShiftsAcceptState.Success else ShiftsAcceptState.Error
    )

    /** Permanent vacancies as the catalogue's vacancy tab lists them. */
    fun mapVacancyItem(items: List<PermanentVacancyItem>): List<VacancyItem> = items.map { item ->
        val from = item.costMonthFrom
        val to = item.costMonthTo
        // monthCostText chooses between a range, a single bound and the no-cost text. cost is the
        // lower bound when it is positive and the upper bound otherwise; for example, from 0.0 and
        // to 60000.0 give a cost of 60000.0 and the text for 60000 alone.
        val costText = monthCostText(from, to)
        // A date string that date() cannot read falls back to the current moment, so every item
        // has a date. Distance is formatted by DistanceHelper regardless of where it was measured
        // from.
        VacancyItem(
            id = item.id,
            brandName = item.brandName,
            distance = DistanceHelper.getFormatDistance(item.distance),
            categoryName = item.categoryName,
            address = item.address,
            cost = if (from > 0.0) from else to,
            costMonthString = costText,
            scheduleName = item.scheduleName,
            isResponded = item.isResponded,
            date = item.date.date() ?: ZonedDateTime.now()
        )
    }

    /**
     * The task-review screen: the task's position, day and hours, what it goes into the calendar
     * as, and the notes on withdrawing pay, with the one on self-employment for users who are not.
     */
    fun mapVacancyItem(item: DetailedVacancyItem?, isSelfEmployment: Boolean): TaskReviewItem {
        val resource = AvailableTasksTaskReviewResource()
        val blocks = buildList {
            // The self-employment block goes first and is added only when isSelfEmployment is
            // true. The withdraw block is always present, so even a null vacancy yields at least
            // one block.
            if (isSelfEmployment) {
                add(TaskReviewBlockItem(resource.getSubtitle1(), resource.getSubtext1(), TaskReviewBlockType.SelfEmployment))
            }
            add(TaskReviewBlockItem(resource.getSubtitle2(), resource.getSubtext2(), TaskReviewBlockType.Withdraw))
        }
        // With no vacancy, only the blocks are filled; every other field keeps TaskReviewItem's
        // defaults.
        if (item == null) return TaskReviewItem(blocks = blocks)
        // The position name falls back to the vacancy's category name, then to its category's
        // name, then to empty. The same text serves as both the position and the calendar entry's
        // title.
        val position = item.position?.name ?: item.categoryName ?: item.category?.name.orEmpty()
        // Start and end become epoch milliseconds for the calendar entry; a missing time stays
        // null. The description is the brand name for the sheet, and a missing place becomes
        // empty.
        return TaskReviewItem(
            position = position,
            date = item.dateWithDayWeek(),
            time = item.timeShortWithHour(),
            blocks = blocks,
            startTime = item.startTime?.toInstant()?.toEpochMilli(),
            endTime = item.endTime?.toInstant()?.toEpochMilli(),
            title = position,
            description = item.brandNameSheet,
            place = item.place.orEmpty()
        )
    }

    /** A quick filter of the app's settings as a chip. */
    fun mapQuickFilterItem(filter: ConfigQuickFilter): QuickFilterItem = QuickFilterItem(
        id = filter.id,
        name = filter.name.orEmpty(),
        image = filter.image.orEmpty(),
        descriptionText = filter.descriptionText
    )

    /** A quick filter the server sends as a chip. */
    fun mapQuickFilterItem(filter: QuickFilter): QuickFilterItem = QuickFilterItem(
        id = filter.id,
        name = filter.name,
        image = filter.image,
        descriptionText = filter.descriptionText
    )

    /**
     * A quick filter of the catalogue's chip row, whose image may be empty (the chip then shows its
     * name only), checked when the stored selection holds it. The chips read the same for new users.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapQuickFilterItemWithEmptyImage(filter: QuickFilter, isNewUser: Boolean, checked: Boolean): QuickFilterItem =
        mapQuickFilterItem(filter).copy(checked = checked)

    /** A quick filter on the main screen: its main-screen name and icon where it has them. */
    fun mapMainQuickFilterItem(filter: QuickFilter): QuickFilterItem = QuickFilterItem(
        id = filter.id,
        name = filter.mainName.ifEmpty { filter.name },
        image = filter.mainIcon.ifEmpty { filter.image },
        type = QuickFilterType.MainFilters,
        descriptionText = filter.descriptionText
    )

    /**
     * Copies a configuration category into the item the category lists use, keeping its approved
     * and selected flags. A missing timeToClose becomes 0.
     */
    fun mapCategory(category: Category): CategoryWithStatusItem = CategoryWithStatusItem(
        id = category.id,
        category = with(category.category) {
            CategoryItem(
                description = description,
                id = id,
                name = name,
                timeToClose = timeToClose ?: 0,
                isProcessingCategory = isProcessingCategory
            )
        },
        approved = category.approved,
        selected = category.selected
    )

    /** A suggested address; complete once it is precise down to the house. */
    fun mapAddress(address: Address): AddressSuggestItem = AddressSuggestItem(
        id = address.id,
        address = address.address,
        isComplete = address.isFinalAddress == true
    )

    /** The profile's invite-a-friend banner with the bonus a friend brings. */
    fun mapProfileBannerPromo(referralBonus: String): ProfileBannersItem {
        val resource = ReferralPromoBannerResource()
        return ProfileBannersItem(
            title = resource.sum(referralBonus),
            text = resource.text,
            image = R.drawable.ic_image_referral,
            color = R.color.color_purple_10,
            type = ProfileBannersItemType.Referral
        )
    }

    /** The referral banner with the bonus the user has earned, in the colours the server gives. */
    fun mapProfileReferralBannerPromo(referralProfile: PromoCodeItem): ProfileBannersItem {
        // Only the first bonus is shown. first() throws NoSuchElementException on an empty
        // myBonus, so callers must pass a profile that has at least one bonus.
        val bonus = referralProfile.myBonus.first()
        // Server colours that fail to parse fall back to black text on a white background. The
        // item keeps a fixed image and colour resource alongside them.
        return ProfileBannersItem(
            title = bonus.title,
            text = bonus.content,
            image = R.drawable.ic_promo_image,
            color = R.color.color_purple_10,
            textHexColor = parseColor(bonus.textHexColor, AndroidColor.BLACK),
            backgroundColor = parseColor(bonus.backgroundHexColor, AndroidColor.WHITE),
            type = ProfileBannersItemType.ReferralBonus
        )
    }

    /** The banner slot left empty: the user may not invite friends. */
    fun mapProfileBannerEmpty(): ProfileBannersItem = ProfileBannersItem(type = ProfileBannersItemType.Empty)

    /** The banner long-term partners see: the medical book compensation. */
    fun mapProfileBannerLongTempo(): ProfileBannersItem = ProfileBannersItem(
        title = context.getString(R.string.profileScreen_main_medical_book_compensation),
        color = R.color.color_blue_10,
        type = ProfileBannersItemType.Medical
    )

    /** The profile's status banner asking for the passport. */
    fun mapProfileStatusBannerPassport(): StatusBannerItem = StatusBannerItem(
        text = context.getString(R.string.fragment_marketplace_alert_need_passport),
        state = StatusBannerState.Blocker
    )

    /**
     * Any string that Color.parseColor rejects gives the default instead of throwing; for example,
     * "#1A2B3C" parses and an empty string gives the default. Banners therefore always get a
     * usable colour.
     */
    private fun parseColor(hex: String, default: Int): Int =
        runCatching { AndroidColor.parseColor(hex) }.getOrDefault(default)

    /** The client's banner with its colours as the server gives them. */
    fun mapClientBanner(banner: ClientBannerItem): BannerItem = BannerItem(
        id = banner.id,
        text = banner.text,
        image = banner.picture,
        closeColor = parseColor(banner.closeColor, AndroidColor.BLACK),
        textColor = parseColor(banner.textColor, AndroidColor.BLACK),
        backgroundColor = parseColor(banner.backgroundColor, AndroidColor.WHITE),
        deeplink = banner.link,
        inApp = banner.inApp
    )

    /** A message from the configuration; colours the server leaves out stay unset. */
    fun mapInfoMessage(message: InfoMessage): InfoMessageItem = InfoMessageItem(
        id = message.id,
        image = message.image,
        description = message.description,
        title = message.title,
        name = message.name,
        buttonText = message.buttonText,
        link = message.link,
        colorButton = parseColorOrNull(message.colorButton),
        colorButtonText = parseColorOrNull(message.colorButtonText),
        colorText = parseColorOrNull(message.colorText),
        colorBackground = parseColorOrNull(message.colorBackground),
        colorExit = parseColorOrNull(message.colorExit),
        presentation = if (message.presentation == InfoMessagePresentation.Fullscreen) PresentationType.Fullscreen else PresentationType.Sheet,
        type = message.type
    )

    /**
     * Meta category ids are Long in the data but Int in the view item, so they are narrowed with
     * toInt here.
     */
    fun mapMetaCategory(item: MetaCategoryData): CategoryFilterItem =
        CategoryFilterItem(id = item.id.toInt(), name = item.name, image = item.icon)

    /**
     * The brand's main-screen icon is used when set; otherwise its plain icon is used.
     */
    fun mapMetaBrand(item: MetaBrandData): BrandFilterItem =
        BrandFilterItem(id = item.id, name = item.name, image = item.mainIcon.ifEmpty { item.icon })

    /**
     * Malls use their main-screen icon with no fallback, so an empty one stays empty.
     */
    fun mapMalls(item: MallData): MallFilterItem =
        MallFilterItem(id = item.id, image = item.mainIcon, name = item.name, address = item.address)

    /** An offer on the main screen: its day, hours, brand, category, pay and address. */
    fun mapOffersRecommender(item: MainOffersData): OfferRecommenderFilterItem = OfferRecommenderFilterItem(
        id = item.id,
        date = formatDate(DateState.DayWeeklyFull, context, item.timeStart),
        time = formatDate(DateState.TimeRange, context, item.timeStart, item.timeEnd),
        brandName = item.brandName,
        brandImage = item.brandImage,
        categoryName = item.categoryName,
        sum = context.getString(R.string.walletScreen_sumDescription, item.cost.getSum()),
        address = item.address
    )

    /**
     * Like parseColor, but yields null for a value that is missing or fails to parse. The view can
     * then tell a missing colour from a real one and keep its own.
     */
    private fun parseColorOrNull(hex: String): Int? = runCatching { AndroidColor.parseColor(hex) }.getOrNull()

    /**
     * An offer as the catalogue, favourites and filtered lists show it. The distance shows where
     * it is measured from the user's location; a job-price offer shows its price per item; an
     * unregistered (new) user's card is marked as such.
     */
    fun mapOfferItem(
        item: OffersItem,
        useCurrentLocation: Boolean = false,
        isNewUser: Boolean = false,
        isJobPrice: Boolean = false,
        needCalculateDistance: Boolean = useCurrentLocation,
        needShowPayment: Boolean = true
    ): MarketplaceItem {
        // An offer is priced per item only when the caller asks for job price and the offer has an
        // item cost. Otherwise it shows the normal hourly price, even when isJobPrice is true.
        val isJobPriceOffer = isJobPrice && item.itemCost != null
        // The hourly price text is empty when payment is hidden, the item cost for job-price
        // offers, and the hourly cost for everything else.
        val costByHour = when {
            !needShowPayment -> ""
            isJobPriceOffer -> sumText(item.itemCost ?: 0.0)
            else -> sumText(item.cost)
        }
        // The whole-day sum appears only when payment is shown, the offer is not priced per item
        // and costForAllDay is positive. For example, costForAllDay 0.0 gives an empty string.
        val costByDay = if (needShowPayment && !isJobPriceOffer && item.costForAllDay > 0.0) sumText(item.costForAllDay) else ""
        // id and vacancyId both carry the vacancy id. The logo prefers the brand's logo url and
        // falls back to the offer's own logo when the brand has none or it is empty. Distance
        // shows when either location flag is set; needCalculateDistance defaults to
        // useCurrentLocation, so with both defaults the distance is hidden.
        return MarketplaceItem.MarketplaceOffer(
            id = item.vacancyId,
            date = item.timeStart,
            vacancyId = item.vacancyId,
            name = item.name,
            category = item.category,
            isAvailable = item.isAvailable,
            logo = item.brand.logo?.url?.ifEmpty { null } ?: item.logo,
            timePeriod = formatDate(DateState.TimeRange, context, item.timeStart, item.timeEnd),
            hoursPeriod = if (item.allHours > 0) {
                // Hours use a plural resource, so the word form follows the count, with allHours
                // passed as both the quantity and the number shown. Zero or negative hours show
                // nothing.
                context.resources.getQuantityString(
                    com.seldevex.dap.mobile.core.R.plurals.time_in_numbers_hours, item.allHours, item.allHours
                )
            } else "",
            distance = if (useCurrentLocation || needCalculateDistance) DistanceHelper.getFormatDistance(item.distance) else "",
            costByDay = costByDay,
            costByHour = costByHour,
            address = item.address,
            filters = item.quickFilters.map {
                // Each of the offer's quick filters becomes a chip, with the server's text and
                // background colours passed on as they come.
                FilterItem(name = it.name, image = it.image, color = it.textColor, background = it.backgroundColor)
            },
            stations = item.validStations.map { StationItem(name = it.name, color = it.color) },
            isUnauth = isNewUser,
            type = if (isJobPriceOffer) OfferTypeState.JobPrice else OfferTypeState.Default,
            typeText = if (isJobPriceOffer) item.taskInfoItemsText.orEmpty() else ""
        )
    }

    /**
     * The single money format used in this class for pay, bonuses and payments; it puts getSum's
     * text into the sum description template.
     */
    private fun sumText(sum: Double): String = context.getString(R.string.walletScreen_sumDescription, sum.getSum())

    /** The project's director; count is how many more directors stand beside this one. */
    fun mapDirector(item: DirectorData, count: Int?, enabled: Boolean): DirectorItem = DirectorItem(
        directorId = item.id,
        directorName = item.name,
        count = count,
        enabled = enabled
    )

    /** The project's directors shown as the first of them "+ the number of the others". */
    fun mapDirectors(items: List<DirectorData>, enabled: Boolean): DirectorItem {
        // An empty list gives a director item that holds only the enabled flag.
        val first = items.firstOrNull() ?: return DirectorItem(enabled = enabled)
        // count is lastIndex, which is the number of directors after the first: three directors
        // give the first one with count 2, and a single director gives count 0.
        return mapDirector(first, items.lastIndex, enabled)
    }

    /**
     * The document's archive flag reaches the view as isArchive.
     */
    fun mapDocument(item: RequirementProjectDocument): ProjectDocItem =
        ProjectDocItem(name = item.name, isArchive = item.archive)

    fun mapQuestion(item: Question): QuestionItem =
        QuestionItem(title = item.title, items = item.instructions, eventName = item.eventName)

    /** A friend the user invited: the name, and how far the friend has come, in its colour. */
    fun mapReferralInfo(item: ReferralItemData): ReferralFriendItem {
        val resource = ReferralFriendStatusResource()
        // Status text and colour come from parallel whens over the referral state. Undefined shows
        // no status text, in grey.
        val status = when (item.state) {
            ReferralState.FirstState -> resource.firstState
            ReferralState.SecondState -> resource.secondState
            ReferralState.ThirdState -> resource.thirdState
            ReferralState.Undefined -> ""
        }
        val colorRes: Int = when (item.state) {
            ReferralState.FirstState -> R.color.color_orange
            ReferralState.SecondState -> R.color.color_blue
            ReferralState.ThirdState -> R.color.color_green
            ReferralState.Undefined -> R.color.color_gray
        }
        // First and last names are joined with blank parts dropped, so a user with only a first
        // name shows just that. If both are blank, the phone is shown instead.
        val name = listOf(item.firstName, item.lastName).filter { it.isNotBlank() }.joinToString(" ")
        // The colour resource is resolved to an actual colour value here, unlike the resource ids
        // that mapAction and the banners carry.
        return ReferralFriendItem(
            name = name.ifEmpty { item.phone },
            status = status,
            color = ContextCompat.getColor(context, colorRes)
        )
    }

    /** The filters a link carries as the filtered marketplace's request: ids as the link gives them. */
    fun mapFilters(filters: Filters): OffersFilteredFilterData = OffersFilteredFilterData(
        title = filters.title.orEmpty(),
        distanceFrom = filters.distanceFrom?.let {
            // Unlike mapFiltersToCatalogFilters, ids and lists pass through exactly as the link
            // gives them, and time ranges are not marked selected. The night-shift, medical and
            // fast-payout filters are re-read through OfferFilterType.getValue from their value.
            FilterDistanceItem(
                latitude = it.latitude,
                longitude = it.longitude,
                name = it.title.orEmpty(),
                type = FilterDistanceType.ADDRESS
            )
        },
        timeStartFilters = filters.timeStartFilters?.map { TimeStartFilter(from = it.from, to = it.to) },
        timeDurationFilters = filters.timeDurationFilters?.map { TimeDurationFilter(from = it.from, to = it.to) },
        onlyAvailable = filters.onlyAvailable,
        cityGroups = filters.cityGroups,
        categories = filters.categories,
        quickFilters = filters.quickFilters,
        timeStart = filters.timeStart,
        timeEnd = filters.timeEnd,
        brands = filters.brands,
        nightShifts = filters.nightShifts?.let { OfferFilterType.getValue(it.value) },
        withMed = filters.withMed?.let { OfferFilterType.getValue(it.value) },
        fastPayout = filters.fastPayout?.let { OfferFilterType.getValue(it.value) },
        maxDistance = filters.maxDistance,
        ids = filters.ids,
        metaCategories = filters.metaCategories,
        metaBrands = filters.metaBrands,
        excludeMetaBrands = filters.excludedMetaBrands,
        positions = filters.positions,
        malls = filters.malls
    )

    /** The profile tab: who the user is, the rating, the menu groups and the banners above them. */
    fun mapUser(
        userData: UserData,
        avatar: String,
        statusBanners: List<StatusBannerItem>,
        referralBanners: List<ProfileBannersItem>,
        medBookBanner: Boolean,
        longTempo: Boolean,
        isVacancyMarketEnabled: Boolean,
        isReferralDisabled: Boolean,
        isBonusesEnabled: Boolean
    ): ProfileItem = ProfileItem(
        name = fullName(userData),
        phone = userData.phone,
        rating = userData.rating.getRating(),
        ratingCount = userData.ratingStarsCount.toFloat(),
        image = avatar,
        items = ProfileResource().getProfileItems(
            addMedicalBook = medBookBanner,
            isLongTempo = longTempo,
            isReferralDisabled = isReferralDisabled,
            isFeatureVacancyMarketEnabled = isVacancyMarketEnabled,
            isBonusesEnabled = isBonusesEnabled
        ),
        statusBanners = statusBanners,
        banners = referralBanners
    )

    /** The sheet about the user's rating, earnings and days with the service. */
    fun mapUserInfo(user: UserData): ProfileSheetItem {
        val resource = ProfileResource()
        // Rating and star count come from the user's rating fields, and a missing total amount
        // shows as a zero sum. Days with the service use a plural resource, with daysOfDap as both
        // the quantity and the number shown.
        return ProfileSheetItem(
            ratingTitle = resource.getInfoRatingTitle(),
            rating = user.rating.getRating(),
            ratingCount = user.ratingStarsCount.toFloat(),
            ratingInfo = resource.getInfoRatingText(),
            sumTitle = resource.getInfoSumTitle(),
            sum = sumText(user.totalAmount ?: 0.0),
            durationTitle = resource.getInfoDurationTitle(),
            duration = context.resources.getQuantityString(
                R.plurals.time_in_numbers_days_description, user.daysOfDap, user.daysOfDap
            ),
            button = resource.getInfoButton()
        )
    }

    /** The profile editor's fields filled from the user. */
    fun mapEditUser(user: UserData, image: String): ProfileEditItem = ProfileEditItem(
        name = fullName(user),
        phone = user.phone,
        image = image,
        address = user.address.orEmpty(),
        email = user.email,
        emailVerify = user.emailActivated
    )

    /**
     * Surname first, then first and middle names, skipping null and blank parts. For example, last
     * name "B", first name "A" and no middle name give "B A".
     */
    private fun fullName(user: UserData): String =
        listOfNotNull(user.lastName, user.firstName, user.middleName).filter { it.isNotBlank() }.joinToString(" ")

    /** The task a row of the tasks tab shows, as the work the photo and start/finish steps take. */
    fun mapTask(item: TasksItem): WorkItem {
        // Builds a minimal vacancy carrying only what the work steps read: coordinates, title and
        // the processing flag from the constructor, and id, project, times and place set just
        // after it.
        val vacancy = DetailedVacancyItem(
            latitude = item.latitude,
            longitude = item.longitude,
            title = item.name,
            isProcessingCategory = item.isProcessingCategory
        ).apply {
            // The task's vacancy id is narrowed to Int to fit the vacancy's id field.
            id = item.vacancyId.toInt()
            projectId = item.projectId
            startTime = item.taskDate
            endTime = item.taskEndDate
            place = item.address
        }
        // The report configuration is mapped only when the task carries one, together with the
        // task's QR type; otherwise it stays null.
        return WorkItem(
            id = item.taskId,
            vacancy = vacancy,
            vacancyConfigParameter = item.vacancyConfigParameter?.let { mapConfig(it, item.qrType) }
        )
    }

    /** The task a main-screen widget shows, as the work the photo and start/finish steps take. */
    fun mapJob(widget: WidgetItem.WidgetTaskItem): WorkItem {
        // Unlike mapTask, a widget sets no project id or times, and its category serves as the
        // vacancy's title.
        val vacancy = DetailedVacancyItem(
            latitude = widget.latitude,
            longitude = widget.longitude,
            title = widget.category,
            isProcessingCategory = widget.isProcessingCategory
        ).apply {
            id = widget.vacancyId
            place = widget.address
        }
        return WorkItem(
            id = widget.id,
            vacancy = vacancy,
            vacancyConfigParameter = widget.vacancyConfigParameter?.let { mapConfig(it, widget.qrType) }
        )
    }

    /**
     * Rebuilds a task's report configuration. Each step's work type and shift photo type are read
     * again from their string values, and the QR flow type comes from the separately passed qrType
     * string.
     */
    private fun mapConfig(config: WidgetTaskItemConfigParameter, qrType: String): VacancyConfigParameter =
        VacancyConfigParameter(
            id = config.id,
            reportSteps = config.reportSteps?.map {
                // A null step list stays null rather than becoming empty. Steps keep their given
                // order and their numOrder as is.
                ReportStep(
                    id = it.id,
                    title = it.title,
                    countPhoto = it.countPhoto,
                    start = it.start,
                    finish = it.finish,
                    numOrder = it.numOrder,
                    typeWork = WorkType.getValue(it.typeWork.value),
                    projectShiftConfig = ShiftConfigPhotoType.getValue(it.projectShiftConfig.value)
                )
            },
            allowBreak = config.allowBreak,
            commentsWork = config.commentsWork,
            photoWork = config.photoWork,
            endPhotoWork = config.endPhotoWork,
            qrCodeFlowType = QRType.getValue(qrType)
        )

    /** A story from the configuration as the story carousel and viewer show it; not yet viewed. */
    fun mapStory(story: Story): StoryItem = StoryItem(
        id = story.id,
        name = story.name,
        title = story.title,
        image = story.image,
        isFeatured = story.isFeatured,
        pages = story.pages.map {
            // Optional page texts default to empty strings. Each colour is parsed only when it is
            // present, and an invalid one becomes null, the same as a missing one.
            StoryPageItem(
                id = it.id,
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                image = it.image,
                video = it.video.orEmpty(),
                buttonText = it.buttonText.orEmpty(),
                link = it.link.orEmpty(),
                duration = it.duration,
                colorButton = it.colorButton?.let(::parseColorOrNull),
                colorButtonText = it.colorButtonText?.let(::parseColorOrNull),
                colorText = it.colorText?.let(::parseColorOrNull),
                colorBackground = it.colorBackground?.let(::parseColorOrNull),
                colorExit = it.colorExit?.let(::parseColorOrNull)
            )
        },
        type = story.type.type
    )

    /**
     * A notification as the messages list shows it: its kind picks the card and what a tap opens;
     * a vacancy message carries the vacancy's title, address and day.
     */
    fun mapMessageItem(message: MessageData): ChatMessageItem {
        // A missing type counts as UNDEFINED, which lands on the Information card and the Empty
        // data type.
        val type = message.type ?: MessageType.UNDEFINED
        val vacancy = message.detailData?.vacancy
        // The shown date prefers the update date, then the message time, then the current moment.
        // time uses the message's own time when it has one, while updatedTime always uses the
        // chosen date, both as HH:mm.
        val updated = message.updateDate ?: message.time ?: ZonedDateTime.now()
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        // An empty description falls back to the type's own text. The vacancy's title, address and
        // day fill the detail lines, and the details link text appears only when the message has a
        // vacancy. isUnread is the inverse of reading.
        return ChatMessageItem(
            id = message.id,
            dataId = message.dataId,
            type = when (type) {
                // The four vacancy kinds share one card, blocked and unblocked each have their
                // own, and the fiscal notice has its own as well. Every other kind gets the
                // information card.
                MessageType.VACANCY_SELECT, MessageType.VACANCY_DECLINE,
                MessageType.VACANCY_ACCEPT, MessageType.VACANCY_APPROVE -> ChatMessageItemType.Vacancy
                MessageType.EXECUTOR_BLOCKED -> ChatMessageItemType.ExecutorBlocked
                MessageType.EXECUTOR_UNBLOCKED -> ChatMessageItemType.ExecutorUnlocked
                MessageType.FISCAL_NOTIFICATION -> ChatMessageItemType.FiscalNotification
                else -> ChatMessageItemType.Information
            },
            dataType = when (type) {
                // dataType is picked separately from the card type. Kinds not listed here,
                // including UNDEFINED, map to Empty.
                MessageType.EXECUTOR_BLOCKED -> ChatMessageDataItemType.Blocked
                MessageType.EXECUTOR_UNBLOCKED -> ChatMessageDataItemType.UnBlocked
                MessageType.CATEGORIES_APPROVE, MessageType.CATEGORIES_DECLINE -> ChatMessageDataItemType.Categories
                MessageType.ACTIVITY_WORK_CONTINUE -> ChatMessageDataItemType.ActiveJob
                MessageType.ACTIVITY_COMPLETE -> ChatMessageDataItemType.CompletedJob
                MessageType.VACANCY_SELECT -> ChatMessageDataItemType.VacancyDefault
                MessageType.VACANCY_DECLINE -> ChatMessageDataItemType.VacancyReject
                MessageType.VACANCY_ACCEPT -> ChatMessageDataItemType.VacancyNew
                MessageType.VACANCY_APPROVE -> ChatMessageDataItemType.VacancyApprove
                MessageType.PASSPORT_ADDED -> ChatMessageDataItemType.Passport
                MessageType.PAY_INFO_APPROVE, MessageType.PAY_INFO_DECLINE,
                MessageType.MONEY_WITHDRAWAL_FAILED, MessageType.MONEY_WITHDRAWAL_COMPLETED -> ChatMessageDataItemType.Payment
                MessageType.EMAIL_ACTIVATED -> ChatMessageDataItemType.Profile
                MessageType.DOCUMENT_APPROVE, MessageType.DOCUMENT_DECLINE -> ChatMessageDataItemType.Documents
                MessageType.FISCAL_NOTIFICATION -> ChatMessageDataItemType.Fiscal
                else -> ChatMessageDataItemType.Empty
            },
            updatedDate = updated,
            time = (message.time ?: updated).format(timeFormatter),
            updatedTime = updated.format(timeFormatter),
            title = message.title,
            subtitle = message.description.ifEmpty { type.getDescription() },
            description = vacancy?.title.orEmpty(),
            info = vacancy?.address.orEmpty(),
            date = vacancy?.startTime?.let { formatDate(DateState.DayWeeklyFull, context, it) }.orEmpty(),
            text = if (vacancy != null) MessagesResource().detailsLink else "",
            isUnread = !message.reading
        )
    }

    /** A tax-office notice from the messages list as its own screen shows it. */
    fun mapMessageItem(item: ChatMessageItem): FiscalNotificationItem = FiscalNotificationItem(
        id = item.id,
        title = item.title,
        text = item.subtitle,
        date = formatDate(DateState.DayWeeklyFull, context, item.updatedDate)
    )

    /** The card at the end of a new user's catalogue offering the support chat. */
    fun mapMarketplaceQuestion(): MarketplaceItem {
        val resource = MarketplaceResource()
        return MarketplaceItem.MarketplaceQuestion(
            supportTitle = resource.getSupportTitle(),
            supportText = resource.getSupportText(),
            supportButton = resource.getSupportButton()
        )
    }

    /** A bonus banner of the referral screen in the colours the server gives. */
    fun mapReferralBanner(item: ReferralBannerData): ReferralBannerViewItem = ReferralBannerViewItem(
        title = item.title,
        text = item.content,
        textHexColor = parseColor(item.textHexColor, AndroidColor.BLACK),
        backgroundColor = parseColor(item.backgroundHexColor, AndroidColor.WHITE)
    )

    /** A receipt in the receipts list: named by its fiscal number, shown by its image. */
    fun mapPaymentCheckInfo(item: PaymentCheckInfo): ReceiptItem =
        ReceiptItem(id = item.id, name = item.fiscalId, image = item.image)

    /**
     * A bonus as the main screen and the bonus list show it: its colours, sum and progress over its
     * conditions, the tasks that count towards it, and whether it runs, has run out or is done.
     */
    fun mapBonus(item: BonusItem, status: BonusStatus): BonusViewItem {
        val done = item.doneCondition
        val all = item.allCondition
        // Done requires at least one condition, so all = 0 is never done. Going past the count
        // still counts as done: 4 of 3 is done.
        val isDone = all > 0 && done >= all
        // Gradient colours default to white and the text colour to black. progress is done divided
        // by all, capped at 1, and 0 when there are no conditions: 2 of 4 gives 0.5 and 5 of 4
        // gives 1.
        return BonusViewItem(
            id = item.id,
            startGradient = parseColor(item.startGradient, AndroidColor.WHITE),
            endGradient = parseColor(item.endGradient, AndroidColor.WHITE),
            textColor = parseColor(item.textColor, AndroidColor.BLACK),
            date = formatDate(DateState.Day, context, item.endDate),
            title = item.title,
            text = item.text,
            sum = sumText(item.sum.toDouble()),
            image = item.image,
            condition = "$done/$all",
            conditionAll = all,
            conditionDone = done,
            conditionText = if (isDone) context.getString(R.string.bonusScreen_completedText) else "",
            conditionMoreText = context.getString(R.string.bonusScreen_buttonShowCondition),
            progress = if (all > 0) (done.toFloat() / all).coerceAtMost(1f) else 0f,
            state = when {
                // No progress is Empty, even when all is 0. A done bonus is Filled, and anything
                // in between is Part: 0 of 3 is Empty, 2 of 3 is Part, 3 of 3 is Filled.
                done <= 0 -> BonusState.Empty
                isDone -> BonusState.Filled
                else -> BonusState.Part
            },
            detailTitle = item.detailTitle,
            detailText = item.detailText,
            deeplink = item.deeplink,
            button = item.actionButtonTitle,
            buttonDeeplink = item.deeplink,
            tasks = item.tasks.map {
                // A task cancelled on the server shows as cancelled; every other task status shows
                // as completed.
                BonusViewTaskItem(
                    date = formatDate(DateState.Day, context, it.date),
                    brandName = it.brandName,
                    address = it.address,
                    status = if (it.status == NetworkBonusTaskStatus.Canceled) BonusTaskStatus.Cancelled else BonusTaskStatus.Completed
                )
            },
            dateState = when {
                // Any bonus outside the completed tab is Active, whatever its progress. On that
                // tab, a done bonus is Completed and an unfinished one Expired.
                status != BonusStatus.Completed -> BonusDateState.Active
                isDone -> BonusDateState.Completed
                else -> BonusDateState.Expired
            },
            dateStatusState = BonusDateStatus(
                text = item.status.text,
                textColor = parseColorOrNull(item.status.textColor),
                backgroundColor = parseColorOrNull(item.status.backgroundColor)
            )
        )
    }

    /** A payment still being processed, in the pending list. */
    fun mapPendingPayments(item: PaymentHistoryItem, status: PaymentsStatus): PaymentsItem =
        mapHistoryPayment(item, status)

    /** A payment waiting for approval, in the approval list. */
    fun mapApprovalPayment(item: PaymentHistoryItem, status: PaymentsStatus): PaymentsItem =
        mapHistoryPayment(item, status)

    /** A payment of the history: what it was for, its state and the card it went to. */
    fun mapHistoryPayment(item: PaymentHistoryItem, status: PaymentsStatus): PaymentsItem {
        // A missing date falls back to the current moment, so the time and date fields are always
        // filled.
        val date = item.date ?: ZonedDateTime.now()
        val info = item.paymentExecutorInformation
        // APPROVED is a success, UNAPPROVED and DENIED need attention, and PENDING or no status
        // waits. The icon follows the same choice through paymentIcon.
        val itemStatus = when (item.status) {
            HistoryPaymentStatus.APPROVED -> PaymentsItemStatus.Success
            HistoryPaymentStatus.UNAPPROVED, HistoryPaymentStatus.DENIED -> PaymentsItemStatus.Attention
            HistoryPaymentStatus.PENDING, null -> PaymentsItemStatus.Wait
        }
        // The title and text fall back to the executor information's category and organisation.
        // The brand prefers the brand text, then the brand's title. A missing id becomes 0 and a
        // missing amount a zero sum.
        return PaymentsItem(
            id = item.id ?: 0,
            info = item.title.ifEmpty { info?.categoryName.orEmpty() },
            name = item.text.ifEmpty { info?.organizationName.orEmpty() },
            brand = info?.brandText ?: info?.brand?.title.orEmpty(),
            time = formatDate(DateState.Time, context, date),
            icon = paymentIcon(itemStatus),
            status = item.status?.getValue().orEmpty(),
            statusInfo = cardText(item.card),
            sum = sumText((item.amount ?: 0).toDouble()),
            state = status,
            date = date,
            additionalStatus = itemStatus
        )
    }

    /** A withdrawal the user asked for: its state and the card it goes to. */
    fun mapRequestsPayment(item: PaymentRequestItem, status: PaymentsStatus): PaymentsItem {
        val date = item.date ?: ZonedDateTime.now()
        // A Success transfer gets its own transfer status. Pending, partly done and default
        // transfers wait, and any other transfer state needs attention.
        val itemStatus = when (item.status) {
            TransferState.Success -> PaymentsItemStatus.SuccessTransfer
            TransferState.Pending, TransferState.PartiallyDone, TransferState.Default -> PaymentsItemStatus.Wait
            else -> PaymentsItemStatus.Attention
        }
        // Requests carry no info or name lines. The missing-date, id and amount defaults match the
        // history rows.
        return PaymentsItem(
            id = item.id ?: 0,
            brand = item.brand?.title.orEmpty(),
            time = formatDate(DateState.Time, context, date),
            icon = paymentIcon(itemStatus),
            status = item.status.getValue(),
            statusInfo = cardText(item.card),
            sum = sumText((item.amount ?: 0).toDouble()),
            state = status,
            date = date,
            additionalStatus = itemStatus
        )
    }

    /** Pay for work the client has still to agree, or that is in dispute. */
    fun mapAgreementPayment(item: PaymentAgreementItem, status: PaymentsStatus): PaymentsItem {
        // Agreement rows always use the Change status and the clock icon, whatever the item's own
        // status; that status is shown only as its raw value.
        val date = item.updateDate ?: ZonedDateTime.now()
        // The name prefers the position, then the client's name. The brand uses the brand's title
        // unless it is empty, then the client's name.
        return PaymentsItem(
            info = item.category.orEmpty(),
            name = item.position ?: item.clientName.orEmpty(),
            brand = item.brand?.title?.ifEmpty { null } ?: item.clientName.orEmpty(),
            time = formatDate(DateState.Time, context, date),
            icon = paymentIcon(PaymentsItemStatus.Change),
            status = item.status?.value.orEmpty(),
            sum = sumText(item.amount ?: 0.0),
            state = status,
            date = date,
            additionalStatus = PaymentsItemStatus.Change
        )
    }

    /**
     * One icon per status. The when covers every PaymentsItemStatus, so a new status must get its
     * icon here.
     */
    private fun paymentIcon(status: PaymentsItemStatus): Int = when (status) {
        PaymentsItemStatus.Success, PaymentsItemStatus.SuccessTransfer -> R.drawable.bxs_icon_success
        PaymentsItemStatus.Attention -> R.drawable.ic_error
        PaymentsItemStatus.Wait, PaymentsItemStatus.Change -> R.drawable.ic_so_clock
    }

    /** "MIR ****8514": the payment system and the card's last digits. */
    private fun cardText(card: PaymentCardInfo?): String {
        // A payment without a card gets an empty status line.
        card ?: return ""
        val number = card.number.orEmpty().takeLast(4)
        // Empty parts are dropped before joining: only a type gives "MIR", only digits give
        // "****1234", and neither gives an empty string.
        return listOf(card.typePay.orEmpty(), if (number.isNotEmpty()) "****$number" else "")
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }

    /** One shift of an offer in the offer card's shift picker: its day, hours and pay. */
    fun mapOfferCardShift(shift: OfferShiftsItem, selected: Boolean, isJobPrice: Boolean): OffersCardShiftItem =
        OffersCardShiftItem(
            id = shift.id,
            date = formatDate(DateState.DayWeeklySimple, context, shift.timeStart),
            time = formatDate(DateState.TimeRange, context, shift.timeStart, shift.timeEnd),
            timeStart = shift.timeStart,
            sum = sumText(shift.salaryOfExecutor),
            sumValue = shift.salaryOfExecutor,
            selected = selected,
            canSelected = true,
            typeState = if (isJobPrice) OfferTypeState.JobPrice else OfferTypeState.Default
        )

    /** A month's pay "from – to"; one bound where only one is known; the no-pay text where none is. */
    private fun monthCostText(from: Double, to: Double): String = when {
        // A range needs a positive lower bound and a strictly higher upper one. Equal bounds, or
        // an upper bound below the lower, show the lower alone: 40000 and 40000 give 40000, 0 and
        // 50000 give 50000, and 0 and 0 give the no-cost text.
        from > 0.0 && to > from -> "${from.getSum()} – ${to.getSum()}"
        from > 0.0 -> from.getSum()
        to > 0.0 -> to.getSum()
        else -> context.getString(R.string.fragment_vacancy_card_no_cost)
    }

    /** A permanent vacancy's card: its pay, publication day, fields, description and distance. */
    fun mapVacancyCard(item: DetailedPermanentVacancyItem): VacancyCardItem {
        // cost takes the lower bound when it is positive and the upper otherwise, the same rule as
        // the list's VacancyItem. A date that date() cannot read is shown as the raw string
        // instead.
        val from = item.costMonth.from
        val to = item.costMonth.to
        return VacancyCardItem(
            id = item.id,
            brandName = item.brandName,
            categoryName = item.categoryName,
            address = item.address,
            cost = if (from > 0.0) from else to,
            costString = monthCostText(from, to),
            date = item.date.date()?.let { formatDate(DateState.DayWeeklyFull, context, it) } ?: item.date,
            fields = item.fields.map { VacancyCardFieldItem(title = it.title, description = it.value) },
            descriptionFields = item.descriptionFields.map { VacancyCardFieldItem(title = it.title, description = it.value) },
            descriptionString = item.descriptionString,
            latitude = item.latitude,
            longitude = item.longitude,
            isResponded = item.isResponded,
            distance = DistanceHelper.getFormatDistance(item.distance),
            keySkills = item.keySkills
        )
    }

    /** An executor the project may invite, known by phone; a busy one is marked so. */
    fun mapExecutorInvited(item: ProjectInvites, projectId: Int, vacancyId: Long): ExecutorItem =
        invitedExecutor(item, projectId, vacancyId, ExecutorDataState.Phone)

    /** An executor the project may invite, known by id (the second version of the white list). */
    fun mapExecutorInvitedV2(item: ProjectInvites, projectId: Int, vacancyId: Long): ExecutorItem =
        invitedExecutor(item, projectId, vacancyId, ExecutorDataState.Id)

    /** The executor the invite sheet found, invited without waiting for the server. */
    fun mapExecutorInvited(item: InviteSheetProfileItem, projectId: Int, vacancyId: Long): ExecutorItem = ExecutorItem(
        name = item.name,
        phone = item.phone.orEmpty(),
        phoneValue = item.phone.orEmpty(),
        id = item.id?.toInt() ?: 0,
        idValue = item.id?.toString().orEmpty(),
        status = ExecutorState.Invited,
        rating = item.rating,
        image = item.image.orEmpty(),
        projectId = projectId,
        vacancyId = vacancyId,
        dataState = ExecutorDataState.Id
    )

    /**
     * Shared by both invite-list variants, which differ only in dataState, the field that says
     * whether the executor is known by phone or by id. The id is narrowed to Int, with its full
     * value kept as text. Busy executors are flagged, and all others get no time mark.
     */
    private fun invitedExecutor(
        item: ProjectInvites,
        projectId: Int,
        vacancyId: Long,
        dataState: ExecutorDataState
    ): ExecutorItem = ExecutorItem(
        name = item.name,
        phone = item.phone,
        phoneValue = item.phone,
        id = item.id.toInt(),
        idValue = item.id.toString(),
        // Not invited yet as far as this list knows: the invites made here are laid over it.
        status = ExecutorState.Default,
        rating = item.rating,
        image = item.image,
        projectId = projectId,
        vacancyId = vacancyId,
        dataState = dataState,
        timeState = if (item.executorStatus == ProjectInvitesStatus.Busy) ExecutorTimeState.Busy else ExecutorTimeState.Empty
    )

    /**
     * A worker of the request: name, phone, the hours worked (the confirmed ones once there are)
     * and where the work stands. The section the row goes in is chosen by the caller; the row
     * reads the same in each.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapWorker(type: WorkerItemType, item: WorkItem): RequestExecutorItem {
        val executor = item.executor
        // Confirmed minutes take precedence over the executor's own count. Hours are whole hours
        // by integer division, so 150 minutes show as 2 hours; with neither value, the hours text
        // is empty.
        val minutes = item.confirmedHours ?: item.hoursWorked
        return RequestExecutorItem(
            id = item.id,
            name = executor?.let { fullName(it) }.orEmpty(),
            text = executor?.phone.orEmpty(),
            hours = minutes?.let {
                val hours = it / 60
                context.resources.getQuantityString(com.seldevex.dap.mobile.core.R.plurals.time_in_numbers_hours, hours, hours)
            }.orEmpty(),
            type = RequestExecutorType.Executor,
            status = when (item.workStatus) {
                // Active work is Active. Finished, adjusted, disputed, approved and paid states
                // are Completed, cancelled and no-show work is Expired, and everything else is
                // Default.
                WorkStatus.WORK_ACTIVE -> RequestExecutorStatusType.Active
                WorkStatus.WORK_COMPLETE, WorkStatus.CLIENT_ADJUSTED, WorkStatus.WORKER_DISPUTED,
                WorkStatus.FUNDS_AVAILABLE, WorkStatus.TIME_APPROVED,
                WorkStatus.WORKER_PAID_PARTIALLY, WorkStatus.WORKER_PAID_FULLY -> RequestExecutorStatusType.Completed
                WorkStatus.WORK_CANCELED, WorkStatus.WORKER_NO_SHOW -> RequestExecutorStatusType.Expired
                else -> RequestExecutorStatusType.Default
            }
        )
    }

    /** An executor invited to the request who has not taken it yet. */
    fun mapWorker(invite: ProjectInvites): RequestExecutorItem = RequestExecutorItem(
        id = invite.id.toInt(),
        name = invite.name,
        text = invite.phone,
        type = RequestExecutorType.Executor
    )

    /**
     * A remote link of the About screen as a row: its label is the row text, its icon the remote
     * icon (or the local image when one is set).
     */
    fun mapAboutVentraItem(item: AboutVentraLinkBlock): AboutVentraLinkItem = AboutVentraLinkItem(
        link = item.link,
        name = item.name,
        webview = item.webview,
        row = RowsItem(
            text = item.label,
            icon = item.icon,
            localIcon = item.localImage,
        ),
    )

    /**
     * The job price sheet of a task: the vacancy's increasing coefficients, one row a range, and
     * the calculator button only when the vacancy has a calculator link.
     */
    fun mapJobPrices(work: WorkItem): PriceSheetItem {
        // A vacancy without a calculator url gets an empty calculator button text and an empty
        // link.
        val link = work.vacancy?.salaryCalculatorUrl.orEmpty()
        return PriceSheetItem(
            title = context.getString(R.string.fragment_marketplace_job_price_title),
            text = context.getString(R.string.fragment_marketplace_job_price_text),
            buttonCalculator = if (link.isNotEmpty()) context.getString(R.string.fragment_marketplace_job_price_buttonCalculator) else "",
            linkCalculator = link,
            buttonCancel = context.getString(R.string.fragment_marketplace_job_price_buttonCancel),
            items = work.vacancy?.increasingCoefficients.orEmpty().map {
                // Each coefficient row shows its range as "from - to", the multiplier prefixed
                // with x, and the hourly pay formatted. For example, a range of 1 to 10 with
                // coefficient 1.2 gives "1 - 10" and "x1.2". A vacancy without coefficients gives
                // no rows.
                OffersCardPriceItem(
                    count = "${it.range.from} - ${it.range.to}",
                    coefficient = "x${it.coefficient}",
                    price = context.getString(R.string.fragment_work_details_money, it.paymentPerHour.format())
                )
            }
        )
    }
}
