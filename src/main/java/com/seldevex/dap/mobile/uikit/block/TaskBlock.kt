/*
 * Builds the Jetpack Compose pieces of a marketplace offer list: small tinted filter icons, two
 * styles of toggle chips, metro station labels, a full offer card and a grey loading placeholder
 * for that card. TaskBlock is the entry point for one offer. It lays out fixed rows from a
 * MarketplaceItem.MarketplaceOffer and hands each filter to FilterBlock and each station to
 * StationBlock inside horizontal LazyRows. Both chip blocks keep no checked state of their own.
 * They report a new item through onValueChange and change only when the caller passes that item
 * back in. Remote images come from ComposeImageViewLoader.loadImage(...).value, and every caller
 * here draws nothing, or a shimmer, while that value is null.
 */
package com.seldevex.dap.mobile.uikit.block

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.FilterItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.block.data.StationItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferJobPrice
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.itemCount
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import kotlinx.coroutines.delay

/**
 * Draws one 24dp square with 4dp rounded corners. The square is filled with a background colour
 * and holds an icon that is cropped to fill it and tinted with a foreground colour. Both colours
 * follow the same order of choice: a non-empty hex string is used first, then a local colour int
 * unless it is -1, then a fixed fallback. A non-empty string must be in a form
 * AndroidColor.parseColor accepts, such as "#RRGGBB", or the call throws during composition.
 */
@Composable
fun FilterBlock(item: FilterItem) {
    val radius = ComposeConstants.Value4.value.dp
    val itemSize = ComposeConstants.Value24.value.dp
    // Read from resources on each composition. It is only used when neither background source is
    // set.
    val colorDefault = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    // Example: color = "" and colorLocal = -1 fall through to Color.White. color = "#FF0000" wins
    // even when colorLocal is also set.
    val fontColorFilter = if (item.color.isNotEmpty()) {
        Color(AndroidColor.parseColor(item.color))
    } else if (item.colorLocal != -1) {
        Color(item.colorLocal)
    } else {
        Color.White
    }
    // Falls back to color_barney, not white. With background = "" and backgroundLocal = -1, the
    // square is filled with colorDefault.
    val backgroundColorFilter = if (item.background.isNotEmpty()) {
        Color(AndroidColor.parseColor(item.background))
    } else if (item.backgroundLocal != -1) {
        Color(item.backgroundLocal)
    } else {
        Color(colorDefault)
    }
    val shape = RoundedCornerShape(radius)
    Box(
        modifier = Modifier
            .background(backgroundColorFilter, shape)
            .size(itemSize),
        contentAlignment = Alignment.TopStart
    ) {
        // The remote URL has priority. imageLocal is handed to the same loader only when image is
        // empty.
        val painter = if (item.image.isNotEmpty()) {
            ComposeImageViewLoader.loadImage(item.image).value
        } else {
            ComposeImageViewLoader.loadImage(item.imageLocal).value
        }
        // While the loader value is null, no Image is emitted, so only the coloured square shows.
        if (painter != null) {
            // ColorFilter.tint uses SrcIn blending by default. The source image's colours are
            // replaced by fontColorFilter, and only its alpha shape is kept.
            Image(
                bitmap = painter.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .testTag("FilterIcon"),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(fontColorFilter)
            )
        }
    }
}

/**
 * Rectangular chip, 36dp tall with 8dp corners. It shows an optional icon and an optional one-line
 * name. Both are white-solid on purple when checked and dark on light grey when not. position is
 * only passed on to the itemPosition modifier.
 */
