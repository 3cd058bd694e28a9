/*
 * Shows a sheet that reports how a batch of shifts turned out. ShiftSheet reads a ShiftsSheetItem
 * from its "item" argument, which newInstance puts there, and builds a ShiftSheetContent view. It
 * wires each of the view's four actions to post a fragment result carrying that item and then
 * dismiss. The view renders ModalShiftSheet, a non-draggable BottomSheetScaffold with zero peek
 * height that expands once after it enters composition. ModalShiftSheetContent then stacks a close
 * button, a title, a success group and an error group of shift chips, and buttons chosen by
 * item.state; each button appears only when its label is non-empty.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsAcceptState
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

/**
 * Turns user actions into fragment results; a listener registered for one of the request keys
 * below finds the item under RESULT_ACTION_SHIFTS_SHEET_TYPE.
 */
class ShiftSheet : BaseSheet() {

    /**
     * Builds the Compose-backed view in code, so the inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The "item" key must match the one newInstance uses.
        val item = arguments.getExtra("item", ShiftsSheetItem::class.java)
        // The fields are set inside apply, before the view is attached and composed; item is not
        // Compose state, so it has to be in place before Content first runs.
        return ShiftSheetContent(requireContext()).apply {
            this.item = item
            // Each action posts its result before calling dismiss(); all four use the same bundle
            // key, so listeners tell the actions apart only by the request key.
            main = {
                setFragmentResult("RESULT_MAIN_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            // Bound to the borderless button, which appears only in the ErrorAll and Different
            // states.
            additional = {
                setFragmentResult("RESULT_ADDITIONAL_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            // Overrides the closeAction inherited from BaseSheetContent, which ShiftSheetContent
            // passes to the sheet's ButtonClose, so pressing close reports a close result and then
            // dismisses.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            // Bound to the light-purple instructions button, which appears only in the SuccessAll
            // and Different states.
            instruction = {
                setFragmentResult("RESULT_INSTRUCTION_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
        }
    }

    companion object {

        /**
         * bundleOf accepts only types a Bundle can hold, so ShiftsSheetItem must be one of them,
         * for example Parcelable or Serializable; otherwise it throws IllegalArgumentException.
         */
        fun newInstance(item: ShiftsSheetItem) = ShiftSheet().apply {
            arguments = bundleOf("item" to item)
        }
    }
}

// ______________________________________________________________
// Головная модалка
@Composable
fun ModalShiftSheet(
    item: ShiftsSheetItem,
    mainAction: () -> Unit,
    additionalAction: () -> Unit,
    closeAction: () -> Unit,
    instructionAction: () -> Unit
) {
    // Used only as the LaunchedEffect key; since it is remembered it stays the same across
    // recompositions, so the expand effect runs once per entry into composition.
    val scope = rememberCoroutineScope()
    val dp16 = ComposeConstants.Value16.value.dp
    // ContextCompat returns an ARGB Int, which is wrapped in Color(...) when passed as
    // contentColor below.
    val transparentBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // Remembered so recomposition does not reset it; it starts Collapsed, and with a zero peek
    // height nothing is visible until the effect below expands it.
    val skipHalfExpandedState = remember { BottomSheetState(BottomSheetValue.Collapsed, density = density) }

    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = skipHalfExpandedState)

    //ui settings
    val sheetShape = RoundedCornerShape(topStart = dp16, topEnd = dp16)
    // The sheet is white, and the scaffold behind it is transparent, so only the rounded white
    // panel is seen.
    val sheetBackgroundColor =  Color.White
    val scaffoldBackgroundColor =  Color.Transparent

    // The main content is empty and sheet gestures are disabled, so the user cannot drag the sheet
    // shut; it closes only through the callbacks behind its buttons.
    BottomSheetScaffold(
        sheetContent = {
            ModalShiftSheetContent(
                item,
                mainAction,
                additionalAction,
                closeAction,
                instructionAction)
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = scaffoldBackgroundColor,
        contentColor = Color(transparentBlack),
        content = {}
    )
    // The child coroutine runs in the effect's scope, so it is cancelled if ModalShiftSheet leaves
    // composition mid-animation.
    LaunchedEffect(scope) {
        launch {
            // A suspending call that animates the sheet from Collapsed to Expanded, sliding it
            // into view.
            scaffoldState.bottomSheetState.expand()
        }
    }
}

/**
 * Lays out the sheet body top to bottom; the title, the two shift groups and every button are
 * conditional, so an item with empty fields produces a shorter sheet.
 */
