/*
 * Renders an offer card screen in Compose from a view model's state flows and hands every user
 * action to callbacks supplied by the caller. OfferCardScreen collects the flows, sends one
 * analytics event, reacts to rate updates, and then layers a content column under a navigation row
 * inside a Box. Content appears only for the Default and List shift states, both through
 * OfferActive, which splits into a main-data section and a date section; the two states differ
 * only in which shift list the shift click passes on. NavigationContent picks a close or back icon
 * by screen item type and shows FavoriteImage once loading has finished. The banner composables
 * color each banner by its state and let pending banners be dismissed with an animation.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

@Composable
fun OfferCardScreen(
    viewModel: OfferCardScreenViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onOpenCompany: (companyId: Any, offerId: Long) -> Unit,
    onClickRoute: (latitude: Double, longitude: Double, address: String) -> Unit,
    onOpenHistoryClick: (Long) -> Unit,
    onShareClick: (Long) -> Unit,
    onTakeShiftsClick: (offerCardItem: OfferCardItem, selectedShifts: List<OffersCardShiftItem>) -> Unit,
    onNavigateToMyOffer: (Long) -> Unit,
    onFavoriteClick: (offerId: Long, isActive: Boolean) -> Unit,
    onRolesClick: (Long) -> Unit,
    onOpenBanner: (
        offerId: Long,
        bannerData: OfferCardBannerItem,
        type: OfferBannerOpenType
    ) -> Unit,
    onZoneBottomSheet: (Long) -> Unit,
    onScheduleBottomSheet: (Long) -> Unit,
    onRoleClick: (
        offerCardItem: OfferCardItem,
        offerId: Long,
        shifts: List<OffersCardShiftItem>,
        currentShift: OfferShiftsState,
    ) -> Unit,
    onBannerDescriptionClick: (Long) -> Unit,
    onCloseClick: (offerId: Long, isFavorite: Boolean) -> Unit,
    onHistoryClick: (Long) -> Unit,
    onRateOfferClick: (Long) -> Unit,
    onRateUpdate: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and the last value is kept. Delegated values like this one are read here and
    // recompose the whole screen when they change.
    val offerCardItem by viewModel.offerCardItem.collectAsStateWithLifecycle()
    val offerScreenItem by viewModel.offerScreenItem.collectAsStateWithLifecycle()
    val offerCardTextState by viewModel.offerCardTextState.collectAsStateWithLifecycle()
    val shiftsState by viewModel.shiftsState.collectAsStateWithLifecycle()
    val offerCardState by viewModel.offerCardState.collectAsStateWithLifecycle()
    // These three are kept as State objects instead of delegated values and passed down as they
    // are, so their value is read inside the child composables rather than here.
    val successfulIntend = viewModel.successfulIntend.collectAsStateWithLifecycle()
    val pinToIntendResult = viewModel.intendResult.collectAsStateWithLifecycle()
    val rolesData = viewModel.rolesData.collectAsStateWithLifecycle()
    val rateUpdate by viewModel.rateUpdate.collectAsStateWithLifecycle()
    val isAllMyRoles by viewModel.isAllMyRoles.collectAsStateWithLifecycle()
    val isFavorite by viewModel.isFavorite.collectAsStateWithLifecycle()

    // Keyed on Unit, so the event is sent once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsCenter.sendEvent(Analytics.Наружки.ОткрытиеКарточки)
    }

    // Restarts whenever rateUpdate changes. A null value is skipped; a non-null value leads to
    // exactly one navigation callback, and then the view model is told to clear the rate-update
    // values.
    LaunchedEffect(rateUpdate) {
        if (rateUpdate == null) return@LaunchedEffect
        // seeReview must be non-null here, because the !! throws otherwise. When canAnswer is true
        // the caller's onRateUpdate runs; when it is false the history screen opens for the
        // current offer id.
        if (rateUpdate?.seeReview!!.canAnswer) {
            onRateUpdate.invoke()
        } else {
            onHistoryClick.invoke(offerCardItem.offerId)
        }
        viewModel.clearRateUpdateValues()
    }

    // The Box draws NavigationContent after the Column, so the navigation row sits on top of the
    // upper edge of the content.
    Box(modifier = modifier) {
        Column {
            // Only Default and List render content; any other shift state leaves the column empty,
            // while the navigation row is still composed.
            when (shiftsState) {
                OfferShiftsState.Default -> {
                    // Default state. The take action passes a toList() copy of the selected set,
                    // so the callee's list does not follow later changes to the selection. On a
                    // shift click the selection is updated before onRoleClick runs, and
                    // onRoleClick is given viewModel.defaultShifts with the Default state.
                    OfferActive(
                        offerCardTextState = offerCardTextState,
                        offerCardState = offerCardState,
                        currentShift = shiftsState,
                        cardItem = offerCardItem,
                        offerScreenItem = offerScreenItem,
                        successfulIntendState = successfulIntend,
                        selectedShifts = viewModel.selectedShifts,
                        takeShiftsResult = pinToIntendResult,
                        rolesData = rolesData,
                        onZoneClick = onClickRoute,
                        onTakeClick = {
                            onTakeShiftsClick(offerCardItem, viewModel.selectedShifts.toList())
                        },
                        onOpenCompanyBSClick = onZoneBottomSheet,
                        onScheduleBottomSheet = onScheduleBottomSheet,
                        onShareClick = onShareClick,
                        onBannerClick = { banner, openType ->
                            onOpenBanner(offerCardItem.offerId, banner, openType)
                        },
                        onShiftClick = { shift ->
                            // Keeps the default selection in sync with the picked shift
                            viewModel.updateSelectedShifts(shift)
                            viewModel.updateDefaultSelectedShifts()
                            onRoleClick(
                                offerCardItem,
                                offerCardItem.offerId,
                                viewModel.defaultShifts,
                                OfferShiftsState.Default
                            )
                        },
                        onCompanyClick = onNavigateToMyOffer,
                        onRoleClick = onRolesClick,
                        onContactClick = onOpenCompany,
                        onItemClick = { onOpenHistoryClick(offerCardItem.offerId) },
                        onHistoryClick = onHistoryClick,
                        onNewCompanyClick = onBack,
                        onBannerStateChange = onBannerDescriptionClick,
                        onDetailsClick = onRateOfferClick,
                    )
                }

                // List state. The arguments match the Default branch except the shift click, which
                // skips updateDefaultSelectedShifts and passes the full viewModel.shifts with
                // OfferShiftsState.List.
                OfferShiftsState.List -> {
                    OfferActive(
                        offerCardTextState = offerCardTextState,
                        offerCardState = offerCardState,
                        currentShift = shiftsState,
                        cardItem = offerCardItem,
                        offerScreenItem = offerScreenItem,
                        successfulIntendState = successfulIntend,
                        selectedShifts = viewModel.selectedShifts,
                        takeShiftsResult = pinToIntendResult,
                        rolesData = rolesData,
                        onZoneClick = onClickRoute,
                        onTakeClick = {
                            onTakeShiftsClick(offerCardItem, viewModel.selectedShifts.toList())
                        },
                        onOpenCompanyBSClick = onZoneBottomSheet,
                        onScheduleBottomSheet = onScheduleBottomSheet,
                        onShareClick = onShareClick,
                        onShiftClick = { shift ->
                            viewModel.updateSelectedShifts(shift)
                            onRoleClick(
                                offerCardItem,
                                offerCardItem.offerId,
                                viewModel.shifts,
                                OfferShiftsState.List
                            )
                        },
                        onBannerClick = { banner, openType ->
                            onOpenBanner(offerCardItem.offerId, banner, openType)
                        },
                        onCompanyClick = onNavigateToMyOffer,
                        onRoleClick = onRolesClick,
                        onContactClick = onOpenCompany,
                        onItemClick = { onOpenHistoryClick(offerCardItem.offerId) },
                        onHistoryClick = onHistoryClick,
                        onNewCompanyClick = onBack,
                        onBannerStateChange = onBannerDescriptionClick,
                        onDetailsClick = onRateOfferClick,
                    )
                }

                else -> Unit
            }
        }

        // Receives the whole view model as well as the already collected values. The favorite flag
        // passed in is the collected isFavorite, not FavoriteImage's local toggle.
        NavigationContent(
            viewModel = viewModel,
            offerScreenItem = offerScreenItem,
            cardItem = offerCardItem,
            isFavoriteActive = isFavorite,
            offerCardState = offerCardState,
            currentShift = shiftsState,
            onBackClick = {
                if (!isAllMyRoles) {
                    // Close is ignored while isAllMyRoles is true. Otherwise the caller gets the
                    // offer id and the favorite flag read at the moment of the tap.
                    onCloseClick(offerCardItem.offerId, isFavorite)
                }
            },
            onFavoriteClick = onFavoriteClick,
        )
    }
}

/**
 * Heart icon that toggles its own local flag and reports each change. Taps do nothing, and the
 * tint is dimmed, while the card is Loading or Deleted.
 */
