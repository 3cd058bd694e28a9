/*
 * Shows a modal bottom sheet whose layout is picked by a SheetState and whose texts, image and
 * button labels come from a SheetItem. The Sheet fragment reads both from its arguments and hands
 * them to a SheetContent view together with four callbacks. Each callback reports a user action to
 * the host as a fragment result, and three of them also dismiss the sheet. ModalSheet hosts
 * ModalSheetContent in a BottomSheetScaffold and expands it once it is composed. ModalSheetContent
 * stacks the private blocks below for the given state, most of which draw nothing when their text
 * or image is empty, and lays a timed snackbar over the bottom when the text is clicked.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val sheetContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }
/**
 * Copy icon without a content description. OfflineOfferContent uses it as the content of the
 * resend icon button next to its title.
 */
private val copyIcon: @Composable () -> Unit =
    {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.bxs_copy_small),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

/**
 * Configured through the arguments bundle that newInstance fills; onCreateView reads the same four
 * keys back, so both sides must keep the key names in step.
 */
open class Sheet() : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up under the "item" key that newInstance writes. Unlike the state just below, no
        // default is given for it.
        val item: SheetItem = arguments.getExtra("item", SheetItem::class.java)
        // The elvis default applies whenever this lookup yields null, for example when the
        // fragment has no arguments, and the sheet then uses the DefaultFull layout.
        val state: SheetState = arguments?.let { bundle ->
            bundle.getExtra("state", SheetState::class.java)
        } ?: SheetState.DefaultFull
        // The result keys for the main and additional actions are read back from the bundle, so
        // each sheet can report under keys chosen in newInstance. The close and text results below
        // always use fixed keys.
        val resultTopKey: String = arguments.getExtraString("topState")
        val resultBottomKey: String = arguments.getExtraString("bottomState")

        // The item, the state and four callbacks are set on the view before it is returned. Every
        // result bundle carries the item's type, arguments and screenType under the same three
        // keys, so a listener can tell which item and screen produced it.
        return SheetContent(requireContext()).apply {
            this.item = item
            this.state = state
            // Posts the string it receives under the top result key and then closes the sheet.
            // ModalSheetContent gives its mainAction either buttonMainLink or, in the name form,
            // the joined names.
            mainAction = {
                setFragmentResult(
                    resultTopKey, bundleOf(
                        "RESULT_TOP_ACTION_VALUE_SHEET" to it,
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            // Same shape as mainAction but posted under the bottom key. ModalSheetContent gives
            // its additionalAction buttonAdditionalLink, or buttonThirdLink for the third button
            // of the offline layout, so the host tells those two buttons apart only by the string
            // value.
            additionalAction = {
                setFragmentResult(
                    resultBottomKey, bundleOf(
                        "RESULT_BOTTOM_ACTION_VALUE_SHEET" to it,
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            // The close result uses a fixed key rather than the caller's keys, and it carries only
            // the three item fields and no value.
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_SHEET",
                    bundleOf(
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            // Unlike the other callbacks, this one does not dismiss. Tapping the text can
            // therefore report many times while the sheet stays open, and every Sheet instance
            // shares this fixed key.
            textAction = {
                setFragmentResult(
                    "RESULT_TEXT_ACTION_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
            }
        }.also {
            // Resizing the dialog window for the soft keyboard makes the window shrink above it
            // instead of being covered, which matters for the name inputs. When there is no
            // dialog, the safe call skips this step.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {
        /**
         * Writes exactly the four keys that onCreateView reads. The two result keys default to the
         * fixed strings shown, so sheets created with the defaults on one screen report under the
         * same keys.
         */
        fun newInstance(
            item: SheetItem, state: SheetState,
            resultTopKey: String = "RESULT_TOP_ACTION_SHEET",
            resultBottomKey: String = "RESULT_BOTTOM_ACTION_SHEET",
        ) = Sheet().apply {
            arguments = bundleOf(
                "item" to item,
                "state" to state,
                "topState" to resultTopKey,
                "bottomState" to resultBottomKey,
            )
        }
    }
}

/**
 * Hosts ModalSheetContent as the sheet of a BottomSheetScaffold with an empty body. The sheet
 * starts collapsed with a peek height of ComposeConstants.Value0, so it stays hidden until the
 * effect below expands it. Drag gestures are off, so only the sheet's own controls can close it.
 * The top corners use the Value24 radius and the bottom corners are square.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheet(
    state: SheetState,
    item: SheetItem,
    mainAction: (String) -> Unit,
    additionalAction: (String) -> Unit,
    closeAction: () -> Unit,
    textAction: () -> Unit
) {
    // The remembered scope does not change while ModalSheet stays composed. Keying the
    // LaunchedEffect below on it therefore runs that effect only once per entry into the
    // composition.
    val scope = rememberCoroutineScope()
    val sheetRadius = ComposeConstants.Value24.value.dp
    val backgroundVoid = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // Remembered so that recompositions keep the same sheet state instead of resetting it to
    // Collapsed. It is built with the current density.
    val sheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    val sheetData = rememberBottomSheetScaffoldState(sheetState)
    val shape = RoundedCornerShape(sheetRadius, sheetRadius, 0.dp, 0.dp)
    val peekHeight = ComposeConstants.Value0.value.dp
    BottomSheetScaffold(
        scaffoldState = sheetData,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetPeekHeight = peekHeight,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = Color(backgroundVoid),
        sheetContent = {
            ModalSheetContent(
                state,
                item,
                mainAction,
                additionalAction,
                closeAction,
                textAction
            )
        },
        content = {}
    )
    // Opens the sheet as soon as it enters the composition
    LaunchedEffect(scope) {
        // expand is a suspending call that animates the sheet from Collapsed to Expanded. It runs
        // in a child coroutine of the effect, so it is cancelled if ModalSheet leaves the
        // composition.
        launch { sheetData.bottomSheetState.expand() }
    }
}

/**
 * Builds the sheet body inside a white box with rounded top corners. A Card holds a column with
 * the close button and then the blocks chosen by state, and a snackbar row is laid over the bottom
 * of the same box. Text clicks go through onTextAction, so they report to the host and also raise
 * the snackbar flag.
 */
@Composable
private fun ModalSheetContent(
    state: SheetState,
    item: SheetItem,
    mainAction: (String) -> Unit,
    additionalAction: (String) -> Unit,
    closeAction: () -> Unit,
    textAction: () -> Unit
) {
    val framePadding = ComposeConstants.Value6.value.dp
    val marginVertical = ComposeConstants.Value16.value.dp
    val cornerRadius = ComposeConstants.Value24.value.dp
    // Set by onTextAction and cleared by the timed effect at the end. The snackbar row shows only
    // while this flag is true and the item's arguments carry a message.
    val snackbarState = remember { mutableStateOf(false) }
    // A text click also shows the message snackbar
    val onTextAction = {
        textAction()
        snackbarState.value = true
    }
    // A Box lets the snackbar Row overlay the lower part of the content instead of being stacked
    // below it. The test tag marks the sheet for UI tests.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .testTag("BottomSheet"),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            elevation = ComposeConstants.Value0.value.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(
                    start = framePadding,
                    end = framePadding,
                    top = framePadding,
                    bottom = marginVertical
                )
            ) {
                // Shared by most blocks below: centred and full width inside this Column. Blocks
                // add their own padding on top of it, so padding stacks, as in WithdrawalDelay.
                val modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth()
                // Aligned to the end of the column, so the close button sits above every state's
                // content at the trailing edge.
                ButtonClose(
                    modifier = Modifier.align(Alignment.End),
                    onClick = closeAction
                )
                // Each branch lists its blocks from top to bottom. Because blocks with an empty
                // text or image draw nothing, one layout also serves items that leave some fields
                // blank. Lonely, LonelyTitle and Text have no buttons, which leaves only the close
                // button and the text click.
                when (state) {
                    // Image, text and main button, with no title. The text gets Value24 of padding
                    // above and below.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.Default -> {
                        ImageContent(item = item)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value24.value.dp,
                            bottom = ComposeConstants.Value24.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }

                    // Adds the title, plus the borderless additional button below the main one
                    // after a gap. This is also the layout the fragment uses when no state is
                    // found.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFull -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value16.value.dp,
                            bottom = ComposeConstants.Value24.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                        // A Spacer with only top padding and no size acts as a vertical gap equal
                        // to that padding, here Value16, between the two buttons.
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )
                        ButtonAdditional(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                    }

                    // Same blocks as DefaultFull, but the image moves below the title and text,
                    // and the text padding shrinks to Value12.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFullImageMiddle -> {
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                        ImageContent(item = item)

                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )
                        ButtonAdditional(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                    }

                    // Default with a title added: image, title, text and main button, without an
                    // additional button.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultTitle -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }

                    // Only image and text, with no button, so the sheet can be closed only through
                    // the close button.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.Lonely ->  {
                        ImageContent(item = item)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value24.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                    }

                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.LonelyTitle -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                    }

                    // Text alone, with no image, title or button.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.Text ->  {
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                    }

                    // The additional action has a border and sits above the main button, the
                    // reverse of DefaultFull's order.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFullAdditional -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonAdditionalBorder(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }

                    // Like DefaultFullAdditional, but the additional button is borderless and the
                    // text gets Value24 of space below it.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFullImageTop -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value24.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonAdditional(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }

                    // The additional action appears as a start-aligned clickable text rather than
                    // a button, above the main button.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFullButton -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value12.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonAdditionalStart(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )

                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }

                    // Main button first, then the additional action as a filled light button after
                    // a Value16 gap.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.DefaultFullNew -> {
                        ImageContent(item = item)
                        TitleContent(item = item, modifier = modifier)
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value12.value.dp,
                            bottom = ComposeConstants.Value24.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                        Spacer(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = 0.dp
                            )
                        )
                        ButtonAdditionalNew(
                            item = item,
                            onButtonAdditional = { additionalAction(item.buttonAdditionalLink) }
                        )
                    }

                    // Hands the whole body to OfflineOfferContent and passes the raw callbacks, so
                    // that block picks the link for each of its three buttons. Its copy icon is
                    // wired to onTextAction.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.OfflineOfferWithSupport -> {
                        OfflineOfferContent(
                            item = item,
                            modifier = modifier,
                            onButtonMain = mainAction,
                            onButtonAdditional = additionalAction,
                            onResendClick = onTextAction
                        )
                    }

                    // Title padding stacks: the Value24 inset given here plus TitleContent's own
                    // Value10 on each side.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.WithdrawalDelay -> {
                        ImageContent(item = item)
                        TitleContent(
                            item = item,
                            modifier = modifier.padding(
                                start = ComposeConstants.Value24.value.dp,
                                end = ComposeConstants.Value24.value.dp,
                                top = 0.dp,
                                bottom = ComposeConstants.Value16.value.dp
                            )
                        )
                        // The subtitle is drawn directly with the shared text component, in the
                        // barney colour, between the title and the text. Unlike TitleContent, this
                        // call has no empty check.
                        TextContent(
                            text = item.subtitle,
                            color = ContextCompat.getColor(LocalContext.current, R.color.color_barney),
                            state = TextState.SiriusH6,
                            alignState = AlignState.Center,
                            modifier = modifier.padding(
                                start = ComposeConstants.Value24.value.dp,
                                end = ComposeConstants.Value24.value.dp
                            )
                        )
                        // Value8 above keeps the body text close to the subtitle.
                        TextContent(
                            item = item,
                            modifier = modifier,
                            top = ComposeConstants.Value8.value.dp,
                            bottom = ComposeConstants.Value24.value.dp,
                            onTextClick = onTextAction
                        )
                        ButtonMain(item = item, onButtonMain = { mainAction(item.buttonMainLink) })
                    }
                    // A form for first and last name, prefilled from item.arguments. Its main
                    // button sends both names only when neither is blank. The labels come from
                    // buttonAdditional and buttonThird and the error text from
                    // buttonAdditionalLink, so this state reuses SheetItem's button fields for
                    // form texts.
                    com.seldevex.dap.mobile.uikit.sheets.state.SheetState.PassportlessNameInput -> {
                        val argumentsFields = item.arguments
                        val argumentsFirstNameValue = argumentsFields.getExtraString("firstName")
                        val argumentsLastNameValue = argumentsFields.getExtraString("lastName")
                        // These remember calls sit inside this when branch, so the typed names
                        // last only while the state stays PassportlessNameInput. They are seeded
                        // once from the arguments, and later argument values do not reset them.
                        val firstNameString = remember { mutableStateOf(argumentsFirstNameValue) }
                        val lastNameString = remember { mutableStateOf(argumentsLastNameValue) }
                        val firstNameError = remember { mutableStateOf(false) }
                        val lastNameError = remember { mutableStateOf(false) }
                        val firstNameErrorText = remember { mutableStateOf("") }
                        val lastNameErrorText = remember { mutableStateOf("") }
                        // Vertical scrolling plus imePadding keep both inputs and the button
                        // reachable when the keyboard takes up space.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .imePadding()
                        ) {
                            TitleContent(item = item, modifier = modifier, textAlign = AlignState.Start)
                            // Text clicks are ignored here, so this layout never raises the
                            // message snackbar.
                            TextContent(
                                item = item,
                                modifier = modifier,
                                top = ComposeConstants.Value16.value.dp,
                                bottom = ComposeConstants.Value8.value.dp,
                                onTextClick = {}
                            )

                            // The last-name field comes first. Typing clears that field's error
                            // flag and error text, so an error shown after a failed submit
                            // disappears as soon as the user edits the field.
                            InputContent(
                                modifier = modifier,
                                value = lastNameString.value,
                                label = item.buttonAdditional,
                                hint = lastNameErrorText.value,
                                state = lastNameError,
                                top = ComposeConstants.Value8.value.dp,
                                bottom = ComposeConstants.Value6.value.dp,
                                onValue = { value ->
                                    lastNameString.value = value
                                    lastNameError.value = false
                                    lastNameErrorText.value = ""
                                }
                            )
                            // The first-name field. Its error is cleared on edit in the same way.
                            InputContent(
                                modifier = modifier,
                                value = firstNameString.value,
                                label = item.buttonThird,
                                hint = firstNameErrorText.value,
                                state = firstNameError,
                                top = ComposeConstants.Value6.value.dp,
                                bottom = ComposeConstants.Value24.value.dp,
                                onValue = { value ->
                                    firstNameString.value = value
                                    firstNameError.value = false
                                    firstNameErrorText.value = ""
                                }
                            )
                            // A string of only spaces counts as blank. Example: last name "B" with
                            // a blank first name marks only the first field and sends nothing.
                            // First name "A" with last name "B" sends "A|B", with the first name
                            // before the bar even though the last-name field is shown first.
                            ButtonMain(item = item, onButtonMain = {
                                // Both fields are checked so that each blank one shows its error
                                var hasError = false
                                if (lastNameString.value.isBlank()) {
                                    lastNameError.value = true
                                    lastNameErrorText.value = item.buttonAdditionalLink
                                    hasError = true
                                }
                                if (firstNameString.value.isBlank()) {
                                    firstNameError.value = true
                                    firstNameErrorText.value = item.buttonAdditionalLink
                                    hasError = true
                                }
                                if (!hasError) {
                                    mainAction(firstNameString.value + "|" + lastNameString.value)
                                }
                            })
                        }
                    }
                }
            }
        }
        // Aligned to the bottom centre of the outer Box, so the snackbar overlays the lower part
        // of the sheet content.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            val argumentsSnackbar = item.arguments
            // The message comes from the item's arguments, not from a field of the item. When it
            // is empty, text clicks still reach the host but show nothing.
            val argumentMessage = argumentsSnackbar.getExtraString("sheetArgumentMessage")
            if (snackbarState.value && argumentMessage.isNotEmpty()) {
                SnackbarContent(argumentMessage, SnackbarState.Success)
                // Keyed on the flag, the effect starts when the flag turns true and clears it
                // after 4000 ms, which hides the snackbar. A click during that time sets a value
                // that is already true, so the timer does not restart.
                LaunchedEffect(snackbarState.value) {
                    delay(4000)
                    snackbarState.value = false
                }
            }
        }
    }
}

