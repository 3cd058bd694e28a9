/*
 * Draws the offer card inside a modal bottom sheet built with Compose. OfferSheet is the View
 * entry point: the host must assign its view model and four callbacks, and its Content passes them
 * to OfferModalSheet. That function hosts a BottomSheetScaffold that starts collapsed with zero
 * peek height and no gestures, then expands itself once composed. The sheet body is
 * ModalSheetContent, which limits the height and wraps OfferScreen. OfferScreen collects the item,
 * state and text flows from OfferCardScreenViewModel, shows a progress indicator or the card
 * blocks from OfferUnauthorizedContent, and adds a close icon and an action button. Each callback
 * reaches the block that triggers it without change.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressContent
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferAddressSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferBrandNameSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferBrandSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferCostSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferDateSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferDescriptionSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferNameSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferTaskIdSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferTimeSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferTimeToStartSheet
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

class OfferSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * All five lateinit properties must be set before Content is first composed; reading one that
     * is unset throws UninitializedPropertyAccessException. OfferFragment sets them right after
     * creating the view.
     */
    lateinit var screenViewModel: OfferCardScreenViewModel

    lateinit var navigationCopy: (Int) -> Unit
    lateinit var navigationMap: (latitude: Double, longitude: Double, label: String) -> Unit
    lateinit var navigationAuth: () -> Unit
    lateinit var navigationBack: () -> Unit

    @Composable
    override fun Content() {
        // The arguments are positional, so the order must match OfferModalSheet's parameter order,
        // map before copy.
        OfferModalSheet(
            screenViewModel,
            navigationMap,
            navigationCopy,
            navigationAuth,
            navigationBack
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun CloseImage(navigationBack: () -> Unit) {
    val padding = ComposeConstants.Value16.value.dp
    val color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_100))
    // Remembered so the same source survives recompositions of the clickable.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .padding(top = padding)
    ) {
        // The weighted spacer takes all free width, pushing the close icon to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) { navigationBack() }
        ) {
            Image(
                modifier = Modifier.align(Alignment.Center),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_sheets),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}

@Suppress("MagicNumber")
@Composable
fun OfferScreen(
    modifier: Modifier,
    viewModel: OfferCardScreenViewModel,
    navigationBackAction: () -> Unit,
    navigationMap: (latitude: Double, longitude: Double, offerPrice: String) -> Unit,
    navigationCopyTaskId: (Int) -> Unit,
    navigationAuth: () -> Unit
) {
    // Each collectAsState recomposes this screen whenever its flow emits.
    val itemData by viewModel.itemData.collectAsState()
    val stateData by viewModel.stateData.collectAsState()
    val stateTextData by viewModel.stateTextData.collectAsState()
    val padding = ComposeConstants.Value16.value.dp
    Box(
        modifier = modifier.background(Color.White)
    ) {
        Column {
            CloseImage(navigationBackAction)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // Any state other than Loading draws the card, so itemData must already hold an
                // OfferCardItem by then for the cast to succeed.
                when (stateData) {
                    OfferCardState.Loading -> ProgressContent()
                    else -> OfferUnauthorizedContent(
                        item = itemData as OfferCardItem,
                        navigationMap = navigationMap,
                        navigationCopyTaskId = navigationCopyTaskId
                    )
                }
            }
            // Falls back to an empty label when the text state is not
            // OfferCardTextUnauthorizedState or has no button text; the button is still drawn and
            // still calls navigationAuth.
            val button = (stateTextData as? OfferCardTextUnauthorizedState)?.button.orEmpty()
            ActiveButton(
                modifier = Modifier.padding(padding),
                text = button,
                state = ButtonState.LargePurple,
                tag = "OfferCardScreenAcceptButton",
                onClick = { navigationAuth() }
            )
        }
    }
    // On back, the shared view model data is cleared first and then the back action runs, which in
    // OfferFragment dismisses the sheet and cancels it.
    BackHandler {
        viewModel.clearData()
        navigationBackAction()
    }
}

