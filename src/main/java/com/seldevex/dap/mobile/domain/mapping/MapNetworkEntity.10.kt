package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banner
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ButtonInfo
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessagePresentation
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoSheet
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryAnswer
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryCountDown
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StoryPage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.TutorialPage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.UserFlow
import com.seldevex.dap.mobile.core.domain.entity.models.document.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusTaskItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusTaskStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainOffersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import com.seldevex.dap.mobile.core.extentions.toYearMonth
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.network.controller.actions.entity.NetworkActionItem
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkExclusionFilter
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMall
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaBrand
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaCategory
import com.seldevex.dap.mobile.network.entity.NetworkDirector
import com.seldevex.dap.mobile.network.entity.NetworkTutorialItem
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData
import com.seldevex.dap.mobile.network.entity.configuration.NetworkBanner
import com.seldevex.dap.mobile.network.entity.configuration.NetworkButtonInfo
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoMessage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoSheet
import com.seldevex.dap.mobile.network.entity.configuration.NetworkLink
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryAnswer
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryCountDown
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStoryPage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkTutorialPage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUserFlow
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusStatus
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusTaskItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainOffersData
import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralBanner
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralBannerData
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter
import com.seldevex.dap.mobile.shared.domain.entity.ReferralBannerData
import com.seldevex.dap.mobile.shared.domain.entity.ReferralInfo
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import java.time.ZonedDateTime

/**
 * Mapping functions that convert network configuration, payment, offer, filter
 * and profile entities into domain models.
 */
class MapNetworkEntity {

    private fun mapNetworkUserFlow(networkItem: NetworkUserFlow): UserFlow {
        // Only calendarDialog is read; it is converted to a zone type by
        // UserFlowZoneType.getValue.
        return UserFlow(
            calendarDialog = UserFlowZoneType.getValue(networkItem.calendarDialog)
        )
    }

    /**
     * Every field is copied unchanged except presentation, which is converted through
     * InfoMessagePresentation.getValue.
     */
    private fun mapNetworkInfoMessage(networkItem: NetworkInfoMessage): InfoMessage {
        return networkItem.run {
            InfoMessage(
                id = id,
                image = image,
                description = description,
                title = title,
                name = name,
                buttonText = buttonText,
                link = link,
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorText = colorText,
                colorBackground = colorBackground,
                colorExit = colorExit,
                presentation = InfoMessagePresentation.getValue(presentation),
                type = type
            )
        }
    }

    /**
     * secondButton and tutorial are passed to their mappers without a null check, unlike the
     * optional fields of StoryPage.
     */
    private fun mapNetworkInfoSheet(networkItem: NetworkInfoSheet): InfoSheet {
        return networkItem.run {
            InfoSheet(
                id = id,
                picture = picture,
                message = message,
                title = title,
                type = type,
                secondButton = mapNetworkButtonInfo(secondButton),
                tutorial = mapNetworkInfoTutorial(tutorial)
            )
        }
    }

    /**
     * Survey and countdown are optional. Each is mapped only when present, and a missing one stays
     * null in the StoryPage.
     */
    private fun mapNetworkStoryPage(networkItem: NetworkStoryPage): StoryPage {
        return networkItem.run {
            StoryPage(
                id = id,
                title = title,
                description = description,
                image = image,
                video = video,
                buttonText = buttonText,
                link = link,
                duration = duration,
                survey = survey?.let { mapNetworkStorySurvey(it) },
                countDown = countDown?.let { mapNetworkStoryCountDown(it) },
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorText = colorText,
                colorBackground = colorBackground,
                colorExit = colorExit
            )
        }
    }

    private fun mapNetworkStoryAnswer(networkItem: NetworkStoryAnswer): StoryAnswer {
        return networkItem.run {
            StoryAnswer(
                id = id,
                text = text,
                colorButton = colorButton,
                colorButtonText = colorButtonText,
                colorSelectedButton = colorSelectedButton,
                colorSelectedButtonText = colorSelectedButtonText
            )
        }
    }

    private fun mapNetworkStoryCountDown(networkItem: NetworkStoryCountDown): StoryCountDown {
        return networkItem.run {
            StoryCountDown(
                title = title,
                colorBackground = colorBackground,
                colorTitle = colorTitle,
                colorCounterBackground = colorCounterBackground,
                colorCounterText = colorCounterText,
                dateTime = dateTime
            )
        }
    }

