/*
 * Shows prices as a modal bottom sheet. PriceSheet reads a PriceSheetItem from its arguments,
 * builds a PriceSheetContent view and turns its main and close callbacks into fragment results.
 * ModalPriceSheet hosts a BottomSheetScaffold that starts collapsed at zero peek height, expands
 * once composed and cannot be dragged. Its content stacks a close button, an optional title, a
 * highlighted note, one PriceBlock row per OffersCardPriceItem, and two optional buttons: a
 * calculator button that hands its link to mainAction, and a cancel button that calls closeAction.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferPriceTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

class PriceSheet : BaseSheet() {

    companion object {
        /**
         * Stores the item under "item", the key onCreateView reads back with getExtra, so these
         * arguments must be set before the fragment's view is created.
         */
        fun newInstance(item: PriceSheetItem) = PriceSheet().apply {
            arguments = bundleOf(
                "item" to item
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val extra = getExtra(arguments, "item", PriceSheetItem::class.java)

        // Both results carry the original item under RESULT_ACTION_PRICE_SHEET_TYPE, so a listener
        // knows which sheet answered; the main result also adds the link string passed to the
        // callback. Each result is set before dismiss is called.
        return PriceSheetContent(requireContext()).apply {
            this.item = extra

            main = { link ->
                setFragmentResult(
                    "RESULT_MAIN_ACTION_PRICE_SHEET",
                    bundleOf(
                        "RESULT_ACTION_PRICE_SHEET_TYPE" to extra,
                        "RESULT_ACTION_PRICE_SHEET_LINK" to link
                    )
                )
                dismiss()
            }

            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_PRICE_SHEET",
                    bundleOf(
                        "RESULT_ACTION_PRICE_SHEET_TYPE" to extra
                    )
                )
                dismiss()
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
fun ModalPriceSheet(item: PriceSheetItem,
                    mainAction: (String) -> Unit,
                    closeAction: () -> Unit){

    // A remembered scope used only as a stable LaunchedEffect key, so the expand runs once per
    // entry into composition rather than on every recomposition.
    val scope = rememberCoroutineScope()
    val scrimColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // Remembered without keys, so the density from the first composition is kept; Collapsed with a
    // Value0 peek height keeps the sheet out of view until expand slides it up.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )
    // With sheetGesturesEnabled false the sheet cannot be dragged away; the close and cancel
    // buttons both go through closeAction. The body is empty, and contentColor takes the
    // half-transparent black resource.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = ComposeConstants.Value16.value.dp,
            topEnd = ComposeConstants.Value16.value.dp
        ),
        sheetContent = { ModalPriceSheetContent(item, mainAction, closeAction) },
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(scrimColor)
    ) {}

    // Open the sheet as soon as it enters the composition
    LaunchedEffect(scope){
        // Runs as a child of the effect's coroutine, so leaving composition mid-animation cancels
        // the expand.
        launch {
            scaffoldState.bottomSheetState.expand()
        }
    }
}


@Suppress("LongMethod")
@Composable
private fun ModalPriceSheetContent(item: PriceSheetItem,
                                   mainAction: (String) -> Unit,
                                   closeAction: () -> Unit){
    val topPadding = ComposeConstants.Value6.value.dp
    val smallGap = ComposeConstants.Value4.value.dp
    val mediumGap = ComposeConstants.Value8.value.dp
    val padding = ComposeConstants.Value16.value.dp
    val bigPadding = ComposeConstants.Value32.value.dp
    // The Box paints the white rounded top and carries the BottomSheetTask tag; the Card inside
    // only holds the padded column, with zero elevation so it casts no shadow.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = ComposeConstants.Value16.value.dp,
                    topEnd = ComposeConstants.Value16.value.dp
                )
            )
            .testTag("BottomSheetTask")
    ) {
        Card(elevation = ComposeConstants.Value0.value.dp) {
            Column(
                modifier = Modifier
                    .padding(
                        start = padding,
                        top = topPadding,
                        end = padding,
                        bottom = bigPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Aligned to End, which overrides the column's centered horizontal alignment for
                // this child only.
                ButtonClose(
                    modifier = Modifier.align(Alignment.End),
                    smallGap,
                    action = closeAction
                )

                TitleContent(
                    item = item,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                )
                SubtitleContent(text = item.text)
                PriceContent(item.items)
                // Shown only when both the label and the link are non-empty: with buttonCalculator
                // "Calculate" but an empty linkCalculator, no button appears, so mainAction never
                // receives an empty link from here.
                if (item.buttonCalculator.isNotEmpty() && item.linkCalculator.isNotEmpty()) {
                    ActiveButton(
                        text = item.buttonCalculator,
                        state = ButtonState.BigLightPurple,
                        modifier = Modifier
                            .padding(top = mediumGap),
                        action = { mainAction(item.linkCalculator) }
                    )
                }
                // Shown whenever its label is non-empty; it reports the same outcome as the close
                // button, since both call closeAction.
                if (item.buttonCancel.isNotEmpty()) {
                    BorderlessButton(
                        text = item.buttonCancel,
                        state = ButtonState.SmallTextPurple,
                        modifier = Modifier
                            .padding(top = mediumGap),
                        action = { closeAction() }
                    )
                }
            }
        }
    }
}

