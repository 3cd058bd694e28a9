/*
 * Renders one row of an executor list: a round avatar loaded in the background, a text block
 * chosen by the item's data state, an action button chosen by its time state and status, and a
 * thin divider underneath. ItemExecutor only reads the ExecutorItem and never changes it. Each
 * button or copy tap hands the same item back through a callback, so any change of state belongs
 * to the caller, which must recompose with a new item. ImageContent keeps a bitmap in remembered
 * state that the loader's callback fills in, and that write swaps the placeholder for the loaded
 * image.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorDataState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorTimeState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Both images get the caller's modifier, but only the loaded one adds fillMaxSize and a circle
 * clip, so its round shape and size come from the enclosing Box. The placeholder keeps its own
 * intrinsic size.
 */
@Composable
private fun ImageContent(modifier: Modifier, imageUrl: String?) {
    // Keyed on imageUrl, so a new URL starts from a fresh null state and the bitmap loaded for the
    // previous URL is never shown under the new one.
    val bitmap = remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    // Read here during composition because the LaunchedEffect block is not composable and cannot
    // read a CompositionLocal. The effect captures this value instead.
    val context = LocalContext.current
    // Empty avatar placeholder is shown until the image has been loaded
    bitmap.value?.let {
        // With Crop and fillMaxSize the bitmap keeps its aspect ratio and covers the box. For
        // example, a 200x100 bitmap in a 40x40 box is scaled by max(40/200, 40/100) = 0.4 to
        // 80x40, then center-cropped to 40x40 before the circle clip.
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "",
            modifier = modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } ?: Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_profile_avatar_empty),
        contentDescription = "",
        modifier = modifier
    )
    // Keyed on imageUrl, so the load starts when this enters composition and again whenever
    // imageUrl changes, with the placeholder shown until the new image arrives.
    // A null URL is handed to the loader as an empty string.
    LaunchedEffect(key1 = imageUrl, block = {
        ImageViewLoader.loadCompose(context, imageUrl ?: "") { bitmap.value = it }
    })
}

/**
 * Stateless row for one executor. The three label strings feed the Default, Repeated, Deleted and
 * Busy buttons, while the Invited button shows no label and ignores taps. Inside the padded Row
 * the avatar and button take their own width and the weighted text column gets whatever is left.
 */