@Composable
fun QuickFilterBlock(item: QuickFilterItem, position: Int, onValueChange: (QuickFilterItem) -> Unit) {
    val checked = item.checked
    val radius = ComposeConstants.Value8.value.dp
    val itemHeight = ComposeConstants.Value36.value.dp
    val textPadding = ComposeConstants.Value8.value.dp
    val imagePadding = ComposeConstants.Value4.value.dp
    // Kept as an Android colour int, because TextContent takes an int while the icon tint wraps it
    // in Color.
    val fontColorQuickFilterColorIn = if (checked) {
        ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    }
    val backgroundColor = if (checked) {
        Color(ContextCompat.getColor(LocalContext.current, R.color.color_purple_100))
    } else {
        Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_20))
    }
    val shape = RoundedCornerShape(radius)
    Box(
        modifier = Modifier
            .background(backgroundColor, shape)
            .clickable {
                // When checkedDisable is true, the unchanged item is still reported. The caller is
                // notified of the tap, but checked cannot flip from here.
                if (!item.checkedDisable) {
                    // The chip's look depends only on item.checked. It changes only after the
                    // caller recomposes it with this copy.
                    onValueChange(item.copy(checked = !checked))
                } else {
                    onValueChange(item)
                }
            }
            .testTag("QuickFilterItem")
            .itemPosition(position),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred inside the background box, with 4dp on each side and a fixed 36dp height that
        // the icon fills vertically.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = imagePadding, end = imagePadding)
                .height(itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shared by both icon branches. The vertical padding is applied before fillMaxHeight,
            // so in a 36dp row the icon is 36 - 2*4 = 28dp tall.
            val imageModifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = imagePadding)
                .fillMaxHeight()
                .testTag("QuickFilterImage")
            // This is an else-if chain. If image is non-empty but the loader value is still null,
            // localImage is not used as a substitute, and no icon is drawn.
            if (item.image.isNotEmpty()) {
                val painter = ComposeImageViewLoader.loadImage(item.image).value
                if (painter != null) {
                    Image(
                        bitmap = painter.asImageBitmap(),
                        contentDescription = "",
                        contentScale = ContentScale.FillHeight,
                        modifier = imageModifier,
                        colorFilter = ColorFilter.tint(Color(fontColorQuickFilterColorIn))
                    )
                }
            } else if (item.localImage > 0) {
                Image(
                    imageVector = ImageVector.vectorResource(item.localImage),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight,
                    modifier = imageModifier,
                    colorFilter = ColorFilter.tint(Color(fontColorQuickFilterColorIn))
                )
            }
            // An empty name gives an icon-only chip. The text is padded 8dp vertically and limited
            // to one line.
            if (item.name.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(vertical = textPadding)
                        .align(Alignment.CenterVertically),
                    text = item.name,
                    textState = TextState.SiriusButtonsSmall,
                    color = fontColorQuickFilterColorIn,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Pill-shaped chip variant, 32dp tall with 16dp corners. When unchecked it has a 1dp border. Taps
 * draw no ripple, and the chip cannot take focus. When checked, a MainFilters item with a local
 * icon gets a dot badge on that icon. When checked, the types in listDisable get a trailing close
 * icon. The click reporting rules match QuickFilterBlock.
 */
@Composable
fun RoundQuickFilterBlock(item: QuickFilterItem, position: Int, onValueChange: (QuickFilterItem) -> Unit) {
    val checked = item.checked
    val radius = ComposeConstants.Value16.value.dp
    val itemHeight = ComposeConstants.Value32.value.dp
    val padding = ComposeConstants.Value8.value.dp
    val textPadding = ComposeConstants.Value1.value.dp
    val size = ComposeConstants.Value16.value.dp
    val borderSize = ComposeConstants.Value1.value.dp
    val badgeSize = ComposeConstants.Value10.value.dp
    val badgeOffset = ComposeConstants.Value14.value.dp
    val fontColorQuickFilterColorIn = if (checked) {
        ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    }
    val backgroundColor = if (checked) {
        ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    }
    // The border modifier stays in the chain in both states. Only its colour switches to
    // transparent when checked.
    val borderColor = if (checked) {
        ContextCompat.getColor(LocalContext.current, R.color.color_transparent)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_black_20)
    }
    val shape = RoundedCornerShape(radius)
    // Remembered so the same source survives recomposition. The clickable overload with indication
    // = null requires one to be supplied.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // background, border and clickable come before height and padding. So they cover the full
        // 32dp pill, and content gets 32 - 2*8 = 16dp of height.
        Box(
            modifier = Modifier
                .background(Color(backgroundColor), shape)
                .border(borderSize, Color(borderColor), shape)
                .clickable(indication = null, interactionSource = interactionSource) {
                    if (!item.checkedDisable) {
                        onValueChange(item.copy(checked = !checked))
                    } else {
                        onValueChange(item)
                    }
                }
                .focusProperties {
                    // Removes the chip from focus traversal. It is reachable only by direct taps.
                    canFocus = false
                }
                .height(itemHeight)
                .padding(padding)
                .testTag("QuickFilterItem")
                .itemPosition(position),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .height(itemHeight),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Remote icon first, then the local vector. As in QuickFilterBlock, a non-empty
                // image whose loader value is null shows nothing.
                if (item.image.isNotEmpty()) {
                    val painter = ComposeImageViewLoader.loadImage(item.image).value
                    if (painter != null) {
                        Image(
                            bitmap = painter.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = padding)
                                .size(size),
                            colorFilter = ColorFilter.tint(Color(fontColorQuickFilterColorIn))
                        )
                    }
                } else if (item.localImage > 0) {
                    // The local icon is wrapped in a 16dp box so the badge can be aligned to the
                    // icon's top-right corner, not to the whole chip.
                    Box(
                        modifier = Modifier
                            .size(size)
                            .wrapContentSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(item.localImage),
                            contentDescription = "",
                            modifier = Modifier
                                .size(size)
                                .align(Alignment.Center),
                            colorFilter = ColorFilter.tint(Color(fontColorQuickFilterColorIn))
                        )
                        // Only checked items of type MainFilters get the badge. A MainFilters chip
                        // that uses a remote image never shows it.
                        if (item.checked && item.type == QuickFilterType.MainFilters) {
                            val fontColor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_red))
                            val badgeColor = Color(
                                ContextCompat.getColor(
                                    LocalContext.current,
                                    R.color.color_white_solid
                                )
                            )
                            // Outer 16dp circle in color_white_solid with a centred 10dp circle in
                            // color_red. This leaves a (16 - 10) / 2 = 3dp ring. The offset of
                            // 14dp right and 14dp up moves only the drawing, not the layout, so
                            // the badge extends past the icon box without resizing the chip.
                            Box(
                                modifier = Modifier
                                    .size(size)
                                    .align(Alignment.TopEnd)
                                    .offset(x = badgeOffset, y = -badgeOffset)
                                    .background(badgeColor, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(badgeSize)
                                        .background(fontColor, CircleShape)
                                )
                            }
                        }
                    }
                }
                // The offset nudges the text up 1dp visually. Because offset does not change the
                // measured size, the row height is unaffected.
                if (item.name.isNotEmpty()) {
                    TextContent(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .offset(y = -textPadding),
                        text = item.name,
                        textState = TextState.SiriusButtonsSmall,
                        color = fontColorQuickFilterColorIn,
                        maxLines = 1
                    )
                }
                // Rebuilt on every composition. It lists the types that show a close icon while
                // checked.
                val listDisable = listOf(
                    QuickFilterType.Exclusion,
                    QuickFilterType.Date,
                    QuickFilterType.MetaCategory,
                    QuickFilterType.MetaBrand,
                    QuickFilterType.Mall
                )
                if (item.checked && listDisable.contains(item.type)) {
                    // Purely visual. It has no click handler of its own, so a tap on it goes
                    // through the chip's clickable like any other part.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.bxs_filter_close),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = padding)
                            .size(size),
                        tint = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_solid))
                    )
                }
            }
        }
    }
}

