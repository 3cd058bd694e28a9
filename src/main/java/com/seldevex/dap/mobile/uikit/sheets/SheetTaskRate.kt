/*
 * Shows a task rating sheet: the user picks a mark, sees a caption for it (captions cover marks 1
 * to 5), may write a comment and, once a mark is set, may choose to add the task to favourites
 * before submitting. SheetTaskRate reads a SheetTaskRateItem from its arguments, builds a
 * SheetTaskRateContent view and turns its two callbacks into fragment results that also dismiss
 * the sheet. ModalTaskRateSheet hosts ModalSheetContent in a scaffold and expands it once.
 * ModalSheetContent owns the mark, the caption, the comment and the favourite state, and passes
 * the done button an enabled flag that is true only while a mark is set.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.utils.getExtra
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.block.RatingBlock
import com.seldevex.dap.mobile.uikit.block.Switcher
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

private val sheetTaskRateContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }

/**
 * Preview filled with sample texts for all five captions and the favourite row. All callbacks are
 * empty, so nothing is reported.
 */
@Composable
@Preview
private fun sheetTaskRatePreview() {
    val item =
        SheetTaskRateItem(
            title = "Как все прошло?",
            subtitle1 = "1 из 5 (ужасно)",
            subtitle2 = "2 из 5 (плохо)",
            subtitle3 = "3 из 5 (нормально)",
            subtitle4 = "4 из 5 (хорошо)",
            subtitle5 = "5 из 5 (отлично)",
            text = "Оцените торговую точку и работодателя, эта информация будет анонимной.",
            hint = "Комментарий",
            button = "Оценить",
            favoriteTitle = "Добавить задание в избранное",
            favoriteText = "Вам будут приходить уведомления о новых заданиях в этой торговой точке.",
            defaultFavorite = false,
        )

    ModalTaskRateSheet(
        item = item,
        onPressed = { _, _, _ -> },
        onStartRating = {},
        onFinishRating = {},
        onClose = {},
    )
}

/**
 * Created through newInstance, which stores the item under the "item" key that onCreateView reads
 * back.
 */
class SheetTaskRate : BaseSheet() {

    override fun getTheme(): Int = R.style.BottomSheetEditableDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val item = arguments.getExtra("item", SheetTaskRateItem::class.java)
        return SheetTaskRateContent(requireContext()).apply {
            this.item = item
            // After clearing focus, posts the comment, the mark and the favourite choice together
            // under one fixed key, then closes. Every SheetTaskRate instance shares this key.
            onValueChange = { comment, rate, checked ->
                this@SheetTaskRate.clearFocus()
                setFragmentResult(
                    "RESULT_TASK_RATING_ACTION_SHEET_RATE", bundleOf(
                        "RESULT_TASK_RATING_ACTION_COMMENT_SHEET_RATE" to comment,
                        "RESULT_TASK_RATING_ACTION_RATE_SHEET_RATE" to rate,
                        "RESULT_TASK_RATING_ACTION_FAVORITE_SHEET_RATE" to checked,
                    )
                )
                dismiss()
            }
            // The close result carries an empty bundle.
            closeAction = {
                this@SheetTaskRate.clearFocus()
                setFragmentResult("RESULT_TASK_RATING_CLOSE_ACTION_SHEET_RATE", bundleOf())
                dismiss()
            }
        }.also {
            // Resizes the window for the soft keyboard so the comment field stays usable while
            // typing. When there is no dialog, the safe call skips it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {

        fun newInstance(item: SheetTaskRateItem) = SheetTaskRate().apply {
            arguments = bundleOf("item" to item)
        }
    }
}

/**
 * Hosts ModalSheetContent as the sheet of a BottomSheetScaffold with gestures off and top corners
 * of radius Value0. The sheet starts collapsed with a Value244 peek height and is expanded once by
 * the effect below. onFinishRating goes to the rating block and onStartRating to the comment
 * field's focus, following ModalSheetContent's parameter order.
 */