@Composable
fun ItemExecutor(
    button: String,
    buttonRepeat: String,
    buttonDelete: String,
    buttonBusy: String,
    item: ExecutorItem,
    actionInvite: (model: ExecutorItem) -> Unit,
    actionInviteRepeat: (model: ExecutorItem) -> Unit,
    actionCopy: (model: ExecutorItem) -> Unit,
    actionInviteBusy: (model: ExecutorItem) -> Unit,
    actionInviteDelete: (model: ExecutorItem) -> Unit
) {
    // Spacing values from ComposeConstants, converted to Dp once per composition and reused by
    // every branch below.
    val paddingText12: Dp = ComposeConstants.Value12.value.dp
    val paddingText4: Dp = ComposeConstants.Value4.value.dp
    val paddingText16: Dp = ComposeConstants.Value16.value.dp
    val dividerHeight: Dp = ComposeConstants.Value0Point5.value.dp
    val widthButton: Dp = ComposeConstants.Value112.value.dp
    // Needed by each ContextCompat.getColor call, which turns a color resource into the ARGB int
    // that Color() and TextContent expect.
    val context: Context = LocalContext.current
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(paddingText16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters: padding comes before background and size, so the end gap
            // lies outside the grey circle. The circle itself has exactly the Value40 size.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = paddingText12)
                    .background(
                        Color(ContextCompat.getColor(context, R.color.color_black_20)),
                        shape = CircleShape
                    )
                    .size(ComposeConstants.Value40.value.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // item.image may be null. ImageContent then shows the placeholder and still starts
                // a load with an empty string.
                ImageContent(Modifier.align(Alignment.Center), item.image)
            }
            // Default shows rating, name and phone, Id shows rating, name and a tap-to-copy ID,
            // and Phone shows only the phone. The button is pushed to the row's end only when a
            // branch emits a weighted child. In the Phone branch with an empty phoneValue nothing
            // takes the spare width, so the button sits right after the avatar.
            when (item.dataState) {
                ExecutorDataState.Default -> {
                    // In a Row, weight(1F) sets the width: the column is measured after the avatar
                    // and button and fills the remaining space. fillMaxWidth then fills that
                    // share.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The rating is shown verbatim as text followed by the star icon. With an
                        // empty string the whole row, icon included, is left out.
                        if (item.rating.isNotEmpty()) {
                            Row(verticalAlignment = Alignment.Top) {
                                TextContent(
                                    Modifier.align(Alignment.CenterVertically),
                                    state = TextState.SiriusH5,
                                    value = item.rating,
                                    colorText = ContextCompat.getColor(
                                        context, R.color.color_black_140
                                    )
                                )
                                Image(
                                    imageVector = ImageVector.vectorResource(R.drawable.bxs_profile_star),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(start = paddingText4)
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }
                        // The name wraps to at most two lines. The end padding keeps it clear of
                        // the button.
                        if (item.name.isNotEmpty()) {
                            TextContent(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(end = paddingText16),
                                maxLines = 2,
                                state = TextState.SiriusH5,
                                value = item.name,
                                colorText = ContextCompat.getColor(
                                    context, R.color.color_black_140
                                )
                            )
                        }
                        // Unlike the rating and the name, the phone is always composed here, even
                        // when phoneValue is empty.
                        TextContent(
                            Modifier
                                .fillMaxWidth()
                                .padding(end = paddingText16),
                            state = TextState.SiriusTextFieldsLarge,
                            value = item.phoneValue,
                            colorText = ContextCompat.getColor(
                                context, R.color.color_black_140
                            )
                        )
                    }
                }
                // Same layout as Default, except that the name gets vertical padding and a
                // copyable ID replaces the phone.
                ExecutorDataState.Id -> {
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (item.rating.isNotEmpty()) {
                            Row(verticalAlignment = Alignment.Top) {
                                TextContent(
                                    Modifier.align(Alignment.CenterVertically),
                                    state = TextState.SiriusH5,
                                    value = item.rating,
                                    colorText = ContextCompat.getColor(
                                        context, R.color.color_black_140
                                    )
                                )
                                Image(
                                    imageVector = ImageVector.vectorResource(R.drawable.bxs_profile_star),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(start = paddingText4)
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }
                        if (item.name.isNotEmpty()) {
                            TextContent(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = paddingText4,
                                        end = paddingText16,
                                        bottom = paddingText4
                                    ),
                                maxLines = 2,
                                state = TextState.SiriusH5,
                                value = item.name,
                                colorText = ContextCompat.getColor(
                                    context, R.color.color_black_140
                                )
                            )
                        }
                        // The whole-width Box is the tap target, with indication = null so no
                        // ripple is drawn. The interactionSource is remembered only while idValue
                        // is non-empty. The copy itself happens in actionCopy, which receives the
                        // whole item.
                        if (item.idValue.isNotEmpty()) {
                            val interactionSource = remember { MutableInteractionSource() }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        indication = null,
                                        interactionSource = interactionSource,
                                        onClick = { actionCopy(item) }
                                    ),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                TextContent(
                                    Modifier.wrapContentWidth(),
                                    state = TextState.SiriusTextFieldsLarge,
                                    value = item.idValue,
                                    icon = IconState.Copy,
                                    colorText = ContextCompat.getColor(
                                        context, R.color.color_black_140
                                    )
                                )
                            }
                        }
                    }
                }
                // No wrapping column here: the phone text carries the weight and end padding
                // itself.
                ExecutorDataState.Phone -> {
                    if (item.phoneValue.isNotEmpty()) {
                        TextContent(
                            Modifier
                                .fillMaxWidth()
                                .weight(1F)
                                .padding(end = paddingText16),
                            state = TextState.SiriusTextFieldsLarge,
                            value = item.phoneValue,
                            colorText = ContextCompat.getColor(
                                context, R.color.color_black_140
                            )
                        )
                    }
                }
            }
            // Only the Empty time state looks at item.status. Busy always shows the busy button,
            // whatever the status.
            when (item.timeState) {
                ExecutorTimeState.Empty -> {
                    // Each status maps to one button style and one callback: Default invites,
                    // Repeated repeats the invite and Deleted deletes. Invited has no action.
                    when (item.status) {
                        ExecutorState.Default -> {
                            // widthIn(widthButton) sets only a minimum width, so a longer label
                            // can widen the button and narrow the weighted text column.
                            ActiveButton(
                                contentWidth = Modifier.wrapContentWidth(),
                                buttonWidth = Modifier.widthIn(widthButton),
                                text = button,
                                state = ButtonState.SmallGray,
                                action = { actionInvite(item) }
                            )
                        }
                        // Empty text and an empty action: the look comes entirely from
                        // ButtonState.SmallInvite, and a tap calls no callback.
                        ExecutorState.Invited -> {
                            ActiveButton(
                                contentWidth = Modifier.wrapContentWidth(),
                                buttonWidth = Modifier.widthIn(widthButton),
                                text = "",
                                state = ButtonState.SmallInvite,
                                action = {}
                            )
                        }
                        ExecutorState.Repeated -> {
                            ActiveButton(
                                contentWidth = Modifier.wrapContentWidth(),
                                buttonWidth = Modifier.widthIn(widthButton),
                                text = buttonRepeat,
                                state = ButtonState.SmallGreen,
                                action = { actionInviteRepeat(item) }
                            )
                        }
                        ExecutorState.Deleted -> {
                            ActiveButton(
                                contentWidth = Modifier.wrapContentWidth(),
                                buttonWidth = Modifier.widthIn(widthButton),
                                text = buttonDelete,
                                state = ButtonState.SmallCoral,
                                action = { actionInviteDelete(item) }
                            )
                        }
                    }
                }
                // Tapping passes the item to actionInviteBusy, whatever its status.
                ExecutorTimeState.Busy -> {
                    ActiveButton(
                        contentWidth = Modifier.wrapContentWidth(),
                        buttonWidth = Modifier.widthIn(widthButton),
                        text = buttonBusy,
                        state = ButtonState.SmallBusy,
                        action = { actionInviteBusy(item) }
                    )
                }
            }
        }
        // height is applied before padding(start), so the line keeps the full dividerHeight. Its
        // grey fill starts paddingText16 in from the left and runs to the right edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dividerHeight)
                .padding(start = paddingText16)
                .background(
                    Color(ContextCompat.getColor(context, R.color.color_black_20))
                )
        )
    }
}
