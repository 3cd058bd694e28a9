/*
 * Renders the marketplace all-filters screen as a stateless Compose view over the view model's
 * item and loading flows. MarketplaceAllFilterScreen collects both flows and draws a navigation
 * bar. Below the bar it shows either a centered progress indicator or MainContent, and it overlays
 * an apply button when the state asks for one. MainContent gives each filter section its own lazy
 * item; each section hides itself when its list is empty and draws its entries through
 * SelectedChips or UnselectedChips. Every user action leaves through a callback, so a chip's look
 * changes only when the view model emits a new item with updated flags.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.viewModel.MarketplaceAllFiltersViewModelScreen
import com.seldevex.dap.mobile.uikit.block.Chips
import com.seldevex.dap.mobile.uikit.block.data.ChipsItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.state.ChipsState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Keeps no state of its own: what it shows comes only from the two view model flows, and every tap
 * is forwarded to a callback. A callback that does not lead to a new emitted item therefore leaves
 * the screen unchanged.
 */
@Composable
fun MarketplaceAllFilterScreen(
    viewModel: MarketplaceAllFiltersViewModelScreen,
    navigationBack: () -> Unit,
    resetFilters: () -> Unit,
    applyFilters: () -> Unit,
    selectCategory: () -> Unit,
    selectBrand: () -> Unit,
    selectDate: () -> Unit,
    selectMall: () -> Unit,
    resetDates: () -> Unit,
    selectRegion: () -> Unit,
    selectDateFilter: (DateFilterData) -> Unit,
    selectMallFilter: (MallData) -> Unit,
    quickFilterClick: (QuickFilterItem) -> Unit,
    categoryFilterClick: (MetaCategoryData) -> Unit,
    brandFilterClick: (MetaBrandData) -> Unit,
    timeStartFilterClick: (TimeStartFilter) -> Unit,
    timeDurationFilterClick: (TimeDurationFilter) -> Unit,
    exclusionFilterClick: (ExclusionFilterData) -> Unit,
    distanceFilterClick: (DistanceFilterData) -> Unit,
    showQuickFiltersInfo: () -> Unit,
) {
    // Collected as Compose state, so each item the view model emits recomposes the screen; the
    // bar, the list sections and the apply button all read wrapperStateData.value during
    // composition.
    val wrapperStateData = viewModel.itemState.collectAsState()
    // Loading flag. While it is true, the spinner replaces the whole filter list, but the
    // navigation bar and the apply button are still drawn.
    val progressVisibility = viewModel.isLoadingState.collectAsState()

    // The same constant also sizes the trailing spacer at the end of MainContent's list.
    val navigationBarHeight: Dp = ComposeConstants.Value98.value.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Reset shows up as a menu action only when the state sets showResetButton. Otherwise
            // an empty list is passed, so the bar draws no menu items.
            val menuItemsList = if (wrapperStateData.value.showResetButton) {
                listOf(MenuAction(reset = wrapperStateData.value.reset, onClick = resetFilters))
            } else {
                emptyList()
            }
            // The close button calls navigationBack, and so does the system back press through the
            // BackHandler below, so both ways of leaving the screen run the same callback.
            NavigationBar(
                title = wrapperStateData.value.title,
                rightButtonState = NavigationBarState.DefaultClose,
                navigationBackHandler = { navigationBack() },
                menuItems = menuItemsList,
                modifier = Modifier.height(navigationBarHeight)
            )
            // The spinner box fills all the space left under the navigation bar and centers the
            // indicator in it.
            if (progressVisibility.value) {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgress()
                }
            } else {
                // Arguments are passed by position. The seven () -> Unit callbacks share one type,
                // so swapping two of them here or in MainContent's parameter list still compiles
                // but wires the wrong action, for example selectMall in place of selectRegion.
                MainContent(
                    wrapperStateData.value,
                    quickFilterClick,
                    categoryFilterClick,
                    brandFilterClick,
                    timeStartFilterClick,
                    timeDurationFilterClick,
                    exclusionFilterClick,
                    selectDateFilter,
                    selectMallFilter,
                    distanceFilterClick,
                    selectRegion,
                    selectMall,
                    resetDates,
                    selectCategory,
                    selectBrand,
                    selectDate,
                    showQuickFiltersInfo
                )
            }
        }
        // Drawn after the column inside the Box and aligned to BottomCenter, so it floats over the
        // list instead of taking layout space. The list's trailing spacer lets the last section
        // scroll above it.
        if (wrapperStateData.value.showApplyButton) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                ActiveBlurButton(
                    text = wrapperStateData.value.button,
                    state = ButtonState.Normal,
                    onClick = applyFilters
                )
            }
        }
    }

    // Always enabled, so while this screen is composed a system back press is handled here and
    // sent to navigationBack, ahead of back handlers registered earlier.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Lays out the sections in a fixed order: quick filters, categories, brands, work dates, malls,
 * distance, start time, duration, exclusions, then a spacer. Each sits in its own lazy item, so
 * only items scrolled into view are composed. A section whose list is empty still takes an item
 * but draws nothing.
 */
