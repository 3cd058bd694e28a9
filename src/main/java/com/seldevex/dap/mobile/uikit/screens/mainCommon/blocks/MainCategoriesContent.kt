/*
 * Draws a home-screen section with a title, a clickable subtitle chip and a horizontally scrolling
 * row of category cards, plus a shimmer placeholder with the same outline for loading.
 * MainCategoriesContent composes nothing while the category list is empty. Otherwise a
 * VisibilityTracker writes its visibility into remembered state. A LaunchedEffect keyed on that
 * state plays a one-time scroll-forward-and-back hint when the animation flag allows, then calls
 * onAnimation. Both composables derive card size from the screen width in dp, not from the
 * parent's width.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.VisibilityTracker
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * A card click reports the item together with its index in the current list, and a chip click
 * calls onCategoriesClick. The hint runs only while animation.value is true, and onAnimation is
 * called only after it has finished.
 */
@Composable
fun MainCategoriesContent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    categories: State<List<CategoryFilterItem>>,
    animation: State<Boolean>,
    onCategoryClick: (item: CategoryFilterItem, position: Int) -> Unit,
    onCategoriesClick: () -> Unit,
    onAnimation: () -> Unit
) {
    // Dimens
    val value16Dp = ComposeConstants.Value16.value.dp
    val value8Dp = ComposeConstants.Value8.value.dp
    val value4Dp = ComposeConstants.Value4.value.dp
    val value0Dp = ComposeConstants.Value0.value.dp
    val value20Dp = ComposeConstants.Value20.value.dp
    val value12Dp = ComposeConstants.Value12.value.dp

    // Colors
    val textDark140Color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // getColor returns an ARGB Int, so each use wraps it in Color(...) where a Compose color is
    // required.
    val categoriesItemBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)


    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp.dp
    //Setting width of blocks
    val spaceCount = ComposeConstants.Value2.value.toInt()
    val itemsCount = ComposeConstants.Value3.value.toInt()
    // Removes two outer paddings and two gaps from the screen width. For example, with a 360dp
    // screen and constants equal to their names, 360 - 32 - 16 = 312dp.
    val widthWithoutSpaces = width - (value16Dp * spaceCount.toFloat()) - (value8Dp * spaceCount.toFloat())
    // Division binds before subtraction, so value20Dp / itemsCount is what is taken off: 312 -
    // 6.67 ≈ 305.3dp in the same example.
    val widthWithoutSpacesOneHalf = widthWithoutSpaces - value20Dp / itemsCount.toFloat()
    // This gives about 101.8dp per card in the example. Card four then starts at 16 + 3 * 101.8 +
    // 3 * 8 = 345.4dp, so about 14.6dp of it shows on a 360dp screen.
    val itemWidth = widthWithoutSpacesOneHalf / itemsCount.toFloat()

    //Scrolling the list to understand what contains in it
    val scrollState = rememberScrollState()
    // Set once the hint has started. Because it is remembered, the hint plays at most once while
    // this composable stays in composition, however often visibility toggles.
    val mFirstScroll = remember {
        mutableStateOf(false)
    }
    // Only the VisibilityTracker callback writes this. It is also the LaunchedEffect key, so each
    // change cancels and restarts the effect.
    val mIsVisibleState = remember {
        mutableStateOf(false)
    }
    // With an empty list no tracker is composed, so visibility never turns true and the hint never
    // starts.
    if (categories.value.isNotEmpty()) {
        VisibilityTracker(1.0f, onVisibilityChanged = {
            mIsVisibleState.value = it
        }, trackLifecycle = true) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = value4Dp, bottom = value8Dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = value16Dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width left over by the chip, which pushes
                    // the chip to the row's end.
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        mTextState = TextState.SiriusH3,
                        text = title,
                        textColor = textDark140Color
                    )
                    // The whole chip, text and arrow together, forms one click target for
                    // onCategoriesClick.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .background(
                                color = Color(categoriesItemBackgroundColor),
                                shape = RoundedCornerShape(value12Dp)
                            )
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = value8Dp, vertical = value4Dp)
                            .clickable {
                                onCategoriesClick.invoke()
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextContent(
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterVertically),
                            mTextState = TextState.SiriusButtonsXSmall,
                            text = subtitle,
                            textColor = textDark140Color
                        )
                        Icon(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = Color(textDark140Color),
                            imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                            contentDescription = ""
                        )
                    }
                }
                // This row shares scrollState with the hint effect, so the programmatic scroll
                // moves these cards.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                        .padding(vertical = value8Dp),
                    horizontalArrangement = Arrangement.spacedBy(value8Dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the first card gets start padding and only the last gets end padding,
                    // so the insets sit at the ends of the scroll content. A single card gets
                    // both.
                    categories.value.forEachIndexed { index, categoryFilterItem ->
                        CategoryBlock(
                            modifier = Modifier.padding(
                                start = if (index == 0) value16Dp else value0Dp,
                                end = if (index == categories.value.size - 1) value16Dp else value0Dp
                            ),
                            item = categoryFilterItem,
                            size = itemWidth,
                            onClick = { item ->
                                onCategoryClick.invoke(item, index)
                            }
                        )
                    }
                }
            }
        }
    }


    // A 600ms tween with no delay and decelerating easing, reused for both the forward and the
    // return scroll.
    val spec = tween<Float>(600, 0, LinearOutSlowInEasing)
    // Caps the hint distance at four cards, so lists with fewer than four categories scroll
    // proportionally less.
    val scrollPausingPower = if (categories.value.size > 4) 4 else categories.value.size
    // itemWidth.value is the dp number and is truncated before multiplying: 6 categories at
    // 101.8dp give 4 * 101 = 404.
    val scrollPausingWidth = scrollPausingPower * itemWidth.value.toInt()
    // Clamps the target to the row's maximum scroll offset, so with maxValue 300 the target in the
    // example becomes 300. The effect uses the value from the composition in which it was
    // launched.
    val scrollValue = if (scrollPausingWidth >= scrollState.maxValue) scrollState.maxValue else scrollPausingWidth



    // Hint animation: the first time the block becomes visible, scroll forward and back once
    LaunchedEffect(key1 = mIsVisibleState.value) {
        // animation is read here but is not a key. Changing it alone does not restart the effect;
        // it is only checked again when visibility changes.
        if (animation.value && mIsVisibleState.value) {
            // Stops a replay when the block becomes fully visible again.
            if (mFirstScroll.value) {
                return@LaunchedEffect
            }
            // If visibility is lost during this delay, the effect is cancelled before the flag is
            // set, so the hint can still run on the next visible change.
            delay(300)
            // The flag is set before scrolling. A cancellation after this point leaves the hint
            // unplayed for good and onAnimation uncalled.
            mFirstScroll.value = true
            scrollState.animateScrollTo(
                scrollValue,
                animationSpec = spec
            )
            // Short pause at the far point before scrolling back to the start.
            delay(100)
            scrollState.animateScrollTo(
                0,
                animationSpec = spec
            )
            // Reached only after both scrolls complete without cancellation.
            onAnimation.invoke()
        }
        return@LaunchedEffect
    }
}

