/*
 * Shows a bottom sheet where the user types a comment for a task. ModalSheetTaskComment hosts a
 * non-draggable BottomSheetScaffold with an empty body and expands it once when it enters
 * composition. ModalTaskSheetContent builds the sheet from an optional image, a title, a
 * three-line input, an error line and a confirm button. The typed comment lives in local Compose
 * state, while the view model supplies loadingState and errorState and receives setError calls.
 * Typing or pressing the button calls setError(""), and a non-empty errorState marks the input as
 * an error and switches the button to item.buttonRepeat.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoCommentScreenViewModel
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.launch

/**
 * Gestures are disabled and the peek height is zero, so the sheet cannot be dragged and shows
 * nothing until the expand call below opens it. The scaffold's own content is empty and its
 * background is transparent.
 */
@Composable
fun ModalSheetTaskComment(
    viewModel: TaskInfoCommentScreenViewModel,
    item: SheetCommentItem,
    onValueChange: (String) -> Unit ,
    focusAction: () -> Unit,
    errorAction: () -> Unit,
    closeAction: () -> Unit,
) {

    val scope = rememberCoroutineScope()

    val cornerRadius = ComposeConstants.Value16.value.dp

    // Resolved from a colour resource on each recomposition and passed to the scaffold as
    // contentColor.
    val scrimColor: Color = Color(
        ContextCompat.getColor(
            LocalContext.current,
            R.color.color_black_half_transparent
        )
    )

    val density: Density = LocalDensity.current
    // The BottomSheetState is remembered so recomposition keeps its current expanded or collapsed
    // value. Without remember, each recomposition would build a fresh state that starts Collapsed.
    val scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                initialValue = BottomSheetValue.Collapsed,
                density = density
            )
        }
    )

    BottomSheetScaffold(
        content = { },
        sheetContent = { ModalTaskSheetContent(
            viewModel,
            item,
            onValueChange,
            closeAction,
            focusAction,
            errorAction
        )},
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape( topStart = cornerRadius, topEnd = cornerRadius),
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = scrimColor,
    )

    // scope comes from rememberCoroutineScope and keeps its identity across recompositions, so
    // this effect runs once when the sheet enters composition. The inner launch runs the
    // suspending expand, which animates the sheet from Collapsed to Expanded.
    LaunchedEffect(scope){
        launch {
            scaffoldState.bottomSheetState.expand()
        }

    }
}

/**
 * Renders the error line in red at 12sp in the regular font. When FontManager returns null, it
 * falls back to Typeface.DEFAULT.
 */
@Composable
private fun TextContent(textComment: String) {

    Text(
        text = textComment,
        modifier = Modifier.fillMaxWidth().padding(
            start = ComposeConstants.Value16.value.dp,
            end = ComposeConstants.Value16.value.dp
        ),
        lineHeight = ComposeConstants.Value16.value.sp,
        style = TextStyle(
            color = Color(
                ContextCompat.getColor(
                    LocalContext.current,
                    R.color.color_red_100
                )
            ),
            fontSize = ComposeConstants.Value12.value.sp,
            fontFamily = FontFamily(
                androidx.compose.ui.text.font.Typeface(
                    FontManager.getRegular(
                        LocalContext.current
                    ) ?: Typeface.DEFAULT
                )
            ),
            letterSpacing = ComposeConstants.Value0.value.sp,
            textAlign = TextAlign.Left,
        )
    )
}

/**
 * Renders the centred title at 22sp in bold, capped at two lines. When FontManager has no bold
 * face, it falls back to Typeface.DEFAULT_BOLD.
 */
@Composable
private fun TitleContent(item: SheetCommentItem) {

    Text(
        text = item.title,
        modifier = Modifier.fillMaxWidth().padding(
            start = ComposeConstants.Value16.value.dp,
            end = ComposeConstants.Value16.value.dp
        ),
        lineHeight = ComposeConstants.Value28.value.sp,
        maxLines = 2,
        style = TextStyle(
            color = Color(
                ContextCompat.getColor(
                    LocalContext.current,
                    R.color.color_black_solid
                )
            ),
            fontSize = ComposeConstants.Value22.value.sp,
            fontFamily = FontFamily(
                androidx.compose.ui.text.font.Typeface(
                    FontManager.getBold(
                        LocalContext.current
                    ) ?: Typeface.DEFAULT_BOLD
                )
            ),
            letterSpacing = ComposeConstants.Value0.value.sp,
            textAlign = TextAlign.Center,
        )
    )
}

/**
 * Draws nothing unless item.containsImage() is true. Otherwise it reserves a fixed 164 by 164 dp
 * box whether or not a bitmap ends up loaded.
 */