@Composable
private fun ModalShiftSheetContent(
    item: ShiftsSheetItem,
    mainAction: () -> Unit,
    additionalAction: () -> Unit,
    closeAction: () -> Unit,
    instructionAction: () -> Unit
){
    val dp6 = ComposeConstants.Value6.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp12 = ComposeConstants.Value12.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp32 = ComposeConstants.Value32.value.dp

    val dp4 = ComposeConstants.Value4.value.dp
    // ui settings
    val modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
    // Uses the same 16dp top-rounded shape as sheetShape, so the painted background follows the
    // sheet's corners.
    val shape = RoundedCornerShape(topStart = dp16, topEnd = dp16)
    val backgroundColor = Color.White
    val modifierCardContainer = modifier
        .background(
            color = backgroundColor,
            shape = shape)
        .testTag("BottomSheetTask")
    Box(
        modifier = modifierCardContainer,
        contentAlignment = Alignment.TopStart
    ) {
        // Zero elevation keeps the Card from casting a shadow inside the sheet.
        Card(
            elevation = ComposeConstants.Value0.value.dp,
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dp16,
                    top = dp6,
                    end = dp16,
                    bottom = dp32),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Кнопка закрыть
                val modifierClose= Modifier.align(Alignment.End)
                // Pinned to the end edge regardless of the column's centered alignment.
                ButtonClose(
                    modifier = modifierClose,
                    closeAction = closeAction
                )

                val modifierTitle = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()

                // TitleContent emits nothing for an empty title.
                TitleContent(item, modifierTitle)

                // Если хоть один элемент пришёл
                if (item.listSuccess.isNotEmpty()) {

                    val modifierSubtitle = Modifier
                    // Only the list is checked, not the subtitle text, so an empty subtitleSuccess
                    // with a non-empty list still gives an empty full-width text row above the
                    // chips.
                    SubtitleContent(item.subtitleSuccess, modifierSubtitle)

                    ShiftsContent(list = item.listSuccess)
                }

                // Independent of the success group: when both lists have entries, both groups
                // show, success first.
                if (item.listError.isNotEmpty()) {

                    val modifierSubtitle = Modifier
                    SubtitleContent(item.subtitleError, modifierSubtitle)

                    ShiftsContent(list = item.listError)
                }
                // Buttons depend only on item.state, not on the lists, so state and lists must be
                // kept consistent by whoever builds the item.
                when (item.state) {
                    // No action buttons, so only the close button can leave the sheet.
                    ShiftsState.Empty -> {

                    }
                    // Main button, then instructions; there is no additional button in this state.
                    ShiftsState.SuccessAll -> {
                        if (item.buttonMain.isNotEmpty()) {
                            ActiveButton(
                                modifier = Modifier.padding(top = dp8),
                                text = item.buttonMain,
                                state = ButtonState.LargePurple,
                                onClick = mainAction
                            )
                        }

                        // This button gets a 12dp top gap where the others get 8dp.
                        if (item.buttonInstructions.isNotEmpty()) {
                            ActiveButton(
                                modifier = Modifier.padding(top = dp12),
                                text = item.buttonInstructions,
                                state = ButtonState.BigLightPurple,
                                onClick = instructionAction
                            )
                        }

                    }
                    // Main button plus a borderless additional button in purple text; no
                    // instructions button here.
                    ShiftsState.ErrorAll -> {
                        if (item.buttonMain.isNotEmpty()) {
                            ActiveButton(
                                modifier = Modifier.padding(top = dp8),
                                text = item.buttonMain,
                                state = ButtonState.LargePurple,
                                onClick = mainAction
                            )
                        }

                        if (item.buttonAdditional.isNotEmpty()) {
                            BorderlessButton(
                                modifier = Modifier.padding(top = dp8),
                                text = item.buttonAdditional,
                                state = ButtonState.LargeTextPurple,
                                onClick = additionalAction
                            )
                        }
                    }
                    // All three buttons can appear, and the additional button uses the red text
                    // style. For example, with buttonMain "OK", buttonInstructions "" and
                    // buttonAdditional "Retry", only the purple "OK" button and the red "Retry"
                    // text button are drawn, each with 8dp above it.
                    ShiftsState.Different -> {
                        if (item.buttonMain.isNotEmpty()) {
                            ActiveButton(
                                modifier = Modifier.padding(top = dp8),
                                text = item.buttonMain,
                                state = ButtonState.LargePurple,
                                onClick = mainAction
                            )
                        }
                        if (item.buttonInstructions.isNotEmpty()) {
                            // Инструкция
                            ActiveButton(
                                modifier = Modifier.padding(top = dp12),
                                text = item.buttonInstructions,
                                state = ButtonState.BigLightPurple,
                                onClick = instructionAction
                            )
                        }

                        if (item.buttonAdditional.isNotEmpty()) {
                            BorderlessButton(
                                modifier = Modifier.padding(top = dp8),
                                text = item.buttonAdditional,
                                state = ButtonState.LargeTextRed,
                                onClick = additionalAction
                            )
                        }
                    }
                }
            }
        }
    }
}


