package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessageConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoTutorial
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.StorySurvey
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem
import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusStatus
import com.seldevex.dap.mobile.core.domain.entity.models.filters.FiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkFilters
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMall
import com.seldevex.dap.mobile.network.entity.configuration.NetworkBanners
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoMessageConfiguration
import com.seldevex.dap.mobile.network.entity.configuration.NetworkInfoTutorial
import com.seldevex.dap.mobile.network.entity.configuration.NetworkMainScreenSettings
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkStorySurvey
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainData
import java.time.ZonedDateTime

/**
 * Converts network responses into domain models. Every list is mapped with map, so items keep the
 * order the server sent.
 */
class MapNetworkEntity {

    private fun mapNetworkBanners(networkItem: NetworkBanners): Banners {
        return Banners(
            position = networkItem.position,
            banners = networkItem.banners.map { mapNetworkBanner(it) }
        )
    }

    private fun mapNetworkInfoMessageConfiguration(networkItem: NetworkInfoMessageConfiguration): InfoMessageConfiguration {
        return InfoMessageConfiguration(
            textMessages = networkItem.texts.map { mapNetworkInfoMessage(it) },
            maxShows = networkItem.maxShows,
            hoursBetweenShows = networkItem.hoursBetweenShows
        )
    }

    private fun mapNetworkInfoTutorial(networkItem: NetworkInfoTutorial): InfoTutorial {
        return InfoTutorial(
            title = networkItem.title,
            pages = networkItem.pages.map { mapNetworkTutorialPage(it) }
        )
    }

    private fun mapNetworkMainScreenSetting(networkItem: NetworkMainScreenSettings): MainScreenSettings {
        // A missing list becomes an empty one, and a missing support value becomes an empty
        // string. Absent and empty settings therefore look the same.
        return MainScreenSettings(
            quickFiltersConfig = networkItem.quickFilters?.map {
                mapNetworkQuickFilterConfiguration(it)
            } ?: emptyList(),
            categoryFiltersConfig = networkItem.categories?.map {
                mapNetworkMainCategoryFilter(it)
            } ?: emptyList(),
            brandsIds = networkItem.brands ?: emptyList(),
            cityGroupsIds = networkItem.cityGroups ?: emptyList(),
            support = networkItem.support ?: ""
        )
    }

    private fun mapNetworkStory(networkItem: NetworkStory): Story {
        return Story(
            id = networkItem.id,
            name = networkItem.name,
            title = networkItem.title,
            image = networkItem.image,
            pages = networkItem.pages.map { mapNetworkStoryPage(it) },
            featured = networkItem.isFeatured,
            type = StoryType.getValue(networkItem.type),
        )
    }

    private fun mapNetworkStorySurvey(networkItem: NetworkStorySurvey): StorySurvey {
        return StorySurvey(
            question = networkItem.question,
            colorBackground = networkItem.colorBackground,
            colorTitle = networkItem.colorTitle,
            selectedId = networkItem.selectedId,
            answers = networkItem.answers.map { mapNetworkStoryAnswer(it) }
        )
    }

    fun mapNetworkBonusItem(
        item: NetworkBonusItem
    ): BonusItem {
        // Public so that mapNetworkMainFilters and other callers can reuse it. Every absent text
        // field becomes an empty string, so the domain item never holds nulls.
        return BonusItem(
            id = item.id,
            endDate = item.endDate ?: ZonedDateTime.now(),
            startGradient = item.startGradient ?: "",
            endGradient = item.endGradient ?: "",
            textColor = item.textColor ?: "",
            image = item.image ?: "",
            title = item.title ?: "",
            sum = item.sum?.toInt() ?: 0,
            allCondition = item.allCondition?.toInt() ?: 0,
            doneCondition = item.doneCondition ?: 0,
            text = item.text ?: "",
            deeplink = item.deeplink ?: "",
            detailTitle = item.detailTitle ?: "",
            detailText = item.detailText ?: "",
            actionButtonTitle = item.actionButtonTitle ?: "",
            status = item.status?.let { mapNetworkBonusStatus(it) } ?: BonusStatus(),
            tasks = item.tasks?.map {
                mapNetworkBonusTaskItem(it)
            } ?: emptyList()
        )
    }

    /**
     * Every source list here is taken as non-null. The timeStartFilters field of the response
     * feeds startTimeFilters.
     */
    fun mapNetworkFilters(networkFilters: NetworkFilters): FiltersData {
        return FiltersData(
            quickFilters = networkFilters.quickFilters.map {
                mapNetworkQuickFilter(it)
            },
            metaBrandFilters = networkFilters.metaBrandFilters.map {
                mapNetworkMetaBrand(it)
            },
            metaCategoryFilters = networkFilters.metaCategoryFilters.map {
                mapNetworkMetaCategory(it)
            },
            timeDurationFilters = networkFilters.timeDurationFilters.map {
                mapNetworkTimeDurationFilter(it)
            },
            startTimeFilters = networkFilters.timeStartFilters.map {
                mapNetworkTimeStartFilter(it)
            },
            mallFilters = networkFilters.mallFilters.map {
                mapNetworkMall(it, forceShowInShortList = true)
            },
            exclusionFilters = networkFilters.exclusionFilters.map {
                mapNetworkExclusionFilter(it)
            }
        )
    }

    fun mapNetworkMainFilters(
        networkItem: NetworkMainData
    ): MainFiltersData {
        // When filters is absent, all four filter lists come out empty. Each other list falls back
        // to empty on its own.
        return MainFiltersData(
            quickFilters = networkItem.filters?.quickFilters?.map {
                mapNetworkQuickFilter(it)
            } ?: emptyList(),
            metaBrandFilters = networkItem.filters?.metaBrandFilters?.map {
                mapNetworkMetaBrand(it)
            } ?: emptyList(),
            metaCategoryFilters = networkItem.filters?.metaCategoryFilters?.map {
                mapNetworkMetaCategory(it)
            } ?: emptyList(),
            mallFilters = networkItem.filters?.mallFilters?.map {
                // Malls shown among the filters are always forced into the short list, the same as
                // in mapNetworkFilters.
                mapNetworkMall(it, forceShowInShortList = true)
            } ?: emptyList(),
            recommenderOffers = networkItem.recommenderOffers?.map {
                mapNetworkOffer(it)
            } ?: emptyList(),
            nearbyOffers = networkItem.nearbyOffers?.map {
                mapNetworkOffer(it)
            } ?: emptyList(),
            actions = networkItem.actions?.map {
                mapNetworkActionItem(it)
            } ?: emptyList(),
            bonuses = networkItem.bonuses?.map {
                mapNetworkBonusItem(it)
            } ?: emptyList()
        )
    }

    /**
     * Uses the default of mapNetworkMall for forceShowInShortList, unlike the filter mappers,
     * which pass true. An empty input gives an empty list.
     */
    fun mapNetworkMalls(malls: List<NetworkMall>): List<MallData> {
        return malls.map {
            mapNetworkMall(it)
        }
    }
}
