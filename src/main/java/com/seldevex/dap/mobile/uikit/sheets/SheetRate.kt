/*
 * Shows a rating sheet where the user picks a mark, may write a comment and then submits. The
 * SheetRate fragment reads a SheetRateItem from its arguments, builds a SheetRateContent view and
 * turns the view's four callbacks into fragment results; submit and close also clear focus and
 * dismiss the sheet. ModalSheet here overloads the ModalSheet of the other sheet layout in this
 * package with different parameters, and it hosts ModalSheetContent in a scaffold that it expands
 * once. ModalSheetContent holds the comment, the mark and an error flag, and sends the pair only
 * after a mark has been chosen.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetRateItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.block.RatingBlock
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

private val sheetRateContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }

/**
 * Created through newInstance, which stores the item under the same "item" key that onCreateView
 * reads back.
 */
class SheetRate : BaseSheet() {

    companion object {
        fun newInstance(item: SheetRateItem): SheetRate {
            return SheetRate().apply {
                arguments = bundleOf(
                    "item" to item
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = getExtra<SheetRateItem>(arguments, "item")

        val view = SheetRateContent(requireContext()).apply {
            this.item = item
            // Posts the comment and the mark together under one fixed key. Every SheetRate
            // instance shares this key, so one listener receives results from any of them.
            onValueChange = { comment, rate ->
                this@SheetRate.clearFocus()
                setFragmentResult(
                    "RESULT_RATING_ACTION_SHEET_RATE", bundleOf(
                        "RESULT_RATING_ACTION_COMMENT_SHEET_RATE" to comment,
                        "RESULT_RATING_ACTION_RATE_SHEET_RATE" to rate
                    )
                )
                dismiss()
            }
            // Close clears focus as well and posts an empty bundle before dismissing.
            closeAction = {
                this@SheetRate.clearFocus()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_RATE", bundleOf())
                dismiss()
            }
            // Focus and rate report only that the event happened, using empty bundles. They leave
            // the sheet open, so they can fire many times per sheet.
            focus = {
                setFragmentResult("RESULT_FOCUS_ACTION_SHEET_RATE", bundleOf())
            }
            rate = {
                setFragmentResult("RESULT_FOCUS_RATING_ACTION_SHEET_RATE", bundleOf())
            }
        }
        // Set before the view is returned, so the window resizes above the soft keyboard while the
        // comment is typed. When there is no dialog, the safe call skips it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

}

/**
 * Hosts ModalSheetContent in a BottomSheetScaffold with gestures off. The sheet starts collapsed
 * with a Value244 peek height, so part of it can be seen before the effect below expands it. The
 * arguments are passed in the same order as ModalSheetContent's parameters, so rateAction reaches
 * the rating block and focusAction reaches the comment field.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheet(
    item: SheetRateItem,
    onValueChange: (String, Int) -> Unit,
    focusAction: () -> Unit,
    rateAction: () -> Unit,
    closeAction: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val cornerRadius = ComposeConstants.Value16.value.dp
    val scrimColorId = R.color.color_black_half_transparent
    val scrimColor = Color(color = ContextCompat.getColor(LocalContext.current, scrimColorId))
    val density = LocalDensity.current
    // Sheet state is remembered so recompositions keep it. Keying the effect below on the
    // remembered coroutine scope makes the expansion run once per entry into the composition.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                initialValue = BottomSheetValue.Collapsed,
                density = density
            )
        }
    )

    BottomSheetScaffold(
        sheetContent = {
            ModalSheetContent(item, onValueChange, closeAction, rateAction, focusAction)
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value244.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = scrimColor
    ) {
    }

    // Expand the sheet as soon as it is shown
    LaunchedEffect(coroutineScope) {
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

/**
 * Holds the typed comment, the chosen mark (0 means none) and an error flag. The close button sits
 * over the top end of the title box. Below follow the rating, the comment field, the info text and
 * the done button. While the flag is set, the error snackbar is laid over the bottom of the Box.
 */
@Composable
private fun ModalSheetContent(
    item: SheetRateItem,
    onValueChange: (String, Int) -> Unit,
    closeAction: () -> Unit,
    rateAction: () -> Unit,
    focusAction: () -> Unit
) {
    val topPadding = ComposeConstants.Value6.value.dp
    val bottomPadding = ComposeConstants.Value16.value.dp
    val cornerRadius = ComposeConstants.Value16.value.dp
    val textState = remember { mutableStateOf("") }
    val ratingState = remember { mutableIntStateOf(0) }
    val errorState = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(top = topPadding, bottom = bottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .let {
                        it
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    ButtonClose(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .let {
                                it
                            },
                        clickAction = closeAction
                    )
                    TitleContent(item)
                }
                // A new mark first notifies rateAction, then stores the mark and clears the error,
                // which hides the snackbar at once.
                RatingBlock {
                    rateAction.invoke()
                    ratingState.intValue = it
                    errorState.value = false
                }
                // Editing the comment also clears the error, so the snackbar disappears on any
                // change even while no mark is set. Only the next submit can show it again.
                CommentContent(item, focusAction = focusAction, textChange = {
                    textState.value = it
                    errorState.value = false
                })
                TextContent(item)
                // A rating is required before the comment can be submitted
                ButtonDone(item) {
                    // Example: submitting with mark 0 sets the error and sends nothing. With mark
                    // 4 and an empty comment it sends ("", 4), because an empty comment is
                    // allowed.
                    errorState.value = (ratingState.intValue == 0)
                    if (!errorState.value) {
                        onValueChange(textState.value, ratingState.intValue)
                    }
                }
            }
            // Shows item.errorText with no timer. It stays until a mark is picked or the comment
            // changes.
            if (errorState.value) {
                Row(
                    modifier = Modifier
                        .padding(bottom = topPadding)
                        .align(Alignment.BottomCenter)
                        .let { it },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    SnackbarContent(message = item.errorText, state = SnackbarState.Error)
                }
            }
        }
    }
}

/**
 * Draws the title left aligned, in at most two lines, with Value16 side padding and Value32 top
 * padding. It uses FontManager's bold typeface, or the platform default bold when none is
 * returned.
 */
@Composable
private fun TitleContent(item: SheetRateItem) {
    val textColorId = R.color.color_black_solid
    val textColor = Color(color = ContextCompat.getColor(LocalContext.current, textColorId))
    val textFont = FontManager.getBold(context = LocalContext.current) ?: Typeface.DEFAULT_BOLD
    val textStyle = TextStyle(
        color = textColor,
        fontSize = ComposeConstants.Value22.value.sp,
        fontFamily = FontFamily(typeface = androidx.compose.ui.text.font.Typeface(typeface = textFont)),
        letterSpacing = ComposeConstants.Value0.value.sp,
        textAlign = TextAlign.Left
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ComposeConstants.Value16.value.dp,
                top = ComposeConstants.Value32.value.dp,
                end = ComposeConstants.Value16.value.dp
            )
            .let {
                it
            },
        text = item.title,
        maxLines = 2,
        style = textStyle,
        lineHeight = ComposeConstants.Value28.value.sp
    )
}


/**
 * Draws item.infoText below the comment field in the gray colour, with Value16 side padding and no
 * line limit. It uses FontManager's regular typeface, or the platform default when none is
 * returned.
 */
@Composable
private fun TextContent(item: SheetRateItem) {
    val textColorId = R.color.color_gray_medium
    val textColor = Color(color = ContextCompat.getColor(LocalContext.current, textColorId))
    val textFont = FontManager.getRegular(context = LocalContext.current) ?: Typeface.DEFAULT
    val textStyle = TextStyle(
        color = textColor,
        fontSize = ComposeConstants.Value12.value.sp,
        fontFamily = FontFamily(typeface = androidx.compose.ui.text.font.Typeface(typeface = textFont)),
        letterSpacing = ComposeConstants.Value0.value.sp,
        textAlign = TextAlign.Left
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ComposeConstants.Value16.value.dp,
                end = ComposeConstants.Value16.value.dp
            )
            .let {
                it
            },
        text = item.infoText,
        style = textStyle,
        lineHeight = ComposeConstants.Value16.value.sp
    )
}