    private fun mapNetworkButtonInfo(networkItem: NetworkButtonInfo): ButtonInfo {
        return networkItem.run {
            ButtonInfo(
                title = title,
                isClose = isClose,
                link = link
            )
        }
    }

    private fun mapNetworkTutorialPage(networkItem: NetworkTutorialPage): TutorialPage {
        return networkItem.run {
            TutorialPage(
                title = title,
                text = text,
                image = image
            )
        }
    }

    fun mapUserActivationData(networkUserActivationData: NetworkUserActivationData): UserActivationData =
        UserActivationData(
            phone = networkUserActivationData.phone,
            role = networkUserActivationData.role,
            status = networkUserActivationData.status,
            uuid = networkUserActivationData.uuid,
            registrationOrder = networkUserActivationData.registrationOrder
        )

    fun mapNetworkTransferStatus(networkItem: NetworkTransferStatus): TransferState {
        // The raw status value is turned into a TransferState by TransferState.getValue; nothing
        // else from the response is kept.
        return TransferState.getValue(networkItem.status)
    }

    /**
     * Only expiredAt, paymentSystem and owner get special handling; a missing payment system or
     * owner becomes "", so the card always carries non-null text for both.
     */
    fun mapNetworkSdrCardItem(networkItem: NetworkSdrCardItem): CardData =
        networkItem.run {
            CardData(
                uuid = uuid,
                openCardNumber = openCardNumber,
                expiredAt = if (expiredAt == "") null else expiredAt?.toYearMonth(),
                paymentSystem = paymentSystem ?: "",
                user = user,
                id = id,
                owner = owner ?: ""
            )
        }

    fun mapNetworkTutorialItem(networkTutorialItem: NetworkTutorialItem): TutorialItem {
        return TutorialItem(
            title = networkTutorialItem.title,
            text = networkTutorialItem.text,
            image = networkTutorialItem.image
        )
    }

    private fun mapNetworkTimeDurationFilter(networkTimeDurationFilter: NetworkTimeDurationFilter): TimeDurationFilter {
        return networkTimeDurationFilter.run {
            TimeDurationFilter(from = from, to = to)
        }
    }

    private fun mapNetworkTimeStartFilter(networkTimeStartFilter: NetworkTimeStartFilter): TimeStartFilter {
        return networkTimeStartFilter.run {
            TimeStartFilter(from = from, to = to)
        }
    }

    private fun mapNetworkLink(networkLink: NetworkLink): Link {
        return Link(
            name = networkLink.name,
            url = networkLink.url
        )
    }

    private fun mapNetworkBanner(networkItem: NetworkBanner): Banner {
        return Banner(networkItem.id, networkItem.image, networkItem.link)
    }

    /**
     * A one-to-one copy. Status and date keep the network types, with no parsing or defaults.
     */
    fun mapNetworkActionItem(item: NetworkActionItem): ActionItem =
        ActionItem(
            id = item.id,
            status = item.status,
            date = item.date,
            title = item.title,
            titleBold = item.titleBold,
            titleAdditional = item.titleAdditional,
            mobileImage = item.mobileImage,
            brandImage = item.brandImage,
            backgroundColor = item.backgroundColor,
            detailTitle = item.detailTitle,
            detailTitleSecond = item.detailTitleSecond,
            detailText = item.detailText,
            detailButton = item.detailButton,
            detailButtonLink = item.detailButtonLink
        )

    /**
     * A missing date is replaced by the time of mapping. Mapping the same item twice can then give
     * two different dates, and a dateless task looks as if it just happened. Missing brand name
     * and address become "".
     */
    fun mapNetworkBonusTaskItem(item: NetworkBonusTaskItem): BonusTaskItem =
        BonusTaskItem(
            status = BonusTaskStatus.getValue(item.status),
            date = item.date ?: ZonedDateTime.now(),
            brandName = item.brandName ?: "",
            address = item.address ?: ""
        )

