/*
 * Shows a profile summary in a bottom sheet: a rating title, a numeric rating with a star bar, an
 * info hint, sum and duration values, and one action button. ProfileSheet is the fragment entry
 * point. newInstance stores the item under the "item" argument key, and onCreateView reads it back
 * from that key. The view's two callbacks report through fragment results and then dismiss the
 * sheet. ModalProfileSheet is a Compose path that builds a collapsed, zero-peek
 * BottomSheetScaffold, renders ModalSheetContent in it and expands it once it enters composition.
 * RatingBar sizes a box for the stars and leaves the drawing to drawRating, which paints empty
 * stars and then, in a separate layer, filled stars cut off at the rating.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value0
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value24
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value4
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value6
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8
import kotlinx.coroutines.launch

class ProfileSheet : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the item back under the same "item" key that newInstance writes into the
        // arguments.
        val item: ProfileSheetItem = arguments.getExtra("item", ProfileSheetItem::class.java)

        return ProfileSheetContent(requireContext()).apply {
            this.item = item
            // Both callbacks send an empty bundle, so a listener tells the main action from the
            // close action only by the result key. Each result is set before dismiss() is called.
            mainAction = {
                setFragmentResult("RESULT_MAIN_ACTION_PROFILE_SHEET", bundleOf())
                dismiss()
            }
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_PROFILE_SHEET", bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            item: ProfileSheetItem
        ) = ProfileSheet().apply {
            // Arguments are kept by the fragment framework across recreation, so onCreateView can
            // read the item again each time the view is rebuilt.
            arguments = bundleOf("item" to item)
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun ModalProfileSheet(
    item: ProfileSheetItem,
    mainAction: (String) -> Unit,
    closeAction: () -> Unit
) {
    // This one remembered scope serves two roles: the tap handler uses it, and LaunchedEffect
    // below uses it as its key.
    val coroutineScope = rememberCoroutineScope()
    val cornerRadius = Value16.value.dp
    val halfTransparent = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)

    val density = LocalDensity.current
    // The state is remembered, so recompositions keep the same sheet position. It starts
    // Collapsed, and with a zero peek height the sheet stays out of view until the effect below
    // expands it.
    val sheetState = remember {
        BottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            density = density
        )
    }
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = sheetState,
    )

    // Sheet gestures are disabled, so the user cannot drag the sheet. Dismissal is left to
    // closeAction, which is reached from the close button or from a tap that the scaffold's
    // detector receives. The main button calls mainAction with an empty string.
    BottomSheetScaffold(
        modifier = Modifier.pointerInput(Unit) {
            // pointerInput keyed on Unit installs this detector once. Each tap it detects launches
            // closeAction in the remembered scope.
            detectTapGestures(onTap = {
                coroutineScope.launch { closeAction() }
            })
        },
        sheetContent = {
            ModalSheetContent(
                item = item,
                onAction = { mainAction("") },
                onClose = closeAction)
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(bottomStart = 0.dp, bottomEnd = 0.dp, topStart = cornerRadius, topEnd = cornerRadius),
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(halfTransparent),
        content = {},
    )

    // The remembered scope keeps the same identity across recompositions, so this effect runs once
    // each time the composable enters composition. It animates the sheet from Collapsed to
    // Expanded.
    LaunchedEffect(coroutineScope) {
        launch {
            scaffoldState.bottomSheetState.expand()
        }
    }
}

@ExperimentalMaterialApi
@Composable
private fun ModalSheetContent(
    item: ProfileSheetItem,
    onAction: () -> Unit,
    onClose: () -> Unit
) {
    // speaksOffset is the column's start and bottom inset, and it is also the end inset that the
    // hint and the button add for themselves. The column has no end padding, so the close button's
    // own end padding alone sets its distance from the edge.
    val speaksOffset = Value16.value.dp
    val padding = Value6.value.dp
    val quickOffset = Value8.value.dp
    val headlineOffset = Value24.value.dp
    val cornerRadius = Value16.value.dp
    val elevation = Value0.value.dp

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
            .testTag("BottomSheetTask"),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            elevation = elevation,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = speaksOffset,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = speaksOffset
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Aligned to End inside a Start-aligned column, so the close button is the
                    // only child placed on the right.
                    ButtonClose(modifier = Modifier
                        .align(alignment = Alignment.End)
                        .padding(end = quickOffset, top = quickOffset),
                        onClick = onClose)

                    ProfileTitleContent(item.ratingTitle)

                    // The numeric rating text sits to the left of the stars. Its fractional value
                    // item.ratingCount sets how much of the star bar is filled.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        content = {
                            ProfileTextContent(item.rating, Modifier.padding(end = quickOffset))
                            RatingBar(ratingStars = item.ratingCount, space = padding)
                        }
                    )

                    // The hint adds its own end padding because the column has none on that side.
                    ProfileRatingHintContent(Modifier.padding(end = speaksOffset), item.ratingInfo)

                    // Each section title after the first takes a top padding to separate it from
                    // the section above.
                    ProfileTitleContent(item.sumTitle, Modifier.padding(top = headlineOffset))
                    ProfileTextContent(item.sum)

                    ProfileTitleContent(item.durationTitle, Modifier.padding(top = headlineOffset))
                    ProfileTextContent(item.duration)

                    // Like the hint, the button supplies its own end inset so it lines up with the
                    // hint's right edge.
                    ActiveButton(
                        modifier = Modifier
                            .padding(horizontal = elevation)
                            .padding(top = headlineOffset, end = speaksOffset),
                        title = item.button,
                        state = ButtonState.Normal,
                        buttonAction = onAction
                    )
                }
            }
        )
    }
}

@Composable
private fun ProfileRatingHintContent(modifier: Modifier, hint: String) {
    // The caller's modifier is applied first. The top padding comes before background, so that gap
    // stays outside the white rounded box, while the Row's padding sets the inner inset around the
    // icon and text.
    val radius8 = Value8.value.dp
    val blackSolid = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val whiteSystem = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = radius8
            )
            .background(
                color = Color(whiteSystem),
                shape = RoundedCornerShape(
                    topStart = radius8,
                    topEnd = radius8,
                    bottomStart = radius8,
                    bottomEnd = radius8
                )
            ),
        contentAlignment = Alignment.TopStart,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(radius8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_so_info),
                        contentDescription = "",
                        modifier = Modifier
                    )
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = radius8),
                        state = TextState.XSmall,
                        text = hint,
                        color = blackSolid
                    )
                }
            )
        })
}

@Composable
private fun ProfileTextContent(title: String, modifier: Modifier = Modifier) {
    // Renders a value line (rating, sum or duration) in the large H4_24 style using solid black.
    val blackSolid = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    TextContent(
        modifier = modifier,
        state = TextState.H4_24,
        text = title,
        color = blackSolid
    )
}

@Composable
private fun ProfileTitleContent(title: String, modifier: Modifier = Modifier) {
    // The bottom padding is appended after the caller's modifier. A caller's top padding and this
    // bottom gap therefore both apply.
    val speaksDp = Value4.value.dp
    val labelColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    TextContent(
        state = TextState.DefaultMedium,
        text = title,
        color = labelColor,
        modifier = modifier.padding(bottom = speaksDp)
    )
}

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    ratingStars: Float,
    space: Dp,
    totalRatingStars: Int = 5
) {
    // The gap is converted to pixels for drawing. The Dp value itself is still used for the layout
    // width below.
    val distanceBetweenStars: Float = with(LocalDensity.current) {
        space.toPx()
    }

    // Only the empty star's bitmap sets the box size and the step width in drawRating. The filled
    // bitmap is drawn at the same offsets.
    val starIconResId = R.drawable.ic_profile_rating_empty
    val starImage = ImageBitmap.imageResource(id = starIconResId)
    val starIconResFullId = R.drawable.ic_profile_rating_filled
    val starImageFull = ImageBitmap.imageResource(id = starIconResFullId)

    val widthOfStar = with(LocalDensity.current) {
        starImage.width.toDp()
    }
    val heightOfStar = with(LocalDensity.current) {
        starImage.height.toDp()
    }
    // For 5 stars the width is five star widths plus four gaps. The height is one star's height.
    Box(
        modifier = modifier
            .width(widthOfStar * totalRatingStars + (space * (totalRatingStars - 1)))
            .height(heightOfStar)
            .drawBehind {
                drawRating(
                    this,
                    ratingStars,
                    starImage,
                    starImageFull,
                    distanceBetweenStars,
                    totalRatingStars
                )
            }
    )
}

/**
 * Draws the stars from the left. Whole stars are filled completely, and the fractional part fills
 * that share of the next star's width.
 */
