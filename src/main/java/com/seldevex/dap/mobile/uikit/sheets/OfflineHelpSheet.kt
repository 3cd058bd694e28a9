/*
 * Shows offline help as a modal bottom sheet view. OfflineHelpSheet holds a ListItemSheet and an
 * onValueChange callback and renders OfflineHelpModalSheet from Content. That composable starts a
 * BottomSheetScaffold collapsed at zero peek height, expands it after composing and keeps dragging
 * disabled. Inside, ModalSheetContent lays out a close button and a support image, a centered
 * title, a list of ListItemBlock rows that report the tapped ListItem through onValueChange, and a
 * footer pairing infoTitle with infoText. Test tags on each part let UI tests find them.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemSheet
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.list.ListItemBlock
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

class OfflineHelpSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * A plain var read during composition; set it before the view is first composed, because
     * assigning it later does not trigger recomposition.
     */
    var item = ListItemSheet()

    /**
     * Defaults to a no-op, so tapping a row before a callback is set does nothing; held in Compose
     * state, so a later assignment recomposes Content with the new lambda.
     */
    private val onValueChangeState = mutableStateOf<(ListItem) -> Unit>({ _: ListItem -> })

    var onValueChange: (ListItem) -> Unit
        get() = onValueChangeState.value
        set(value) {
            onValueChangeState.value = value
        }

    @Composable
    override fun Content() {
        OfflineHelpModalSheet(item = item, onValueChange = onValueChange, closeAction = closeAction)
    }

}

/**
 * Takes all text and rows from the ListItemSheet; action is reached only from the close button,
 * while row taps go to onValueChange.
 */
@Composable
private fun ModalSheetContent(sheets: ListItemSheet, onValueChange: (value: ListItem) -> Unit, action: () -> Unit) {
    val colorBlack140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // Remembered without a key, so the row list is fixed at first composition even if a different
    // sheet is passed later.
    val offlineHelpSheet = remember { sheets.items }

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = ComposeConstants.Value16.value.dp,
                    topEnd = ComposeConstants.Value16.value.dp
                )
            ),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        Column(modifier = Modifier.padding(bottom = ComposeConstants.Value24.value.dp)) {
            // The close button and the image share one full-width Box, so the button sits at the
            // top end of the same strip that centers the image.
            Box(modifier = Modifier.fillMaxWidth()) {
                ButtonClose(
                    modifier = Modifier.align(Alignment.TopEnd),
                    action = action
                )
                Image(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("Image"),
                    painter = painterResource(id = R.drawable.bxs_support_sheet),
                    contentDescription = ""
                )
            }

            TitleContent(sheet = sheets)

            LazyColumn(modifier = Modifier.testTag(("ActionsList"))) {
                // Each row gets its list index as position, and ActionsContent binds that row's
                // own ListItem into the click, so a tap reports exactly the item drawn.
                itemsIndexed(offlineHelpSheet) {index: Int, item ->
                    ActionsContent(
                        value = item,
                        index = index,
                        valueChange = onValueChange
                    )
                }
            }

            // The footer row is centered under the list and keeps the info title and value
            // top-aligned side by side, the title separated by Value16 end padding.
            Row(
                modifier = Modifier
                    .padding(horizontal = ComposeConstants.Value16.value.dp)
                    .padding(top = ComposeConstants.Value16.value.dp, bottom = ComposeConstants.Value8.value.dp)
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                TextContent(
                    text = sheets.infoTitle,
                    modifier = Modifier
                        .padding(end = ComposeConstants.Value16.value.dp)
                        .testTag("VersionTitle"),
                    style = TextState.SiriusTextFieldsSmall,
                    colorInt = colorBlack140
                )

                TextContent(
                    text = sheets.infoText,
                    modifier = Modifier
                        .testTag("VersionValue"),
                    style = TextState.SiriusTextFieldsSmall,
                    colorInt = colorBlack140
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfflineHelpModalSheet(item: ListItemSheet, onValueChange: (value: ListItem) -> Unit, closeAction: () -> Unit) {
    // Used only as the LaunchedEffect key; being remembered, it stays the same across
    // recompositions, so the expand runs once each time the sheet enters composition.
    val coroutine = rememberCoroutineScope()
    val colorTransparent = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // Remembered without keys, so the density from the first composition is kept; the Collapsed
    // start plus the Value0 peek height hides the sheet until expand animates it in.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                initialValue = BottomSheetValue.Collapsed,
                density = density
            )
        }
    )
    val shape = RoundedCornerShape(
        topStart = ComposeConstants.Value16.value.dp,
        topEnd = ComposeConstants.Value16.value.dp
    )

    // Gestures are off, so the sheet cannot be dragged shut and closes through the close button
    // callback; the scaffold body is an empty lambda, and contentColor takes the half-transparent
    // black resource.
    BottomSheetScaffold(
        sheetContent = { ModalSheetContent(item, onValueChange, closeAction) },
        modifier = Modifier.testTag("OfflineHelpScreen"),
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(colorTransparent)
    ) {}

    // Expand the sheet as soon as it enters the composition.
    LaunchedEffect(coroutine) {
        // Runs as a child of the effect's coroutine, so it is cancelled if the sheet leaves
        // composition before the expand finishes.
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

@Composable
private fun TitleContent(sheet: ListItemSheet) {
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    TextContent(
        text = sheet.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ComposeConstants.Value16.value.dp,
                end = ComposeConstants.Value16.value.dp,
                bottom = ComposeConstants.Value8.value.dp
            )
            .testTag("Title"),
        alignState = AlignState.Center,
        colorInt = color,
        style = TextState.SiriusH3
    )
}

/**
 * Adapts a ListItem to ListItemBlock; index defaults to 0 when a caller omits it, and the click
 * lambda captures value, so valueChange receives the row it was drawn for.
 */
@Composable
internal fun ActionsContent(
    value: ListItem,
    index: Int = 0,
    valueChange: (value: ListItem) -> Unit
) {
    ListItemBlock(
        item = value,
        position = index,
        action = { valueChange(value) }
    )
}
