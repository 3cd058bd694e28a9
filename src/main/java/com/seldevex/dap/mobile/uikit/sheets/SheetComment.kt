package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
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

/**
 * A bottom sheet dialog fragment for displaying and managing comments.
 *
 * This fragment shows a modal bottom sheet with a comment input field, action button,
 * and close button. It lets the dialog window resize for the soft keyboard and provides
 * communication back to the parent fragment via fragment result API.
 *
 * The bottom sheet supports various actions including:
 * - Primary action, delivering the entered value
 * - Focus events when input field gains focus
 * - Error events reported by the content
 * - Close action to dismiss the sheet
 *
 * Fragment results:
 * - RESULT_TOP_ACTION_SHEET_COMMENT: When primary action is clicked
 * - RESULT_CLOSE_ACTION_SHEET_COMMENT: When close button is clicked
 * - RESULT_FOCUS_ACTION_SHEET_COMMENT: When input field gains focus
 * - RESULT_ERROR_ACTION_SHEET_COMMENT: When the content reports an error
 */
class SheetComment : BaseSheet() {

    companion object {
        /**
         * Creates a new instance of SheetComment with the specified configuration.
         *
         * @param item The configuration for the bottom sheet containing all display properties
         * @return A new SheetComment instance ready to be shown
         */
        fun newInstance(item: SheetCommentItem): SheetComment {
            // Arguments are stored under "item", which onCreateView reads back. Unlike constructor
            // parameters, arguments are restored when the fragment is recreated.
            return SheetComment().apply {
                arguments = bundleOf(
                    "item" to item
                )
            }
        }
    }