@Composable
fun ModalTaskRateSheet(
    item: SheetTaskRateItem,
    onPressed: (comment: String, mark: Int, favorite: Boolean) -> Unit,
    onStartRating: () -> Unit,
    onFinishRating: () -> Unit,
    onClose: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetColor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent))
    val density = LocalDensity.current
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) })
    BottomSheetScaffold(
        sheetContent = { ModalSheetContent(item, onPressed, onClose, onFinishRating,onStartRating) },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = ComposeConstants.Value0.value.dp, topEnd = ComposeConstants.Value0.value.dp),
        sheetPeekHeight = ComposeConstants.Value244.value.dp,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = sheetColor,
        content = {}
    )
    // Keyed on the remembered coroutine scope, which stays the same while composed, so the sheet
    // is expanded only once. The child coroutine is cancelled if the sheet leaves the composition.
    LaunchedEffect(coroutineScope) {
        launch {
            scaffoldState.bottomSheetState.expand()
        }
    }
}
/**
 * Keeps the mark (0 for none), its caption, the comment and two favourite flags. favorite drives
 * the switch, and favoriteSwitch is the value sent on submit. The content column takes the
 * remaining height and scrolls, while the done button sits below it, outside the scroll, so it
 * stays in view.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun ModalSheetContent(
    item: SheetTaskRateItem,
    onPressed: (comment: String, mark: Int, favorite: Boolean) -> Unit,
    onClose: () -> Unit,
    onFinishRating: () -> Unit,
    onStartRating: () -> Unit
) {
    val subtitle = remember { mutableStateOf("") }
    val rating = remember { mutableIntStateOf(0) }
    val comment = remember { mutableStateOf("") }
    val ratingRange = 3..5
    val favorite = remember { mutableStateOf(false) }
    // Starts equal to favorite, which is false, and changes only through FavoriteContent's
    // callback.
    val favoriteSwitch = remember { mutableStateOf(favorite.value) }

    Card(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(
                        top = ComposeConstants.Value6.value.dp,
                        bottom = ComposeConstants.Value16.value.dp
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    ButtonClose(
                        modifier = Modifier.align(Alignment.TopEnd),
                        onClick = onClose
                    )
                }
                TitleContent(item)
                SubtitleContent(subtitle.value)
                // A new mark calls onFinishRating and then stores the mark. Storing it triggers
                // the effect at the end, which updates the caption and resets the favourite.
                RatingBlock {
                    onFinishRating()
                    rating.intValue = it
                }
                TextContent(item)
                CommentContent(item,onStartRating) {
                    comment.value = it
                }
                // The favourite row appears only after a mark is chosen and only for items whose
                // defaultFavorite is false. For items with defaultFavorite set, the row never
                // appears, so favoriteSwitch stays false and the result reports false.
                if (rating.intValue > 0 && !item.defaultFavorite)
                    FavoriteContent(item, favorite) {
                        favoriteSwitch.value = it
                    }
            }
            // Enabled only while a mark is set. The press reads the current comment, mark and
            // favoriteSwitch, so mark 4, comment "ok" and the switch on give ("ok", 4, true).
            ButtonDone(item, rating.intValue!=0, onPressed = { onPressed(comment.value,rating.intValue,favoriteSwitch.value) })
        }
    }
    // Runs on every mark change, including the first composition with mark 0, which gives an empty
    // caption; for example, mark 3 shows subtitle3. It also resets favorite to false, and
    // FavoriteContent's own effect then reports false, so changing the mark clears an earlier
    // favourite choice.
    LaunchedEffect(rating.intValue) {
        subtitle.value = when (rating.intValue) {
            1 -> item.subtitle1
            2 -> item.subtitle2
            3 -> item.subtitle3
            4 -> item.subtitle4
            5 -> item.subtitle5
            else -> ""
        }
        favorite.value = false
    }
}
/**
 * A LargePurple button built from item.button, with Value16 side and top padding and Value32
 * below. The rating flag is passed as enabled.
 */