    /**
     * All three fields default to "", so an absent status yields empty text and empty colour
     * strings rather than nulls.
     */
    fun mapNetworkBonusStatus(item: NetworkBonusStatus): BonusStatus =
        BonusStatus(
            text = item.text ?: "",
            textColor = item.textColor ?: "",
            backgroundColor = item.backgroundColor ?: ""
        )

    /**
     * A missing id becomes 0 and a missing role is looked up as "", so any absent field still
     * yields a DirectorData, never a failure.
     */
    fun mapNetworkDirector(networkItem: NetworkDirector): DirectorData =
        networkItem.run {
            DirectorData(
                id = id ?: 0,
                name = name ?: "",
                role = ClientRole.getValue(role ?: ""),
                phone = phone ?: ""
            )
        }

    /**
     * A missing banner is replaced by an empty NetworkReferralBannerData. The result therefore
     * always holds banner data, with every text field "" where the server sent nothing.
     */
    private fun mapReferralBanner(item: NetworkReferralBanner): ReferralInfo =
        ReferralInfo(
            mapReferralBannerData(
                item.banner ?: NetworkReferralBannerData()
            )
        )

    /**
     * Each null field becomes "", so callers receive empty strings rather than nulls for title,
     * content and both colours.
     */
    fun mapReferralBannerData(item: NetworkReferralBannerData): ReferralBannerData =
        ReferralBannerData(
            title = item.title ?: "",
            content = item.content ?: "",
            backgroundHexColor = item.backgroundHexColor ?: "",
            textHexColor = item.textHexColor ?: ""
        )

    /**
     * Only mainIcon has a fallback (""); the other fields, including priority and showInShortList,
     * are copied as received.
     */
    private fun mapNetworkMetaBrand(networkItem: NetworkMetaBrand): MetaBrandData {
        return networkItem.run {
            MetaBrandData(
                id = id,
                name = name,
                icon = icon,
                mainIcon = mainIcon ?: "",
                priority = priority,
                showInShortList = showInShortList
            )
        }
    }

    /**
     * The offer is copied field by field with no defaults, so any nulls in the network item reach
     * MainOffersData as they are.
     */
    private fun mapNetworkOffer(networkItem: NetworkMainOffersData): MainOffersData {
        return networkItem.run {
            MainOffersData(
                id = id,
                timeStart = timeStart,
                timeEnd = timeEnd,
                brandName = brandName,
                brandImage = brandImage,
                address = address,
                categoryName = categoryName,
                cost = cost,
                allHours = allHours
            )
        }
    }

    /**
     * All fields are copied as received; unlike brands and malls, no field here gets a fallback
     * value.
     */
    private fun mapNetworkMetaCategory(networkItem: NetworkMetaCategory): MetaCategoryData =
        networkItem.run {
            MetaCategoryData(
                id = id,
                name = name,
                description = description,
                icon = icon,
                priority = priority,
                showInShortList = showInShortList
            )
        }

    /**
     * The flag is combined with OR, so forceShowInShortList can only add a mall to the short list;
     * passing false leaves the server's own showInShortList value untouched.
     */
    private fun mapNetworkMall(
        networkItem: NetworkMall,
        forceShowInShortList: Boolean = false
    ): MallData =
        networkItem.run {
            // Missing mainIcon and address become "", so mall rows never carry null text for these
            // two fields.
            MallData(
                id = id,
                name = name,
                mainIcon = mainIcon ?: "",
                address = address ?: "",
                priority = priority,
                showInShortList = (forceShowInShortList || showInShortList)
            )
        }

    private fun mapNetworkExclusionFilter(networkItem: NetworkExclusionFilter): ExclusionFilterData {
        return networkItem.run {
            ExclusionFilterData(id = id, name = name)
        }
    }

    /**
     * Every nullable text field falls back to "", while id and order are copied unchanged. Sorting
     * by order therefore sees the server's values directly.
     */
    private fun mapNetworkQuickFilter(networkItem: NetworkQuickFilter): QuickFilter {
        return networkItem.run {
            QuickFilter(
                id = id,
                name = name ?: "",
                image = image ?: "",
                textColor = textColor ?: "",
                backgroundColor = backgroundColor ?: "",
                mainName = mainName ?: "",
                mainIcon = mainIcon ?: "",
                order = order,
                descriptionText = descriptionText ?: ""
            )
        }
    }

}