@Composable
private fun FavoriteImage(
    offerId: Long, isFavoriteActive: Boolean, offerCardState: OfferCardState, onClickFavorite: (Long, Boolean) -> Unit
) {
    // remember has no key, so the flag is seeded from isFavoriteActive only on first composition.
    // Later changes to that parameter do not reset it; only taps change it.
    var isFavorite = remember { mutableStateOf(isFavoriteActive) }
    UiImage.Vector(
        resId = if (isFavorite.value) Icons.Filled.Favorite
        else Icons.Filled.FavoriteBorder,
        modifier = Modifier
            .padding(end = 16.dp)
            .size(24.dp)
            .clip(CircleShape)
            .noRippleClickable {
                // The flag is flipped before the callback runs, so the callback receives the new
                // value. For example, a false flag becomes true and onClickFavorite(offerId, true)
                // is called.
                when (offerCardState) {
                    OfferCardState.Loading -> Unit
                    OfferCardState.Deleted -> Unit
                    else -> {
                        isFavorite.value = !isFavorite.value
                        onClickFavorite(offerId, isFavorite.value)
                    }
                }
            },
        contentDescription = "close",
        colorFilter = ColorFilter.tint(
            when (offerCardState) {
                // The tint uses the same two states as the tap guard, so the icon looks disabled
                // exactly when taps are ignored.
                OfferCardState.Loading -> AppTheme.colors.disabledInteractiveBase
                OfferCardState.Deleted -> AppTheme.colors.disabledInteractiveBase
                else -> AppTheme.colors.interactiveBase
            }
        )
    )
}