/**
 * Draws item.title in the H3 style, in at most three lines, with Value10 start and end padding
 * added to the given modifier. An empty title draws nothing. The alignment defaults to centred,
 * and the name form passes Start.
 */
@Composable
private fun TitleContent(item: SheetItem, modifier: Modifier, textAlign: AlignState? = AlignState.Center) {
    val horizontalPadding = ComposeConstants.Value10.value.dp
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    if (item.title.isNotEmpty()) {
        TextContent(
            text = item.title,
            color = color,
            maxLines = 3,
            state = TextState.SiriusH3,
            modifier = modifier.padding(start = horizontalPadding, end = horizontalPadding).testTag("Title"),
            alignState = textAlign
        )
    }
}

/**
 * Shares its name with the imported TextContent; calls with item, padding and click arguments
 * resolve to this overload. It draws item.text with the item's links and underline setting. When
 * the text is empty nothing is drawn, so the given top and bottom padding disappear as well. Only
 * items of type TaskDoubleCheck get centred text; all others are start aligned.
 */
@Composable
private fun TextContent(
    item: SheetItem,
    modifier: Modifier,
    top: Dp,
    bottom: Dp,
    onTextClick: () -> Unit
) {
    val horizontalPadding = ComposeConstants.Value10.value.dp
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val type = item.type
    if (item.text.isNotEmpty()) {
        val align = when (type) {
            SheetType.TaskDoubleCheck -> AlignState.Center
            else -> AlignState.Start
        }
        // The clickable modifier uses its own remembered interaction source and no indication, so
        // the whole padded text area responds to taps without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        TextContent(
            text = item.text,
            links = item.links,
            linkUnderline = item.linkUnderline,
            color = color,
            state = TextState.SiriusTextFieldsMedium,
            modifier = modifier.padding(
                start = horizontalPadding, end = horizontalPadding, top = top, bottom = bottom
            ).testTag("Text").clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onTextClick() }
            ),
            alignState = align,
            onClick = { onTextClick() }
        )
    }
}

