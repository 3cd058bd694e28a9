package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

@Composable
fun OfferCardScreen(
    viewModel: OfferCardScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBackAction: () -> Unit,
    navigationFavoriteAction: (id: Long, favorite: Boolean) -> Unit, //Навигация
    navigationMap: (lat: Double, lon: Double, address: String) -> Unit,
    navigationCopyTaskId: (id: Int) -> Unit,
    navigationTask: (id: Int) -> Unit,
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    onLoadMore: (id: Int) -> Unit,
    onLoadMoreShifts: (id: Int, offset: Int) -> Unit,
    onReload: (id: Int) -> Unit,
    navigateBanner: (type: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    navigationShare: (id: Int) -> Unit,
    navigationRecommender: (id: Int) -> Unit,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    navigationMoreShifts: (id: Int) -> Unit,
    navigationPrice: (id: String, prices: List<OffersCardPriceItem>) -> Unit,
    navigationCalculator: (id: String) -> Unit,
    navigationBannerInfo: (item: OfferCardBannerItem) -> Unit,
    navigationTakeTaskInfo: () -> Unit,
) {
    /**
     * Состояния
     */
    val item = viewModel.itemData.collectAsState()
    // Each flow is collected here, so any change recomposes the screen. Some are passed on as
    // State so that children and click handlers read the current value.
    val screenItem = viewModel.itemScreenData.collectAsState()
    val isFavorite = viewModel.itemFavoriteData.collectAsState()
    val moreTasks = viewModel.moreTasksData.collectAsState()
    val cardState = viewModel.stateData.collectAsState()
    val shiftsState = viewModel.stateShiftsData.collectAsState()
    val textState = viewModel.stateTextData.collectAsState()
    val loadingBottom = viewModel.loadingBottomData.collectAsState()
    val loadingBottomShiftsState = viewModel.loadingBottomShiftsData.collectAsState()
    val loadingTop = viewModel.loadingTopData.collectAsState()
    val defaultShiftsState = viewModel.defaultShiftsData.collectAsState()
    val shiftsDataState = viewModel.shiftsData.collectAsState()
    val completedShiftsState = viewModel.completedShiftsData.collectAsState()
    val offsetShiftsState = viewModel.offsetShiftsData.collectAsState()

    /**
     * ЦВЕТ
     */
    val color =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    // getColor returns a packed ARGB Int, and Color(Int) reads it in that same layout. The test
    // tag lets UI tests find the screen root.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(Color(color))
                .testTag("OfferCardScreen"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The navigation bar sits above the switching content, so it is shown in every state,
            // loading included.
            NavigationContent(
                viewModel = viewModel,
                screenItem = screenItem.value,
                item = item.value,
                isFavorite = isFavorite.value,
                cardState = cardState.value,
                shiftsState = shiftsState.value,
                navigationBackAction = navigationBackAction,
                navigationFavoriteAction = navigationFavoriteAction,
            )

            Box(contentAlignment = Alignment.TopStart) {
                // Only Loading shows the placeholder. Every other card state shows content, chosen
                // by shift mode.
                when (cardState.value) {
                    OfferCardState.Loading -> OfferLoading()

                    else -> {
                        // Any shift mode other than Default shows the shift list view, OfferDate,
                        // in place of the active card.
                        when (shiftsState.value == OfferShiftsState.Default) {
                            true ->
                                OfferActive(
                                    textState = textState.value,
                                    cardState = cardState.value,
                                    shiftsState = shiftsState.value,
                                    item = item.value,
                                    screenItem = screenItem.value,
                                    defaultShiftsState = defaultShiftsState,
                                    moreTasks = moreTasks.value,
                                    loadingTop = loadingTop,
                                    loadingBottom = loadingBottom,
                                    navigationMap = navigationMap,
                                    navigationCopyTaskId = navigationCopyTaskId,
                                    navigationTask = navigationTask,
                                    takeTask = {
                                        offerTakeTaskClick(
                                            navigationTakeTask = navigationTakeTask,
                                            itemState = item,
                                            viewModel = viewModel,
                                            id = it
                                        )
                                    },
                                    navigationShare = navigationShare,
                                    banner = { banner, openType ->
                                        offerBannerClick(
                                            navigateBanner = navigateBanner,
                                            itemState = item,
                                            banner = banner,
                                            openType = openType
                                        )
                                    },
                                    navigationRecommender = navigationRecommender,
                                    shift = {
                                        offerShiftClick(
                                            viewModel = viewModel,
                                            navigationShiftSelect = navigationShiftSelect,
                                            itemState = item,
                                            shift = it
                                        )
                                    },
                                    moreShifts = {
                                        offerMoreShiftsClick(
                                            navigationMoreShifts = navigationMoreShifts,
                                            itemState = item,
                                            id = it
                                        )
                                    },
                                    navigationPrice = navigationPrice,
                                    navigationCalculator = navigationCalculator,
                                    bannerInfo = navigationBannerInfo,
                                    navigationTakeTaskInfo = navigationTakeTaskInfo,
                                    onReload = onReload,
                                    onLoadMore = onLoadMore,
                                )

                            false ->
                                OfferDate(
                                    textState = textState.value,
                                    shiftsState = shiftsState.value,
                                    item = item.value,
                                    shiftsDataState = shiftsDataState,
                                    loadingBottomShiftsState = loadingBottomShiftsState,
                                    navigationMap = navigationMap,
                                    takeTask = {
                                        offerTakeTaskClickShifts(
                                            navigationTakeTask = navigationTakeTask,
                                            itemState = item,
                                            viewModel = viewModel,
                                            id = it
                                        )
                                    },
                                    shift = {
                                        offerShiftClickShifts(
                                            viewModel = viewModel,
                                            navigationShiftSelect = navigationShiftSelect,
                                            itemState = item,
                                            shift = it
                                        )
                                    },
                                    navigationTakeTaskInfo = navigationTakeTaskInfo,
                                    banner = { banner, openType ->
                                        offerBannerClickShifts(
                                            navigateBanner = navigateBanner,
                                            itemState = item,
                                            banner = banner,
                                            openType = openType
                                        )
                                    },
                                    loadMoreShifts = {
                                        offerDateLoadMore(
                                            completedShiftsState = completedShiftsState,
                                            onLoadMoreShifts = onLoadMoreShifts,
                                            itemState = item,
                                            offsetShiftsState = offsetShiftsState
                                        )
                                    }
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Обработчик нажатия на навигационную кнопку "Назад"
     */
    BackHandler {
        // Back is handled per mode. From the default card it clears the view model data and leaves
        // the screen. From the shift list it only switches back to the default mode and restores
        // the default shifts, so the screen stays open.
        when (shiftsState.value) {
            OfferShiftsState.Default -> {
                viewModel.clearData()
                navigationBackAction()
            }

            OfferShiftsState.List -> {
                viewModel.setStateShifts(OfferShiftsState.Default)
                viewModel.updateDefaultsShifts()
            }
        }
    }
}

/**
 * The handlers get the State object rather than its value, so the item is read when the tap
 * happens, not when the lambda was composed. The cast throws if the value is null or not an
 * OfferCardItem.
 */
private fun offerTakeTaskClick(
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    itemState: State<*>,
    viewModel: OfferCardScreenViewModel,
    id: Int,
) {
    /**
     * Обработка нажатия на кнопку "Взять в работу" на активной вакансии
     */
    val item = itemState.value as OfferCardItem

    // The returned list is changed in place by the next line, so it must be mutable.
    val moreTasksItem = viewModel.collectMoreTasksItem()

    // The tapped id goes last, after the ids already collected by the view model.
    moreTasksItem.add(id)

    // toList passes a copy, so later changes to moreTasksItem do not reach the navigation target.
    navigationTakeTask.invoke(
        item,
        moreTasksItem.toList()
    )
}

private fun offerBannerClick(
    navigateBanner: (id: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    itemState: State<*>,
    banner: OfferCardBannerItem,
    openType: OfferBannerOpenType,
) {
    /**
     * Обработка нажатия на баннер на активной вакансии
     */
    val item = itemState.value as OfferCardItem

    // Banners of type Banner open nothing here. Every other type, CancelCommandOrderBanner
    // included, navigates with the card's id.
    when (banner.typeBanner) {
        TypeBanner.CancelCommandOrderBanner -> {
            navigateBanner.invoke(item.id, banner, openType)
        }
        TypeBanner.Banner -> {
        }
        else -> {
            navigateBanner.invoke(item.id, banner, openType)
        }
    }
}

/**
 * The tapped shift is stored as the default before navigating, so the list screen opens with that
 * shift already selected.
 */
private fun offerShiftClick(
    viewModel: OfferCardScreenViewModel,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    itemState: State<*>,
    shift: OffersCardShiftItem,
) {
    /**
     * Обработка нажатия на смену
     */

    viewModel.changeDefaultsShifts(
        shift = ViewOfferDate.map(shift)
    )

    val item = itemState.value as OfferCardItem

    // The shift list always opens with the full item.shifts and the List state, whatever shift was
    // tapped.
    navigationShiftSelect.invoke(
        item,
        shift.id,
        item.shifts,
        OfferShiftsState.List
    )
}

private fun offerMoreShiftsClick(
    navigationMoreShifts: (id: Int) -> Unit,
    itemState: State<*>,
    id: Int,
) {
    /**
     * Обработка нажатия на все доступные смены
     */
    val item = itemState.value as OfferCardItem

    // Navigation uses the card's own id taken from the item state.
    navigationMoreShifts.invoke(
        item.id
    )
}

/**
 * Taking a task from the shift list always sends exactly two ids: the current default shift first,
 * then the tapped id. With default 7 and tapped 12 this gives [7, 12]. If both are the same shift,
 * that id appears twice.
 */
private fun offerTakeTaskClickShifts(
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    itemState: State<*>,
    viewModel: OfferCardScreenViewModel,
    id: Int,
) {
    /**
     * Обработка взятия в работу на доступных сменах
     */
    val item = itemState.value as OfferCardItem

    // The default shift is read straight from the view model's flow at tap time, not through the
    // collected State.
    val itemMapper = ViewOfferCardItem.map(
        viewOfferCardItem = item,
        defaultShift = viewModel.defaultShiftsData.value,
    )

    navigationTakeTask.invoke(
        item,
        listOf(itemMapper.getDefault().id, id)
    )
}

/**
 * Same steps as offerShiftClick, reached from the shift list rather than from the active card.
 */
private fun offerShiftClickShifts(
    viewModel: OfferCardScreenViewModel,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    itemState: State<*>,
    shift: OffersCardShiftItem,
) {
    /**
     * Обработка нажатия на смену на странице доступных смен
     */

    viewModel.changeDefaultsShifts(
        shift = ViewOfferDate.map(shift)
    )

    val item = itemState.value as OfferCardItem

    navigationShiftSelect.invoke(
        item,
        shift.id,
        item.shifts,
        OfferShiftsState.List
    )
}

private fun offerBannerClickShifts(
    navigateBanner: (id: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    itemState: State<*>,
    banner: OfferCardBannerItem,
    openType: OfferBannerOpenType,
) {
    /**
     * Обработка нажатия на баннер на странице доступных смен
     */
    val item = itemState.value as OfferCardItem

    // Same routing as the active-card banner handler: Banner is ignored and all other types
    // navigate with the card's id.
    when (banner.typeBanner) {
        TypeBanner.CancelCommandOrderBanner -> {
            navigateBanner.invoke(item.id, banner, openType)
        }
        TypeBanner.Banner -> {
        }
        else -> {
            navigateBanner.invoke(item.id, banner, openType)
        }
    }
}

/**
 * Once all shifts are loaded, taps do nothing. Otherwise the next page is requested from the
 * current offset. Both values are cast, and a cast throws if the flow holds another type.
 */
private fun offerDateLoadMore(
    completedShiftsState: State<*>,
    onLoadMoreShifts: (id: Int, offset: Int) -> Unit,
    itemState: State<*>,
    offsetShiftsState: State<*>,
) {
    /**
     * Обработка нажатия на кнопку "Загрузить еще смены"
     */
    if (completedShiftsState.value as Boolean) return

    onLoadMoreShifts(
        (itemState.value as OfferCardItem).id,
        offsetShiftsState.value as Int
    )
}