/**
 * A multi-line input of up to six lines, labelled with item.text. It is given an empty text on
 * every composition, and the typed value reaches the sheet only through textChange. Gaining focus
 * calls focusAction.
 */
@Composable
private fun CommentContent(item: SheetRateItem, focusAction: () -> Unit, textChange: (String) -> Unit) {
    val textState = remember { mutableStateOf(false) }
    Input(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                it
            },
        text = "",
        label = item.text,
        maxLines = 6,
        error = textState,
        stateInput = InputState.Multiple,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.Unspecified,
        onClick = {},
        onFocus = focusAction,
        onValueChange = {
            textChange.invoke(it)
        }
    )
}


/**
 * A Normal-state ActiveButton built from item.button, with Value16 padding on start, top and end.
 * It is always enabled, and the check for a missing mark happens in the onClick that
 * ModalSheetContent supplies.
 */
@Composable
private fun ButtonDone(item: SheetRateItem, onClick: () -> Unit) {
    ActiveButton(
        modifier = Modifier
            .padding(
                start = ComposeConstants.Value16.value.dp,
                top = ComposeConstants.Value16.value.dp,
                end = ComposeConstants.Value16.value.dp
            )
            .let {
                it
            },
        button = item.button,
        state = ButtonState.Normal,
    ) {
        onClick.invoke()
    }
}