@Composable
private fun ImageContent(
    modifier: Modifier,
    item: SheetCommentItem
) {

    if (item.containsImage()) {

        Box(
            modifier = modifier
                .padding(
                    start = ComposeConstants.Value10.value.dp,
                    end = ComposeConstants.Value10.value.dp,
                ).size(
                    width = ComposeConstants.Value164.value.dp,
                    height = ComposeConstants.Value164.value.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // When neither branch below yields a non-null value, the box stays empty.
            var bitmap: Bitmap? = null

            // A remote image takes precedence over a local one
            if (item.image.isNotEmpty()) {

                bitmap = ComposeImageViewLoader.loadImage(
                    url = item.image
                ).value

            } else if (item.localImage != null) {

                bitmap = ComposeImageViewLoader.loadImage(
                    resourceId = item.localImage
                ).value
            }

            // ContentScale.Fit keeps the whole picture visible inside the 164 dp square, centred
            // in the box.
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier.size(
                        width = ComposeConstants.Value164.value.dp,
                        height = ComposeConstants.Value164.value.dp
                    ).testTag("Image").align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Always shown in ButtonState.Normal, and a click only forwards to function.
 */
@Composable
private fun ButtonDone(textButtonFirst: String, function: () -> Unit) {
    ActiveButton(
        modifier = Modifier.padding(
            start = ComposeConstants.Value16.value.dp,
            top = ComposeConstants.Value16.value.dp,
            end = ComposeConstants.Value16.value.dp,
        ),
        text = textButtonFirst,
        state = ButtonState.Normal,
        onClick = { function() }
    )
}

/**
 * The input is given an empty text and uses item.text only as its placeholder, so the typed value
 * reaches the caller only through updateComment. error is the caller's MutableState, so the caller
 * can switch the error look on and off.
 */
@Composable
private fun CommentContent(
    item: SheetCommentItem,
    isCommentError: MutableState<Boolean>,
    focusAction: () -> Unit,
    updateComment: (String) -> Unit
) {
    Input(
        modifier = Modifier.fillMaxWidth().padding(
            top = ComposeConstants.Value16.value.dp
        ),
        text = "",
        label = "",
        placeholder = item.text,
        stateInput = InputState.Multiple,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.ValueComment,
        maxLines = 3,
        minLines = 3,
        error = isCommentError,
        onFocus = focusAction,
        onValueChange = updateComment
    )
}

/**
 * loadingState and errorState are collected as Compose state, so each new value recomposes the
 * sheet. An empty errorState string is treated as "no error".
 */
@Composable
internal fun ModalTaskSheetContent(
    model: TaskInfoCommentScreenViewModel,
    item: SheetCommentItem,
    onValueChange: (String) -> Unit,
    focusAction: () -> Unit,
    errorAction: () -> Unit,
    closeAction: () -> Unit
) {

    val loading = model.loadingState.collectAsState()
    val errorState = model.errorState.collectAsState()
    // Holds the latest typed text. It survives recomposition but not leaving composition.
    val comment: MutableState<String> = remember { mutableStateOf("") }
    // Starts as item.button and is only ever changed to item.buttonRepeat below. Nothing in this
    // function sets it back.
    val textButtonFirst: MutableState<String> = remember { mutableStateOf(item.button) }
    val isCommentError = remember { mutableStateOf(false) }

    val cardElevation = ComposeConstants.Value0.value.dp
    val listHorizontalPadding = ComposeConstants.Value16.value.dp
    val listVerticalPaddingSmall = ComposeConstants.Value6.value.dp
    val listVerticalPadding = ComposeConstants.Value16.value.dp

    // IntrinsicSize.Min makes the card's height follow its content. The white background reuses
    // the 16 dp horizontal padding value as its corner radius.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .height(intrinsicSize = IntrinsicSize.Min)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = listHorizontalPadding,
                    topEnd = listHorizontalPadding
                )
            ),
        elevation = cardElevation
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls so the image, title, input, error line and button can still be
            // reached when the sheet is shorter than they are.
            Column(
                modifier = Modifier.padding(
                    top = listVerticalPaddingSmall,
                    bottom = listVerticalPadding
                ).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                ImageContent(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    item
                )

                TitleContent(item)

                // Remembered per model so Input receives the same lambda across recompositions.
                // Each edit stores the text, clears the input's error flag and calls setError("")
                // on the view model.
                val updateComment = remember(model) {
                    { newComment: String ->
                        comment.value = newComment
                        isCommentError.value = false
                        model.setError(
                            error = ""
                        )
                    }
                }

                CommentContent(item, isCommentError, errorAction, updateComment)

                // A reported error marks the input and switches the button to the repeat label
                if (errorState.value.isNotEmpty()) {
                    // These flags are written during composition each time errorState is
                    // non-empty. They are not cleared here when errorState becomes empty;
                    // isCommentError is cleared by updateComment and by the button.
                    isCommentError.value = true
                    textButtonFirst.value = item.buttonRepeat
                }

                // A single space keeps the error line's height reserved when there is no message,
                // so the button does not move when a message appears.
                TextContent(if (errorState.value.isNotEmpty()) errorState.value else " ")

                ButtonDone(
                    textButtonFirst = textButtonFirst.value,
                    remember(model, onValueChange, closeAction) {
                        {
                            // comment.value is read when the button is clicked, so this remembered
                            // lambda still sees the latest text. For example, typing "ok" and
                            // pressing the button calls onValueChange("ok"), while pressing with
                            // nothing typed sets the input error and calls closeAction().
                            model.setError(
                                error = ""
                            )

                            isCommentError.value = comment.value.isEmpty()

                            if (!isCommentError.value) {
                                onValueChange(comment.value)
                            } else {
                                closeAction()
                            }
                        }
                    }
                )
            }
            // Placed after the Column inside the Box, so it draws on top at the top-end corner.
            // Its action is focusAction.
            ButtonClose(
                modifier = Modifier.align(Alignment.TopEnd),
                action = focusAction
            )
        }

        // Placed last in the Card, so the full-size loading overlay draws over the whole content
        // while loadingState is true.
        if (loading.value) {
            StateLoading(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