@Composable
private fun MainContent(
    wrapperState: MarketplaceAllFiltersViewModelItem,
    quickFilterClick: (QuickFilterItem) -> Unit,
    categoryFilterClick: (MetaCategoryData) -> Unit,
    brandFilterClick: (MetaBrandData) -> Unit,
    timeStartFilterClick: (TimeStartFilter) -> Unit,
    timeDurationFilterClick: (TimeDurationFilter) -> Unit,
    exclusionFilterClick: (ExclusionFilterData) -> Unit,
    selectDateFilter: (DateFilterData) -> Unit,
    selectMallFilter: (MallData) -> Unit,
    distanceFilterClick: (DistanceFilterData) -> Unit,
    selectRegion: () -> Unit,
    selectMall: () -> Unit,
    resetDates: () -> Unit,
    selectCategory: () -> Unit,
    selectBrand: () -> Unit,
    selectDate: () -> Unit,
    showQuickFiltersInfo: () -> Unit
) {
    // Padding is applied at start, top and end only; the bottom of the list is left to the
    // trailing spacer item.
    val padding: Dp = ComposeConstants.Value16.value.dp
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = padding, top = padding, end = padding)
    ) {
        // Arguments by position: title, the info-button flag, the chip list, the chip callback and
        // the info callback, in the order QuickFiltersContent declares them.
        item {
            QuickFiltersContent(
                wrapperState.quickFiltersTitle,
                wrapperState.showInfoButton,
                wrapperState.quickFilters,
                quickFilterClick,
                showQuickFiltersInfo
            )
        }

        // The "all" link leads to selectCategory for the full category choice, while a chip tap
        // reports a single category through categoryFilterClick.
        item {
            CategoryContent(
                title = wrapperState.categoryTitle,
                allText = wrapperState.categoryAll,
                categories = wrapperState.categories,
                onCategoryClick = categoryFilterClick,
                onAllClick = selectCategory
            )
        }

        item {
            BrandContent(
                title = wrapperState.brandsTitle,
                allText = wrapperState.brandsAll,
                brands = wrapperState.brands,
                onBrandClick = brandFilterClick,
                onAllClick = selectBrand
            )
        }

        item {
            // selectDate opens the date choice and resetDates clears it; DateContent decides which
            // of the two a tap on its icon calls.
            DateContent(
                title = wrapperState.workDatesTitle,
                value = wrapperState.workDatesValue,
                dates = wrapperState.workDatesList,
                onCalendarClick = selectDate,
                onResetClick = resetDates,
                onDateClick = selectDateFilter
            )
        }

        item {
            MallsContent(
                title = wrapperState.mallTitle,
                allText = wrapperState.mallAll,
                malls = wrapperState.malls,
                onMallClick = selectMallFilter,
                onAllClick = selectMall
            )
        }

        item {
            // A null selected distance becomes an empty string, which NearWithContent still draws
            // as a blank value line under the title.
            NearWithContent(
                title = wrapperState.nearWithTitle,
                value = wrapperState.nearWithValue?.name ?: "",
                distances = wrapperState.nearWithList,
                onRegionClick = selectRegion,
                onDistanceClick = distanceFilterClick
            )
        }

        // время начала
        item {
            TimeStartContent(
                wrapperState.timeStartTitle,
                wrapperState.timeStartList,
                timeStartFilterClick
            )
        }

        // длительность
        item {
            DurationContent(
                wrapperState.durationTitle,
                wrapperState.durationList,
                timeDurationFilterClick
            )
        }

        // не показывать
        item {
            NotShowContent(
                wrapperState.notShowTitle,
                wrapperState.notShowList,
                exclusionFilterClick
            )
        }

        // нижний отступ
        item {
            // Trailing room at the end of the list, so the last section can scroll clear of the
            // apply button that overlays the bottom edge.
            Spacer(modifier = Modifier.height(ComposeConstants.Value98.value.dp))
        }
    }
}