private fun drawRating(
    drawScope: DrawScope,
    ratingStars: Float,
    starImage: ImageBitmap,
    starImageFull: ImageBitmap,
    distanceBetweenStars: Float,
    totalRatingStars: Int
) {

    val starWidth = starImage.width.toFloat()
    val height = drawScope.size.height
    val totalWidth =
        starWidth * totalRatingStars + (distanceBetweenStars * (totalRatingStars - 1))

    // Example: a rating of 3.5 with starWidth 40 and a gap of 10 gives totalWidth 240,
    // decimalCount 0.5 and decimalStarWidth 20. usedSpace is 3*40+3*10 = 150, because it counts
    // the gap after each whole star. The cut then falls at x=170, halfway through the fourth star,
    // which starts at 150, and availableSpace is 70. A rating of 0 makes the cut start at 0 and
    // cover all 240.
    val decimalCount = ratingStars - ratingStars.toInt()
    val decimalStarWidth = starWidth * decimalCount

    val usedSpace = ratingStars.toInt() * starWidth + (distanceBetweenStars * ratingStars.toInt())
    val availableSpace = totalWidth - (usedSpace + decimalStarWidth)

    // Empty stars are drawn directly on the canvas first as the base layer. The filled layer is
    // composited over them.
    for (i in 0 until totalRatingStars) {
        drawScope.drawImage(
            starImage,
            topLeft = Offset((i * starWidth + (distanceBetweenStars * i)), 0f)
        )
    }

    // The layer keeps the SrcIn clear confined to the filled stars. Drawn without it, the
    // rectangle would also wipe the empty stars already on the canvas.
    drawScope.drawWithLayer {
        for (i in 0 until totalRatingStars) {
            drawImage(
                starImageFull,
                topLeft = Offset((i * starWidth + (distanceBetweenStars * i)), 0f)
            )
        }
        // Erases the filled stars past the rating so the empty ones show through
        drawRect(
            Color.Transparent,
            topLeft = Offset(
                (usedSpace + decimalStarWidth),
                0f
            ),
            size = Size(
                width = availableSpace,
                height = height
            ),
            blendMode = BlendMode.SrcIn
        )
    }
}

/**
 * saveLayer with null bounds and paint opens an offscreen layer the size of the canvas. block
 * draws into that layer, and restoreToCount composites it back onto the canvas and returns the
 * canvas to its state before the save.
 */
private fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