/**
 * Top bar with a leading close or back button and a trailing favorite button. Which buttons appear
 * depends on the shift state, the screen item type and the card state.
 */
@Composable
private fun NavigationContent(
    viewModel: OfferCardScreenViewModel,
    offerScreenItem: OfferCardScreenItem,
    cardItem: OfferCardItem,
    isFavoriteActive: Boolean,
    offerCardState: OfferCardState,
    currentShift: OfferShiftsState,
    onBackClick: () -> Unit,
    onFavoriteClick: (offerId: Long, isActive: Boolean) -> Unit
) {
    // The row is shifted up 8dp and fixed at 56dp. SpaceBetween puts the leading button at the
    // start and the favorite icon at the end when both are present.
    Row(
        modifier = Modifier
            .offset(y = (-8).dp)
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A leading button is drawn only in the Default and List shift states, the same two states
        // in which the screen shows content.
        when (currentShift) {
            OfferShiftsState.Default, OfferShiftsState.List -> {
                // Active, AllRoles and List get a close icon with a shadow and a circular
                // card-colored background; every other screen item gets a plain back arrow. Both
                // call the same onBackClick, so the isAllMyRoles guard applies to either icon.
                when (offerScreenItem) {
                    is OfferCardScreenItem.Active, is OfferCardScreenItem.AllRoles, OfferCardScreenItem.List -> {
                        UiIcon.ActionStandardButtonIc24(
                            resId = R.drawable.ic_26_close_24,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp)
                                .shadow(20.dp, CircleShape, true)
                                .background(AppTheme.colors.statusCard, CircleShape)
                                .noRippleClickable { onBackClick() },
                            contentDescription = "close",
                            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
                        )
                    }

                    else -> {
                        UiIcon.ActionStandardButtonIc24(
                            resId = R.drawable.ic_18_arrow_back_10_m,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp)
                                .noRippleClickable { onBackClick() },
                            contentDescription = "close",
                            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
                        )
                    }
                }
            }

            else -> Unit
        }
        // The favorite icon is hidden only while the card is Loading. In the Deleted state it is
        // still shown, but FavoriteImage dims it and ignores taps.
        when (offerCardState) {
            OfferCardState.Loading -> Unit
            else -> {
                // The screen item types here are the same ones that get the close icon, so a
                // screen with the back arrow never shows a favorite icon.
                when (offerScreenItem) {
                    is OfferCardScreenItem.AllRoles, is OfferCardScreenItem.Active, OfferCardScreenItem.List -> {
                        FavoriteImage(
                            isFavoriteActive = isFavoriteActive,
                            offerId = cardItem.offerId,
                            offerCardState = offerCardState,
                            onClickFavorite = onFavoriteClick,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Stacks the main offer data above the date, shift and banner section and only routes callbacks,
 * adding no logic of its own. Both callers pass the same arguments apart from onShiftClick.
 */
@Composable
private fun OfferActive(
    offerCardTextState: OfferCardTextState,
    offerCardState: OfferCardState,
    currentShift: OfferShiftsState,
    cardItem: OfferCardItem,
    offerScreenItem: OfferCardScreenItem,
    successfulIntendState: State<SuccessfulIntend?>,
    selectedShifts: Set<OffersCardShiftItem>,
    takeShiftsResult: State<Response.TakeShifts?>,
    rolesData: State<List<OffersCardShiftItem>>,
    onZoneClick: (latitude: Double, longitude: Double, address: String) -> Unit,
    onTakeClick: (Int) -> Unit,
    onOpenCompanyBSClick: (compangId: Long) -> Unit,
    onScheduleBottomSheet: (offerId: Long) -> Unit,
    onShareClick: (offerId: Long) -> Unit,
    onBannerClick: (banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    onShiftClick: (shift: OffersCardShiftItem) -> Unit,
    onCompanyClick: (offerId: Long) -> Unit,
    onRoleClick: (offerId: Long) -> Unit,
    onContactClick: (activeOffer: Any, offerId: Long) -> Unit,
    onItemClick: (Int) -> Unit,
    onHistoryClick: (offerId: Long) -> Unit,
    onNewCompanyClick: () -> Unit,
    onBannerStateChange: (offerId: Long) -> Unit,
    onDetailsClick: (offerId: Long) -> Unit,
) {
    Column {
        // The take-shifts result is passed on as takeShiftsError, and the role callback becomes
        // onTextFieldClick. The zone, company bottom sheet and schedule actions all go to this
        // section.
        OfferMainData(
            offerCardItem = cardItem, offerScreenItem = offerScreenItem,
            onZoneClick = onZoneClick,
            onTakeClick = onTakeClick,
            onOpenCompanyBottomSheet = onOpenCompanyBSClick,
            currentShift = currentShift,
            takeShiftsError = takeShiftsResult,
            onItemClick = onItemClick,
            onContactClick = onContactClick,
            onTextFieldClick = onRoleClick,
            onScheduleBottomSheet = onScheduleBottomSheet
        )

        // The history and banner-state callbacks are bound to cardItem.offerId here, so OfferDate
        // calls them with no arguments. The shift, share and banner actions are forwarded
        // unchanged.
        OfferDate(
            offerCardTextState = offerCardTextState,
            currentShift = currentShift,
            offerCardItem = cardItem,
            successfulIntendState = successfulIntendState,
            rolesData = rolesData,
            onZoneClick = onZoneClick,
            onShiftClick = onShiftClick,
            onShareClick = onShareClick,
            onHistoryClick = { onHistoryClick(cardItem.offerId) },
            onBannerClick = onBannerClick,
            onBannerStateChange = { onBannerStateChange(cardItem.offerId) },
        )
    }
}

/**
 * One status banner whose background color comes from its state. It opens on tap and, for pending
 * states only, shows a close icon that collapses it.
 */
@Composable
private fun OfferBanner(
    bannerData: OfferCardBannerItem,
    onOpenBanner: (OfferCardBannerItem) -> Unit,
    onClose: (OfferCardBannerItem) -> Unit
) {
    // Starts true and is only ever set to false, by the close icon. Nothing in this function makes
    // a closed banner visible again while it stays in composition.
    val visible = remember { mutableStateOf(true) }

    bannerData.let { banner ->
        val bannerColor = when (banner.state) {
            // States in this group get the warning background. The when is an expression over the
            // enum with no else branch, so every state must be listed in one of the two groups or
            // it does not compile.
            OfferBannerState.Undefined,
            OfferBannerState.NoCategory,
            OfferBannerState.NoCategorySign,
            OfferBannerState.NoDocument,
            OfferBannerState.NoDocuments,
            OfferBannerState.NoPassport,
            OfferBannerState.TestLink -> AppTheme.colors.statusWarningSubtlest

            // Pending states get the success background. These are also the only states that show
            // a close icon.
            OfferBannerState.PendingPassport,
            OfferBannerState.PendingCategory,
            OfferBannerState.PendingCategorySign,
            OfferBannerState.PendingDocument,
            OfferBannerState.PendingDocuments -> AppTheme.colors.statusSuccessSubtlest
        }

        // Appearing expands the banner, and closing shrinks it toward the top over 600 ms. Content
        // below moves up as the banner shrinks.
        AnimatedVisibility(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp),
            visible = visible.value,
            enter = expandVertically(),
            exit = shrinkVertically(
                shrinkTowards = Alignment.Top,
                animationSpec = tween(600)
            ),
        ) {
            // heightIn(56.dp) sets a minimum height, so longer text can make the banner taller.
            // The open tap is guarded by visible, so tapping while the banner collapses does
            // nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(56.dp)
                    .clip(RoundedCornerShape(size = 8.dp))
                    .background(
                        bannerColor
                    )
                    .noRippleClickable { if (visible.value) onOpenBanner(bannerData) }
            ) {
                // SpaceBetween keeps the text column at the start and the close icon, if any, at
                // the end.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The text column is centered vertically within the banner's height.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(
                                start = 12.dp,
                                end = 18.dp
                            ),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Title text. Both texts fill the available width.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = banner.title,
                            style = AppTheme.typography.bodyMediumEmphasized,
                        )
                        // Description text, in a smaller style under the title.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = banner.description,
                            style = AppTheme.typography.bodySmall,
                        )
                    }
                    Row {
                        // Only pending states can be dismissed. Warning states render an empty Row
                        // here.
                        when (banner.state) {
                            OfferBannerState.PendingPassport,
                            OfferBannerState.PendingCategory,
                            OfferBannerState.PendingCategorySign,
                            OfferBannerState.PendingDocument,
                            OfferBannerState.PendingDocuments -> {
                                UiIcon.ActionStandardButtonIc24(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(horizontal = 12.dp)
                                        .size(24.dp)
                                        .noRippleClickable {
                                            // The guard makes close fire once. The first tap hides
                                            // the banner and calls onClose, and further taps
                                            // during the 600 ms collapse are ignored.
                                            if (visible.value) {
                                                visible.value = false
                                                onClose(banner)
                                            }
                                        },
                                    resId = R.drawable.ic_16_close_icon,
                                    contentDescription = "close",
                                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

    }
}

/**
 * Draws one OfferBanner per item in list order, and an empty list draws nothing. There are no
 * keys, so each banner's remembered visibility is tied to its position in the list, not to the
 * banner item.
 */
@Composable
private fun OfferBanners(
    bannersData: List<OfferCardBannerItem>,
    onOpenBanner: (OfferCardBannerItem) -> Unit,
    onClose: (OfferCardBannerItem) -> Unit
) {
    bannersData.forEach { banner ->
        OfferBanner(banner, onOpenBanner, onClose)
    }
}

/**
 * Date header plus an address row with a directions button. The directions button sends the card's
 * coordinates and title to the zone callback.
 */
@Composable
private fun OfferMainDateData(
    offerCardItem: OfferCardItem,
    currentShift: OfferShiftsState,
    onZoneClick: (latitude: Double, longitude: Double, companyName: String) -> Unit,
) {
    // The header is the card's day followed by a fixed text suffix.
    val headerText = "${offerCardItem.day} ат"
    Column {
        // The header is shown only when showTextDate is true; false leaves just the address row.
        when (offerCardItem.cardData.showTextDate) {
            true -> {
                Text(
                    modifier = Modifier,
                    text = headerText,
                    style = AppTheme.typography.headerExtraLarge,
                )
            }

            else -> Unit
        }
        // The address text takes the space left between the marker and the button through
        // weight(1f), so a long address wraps instead of pushing the button off the row.
        Row {
            UiIcon.ActionStandardButtonIc24(
                resId = R.drawable.ic_24_marker_generic,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconSubtlest),
                contentDescription = "location"
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 2.dp, end = 6.dp),
                text = offerCardItem.roleAndShifts.address,
                style = AppTheme.typography.headingMedium,
                color = AppTheme.colors.textPrimary,
            )
            // Passes latitude, longitude and the card title, in that order. The title fills the
            // third parameter, named companyName here and address in OfferCardScreen.
            UiButton.Ic36M(
                leftIconResource = R.drawable.ic_20_directions,
                colors = UiButtonColors.secondarySubtle(),
                modifier = Modifier.padding(start = 8.dp),
                onClick = {
                    onZoneClick.invoke(
                        offerCardItem.latitude,
                        offerCardItem.longitude,
                        offerCardItem.title
                    )
                },
                contentDescription = "navi",
                size = UiButtonSize.S,
            )
        }
        // Adds 8dp of space below the address row.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
