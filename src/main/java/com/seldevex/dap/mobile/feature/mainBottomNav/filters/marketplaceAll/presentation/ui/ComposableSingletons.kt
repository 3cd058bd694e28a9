/*
 * Holds two composable lambdas for the marketplace filter screen, each stored once as a property
 * value so the same function instance is reused rather than rebuilt. The first builds a
 * MarketplaceAllFiltersViewModelScreen, fills its item with fixed Russian labels and sample lists,
 * and renders MarketplaceAllFilterScreen with every callback left empty, so taps do nothing. The
 * second is content for a lazy list item and adds nothing but blank vertical space. The two share
 * no state, and each run of the first lambda constructs a fresh view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.viewModel.MarketplaceAllFiltersViewModelScreen
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * As a Kotlin object it is initialized on first access and keeps one instance of each lambda for
 * the life of the process. The name contains a dollar sign, so it has to be quoted in backticks
 * wherever it is referenced.
 */
object `ComposableSingletons$MarketplaceAllFiltersScreenKt` {

    /**
     * Private, so it can only be reached from inside this object. No remember is used, so every
     * time this lambda's body runs it builds a new view model, and any state held there starts
     * over. The nineteen lambdas after the view model are bound by position. Their order must
     * follow MarketplaceAllFilterScreen's parameter order: if that signature is reordered but the
     * lambda types still line up, these empty handlers attach to different events without a
     * compile error.
     */
    private val `lambda$_1099867593`: @Composable () -> Unit = {
        MarketplaceAllFilterScreen(
            MarketplaceAllFiltersViewModelScreen().apply {
                // apply assigns item before the view model is passed to the screen, so the first
                // composition already sees the filled data. Only display text is supplied. Each
                // list entry sets just its name, title or text and leaves its other constructor
                // values at their defaults. The lists hold 5 quick filters, 6 categories, 4
                // brands, 3 dates, 3 malls, 6 distances, 4 start times, 4 durations and 4
                // exclusions. dateActionText is a fixed range string and is not derived from
                // dateList, and isButtonActive is set to true.
                item = MarketplaceAllFiltersViewModelItem(
                    headerText = "Фильтры",
                    rightActionText = "Сбросить",
                    quickFiltersHeaderText = "Быстрые фильтры",
                    quickFiltersList = listOf(
                        QuickFilterItem(
                            text = "Выбор первых"
                        ),
                        QuickFilterItem(
                            text = "Высокая оплата"
                        ),
                        QuickFilterItem(
                            text = "Задания в ТЦ"
                        ),
                        QuickFilterItem(
                            text = "Без медкнижки"
                        ),
                        QuickFilterItem(
                            text = "Для вас"
                        )
                    ),
                    metaCategoriesHeaderText = "Категория",
                    metaCategoriesActionText = "Все",
                    metaCategoriesList = listOf(
                        MetaCategoryData(
                            name = "Работник торгового зала"
                        ),
                        MetaCategoryData(
                            name = "Сборщик заказов"
                        ),
                        MetaCategoryData(
                            name = "Разнорабочий"
                        ),
                        MetaCategoryData(
                            name = "Работа в штате"
                        ),
                        MetaCategoryData(
                            name = "Помощник кассира"
                        ),
                        MetaCategoryData(
                            name = "Удаленно"
                        )
                    ),
                    metaBrandsHeaderText = "Бренд",
                    metaBrandsActionText = "Все",
                    metaBrandsList = listOf(
                        MetaBrandData(
                            name = "Пятерочка"
                        ),
                        MetaBrandData(
                            name = "Лента"
                        ),
                        MetaBrandData(
                            name = "ОКЕЙ"
                        ),
                        MetaBrandData(
                            name = "Kari"
                        )
                    ),
                    dateHeaderText = "Дата выхода",
                    dateActionText = "01.10.2024 - 17.10.2024",
                    dateList = listOf(
                        DateFilterData(
                            name = "Завтра"
                        ),
                        DateFilterData(
                            name = "Послезавтра"
                        ),
                        DateFilterData(
                            name = "На неделю"
                        )
                    ),
                    mallHeaderText = "Задания в ТЦ",
                    mallActionText = "все",
                    mallsList = listOf(
                        MallData(
                            name = "FORT Отрадное"
                        ),
                        MallData(
                            name = "Vegas Кунцево"
                        ),
                        MallData(
                            name = "Авиапарк"
                        )
                    ),
                    distanceHeaderText = "Рядом с",
                    distanceItem = FilterDistanceItem(
                        address = "г Тестоград, ул Примерная, д 1"
                    ),
                    distanceList = listOf(
                        DistanceFilterData(
                            title = "1км"
                        ),
                        DistanceFilterData(
                            title = "2км"
                        ),
                        DistanceFilterData(
                            title = "5км"
                        ),
                        DistanceFilterData(
                            title = "10км"
                        ),
                        DistanceFilterData(
                            title = "15км"
                        ),
                        DistanceFilterData(
                            title = "20км"
                        )
                    ),
                    startTimeHeaderText = "Время старта",
                    startTimeList = listOf(
                        TimeStartFilter(
                            name = "08:00 - 12:00"
                        ),
                        TimeStartFilter(
                            name = "12:00 - 16:00"
                        ),
                        TimeStartFilter(
                            name = "16:00 - 22:00"
                        ),
                        TimeStartFilter(
                            name = "22:00 - 08:00"
                        )
                    ),
                    durationHeaderText = "Длительность",
                    durationList = listOf(
                        TimeDurationFilter(
                            name = "до 4 часов"
                        ),
                        TimeDurationFilter(
                            name = "от 4 часов до 6 часов"
                        ),
                        TimeDurationFilter(
                            name = "от 6 часов до 8 часов"
                        ),
                        TimeDurationFilter(
                            name = "от 8 часов"
                        )
                    ),

                    exclusionHeaderText = "Не показывать",
                    exclusionList = listOf(
                        ExclusionFilterData(
                            name = "Вакансии"
                        ),
                        ExclusionFilterData(
                            name = "Мобильная бригада"
                        ),
                        ExclusionFilterData(
                            name = "С медкнижкой"
                        ),
                        ExclusionFilterData(
                            name = "Недоступные мне"
                        )
                    ),
                    buttonText = "Применить",
                    isButtonActive = true,
                )
            },
            // no-argument click handlers
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            // item click handlers: date, mall, quick filter, category, brand, start time, duration, exclusion, distance
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  }
        )
    }

    /**
     * Internal, so other files in the module can pass it as the content of a lazy list item. Its
     * LazyItemScope receiver means it can only be invoked inside such an item. It draws nothing
     * and only reserves a full-width strip whose height is ComposeConstants.Value100's value read
     * as dp. Changing that constant therefore changes the gap in every list that uses this lambda.
     */
    internal val `lambda$_558361900`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = ComposeConstants.Value100.value.dp)
        )
    }
}