// ______________________________________________________________
// Заглавный текст
@Composable
private fun TitleContent(item: ShiftsSheetItem, modifier: Modifier) {

    val dp16 = ComposeConstants.Value16.value.dp
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // With an empty title, not even the 16dp bottom gap is added, so the next section starts right
    // under the close button.
    if (item.title.isNotEmpty()) {
        val modifierTitle = modifier.padding(bottom = dp16)
        TextContent(
            modifier = modifierTitle,
            state = TextState.H3,
            text = item.title,
            color = titleColor
        )
    }
}

// ______________________________________________________________
// Подзаголовок
@Composable
private fun SubtitleContent(subtitle: String, modifier: Modifier) {
    val subtitleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val subModifier = modifier.fillMaxWidth()
    // The subtitle is drawn unconditionally; callers decide whether it appears.
    TextContent(
        modifier = subModifier,
        state = TextState.SiriusTextFieldsMedium,
        text = subtitle,
        color = subtitleColor
    )
}

// ______________________________________________________________
// Контент со сменами
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ShiftsContent(
    list: List<ShiftsItem>,
) {
    val dp16 = ComposeConstants.Value16.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = dp8, bottom = dp16)

    // FlowRow wraps chips onto further lines when a line is full, keeping 8dp between chips both
    // across and down.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dp8),
        verticalArrangement = Arrangement.spacedBy(dp8)
    ) {
        // Chips keep the list order; the bare Modifier means each chip is only as wide as its icon
        // and text.
        list.forEach { item ->
            ShiftBlock(item, Modifier)
        }
    }
}

/**
 * Draws one shift chip whose background color and icon follow item.state: green with the success
 * icon, or red with the error icon. The text color is the same in both states.
 */
@Composable
private fun ShiftBlock(item: ShiftsItem, modifier: Modifier) {

    val dp2 = ComposeConstants.Value2.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp16 = ComposeConstants.Value16.value.dp

    // colors
    val blockColWhenDisable = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // A when expression over ShiftsAcceptState without else must be exhaustive, so a new state
    // value would not compile until both whens here handle it.
    val blockBack =when (item.state) {
        ShiftsAcceptState.Success -> {
            val backColor = ContextCompat.getColor(LocalContext.current,
                R.color.color_green_10)
            backColor
        }
        ShiftsAcceptState.Error -> {
            val backColor = ContextCompat.getColor(LocalContext.current,
                R.color.color_red_10)
            backColor
        }
    }
    val iconShift = when (item.state) {
        ShiftsAcceptState.Success -> {
            R.drawable.bxs_success_small
        }
        ShiftsAcceptState.Error -> {
            R.drawable.bxs_error_small
        }
    }

    // Background comes before padding, so the 8dp padding lies inside the colored rounded area.
    val modifierRowBox = modifier
        .background(
            color = Color(blockBack),
            shape = RoundedCornerShape(dp8))
        .padding(dp8)

        Row(
            modifier = modifierRowBox,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Capped at 16dp; Color.Unspecified leaves the drawable's own colors untinted, and the
            // empty contentDescription gives accessibility services no label.
            Icon(
                modifier = Modifier
                    .sizeIn(maxWidth = dp16, maxHeight = dp16)
                    .align(Alignment.CenterVertically)
                    .testTag("Image"),
                imageVector = ImageVector.vectorResource(iconShift),
                contentDescription = "",
                tint = Color.Unspecified
            )

            // Название смены
            val modifierText = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically)
                .padding(start = dp2)
            // maxLines = 1 keeps every chip one line tall, so wrapped rows in the FlowRow stay
            // even.
            TextContent(
                modifier = modifierText,
                state = TextState.SiriusButtonsSmall,
                text = item.text,
                color = blockColWhenDisable,
                maxLines = 1
            )
        }

}