// время начала
@Composable
private fun TimeStartContent(
    title: String,
    starts: List<TimeStartFilter>,
    onStartClick: (TimeStartFilter) -> Unit
) {
    // The start-time section draws nothing when starts is empty, so its title, chips and divider
    // disappear together. Each chip reads the selected flag, and a tap only reports the item; the
    // flag changes when new state comes back.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    if (starts.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            TextContent(
                state = TextState.SiriusTextFieldsMedium,
                text = title,
                textColor = titleColor
            )
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in starts) {
                    // A new clickable modifier is built for each chip and captures that chip's own
                    // item, so a tap reports exactly the entry the chip was drawn from.
                    val startItemModifier = Modifier.clickable {
                        onStartClick(item)
                    }
                    if (item.selected) {
                       SelectedChips(modifier = startItemModifier, item.name)
                    } else {
                       UnselectedChips(modifier = startItemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}


//  Не показывать
@Composable
private fun NotShowContent(
    title: String,
    items: List<ExclusionFilterData>,
    onItemClick: (ExclusionFilterData) -> Unit
) {
    // Exclusions are the last section in MainContent. Unlike the others, this section ends without
    // FilterSectionDivider, so no line is drawn between it and the spacer. Selection is read from
    // isSelected.
    val verticalDistance = ComposeConstants.Value8.value.dp
    val captionColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    if (items.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = verticalDistance)
        ) {
            TextContent(
                state = TextState.SiriusTextFieldsMedium,
                text = title,
                textColor = captionColor
            )
            FlowRow(
                modifier = Modifier.padding(top = verticalDistance),
                horizontalArrangement = Arrangement.spacedBy(verticalDistance),
                verticalArrangement = Arrangement.spacedBy(verticalDistance)
            ) {
                for (item in items) {
                    val itemModifier = Modifier.clickable {
                        onItemClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
        }
    }
}

// Длительность
@Composable
private fun DurationContent(
    title: String,
    durations: List<TimeDurationFilter>,
    onDurationClick: (TimeDurationFilter) -> Unit
) {
    // Follows the same empty-list and chip rules as the start-time section. The FlowRow wraps
    // chips onto new lines and uses the same gap horizontally and vertically.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    if (durations.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            TextContent(
                state = TextState.SiriusTextFieldsMedium,
                text = title,
                textColor = titleColor
            )
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in durations) {
                    val durationItemModifier = Modifier.clickable {
                        onDurationClick(item)
                    }
                    if (item.selected) {
                        SelectedChips(modifier = durationItemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = durationItemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// Можно рядом с
@Composable
private fun NearWithContent(
    title: String,
    value: String,
    distances: List<DistanceFilterData>,
    onRegionClick: () -> Unit,
    onDistanceClick: (DistanceFilterData) -> Unit
) {
    // A literal 8.dp is used here, while the sibling sections read ComposeConstants.Value8, so
    // changing that constant leaves this section's spacing as it is.
    val padding = 8.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val valueColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // The whole block, including the region row with its arrow, is hidden when distances is empty,
    // so the region picker cannot be reached from this screen while that list is empty.
    if (distances.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(top = padding)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title and value all the width left after the arrow, so the
                // arrow stays at the end of the row however long the text is.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    TextContent(
                        state = TextState.SiriusTextFieldsMedium,
                        text = title,
                        textColor = titleColor
                    )
                    TextContent(
                        modifier = Modifier.padding(top = padding),
                        state = TextState.SiriusTextFieldsMedium,
                        text = value,
                        textColor = valueColor
                    )
                }
                // Only the arrow image is clickable for region selection; the title and value
                // texts are not.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.bxs_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = padding)
                        .clickable {
                            onRegionClick()
                        }
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in distances) {
                    val itemModifier = Modifier.clickable {
                        onDistanceClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// Время работы
@Composable
private fun DateContent(
    title: String,
    value: String,
    dates: List<DateFilterData>,
    onCalendarClick: () -> Unit,
    onResetClick: () -> Unit,
    onDateClick: (DateFilterData) -> Unit
) {
    // In the work-dates section, the value string picks the mode. When it is empty, no date is
    // chosen: a calendar icon is shown and a tap calls onCalendarClick. When it holds text, for
    // example a chosen range, the icon becomes a close mark, a tap calls onResetClick, and the
    // value is shown in large text.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val valueColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    if (dates.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextContent(
                    state = TextState.SiriusTextFieldsMedium,
                    text = title,
                    textColor = titleColor
                )
                // The icon and the click action come from the same value test, so they always
                // agree: a non-empty value gives ic_close_black with reset, and an empty one gives
                // bxs_calendar_ltr with the calendar.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id =
                        if (value.isNotEmpty()) R.drawable.ic_close_black
                        else R.drawable.bxs_calendar_ltr
                    ),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        if (value.isNotEmpty()) onResetClick()
                        else onCalendarClick()
                    }
                )
            }
            // No placeholder is drawn for an empty value; the chip row then follows the title row
            // directly.
            if (value.isNotEmpty()) {
                TextContent(
                    state = TextState.SiriusTextFieldsLarge,
                    text = value,
                    textColor = valueColor
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in dates) {
                    val itemModifier = Modifier.clickable {
                        onDateClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// торговые циентры
@Composable
private fun MallsContent(
    title: String,
    allText: String,
    malls: List<MallData>,
    onMallClick: (MallData) -> Unit,
    onAllClick: () -> Unit
) {
    // In the malls section, the title row carries an "all" text in color_purple that calls
    // onAllClick, while each chip reports one mall through onMallClick.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val allColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple)

    if (malls.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextContent(
                    state = TextState.SiriusTextFieldsMedium,
                    text = title,
                    textColor = titleColor
                )
                TextContent(
                    modifier = Modifier.clickable {
                        onAllClick()
                    },
                    state = TextState.SiriusButtonsSmall,
                    text = allText,
                    textColor = allColor
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in malls) {
                    val itemModifier = Modifier.clickable {
                        onMallClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// Бренды
@Composable
private fun BrandContent(
    title: String,
    allText: String,
    brands: List<MetaBrandData>,
    onBrandClick: (MetaBrandData) -> Unit,
    onAllClick: () -> Unit
) {
    // Brands use the same layout as malls. Because the section is hidden when the list is empty,
    // the "all" link can only be reached while at least one brand is listed.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val allColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple)

    if (brands.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextContent(
                    state = TextState.SiriusTextFieldsMedium,
                    text = title,
                    textColor = titleColor
                )
                TextContent(
                    modifier = Modifier.clickable {
                        onAllClick()
                    },
                    state = TextState.SiriusButtonsSmall,
                    text = allText,
                    textColor = allColor
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in brands) {
                    val itemModifier = Modifier.clickable {
                        onBrandClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// Категории
@Composable
private fun CategoryContent(
    title: String,
    allText: String,
    categories: List<MetaCategoryData>,
    onCategoryClick: (MetaCategoryData) -> Unit,
    onAllClick: () -> Unit
) {
    // Categories use the same layout. MainContent wires the "all" link to selectCategory and the
    // chips to categoryFilterClick.
    val padding = ComposeConstants.Value8.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val allColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple)

    if (categories.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextContent(
                    state = TextState.SiriusTextFieldsMedium,
                    text = title,
                    textColor = titleColor
                )
                TextContent(
                    modifier = Modifier.clickable {
                        onAllClick()
                    },
                    state = TextState.SiriusButtonsSmall,
                    text = allText,
                    textColor = allColor
                )
            }
            FlowRow(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalArrangement = Arrangement.spacedBy(padding)
            ) {
                for (item in categories) {
                    val itemModifier = Modifier.clickable {
                        onCategoryClick(item)
                    }
                    if (item.isSelected) {
                        SelectedChips(modifier = itemModifier, item.name)
                    } else {
                        UnselectedChips(modifier = itemModifier, item.name)
                    }
                }
            }
            FilterSectionDivider()
        }
    }
}

// Быстрые фильтры
@Composable
private fun QuickFiltersContent(
    title: String,
    showInfoButton: Boolean,
    items: List<QuickFilterItem>,
    onItemClick: (QuickFilterItem) -> Unit,
    onInfoClick: () -> Unit
) {
    // Quick filters are the first section. Unlike the others, this section reads its resources
    // only when items is non-empty, and it marks chips selected from checked rather than
    // isSelected.
    if (items.isNotEmpty()) {
        val padding = ComposeConstants.Value8.value.dp
        val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
        val infoImageSize = ComposeConstants.Value24.value.dp

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextContent(
                state = TextState.SiriusTextFieldsMedium,
                text = title,
                textColor = titleColor
            )
            if (showInfoButton) {
                // Remembered so the same interaction source survives recompositions. It exists
                // only while showInfoButton is true and is created again when the icon returns.
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null removes the press ripple. The start padding comes after size
                // and clickable, so it lies inside the fixed icon size and inside the tap area,
                // leaving less room for the drawn icon instead of adding space around it.
                // Color(titleColor) turns the ARGB int into a Compose color, so the tint matches
                // the title.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                    contentDescription = "",
                    modifier = Modifier
                        .size(infoImageSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            onInfoClick()
                        }
                        .padding(start = padding),
                    tint = Color(titleColor)
                )
            }
        }
        FlowRow(
            modifier = Modifier.padding(top = padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalArrangement = Arrangement.spacedBy(padding)
        ) {
            for (item in items) {
                val itemModifier = Modifier.clickable {
                    onItemClick(item)
                }
                // checked is the selection flag for quick filters; tapping reports the item, and
                // the chip flips only when the new state arrives.
                if (item.checked) {
                    SelectedChips(modifier = itemModifier, item.name)
                } else {
                    UnselectedChips(modifier = itemModifier, item.name)
                }
            }
        }
        FilterSectionDivider()
    }
}

// Разделитель секций фильтров
@Composable
private fun FilterSectionDivider() {
    // Reads its color with colorResource, while the sections pass ContextCompat ARGB ints to
    // TextContent; both resolve against the current context's resources. The top padding puts
    // space between the chips above and the line.
    TabRowDefaults.Divider(
        modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp),
        thickness = ComposeConstants.Value1.value.dp,
        color = colorResource(id = R.color.color_gray_cool)
    )
}

/**
 * A public wrapper over Chips that differs from UnselectedChips only in its ChipsState. Because
 * text follows a defaulted modifier, callers pass the modifier by name and the text by position,
 * as the sections here do.
 */
@Composable
fun SelectedChips(modifier: Modifier = Modifier, text: String) {
    Chips(
        modifier = modifier,
        item = ChipsItem(
            state = ChipsState.SelectedFilter,
            text = text
        )
    )
}

/**
 * Each recomposition picks this or SelectedChips from the item's flag, so a chip's look always
 * follows the emitted state and is never toggled locally.
 */
@Composable
fun UnselectedChips(modifier: Modifier = Modifier, text: String) {
    Chips(
        modifier = modifier,
        item = ChipsItem(
            state = ChipsState.UnselectedFilter,
            text = text
        )
    )
}