/**
 * Loading placeholder with no inputs or callbacks. It mirrors the header and a fixed number of
 * cards using ShimmerItemView blocks.
 */
@Composable
fun MainCategoriesShimmerContent() {
    // Dimens
    val value24Dp = ComposeConstants.Value24.value.dp
    val value48Dp = ComposeConstants.Value48.value.dp
    val value30Dp = ComposeConstants.Value30.value.dp
    val value12Dp = ComposeConstants.Value12.value.dp
    val value16Dp = ComposeConstants.Value16.value.dp
    val value8Dp = ComposeConstants.Value8.value.dp
    val value0Dp = ComposeConstants.Value0.value.dp
    val value4Dp = ComposeConstants.Value4.value.dp

    // Colors
    val surface10Color = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    val textLIghtColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)


    val configuration = LocalConfiguration.current
    // Like the real block, this uses the whole screen width rather than the width the parent
    // provides.
    val width = configuration.screenWidthDp.dp
    //Setting width of blocks
    val spaceCount = ComposeConstants.Value2.value.toInt()
    val itemsCount = ComposeConstants.Value3.value.toInt()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = value12Dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = value16Dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 0.6 and 0.4 weights split the width left over by the fixed-width chip
            // placeholder. fill = true makes the spacer take its full share.
            ShimmerItemView(
                modifier = Modifier
                    .height(value24Dp)
                    .clip(RoundedCornerShape(value4Dp))
                    .weight(0.6f),
                color = Color(surface10Color)
            )
            // The spacer keeps the chip placeholder at the row's end, as the title's weight does
            // in the real header.
            Spacer(modifier = Modifier.weight(0.4f,true))
            ShimmerItemView(
                modifier = Modifier
                    .height(value24Dp)
                    .width(value48Dp)
                    .clip(RoundedCornerShape(value12Dp))
                    ,
                color = Color(surface10Color)
            )
        }
        // This row has its own scroll state, which nothing else reads or drives.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(top = value8Dp),
            horizontalArrangement = Arrangement.spacedBy(value8Dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cards are square. Their side is (width - 2 outer paddings - 2 gaps) / itemsCount,
            // which is 312 / 3 = 104dp in the 360dp example. Unlike MainCategoriesContent, there
            // is no value20Dp term.
            repeat(itemsCount) { index ->
                Column(
                    modifier = Modifier
                        .padding(
                            start = if (index == 0) value16Dp else value0Dp,
                            end = if (index == itemsCount - 1) value16Dp else value0Dp
                        )
                        .size(((width - (value16Dp * spaceCount.toFloat())) - (value8Dp * spaceCount.toFloat())) / itemsCount.toFloat())
                        .clip(RoundedCornerShape(value12Dp))
                        .background(color = Color(surface10Color)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Square icon placeholder, inset from the card's top-left corner.
                    ShimmerItemView(
                        modifier = Modifier
                            .padding(start = value12Dp, top = value12Dp)
                            .size(value30Dp)
                            .clip(RoundedCornerShape(value8Dp))
                        ,
                        color = Color(textLIghtColor)
                    )
                    // The label bar fills the card width minus 12dp at the start and 24dp at the
                    // end.
                    ShimmerItemView(
                        modifier = Modifier
                            .padding(start = value12Dp, top = value8Dp, end = value24Dp)
                            .height(value12Dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(value4Dp))
                        ,
                        color = Color(textLIghtColor)
                    )
                }
            }
        }
    }
}