/**
 * Draws the item's image in a Value164 square with side and bottom padding, but only when
 * containsImage() is true. The box keeps its size whether or not a bitmap is drawn, so the blocks
 * below do not shift.
 */
@Composable
private fun ImageContent(item: SheetItem) {
    val size = ComposeConstants.Value164.value.dp
    val padding = ComposeConstants.Value10.value.dp
    val bottom = ComposeConstants.Value24.value.dp
    val scale = ContentScale.Fit
    val modifier = Modifier.size(size, size).testTag("Image")
    if (item.containsImage()) {
        Box(
            modifier = Modifier.padding(start = padding, end = padding, bottom = bottom).size(size, size),
            contentAlignment = Alignment.TopStart
        ) {
            // Sources are tried in order. A non-empty image string wins even when localImage or
            // fileImage is also set. Loader results are read through .value, and a null result
            // draws no Image.
            val image:Bitmap? = if (item.image.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(item.image).value
            } else if (item.localImage != null) {
                ComposeImageViewLoader.loadImage(item.localImage).value
            } else if (item.fileImage != null) {
                item.fileImage
            } else {
                null
            }
            if (image != null) {
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = "",
                    modifier = modifier,
                    contentScale = scale
                )
            }
        }
    }
}

/**
 * Lays out the offline offer: an H1 title with a copy icon button, then a subtitle, a text and
 * three borderless buttons, plus its own short snackbar. The main button sends buttonMainLink to
 * onButtonMain. The additional and third buttons both call onButtonAdditional, with
 * buttonAdditionalLink and buttonThirdLink. None of these blocks checks for empty text.
 */
