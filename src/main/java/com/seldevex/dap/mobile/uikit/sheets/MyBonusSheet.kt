/*
 * Shows a bonus summary as a modal bottom sheet. The fragment reads a MyBonusSheetItem from its
 * arguments, builds a MyBonusSheetContent view and turns its main-button and close callbacks into
 * fragment results. ModalSheet hosts a BottomSheetScaffold that starts collapsed with a zero peek
 * height, expands itself once composed and cannot be dragged shut. ModalSheetContent stacks a
 * title, a list of ReferralBannerItem cards and a main button pinned to the bottom. The item must
 * reach the arguments through newInstance before onCreateView runs, since both callbacks and the
 * content use that same extra.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.sheets.data.ReferralBannerViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value0
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value20
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value32
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value4
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value6
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value74
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value80
import kotlinx.coroutines.launch

class MyBonusSheet: BaseSheet() {

    companion object {
        /**
         * Stores the item under the "item" key, the same key onCreateView reads back with
         * getExtra; a sheet made with the bare constructor has no arguments to read.
         */
        fun newInstance(item: MyBonusSheetItem) = MyBonusSheet().apply {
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

        val extra = getExtra(arguments, "item", MyBonusSheetItem::class.java)

        // Each callback sets its fragment result before calling dismiss. The main button echoes
        // the same item back under RESULT_BOTTOM_MY_BONUS_SHEET_VALUE, while close sends an empty
        // bundle, so listeners tell the two outcomes apart by request key.
        return MyBonusSheetContent(requireContext()).apply {
            this.item = extra

            buttonClickAction = {
                setFragmentResult(
                    "RESULT_BOTTOM_MY_BONUS_SHEET",
                    bundleOf(
                        "RESULT_BOTTOM_MY_BONUS_SHEET_VALUE" to extra
                    )
                )
                dismiss()
            }

            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_MY_BONUS_SHEET_ACTION",
                    bundleOf()
                )
                dismiss()
            }
        }
    }
}

@Composable
fun ModalSheet(item: MyBonusSheetItem, onButtonClick: () -> Unit, closeAction: () -> Unit) {
    // The scope serves only as a stable key for the LaunchedEffect below; rememberCoroutineScope
    // returns the same scope across recompositions, so the expand runs once per entry into
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // Remembered without keys, so the density captured on first composition is kept even if
    // LocalDensity changes later; starting Collapsed with a Value0 peek height keeps the sheet out
    // of view until the expand call animates it up.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density = density) }
    )
    val shape = RoundedCornerShape(
        topStart = Value16.value.dp,
        topEnd = Value16.value.dp
    )
    // With sheetGesturesEnabled false the sheet cannot be dragged away; it leaves through the
    // callbacks wired to its buttons. The scaffold body is empty, and contentColor takes the
    // half-transparent black resource.
    BottomSheetScaffold(
        sheetContent = {
            ModalSheetContent(item, onButtonClick, closeAction)
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(backgroundColor),
        content = {},
    )
    // Expand the sheet as soon as it enters the composition
    LaunchedEffect(coroutineScope) {
        // Runs as a child of the effect's coroutine, so it is cancelled if ModalSheet leaves
        // composition before the expand animation finishes.
        launch {
            scaffoldState.bottomSheetState.expand()
        }
    }
}

@Composable
private fun ModalSheetContent(item:MyBonusSheetItem, onButtonClick: () -> Unit, closeAction: () -> Unit) {
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    // Remembered without a key, so the banner list is fixed at first composition; a later item
    // with a different list will not change what is shown.
    val items = remember { item.items }
    // The Box overlays the main button on the card: the button column is pinned to the bottom, and
    // the list's Value80 bottom padding leaves room for it so the last banner is not drawn under
    // the button.
    Box(Modifier.wrapContentHeight().fillMaxWidth()) {
        Card(
            Modifier.wrapContentHeight().fillMaxWidth().background(
                Color.White,
                RoundedCornerShape(
                    topStart = Value16.value.dp,
                    topEnd = Value16.value.dp
                )
            ).testTag("ActionSheet"),
            elevation = Value0.value.dp,
        ) {
            Column(modifier = Modifier.padding(top = Value6.value.dp, bottom = Value32.value.dp)) {
                Box(Modifier.fillMaxWidth()) {
                    // TitleContent comes after ButtonClose in the same Box, so it is stacked on
                    // top of the button across the full width.
                    ButtonClose(modifier = Modifier.align(Alignment.TopEnd), 0.dp, 0.dp, Color(backgroundColor), closeAction)
                    TitleContent(item)
                }
                LazyColumn(
                    modifier = Modifier.padding(start = Value16.value.dp, top = Value16.value.dp, end = Value16.value.dp, bottom = Value80.value.dp),
                    verticalArrangement = Arrangement.spacedBy(Value8.value.dp),
                ) {
                    // Builds one ReferralBannerItem per entry by index; an empty list shows no
                    // banners but still keeps the list's padding.
                    items(items.size) { index ->
                        ReferralBannerItem(items[index])
                    }
                }
            }
        }
        Column(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Value32.value.dp)) {
            // The tap only forwards to onButtonClick, which MyBonusSheet wires to setting its
            // result and dismissing.
            ActiveButton(modifier = Modifier.padding(horizontal = Value16.value.dp), text = item.button, state = ButtonState.Normal) {
                onButtonClick()
            }
        }
    }

}

/**
 * Draws one referral banner: a rounded panel in the item's background color, with title and text
 * on the left and a check icon on the right.
 */
@Composable
fun ReferralBannerItem(item: ReferralBannerViewItem) {
    // The background is painted with its own rounded shape, while clip, coming later in the chain,
    // trims only the content drawn inside; heightIn keeps each banner at least Value80 tall even
    // with short text.
    val modifier = Modifier.background(Color(item.backgroundColor), shape = RoundedCornerShape(Value20.value.dp)).heightIn(min = Value80.value.dp).clip(RoundedCornerShape(Value20.value.dp))
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // weight(1f) gives the text column all the width left after the icon, so long text wraps
        // instead of pushing the icon out; the title is capped at two lines and the body text is
        // not capped.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = Value16.value.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(Value4.value.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(text = item.title, state = TextState.SiriusH3, textHexColor = item.textHexColor, maxLines = 2)
            TextContent(text = item.text, state = TextState.SiriusTextFieldsMedium, textHexColor = item.textHexColor)
        }
        // Centers itself vertically, overriding the Row's Top alignment, and is drawn Value74 tall
        // inside Value16 padding on every side.
        Image(
            painter = painterResource(id = R.drawable.ic_check_white),
            contentDescription = "",
            modifier = Modifier.padding(Value16.value.dp).align(Alignment.CenterVertically).height(Value74.value.dp)
        )
    }
}


@Composable
private fun TitleContent(item: MyBonusSheetItem) {
    // Both texts use the solid black resource; the title is capped at two lines while the
    // explanatory text below it wraps freely.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    Column() {
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Value16.value.dp, top = Value32.value.dp, end = Value16.value.dp),
            state = TextState.H3,
            text = item.title,
            textHexColor = color,
            maxLines = 2
        )
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Value16.value.dp),
            state = TextState.SiriusTextFieldsSmall,
            text = item.text,
            textHexColor = color
        )
    }
}
