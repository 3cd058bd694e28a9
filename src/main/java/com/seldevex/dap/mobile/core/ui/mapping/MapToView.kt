package com.seldevex.dap.mobile.core.ui.mapping

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.task.MarketplaceResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletResource
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem
import com.seldevex.dap.mobile.core.extentions.getDayOfWeekName
import com.seldevex.dap.mobile.core.extentions.getMonthName
import com.seldevex.dap.mobile.helpers.extensions.isToday
import com.seldevex.dap.mobile.helpers.extensions.isTomorrow
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import java.time.ZonedDateTime
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.document.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import com.seldevex.dap.mobile.uikit.utils.getSum
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem as KitCardViewItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import javax.inject.Inject

/**
 * Turns domain data into what screens take. Objects and links handed to a Compose navigation
 * route travel as one encoded route segment: the object as JSON, the link as is.
 */
class MapToView @Inject constructor(
    private val context: Context
) {
    private val gson = Gson()

    /** The item as JSON, encoded so it fits in one route segment. */
    fun mapItem(item: Any?): String = Uri.encode(gson.toJson(item))

    /** The link encoded so it fits in one route segment; null stays null. */
    fun mapUrl(url: String?): String? = url?.let { Uri.encode(it) }

    /** The executor's profile as the user data screens read; the same mapping the network side uses. */
    fun mapExecutorProfile(profile: ExecutorProfile): UserData =
        MapNetworkEntity().mapExecutorData(profile)

    /** One wallet row: its title, the user's amount for that state and the amount as text. */
    fun mapWalletItem(user: UserData, state: WalletItemState): WalletItem {
        val resource = WalletResource()
        val (text, sum) = when (state) {
            WalletItemState.Available -> resource.availableTitle to user.availableAmount
            WalletItemState.Waiting -> resource.waitingTitle to user.depositPendingAmount
            WalletItemState.Approval -> resource.approvalTitle to user.agreementAmount
            WalletItemState.History -> resource.historyTitle to null
        }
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
        val expiredAt = card.expiredAt ?: YearMonth.now()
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
            CategoryWithStatusItem(id = it, category = CategoryItem(id = it), selected = true)
        },
        quickFilters = filters.quickFilters,
        distanceFrom = filters.distanceFrom?.let {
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
        val dayOfWeek = date.getDayOfWeekName()
        val dayWeek = when {
            date.isToday() -> context.getString(R.string.date_format_today, dayOfWeek)
            date.isTomorrow() -> context.getString(R.string.date_format_tomorrow, dayOfWeek)
            else -> dayOfWeek
        }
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
        val (statusText, statusColor) = when (item.status) {
            ActionType.Active -> context.getString(R.string.actions_segment_picker_active) to R.color.color_green_100
            ActionType.Finished -> context.getString(R.string.actions_segment_picker_finished) to R.color.color_gray
            ActionType.Archived -> context.getString(R.string.actions_segment_picker_archived) to R.color.color_gray_dark
            ActionType.Undefined -> "" to R.color.color_transparent
        }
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
        val (title, emptyText) = when (status) {
            TaskStatus.Active -> resource.getTab1() to resource.getTabEmpty1()
            TaskStatus.Completed -> resource.getTab2() to resource.getTabEmpty2()
            TaskStatus.Cancelled -> resource.getTab3() to resource.getTabEmpty3()
        }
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
        return OffersTabItem(
            id = status.ordinal,
            title = when (status) {
                OffersStatus.Catalog -> resource.tasksText
                OffersStatus.Permanent -> resource.vacanciesText
            },
            status = status
        )
    }
}