    /**
     * Returns the theme resource ID for this bottom sheet dialog.
     *
     * @return The bottom sheet editable dialog style theme ID from the UI kit resources
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    /**
     * Creates the view hierarchy for this bottom sheet fragment.
     *
     * Initializes the SheetCommentContent view and sets up all event handlers
     * for clicks, focus changes, errors, and close actions. The main and close
     * actions clear focus and dismiss the sheet; every action communicates its
     * result back to the parent fragment.
     *
     * @param inflater LayoutInflater used to inflate views in this fragment
     * @param container The parent view that this fragment's UI should be attached to
     * @param savedInstanceState Previously saved state of the fragment, if any
     * @return The View for the fragment's UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must match the one newInstance writes.
        val item = getExtra<SheetCommentItem>(arguments, "item")

        val view = SheetCommentContent(requireContext()).apply {
            this.item = item
            // Focus is cleared and the result is set before dismiss(), so the entered value is
            // already published when the sheet closes.
            mainAction = { value ->
                this@SheetComment.clearFocus()
                setFragmentResult("RESULT_TOP_ACTION_SHEET_COMMENT", bundleOf("RESULT_TOP_ACTION_VALUE_SHEET_COMMENT" to value))
                dismiss()
            }
            closeAction = {
                this@SheetComment.clearFocus()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_COMMENT", bundleOf())
                dismiss()
            }
            // Focus and error only report a result. They leave the sheet open.
            focus = {
                setFragmentResult("RESULT_FOCUS_ACTION_SHEET_COMMENT", bundleOf())
            }
            error = {
                setFragmentResult("RESULT_ERROR_ACTION_SHEET_COMMENT", bundleOf())
            }
        }
        // Resizing lets the input stay above the soft keyboard. The call is skipped when there is
        // no dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }
}

@Composable
fun ModalSheet(
    item: SheetCommentItem,
    onValueChange: (String) -> Unit,
    focusAction: () -> Unit,
    errorAction: () -> Unit,
    closeAction: () -> Unit
) {

    val scope = rememberCoroutineScope()

    // A peek height of 0 hides the collapsed sheet completely. Because of this, the sheet is
    // visible only after expand() runs.
    val itemHeight = ComposeConstants.Value0
    val sheetCornerRadius = ComposeConstants.Value16.value.dp

    // getColor returns an ARGB Int, which is wrapped with Color(Int) as the scaffold's content
    // color.
    val colorSheetContent = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)

    val density = LocalDensity.current
    // Starts collapsed, so the first frame shows nothing until the expand animation runs.
    val scaffoldState = rememberBottomSheetScaffoldState(
        remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )

    val sheetShape = RoundedCornerShape(
        topStart = sheetCornerRadius,
        topEnd = sheetCornerRadius,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    // Gestures are off, so the user cannot drag the sheet open or closed. It opens only through
    // the expand() call below, and closing is left to closeAction.
    BottomSheetScaffold(
        sheetContent = {
            ModalSheetContent(
                item,
                onValueChange,
                closeAction,
                focusAction,
                errorAction
            )
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = sheetShape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = itemHeight.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(colorSheetContent),
        content = {}
    )

    // Open the sheet right after it is first composed
    LaunchedEffect(scope) {
        // The key is a remembered scope, so the sheet expands once when it enters composition. It
        // does not expand again on recomposition.
        launch {
            scaffoldState.bottomSheetState.expand()
        }
    }
}

@Composable
private fun ModalSheetContent(
    item: SheetCommentItem,
    onValueChange: (String) -> Unit,
    closeAction: () -> Unit,
    focusAction: () -> Unit,
    errorAction: () -> Unit
) {

    val itemHalf = ComposeConstants.Value6
    val itemHeight = ComposeConstants.Value16
    val sheetCornerRadius = ComposeConstants.Value16.value.dp

    val sheetPaddingTop = itemHalf.value.dp
    val sheetPaddingBottom = itemHeight.value.dp
    val sheetContentHeight = Modifier.wrapContentHeight().fillMaxWidth()
    val sheetShape = RoundedCornerShape(
        topStart = sheetCornerRadius, topEnd = sheetCornerRadius,
        bottomEnd = 0.dp, bottomStart = 0.dp
    )

    // The white background is clipped to the same top-rounded shape as the sheet, so the card's
    // corners match the sheet's 16 dp corners.
    val sheetContentBackgrounds = Modifier.background(Color.White, sheetShape)
    val sheetContentElevation = ComposeConstants.Value0.value.dp

    // Holds only what the input reports through onValueChange, so it stays empty until the user
    // types, even when item.text is pre-filled.
    val inputText = remember { mutableStateOf("") }
    val showAlert = remember { mutableStateOf(false) }

    Card(
        modifier = sheetContentHeight.then(sheetContentBackgrounds), elevation = sheetContentElevation
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(top = sheetPaddingTop, bottom = sheetPaddingBottom),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The close button and the title share one Box. The button sits at the top-end
                // corner over the title's area, and the title's 32 dp top padding keeps its text
                // below the button's row.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

                    ButtonClose(Modifier.align(Alignment.TopEnd), onClick = closeAction)
                    TitleContent(item)
                }

                // Typing stores the latest text and hides any error snackbar raised by a previous
                // Done press.
                CommentContent(item, showAlert, focusAction) {
                    inputText.value = it
                    showAlert.value = false
                }

                TextContent(item)

                ButtonDone(item) {

                    // Blank input counts as filled, because only an empty string raises the alert.
                    // On empty text the snackbar is shown and errorAction runs; onValueChange is
                    // called only with non-empty text.
                    showAlert.value = inputText.value.isEmpty()
                    if (!showAlert.value) onValueChange(inputText.value)
                    else errorAction()

                }

            }

            // Drawn in the outer Box rather than the Column, so the snackbar overlays the bottom
            // of the card without pushing the content up.
            if (showAlert.value) {
                Row(
                    modifier = Modifier.padding(bottom = sheetPaddingTop).align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    SnackbarContent(item.errorText, SnackbarState.Error)

                }
            }

        }
    }

}

@Composable
private fun ButtonDone(item: SheetCommentItem, onClick: () -> Unit) {

    val contentPadding = ComposeConstants.Value16.value.dp
    val modifier = Modifier.padding(start = contentPadding, top = contentPadding, end = contentPadding, bottom = 0.dp)

    ActiveButton(modifier = modifier, text = item.button, state = ButtonState.Normal, onClick = { onClick() })

}

@Composable
private fun CommentContent(
    item: SheetCommentItem,
    showAlert: MutableState<Boolean>,
    focusAction: () -> Unit,
    onValueChange: (String) -> Unit
) {

    val itemSmall = ComposeConstants.Value16.value.dp
    val modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = itemSmall, end = 0.dp, bottom = 0.dp)

    // The same showAlert state is passed in, so the field's error state and the snackbar switch
    // together.
    Input(
        modifier = modifier,
        label = "",
        text = item.text,
        maxLines = 6,
        error = showAlert,
        stateInput = InputState.Multiple,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.Unspecified,
        onClick = {},
        onFocus = focusAction,
        onValueChange = { onValueChange(it) }
    )

}

@Composable
private fun TextContent(item: SheetCommentItem) {

    val itemLetterSpacing = ComposeConstants.Value0
    val itemText = ComposeConstants.Value12
    val itemHeight = ComposeConstants.Value16
    val itemSmall = ComposeConstants.Value16.value.dp

    val modifier = Modifier.fillMaxWidth().padding(start = itemSmall, top = 0.dp, end = itemSmall, bottom = 0.dp)

    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    // Falls back to the platform default typeface when FontManager returns null.
    val textFont = FontFamily(Typeface(FontManager.getRegular(LocalContext.current) ?: android.graphics.Typeface.DEFAULT))
    val textStyle = TextStyle(
        color = Color(textColor), fontSize = itemText.value.sp,
        fontFamily = textFont, letterSpacing = itemLetterSpacing.value.sp, textAlign = TextAlign.Left
    )

    Text(
        text = item.infoText,
        modifier = modifier,
        lineHeight = itemHeight.value.sp,
        style = textStyle
    )

}

@Composable
private fun TitleContent(item: SheetCommentItem) {

    val itemLetterSpacing = ComposeConstants.Value0
    val itemText = ComposeConstants.Value22
    val itemHeight = ComposeConstants.Value28
    val itemSmall = ComposeConstants.Value16.value.dp
    val itemLarge = ComposeConstants.Value32.value.dp

    val modifier = Modifier.fillMaxWidth().padding(start = itemSmall, top = itemLarge, end = itemSmall, bottom = 0.dp)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    // Falls back to the platform bold typeface when FontManager returns null.
    val textFont = FontFamily(Typeface(FontManager.getBold(LocalContext.current) ?: android.graphics.Typeface.DEFAULT_BOLD))
    val textStyle = TextStyle(
        color = Color(textColor), fontSize = itemText.value.sp,
        fontFamily = textFont, letterSpacing = itemLetterSpacing.value.sp, textAlign = TextAlign.Left
    )

    Text(
        text = item.title,
        modifier = modifier,
        lineHeight = itemHeight.value.sp,
        maxLines = 2,
        style = textStyle
    )

}