@Composable
private fun OfflineOfferContent(
    item: SheetItem,
    modifier: Modifier,
    onButtonMain: (String) -> Unit,
    onButtonAdditional: (String) -> Unit,
    onResendClick: () -> Unit
) {
    val padding = ComposeConstants.Value8.value.dp
    val top = ComposeConstants.Value16.value.dp
    val bottom = ComposeConstants.Value24.value.dp
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorLink = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    // Local to this block and separate from the outer snackbarState. A copy tap shows
    // item.snackbarText here, and through onResendClick it can also raise the outer snackbar when
    // the arguments carry a message.
    val callSnackbar = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentSize()
        ) {
            Row(
                modifier = modifier.fillMaxWidth()
                    .padding(horizontal = padding)
                    .padding(bottom = bottom),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                TextContent(
                    text = item.title,
                    color = color,
                    state = TextState.SiriusH1,
                    alignState = AlignState.Center
                )
                // Calls onResendClick first, which in ModalSheetContent reports the text result to
                // the host, and then shows the local snackbar.
                IconButton(
                    onClick = {
                        onResendClick()
                        callSnackbar.value = true
                    }
                ) {
                    copyIcon()
                }
            }
            TextContent(
                text = item.subtitle,
                color = color,
                state = TextState.SiriusH3,
                alignState = AlignState.Center,
                modifier = modifier.padding(horizontal = padding).padding(bottom = top)
            )
            TextContent(
                text = item.text,
                color = colorLink,
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                modifier = modifier.padding(horizontal = padding).padding(bottom = bottom)
            )
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = modifier.padding(horizontal = padding)
            ) {
                BorderlessButton(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = padding),
                    text = item.buttonMain,
                    onClick = { onButtonMain(item.buttonMainLink) },
                    state = ButtonState.LargeTextPurple
                )
                BorderlessButton(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = padding),
                    text = item.buttonAdditional,
                    onClick = { onButtonAdditional(item.buttonAdditionalLink) },
                    state = ButtonState.LargeTextPurple
                )
                BorderlessButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.buttonThird,
                    onClick = { onButtonAdditional(item.buttonThirdLink) },
                    state = ButtonState.LargeTextPurple
                )
            }
        }
        // While the flag is set, the snackbar is drawn over the bottom of the Box with Value6 of
        // bottom padding.
        if (callSnackbar.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = ComposeConstants.Value6.value.dp),
                contentAlignment = Alignment.TopStart
            ) {
                SnackbarContent(
                    item.snackbarText,
                    SnackbarState.Success,
                    "snackbarText",
                )
            }
            // Starts when the flag turns true and clears it after 2000 ms, half the outer
            // snackbar's time. Repeated taps during that time do not restart it.
            LaunchedEffect(callSnackbar.value) {
                delay(2000)
                callSnackbar.value = false
            }
        }
    }
}