@Composable
private fun ButtonDone(item: SheetTaskRateItem,rating: Boolean ,onPressed: () -> Unit) {
    ActiveButton(
        modifier = Modifier
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(
                top = ComposeConstants.Value16.value.dp,
                bottom = ComposeConstants.Value32.value.dp
            ),
        button = item.button,
        state = ButtonState.LargePurple,
        enabled = rating,
        onClick = { onPressed() }
    )
}
/**
 * Centred H3 title with Value16 side and top padding.
 */
@Composable
private fun TitleContent(item: SheetTaskRateItem) {
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(top = ComposeConstants.Value16.value.dp),
        state = TextState.SiriusH3,
        align = AlignState.Center,
        text = item.title,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    )
}
/**
 * Centred H2 caption for the current mark. With mark 0 it receives an empty string but keeps its
 * Value24 top padding.
 */
@Composable
private fun SubtitleContent(subtitle: String) {
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(top = ComposeConstants.Value24.value.dp),
        state = TextState.SiriusH2,
        align = AlignState.Center,
        text = subtitle,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    )
}
/**
 * Draws item.text in the medium body style with Value16 side padding, above the comment field.
 */
@Composable
private fun TextContent(item: SheetTaskRateItem) {
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp),
        state = TextState.SiriusTextFieldsMedium,
        text = item.text,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    )
}
/**
 * A three-line labelled input at least Value96 tall. Focusing it calls onStartRating. The Input is
 * given an empty text on every composition, so the typed comment reaches the sheet only through
 * onCommentChange.
 */
@Composable
private fun CommentContent(
    item: SheetTaskRateItem,
    onStartRating: () -> Unit,
    onCommentChange: (String) -> Unit
) {
    Input(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ComposeConstants.Value96.value.dp)
            .padding(top = ComposeConstants.Value24.value.dp),
        text = "",
        label = item.hint,
        minLines = 3,
        maxLines = 3,
        error = remember { mutableStateOf(false) },
        stateInput = InputState.MultipleLabel,
        stateKeyboard = InputKeyboardState.Empty,
        stateLength = InputLengthState.Unspecified,
        onFocus = onStartRating,
        onValueChange = {
            onCommentChange(it)
        }
    )
}
/**
 * A tappable row with the favourite title and text next to a Switcher. Both the row click and the
 * switch change the shared favourite state and report the new value through onFavoriteSwitch. The
 * closing effect reports the value once when the row first appears and again whenever it changes.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun FavoriteContent(
    item: SheetTaskRateItem,
    favorite: MutableState<Boolean>,
    onFavoriteSwitch: (Boolean) -> Unit
) {
    // remember keeps the first state object passed in. The parent always passes its same
    // remembered favorite object, so toggling here also changes the parent's state.
    val favoriteState = remember { favorite }
    // The whole row is clickable without a ripple, so tapping the texts toggles the favourite just
    // as the switch does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = ComposeConstants.Value32.value.dp,
                end = ComposeConstants.Value16.value.dp
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    favoriteState.value = !favoriteState.value
                    onFavoriteSwitch(favoriteState.value)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp),
                state = TextState.SiriusTextFieldsLarge,
                text = item.favoriteTitle,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp)
                    .padding(top = ComposeConstants.Value4.value.dp),
                state = TextState.SiriusTextFieldsSmall,
                text = item.favoriteText,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
            )
        }
        Switcher(
            checked = favoriteState,
            onCheckedChange = {
                favoriteState.value = it
                onFavoriteSwitch(it)
            }
        )
    }
    // When the parent resets favorite to false after a new mark, this effect sends that false
    // upward so that favoriteSwitch follows.
    LaunchedEffect(favorite.value) {
        onFavoriteSwitch(favorite.value)
    }
}