@Composable
private fun TitleContent(item : PriceSheetItem, modifier: Modifier) {
    val padding = ComposeConstants.Value16.value.dp
    val context = LocalContext.current
    val colorContent = ContextCompat.getColor(
        context,
        R.color.color_black_140
    )
    if(item.title.isNotEmpty()) {
        TextContent(
            text = item.title,
            colorContent = colorContent,
            textState = TextState.H3,
            modifier = modifier
                .padding(bottom = padding)
        )
    }
}

@Composable
private fun SubtitleContent(text : String) {
    val cornerRadius = ComposeConstants.Value12.value.dp
    val lessPadding = ComposeConstants.Value2.value.dp
    val padding = ComposeConstants.Value8.value.dp
    val context = LocalContext.current
    val textColor = ContextCompat.getColor(context, R.color.color_black_140)
    val backgroundColor = ContextCompat.getColor(context, R.color.color_blue_10)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(backgroundColor),
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(horizontal = padding)
            .padding(top = padding)
    ) {
        TextContent(
            text = text,
            colorContent = textColor,
            textState = TextState.SiriusTextFieldsSmall,
            iconState = IconState.Pending,
            modifier = Modifier.padding(
                top = lessPadding,
                bottom = padding
            )
        )
    }
}

@Composable
private fun PriceContent(list: List<OffersCardPriceItem>) {
    val padding = ComposeConstants.Value16.value.dp
    val lessPadding = ComposeConstants.Value8.value.dp

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = lessPadding,
                bottom = padding
            )) {
        items(list.size){ num ->
            PriceBlock(item = list[num])
        }
    }
}

@Composable
private fun PriceBlock(item: OffersCardPriceItem) {
    val cellPadding = ComposeConstants.Value12.value.dp
    val lineHeight = ComposeConstants.Value0Point5.value.dp
    val context = LocalContext.current
    val priceColor = ContextCompat.getColor(context, R.color.color_black_140)
    // Used as a value, this when must cover every OfferPriceTypeState, so a new state needs a
    // branch here; Attention draws the coefficient in the red resource and Default in black_100.
    val coefficientColor = when(item.type) {
        OfferPriceTypeState.Default -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
        }
        OfferPriceTypeState.Attention -> {
            ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
        }
    }
    val lineColor = ContextCompat.getColor(context, R.color.color_black_20)
    Box(modifier = Modifier) {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = cellPadding)
        ) {
            // weight(1f) gives the left column all the width left after the price, and each text
            // is capped at one line, so long values are cut short instead of pushing the price out
            // of the row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
            ) {
                TextContent(
                    modifier = Modifier,
                    text = item.count,
                    colorContent = priceColor,
                    textState = TextState.SiriusH5,
                    maxLines = 1
                )
                TextContent(
                    modifier = Modifier,
                    text = item.coefficient,
                    colorContent = coefficientColor,
                    textState = TextState.SiriusTextFieldsMedium,
                    maxLines = 1
                )
            }
            TextContent(
                text = item.price,
                textState = TextState.SiriusH5,
                colorContent = priceColor,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = cellPadding)
            )
        }
        // Drawn after the Row in the same Box, so the Value0Point5-high divider lies over the
        // row's bottom edge; every row, including the last, gets one.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(lineHeight)
            .background(Color(lineColor))
            .align(Alignment.BottomCenter))
    }
}