/**
 * One station label: a metro icon tinted with the station's hex colour, or white when it is empty,
 * followed by its name on one line in color_gray_dark. A non-empty color that parseColor cannot
 * read throws during composition.
 */
@Composable
fun StationBlock(item: StationItem) {
    val fontColorDefault = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val dynamicTextStyle = if (item.color.isNotEmpty()) {
        Color(AndroidColor.parseColor(item.color))
    } else {
        Color.White
    }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_metro), contentDescription = "", tint = dynamicTextStyle)
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically),
            text = item.name,
            textState = TextState.Small24,
            color = fontColorDefault,
            maxLines = 1
        )
    }
}

/**
 * Offer card for one listing. A tap calls onClick with item.vacancyId, but only once per DEBOUNCE
 * window. A long press calls onLongClick with no such limit. The caller's modifier is appended
 * after the card's own background, 16dp start/top padding and click handling, so its padding or
 * size act inside that padding. Unavailable offers dim the three detail blocks to 60% alpha. The
 * header, category and divider stay fully opaque.
 */
@Composable
fun TaskBlock(
    item: MarketplaceItem.MarketplaceOffer,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    // Spacing scale reused below. Several values double as sizes: marginL for the 24dp logo,
    // marginXXS for the 1dp divider and marginXL for the category indent.
    val marginNone = ComposeConstants.Value0.value.dp
    val marginXXS = ComposeConstants.Value1.value.dp
    val marginXS = ComposeConstants.Value4.value.dp
    val marginS = ComposeConstants.Value8.value.dp
    val marginSemiBase = ComposeConstants.Value12.value.dp
    val marginM = ComposeConstants.Value16.value.dp
    val marginL = ComposeConstants.Value24.value.dp
    val marginXL = ComposeConstants.Value32.value.dp
    val fontColorBlack: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val fontColorDark = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val fontColorMedium = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val fontColorCool = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    // Example: isAvailable = false gives 0.6f. This is applied to the time/distance row, the price
    // row and the stations/address box only.
    val opacity = if (item.isAvailable) {
        1.0f
    } else {
        0.6f
    }
    // Starts at 0dp but is set to 32dp on every composition inside the header row. The category
    // line reads it after that write in the same pass, so it is indented by 24dp logo + 8dp
    // spacing = 32dp and lines up with the name.
    val logoPadding = remember {
        mutableStateOf(marginNone)
    }
    // True while taps are accepted. A tap sets it to false, and the LaunchedEffect at the end sets
    // it back after DEBOUNCE.
    val savedClickable = remember {
        mutableStateOf(true)
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = marginM, top = marginM)
            .combinedClickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = {
                    if (savedClickable.value) {
                        // Cleared before onClick runs, so a second tap arriving before the effect
                        // resets the flag is dropped.
                        savedClickable.value = false
                        onClick(item.vacancyId)
                    }
                },
                onLongClick = {
                    onLongClick(item.vacancyId)
                }
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // JobPrice offers get an extra OfferJobPrice line above the header, built from typeText.
        // Default offers skip it.
        if (item.type == OfferTypeState.JobPrice) {
            OfferJobPrice(item.typeText)
        }
        Row(
            modifier = Modifier
                .padding(end = marginM),
            horizontalArrangement = Arrangement.spacedBy(marginS),
            verticalAlignment = Alignment.Top
        ) {
            // An empty logo never calls the loader. In that case path stays null and the shimmer
            // placeholder remains.
            val path = if (item.logo.isNotEmpty()) {
                ComposeImageViewLoader.loadImage(item.logo).value
            } else {
                null
            }
            logoPadding.value = marginXL
            // Both branches occupy the same 24dp box with 12dp corner clipping, so the name does
            // not shift when the logo arrives.
            if (path == null) {
                ShimmerItemView(
                    modifier = Modifier
                        .size(marginL)
                        .clip(RoundedCornerShape(marginSemiBase))
                )
            } else {
                Image(
                    bitmap = path.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(marginL)
                        .clip(RoundedCornerShape(marginSemiBase))
                        .testTag("Icon")
                )
            }
            // weight(1f) gives the name all width left after the logo and the filter row. The
            // filters are pushed to the end, and a long name is cut to one line.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("Name"),
                text = item.name,
                textState = TextState.LargeBold,
                color = fontColorBlack,
                maxLines = 1
            )
            // The number of filters is also passed to the itemCount modifier. Each entry is drawn
            // by FilterBlock with 8dp gaps.
            LazyRow(
                modifier = Modifier
                    .testTag("Filters")
                    .itemCount(item.filters.size),
                horizontalArrangement = Arrangement.spacedBy(marginS)
            ) {
                items(item.filters) { filter: FilterItem ->
                    FilterBlock(item = filter)
                }
            }
        }
        // Always shown, even when category is empty. Its start padding comes from logoPadding
        // rather than a constant.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = logoPadding.value, end = marginM)
                .testTag("Category"),
            text = item.category,
            textState = TextState.DefaultMedium24,
            color = fontColorBlack,
            maxLines = 1
        )
        Row(
            modifier = Modifier
                .padding(top = marginS, end = marginM)
                .alpha(opacity),
            horizontalArrangement = Arrangement.spacedBy(marginS),
            verticalAlignment = Alignment.Top
        ) {
            // Each of the three parts is left out when its string is empty.
            if (item.timePeriod.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically)
                        .testTag("TimePeriod"),
                    text = item.timePeriod,
                    textState = TextState.Small24,
                    color = fontColorDark,
                    maxLines = 1
                )
            }
            // Weighted to take the remaining width, which pushes the distance chip to the right
            // edge. When hoursPeriod is empty, the chip sits right after the time period.
            if (item.hoursPeriod.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .testTag("HoursPeriod"),
                    text = item.hoursPeriod,
                    textState = TextState.Small24,
                    color = fontColorDark,
                    maxLines = 1
                )
            }
            // Distance is drawn as a pill: 12dp corners on color_black_10 with 8dp by 4dp text
            // padding.
            if (item.distance.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .background(
                            Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_10)),
                            RoundedCornerShape(marginSemiBase)
                        )
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = marginS, vertical = marginXS)
                            .testTag("Distance"),
                        text = item.distance,
                        textState = TextState.XSmall24,
                        color = fontColorDark,
                        maxLines = 1
                    )
                }
            }
        }
        // Price line: hourly cost, a label chosen by offer type, then optionally the daily cost
        // and its label. costByHour is shown even when empty, and these texts have no maxLines
        // limit.
        Row(
            modifier = Modifier
                .padding(top = marginXS, end = marginM)
                .alpha(opacity),
            horizontalArrangement = Arrangement.spacedBy(marginS),
            verticalAlignment = Alignment.Top
        ) {
            TextContent(
                modifier = Modifier.wrapContentWidth(),
                text = item.costByHour,
                textState = TextState.SmallBold24,
                color = fontColorDark
            )
            // Used as an expression without an else, so it compiles only while these two cases
            // cover every OfferTypeState value. Example: Default with costByDay = "" gives
            // price_by_hour, and Default with costByDay set gives price_by_hour_and_day.
            val text: String = when (item.type) {
                OfferTypeState.Default -> if (item.costByDay.isNotEmpty()) {
                    LocalContext.current.getString(R.string.price_by_hour_and_day)
                } else {
                    LocalContext.current.getString(R.string.price_by_hour)
                }
                // For JobPrice, costByDay is not checked. The daily cost and price_by_day label
                // below can still follow price_by_count.
                OfferTypeState.JobPrice -> LocalContext.current.getString(R.string.price_by_count)
            }
            TextContent(
                modifier = Modifier.wrapContentWidth(),
                text = text,
                textState = TextState.Small24,
                color = fontColorMedium
            )
            // This check is independent of item.type. Any offer with a non-empty costByDay gets
            // the daily value and its label.
            if (item.costByDay.isNotEmpty()) {
                TextContent(
                    modifier = Modifier.wrapContentWidth(),
                    text = item.costByDay,
                    textState = TextState.SmallBold24,
                    color = fontColorDark
                )
                TextContent(
                    modifier = Modifier.wrapContentWidth(),
                    text = LocalContext.current.getString(R.string.price_by_day),
                    textState = TextState.Small24,
                    color = fontColorMedium
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(top = marginS, end = marginM, bottom = marginM)
                .alpha(opacity),
            contentAlignment = Alignment.TopStart
        ) {
            // Stations replace the address. The address line appears only when the stations list
            // is empty, and it may itself be an empty string.
            if (item.stations.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(marginXS)) {
                    items(item.stations) { station: StationItem ->
                        StationBlock(item = station)
                    }
                }
            } else {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Address"),
                    text = item.address,
                    textState = TextState.Small24,
                    color = fontColorMedium,
                    maxLines = 1
                )
            }
        }
        // 1dp line in color_gray_cool. It sits outside the 16dp bottom padding above, and callers
        // can turn it off.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(marginXXS)
                    .background(Color(fontColorCool))
            )
        }
    }
    // Keyed on the flag, so the effect restarts each time the flag changes. A change to true
    // returns at once. A change to false waits DEBOUNCE and then re-enables taps. If the card
    // leaves composition during the delay, the coroutine is cancelled along with the remembered
    // state.
    LaunchedEffect(savedClickable.value) {
        if (savedClickable.value) {
            return@LaunchedEffect
        }
        delay(DEBOUNCE)
        savedClickable.value = true
    }
}