/**
 * A filled LargePurple button with Value10 side padding. Nothing is drawn when item.buttonMain is
 * empty, so layouts that include it still work for items without a main action.
 */
@Composable
private fun ButtonMain(item: SheetItem, onButtonMain: () -> Unit) {
    val padding = ComposeConstants.Value10.value.dp
    val text = item.buttonMain
    if (text.isNotEmpty()) {
        ActiveButton(
            modifier = Modifier.padding(start = padding, end = padding),
            text = text,
            onClick = { onButtonMain() },
            state = ButtonState.LargePurple
        )
    }
}

/**
 * Filled BigLightPurple form of the additional button, used only by DefaultFullNew. It is hidden
 * when buttonAdditional is empty.
 */
@Composable
private fun ButtonAdditionalNew(item: SheetItem, onButtonAdditional: () -> Unit) {
    val padding = ComposeConstants.Value10.value.dp
    val text = item.buttonAdditional
    if (text.isNotEmpty()) {
        ActiveButton(
            modifier = Modifier.padding(start = padding, end = padding),
            text = text,
            onClick = { onButtonAdditional() },
            state = ButtonState.BigLightPurple
        )
    }
}

/**
 * Borderless additional button, hidden when buttonAdditional is empty. The Spacer placed before it
 * in the layouts still leaves its gap either way.
 */