@Suppress("LongMethod")
@Composable
fun OfferUnauthorizedContent(
    item: OfferCardItem,
    navigationMap: (latitude: Double, longitude: Double, offerPrice: String) -> Unit,
    navigationCopyTaskId: (Int) -> Unit
) {
    val padding = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value8.value.dp
    // The scrollable column below fills the height the parent gives it, so the action button under
    // it stays visible while the card scrolls.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = padding)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(bottom = padding)
            ) {
                // Brand image at its own size, with the brand name taking the rest of the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OfferBrandSheet(item = item)
                    OfferBrandNameSheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        item = item
                    )
                }
                OfferNameSheet(item = item)
                OfferCostSheet(
                    priceByHour = item.priceByHour,
                    priceByHourHint = item.priceByHourHint,
                    priceByDay = item.priceByDay,
                    priceByDayHint = item.priceByDayHint
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = paddingTop)
                ) {
                    // The time block takes the free width, leaving the time-to-start block at the
                    // end of the row.
                    OfferTimeSheet(
                        time = item.time,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    )
                    OfferTimeToStartSheet(
                        time = item.timeToStart,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                OfferDateSheet(
                    date = item.date,
                    day = item.dateDay,
                    modifier = Modifier.fillMaxWidth()
                )
                // Only the address block receives the map callback and only the task-id block
                // receives the copy callback.
                OfferAddressSheet(item = item, navigationMap = navigationMap)
                OfferDescriptionSheet(item = item)
                OfferTaskIdSheet(item = item, navigationCopyTaskId = navigationCopyTaskId)
            }
        }
    }
}

@Composable
fun OfferModalSheet(
    viewModel: OfferCardScreenViewModel,
    navigationMap: (latitude: Double, longitude: Double, offerPrice: String) -> Unit,
    navigationCopy: (taskId: Int) -> Unit,
    navigationAuth: () -> Unit,
    navigationBack: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The same value is used for both top corners of the sheet shape.
    val corners = ComposeConstants.Value24.value.dp
    val modalSheetColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_half_transparent
    )
    val density = LocalDensity.current
    // The state is created Collapsed once and remembered, so recompositions do not reset it.
    // Together with the zero peek height, this keeps the sheet out of view until the effect below
    // expands it.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    )
    BottomSheetScaffold(
        sheetContent = {
            ModalSheetContent(
                model = viewModel,
                navigationMap = navigationMap,
                navigationCopy = navigationCopy,
                navigationAuth = navigationAuth,
                navigationBack = navigationBack
            )
        },
        scaffoldState = bottomSheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(corners, corners),
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(modalSheetColor)
    ) {
    }
    // Open the sheet as soon as it enters the composition
    LaunchedEffect(coroutineScope) {
        // The child coroutine belongs to the effect's scope, so it is cancelled if the effect
        // leaves composition before the expand animation finishes. coroutineScope as the key stays
        // the same across recompositions, so the expand runs once.
        launch {
            bottomSheetState.bottomSheetState.expand()
        }
    }
    // Swallow back presses while the sheet is shown
    BackHandler(enabled = true) { }
}

@Suppress("MagicNumber")
@Composable
private fun ModalSheetContent(
    model: OfferCardScreenViewModel,
    navigationMap: (latitude: Double, longitude: Double, offerPrice: String) -> Unit,
    navigationCopy: (taskId: Int) -> Unit,
    navigationAuth: () -> Unit,
    navigationBack: () -> Unit
) {
    // The sheet takes three quarters of the height it is offered; for example, 800 dp available
    // gives a 600 dp sheet.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.75f)
            .fillMaxWidth(),
    ) {
        OfferScreen(
            modifier = Modifier,
            viewModel = model,
            navigationBackAction = navigationBack,
            navigationMap = navigationMap,
            navigationCopyTaskId = navigationCopy,
            navigationAuth = navigationAuth
        )
    }
}