/**
 * Placeholder with the same outer padding and row spacing as TaskBlock. It shows a 24dp circle and
 * a full-width title bar, two rows each pairing a weighted bar with a 98dp bar, a bottom bar and
 * the 1dp divider. It takes no data and has no click handling.
 */
@Composable
fun TaskShimmerBlock() {
    val marginXXS = ComposeConstants.Value1.value.dp
    val marginS = ComposeConstants.Value8.value.dp
    val marginSemiBase = ComposeConstants.Value12.value.dp
    val marginM = ComposeConstants.Value16.value.dp
    val marginL = ComposeConstants.Value24.value.dp
    val loaderPaddingXXL = ComposeConstants.Value48.value.dp
    val loaderWidth = ComposeConstants.Value98.value.dp
    val fontColorCool = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = marginM, top = marginM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(end = marginM),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Circle clipping here differs from the 12dp rounded logo in TaskBlock. The 8dp end
            // padding matches the card's header spacing.
            ShimmerItemView(
                modifier = Modifier
                    .padding(end = marginS)
                    .size(marginL)
                    .clip(CircleShape)
            )
            ShimmerItemView(
                modifier = Modifier
                    .height(marginL)
                    .fillMaxWidth()
            )
        }
        Row(
            modifier = Modifier
                .padding(top = marginSemiBase, end = marginM),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) takes the width left after the 98dp bar. The 48dp end padding keeps a gap
            // between the two bars.
            ShimmerItemView(
                modifier = Modifier
                    .padding(end = loaderPaddingXXL)
                    .height(marginM)
                    .fillMaxWidth()
                    .weight(1f)
            )
            ShimmerItemView(
                modifier = Modifier
                    .height(marginM)
                    .width(loaderWidth)
            )
        }
        Row(
            modifier = Modifier
                .padding(top = marginS, end = marginM),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ShimmerItemView(
                modifier = Modifier
                    .padding(end = loaderPaddingXXL)
                    .height(marginM)
                    .fillMaxWidth()
                    .weight(1f)
            )
            // Same geometry as the bar in the row above. It differs only in the Color.White passed
            // as ShimmerItemView's second argument.
            ShimmerItemView(
                modifier = Modifier
                    .height(marginM)
                    .width(loaderWidth),
                Color.White
            )
        }
        // Single bar in place of the stations or address line. It carries the same 16dp top, end
        // and bottom padding as TaskBlock's bottom box.
        ShimmerItemView(
            modifier = Modifier
                .padding(top = marginM, end = marginM, bottom = marginM)
                .height(marginM)
                .fillMaxWidth()
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(marginXXS)
                .background(Color(fontColorCool))
        )
    }
}