@Composable
private fun ButtonAdditional(item: SheetItem, onButtonAdditional: () -> Unit) {
    val padding = ComposeConstants.Value10.value.dp
    val text = item.buttonAdditional
    if (text.isNotEmpty()) {
        BorderlessButton(
            modifier = Modifier.padding(start = padding, end = padding),
            text = text,
            state = ButtonState.LargeTextPurple,
            onClick = { onButtonAdditional() }
        )
    }
}

/**
 * Bordered Normal form of the additional button, used by DefaultFullAdditional. It is hidden when
 * buttonAdditional is empty.
 */
@Composable
private fun ButtonAdditionalBorder(item: SheetItem, onButtonAdditional: () -> Unit) {
    val padding = ComposeConstants.Value10.value.dp
    val text = item.buttonAdditional
    if (text.isNotEmpty()) {
        BorderButton(
            modifier = Modifier.padding(start = padding, end = padding),
            text = text,
            state = ButtonState.Normal,
            onClick = { onButtonAdditional() }
        )
    }
}

/**
 * Shows buttonAdditional as full-width, start-aligned purple text in the small button style. The
 * text is clickable across its whole width without a ripple and passes along the item's
 * linkUnderline setting. It is hidden when the text is empty.
 */
@Composable
private fun ButtonAdditionalStart(item: SheetItem, onButtonAdditional: () -> Unit) {
    val padding = ComposeConstants.Value10.value.dp
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val text = item.buttonAdditional
    if (text.isNotEmpty()) {
        val interaction = remember { MutableInteractionSource() }
        TextContent(
            text = text,
            color = color,
            state = TextState.SiriusButtonsSmall,
            alignState = AlignState.Start,
            linkUnderline = item.linkUnderline,
            modifier = Modifier.fillMaxWidth().padding(start = padding, end = padding, bottom = padding)
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = { onButtonAdditional() }
                ),
            onClick = { onButtonAdditional() }
        )
    }
}

/**
 * Wraps the shared Input as a single-label field with only top and bottom padding. The hint is
 * passed as the placeholder, which the name form uses to show its error text. The error flag is
 * passed as the MutableState object itself, not as a plain value.
 */
@Composable
private fun InputContent(
    modifier: Modifier,
    value: String,
    label: String = "",
    hint: String = "",
    state: MutableState<Boolean> = mutableStateOf(false),
    top: Dp,
    bottom: Dp,
    onValue: (String) -> Unit
) {
    val mod = modifier.padding(start = 0.dp, end = 0.dp, top = top, bottom = bottom)
    Input(
        modifier = mod,
        text = value,
        label = label,
        placeholder = hint,
        error = state,
        onValueChange = onValue,
        stateInput = InputState.SingleLabel,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.ValueCardName
    )
}
