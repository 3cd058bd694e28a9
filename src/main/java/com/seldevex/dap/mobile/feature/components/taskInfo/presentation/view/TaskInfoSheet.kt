/*
 * Builds a bottom sheet that shows the details of one task, from a `TasksSheetItem`, and lets the
 * user close it, agree, disagree or open the details. `TaskInfoSheet` hosts the sheet, opens it
 * once on entry and binds the item's task id into the three task callbacks. `TaskInfoSheetContent`
 * lays out a lazy list with a pinned header and a set of optional blocks. Each block is added only
 * when its text fields are non-empty. The private composables below draw the brand row, the sum
 * and hours line, the info and comment boxes, and the timer or price blocks. Loading state is read
 * from the view model's `loadingState` flow and covers the list with a loader while it is true.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoScreenViewModel
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.WidgetCloseImage
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

/**
 * Entry point for the sheet. It turns the three id-based callbacks into no-argument lambdas that
 * pass `item.taskId`, so the content never reads the id itself. `actionClose` is forwarded
 * unchanged. The sheet starts collapsed with a peek height from `Value0` and gestures disabled, so
 * the user cannot drag it open or shut. It becomes visible only through the `expand()` call in the
 * effect at the end, and it can be dismissed only through `actionClose`.
 */
@ExperimentalMaterialApi
@Composable
fun TaskInfoSheet(
    item: TasksSheetItem,
    viewModel: TaskInfoScreenViewModel,
    actionClose: () -> Unit,
    actionAgree: (taskId: Int) -> Unit,
    actionDisagree: (taskId: Int) -> Unit,
    actionDetails: (taskId: Int) -> Unit
) {
    // Эффект открытия BottomSheet
    val coroutineScope = rememberCoroutineScope()

    // Радиус верхних углов
    val bottomSheetRadius = ComposeConstants.Value24.value.dp
    // `ContextCompat.getColor` returns a packed ARGB `Int`, not a Compose color. It is wrapped
    // with `Color(...)` where the scaffold needs it.
    val sharedMainBackground = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_half_transparent)

    // The density is passed to `BottomSheetState` because this form of the state constructor takes
    // it as a parameter.
    val density = LocalDensity.current
    // The state is kept in a `remember` block with no key. It therefore survives recomposition,
    // and a new `item` passed to the same composition does not reset the sheet to collapsed.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )
    // The scaffold's main content lambda is empty and its background is transparent, so only the
    // rounded white sheet is drawn. The sheet's shape matches the rounded top corners that
    // `TaskInfoSheetContent` uses for its own card background.
    BottomSheetScaffold(
        scaffoldState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = bottomSheetRadius,
            topEnd = bottomSheetRadius
        ),
        sheetBackgroundColor = Color.White,
        sheetGesturesEnabled = false,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(sharedMainBackground),
        sheetContent = {
            TaskInfoSheetContent(
                item,
                viewModel,
                actionClose,
                { actionAgree(item.taskId) },
                { actionDisagree(item.taskId) },
                { actionDetails(item.taskId) }
            )
        }
    ) {
    }

    // The key comes from `rememberCoroutineScope` and stays the same across recompositions. The
    // effect therefore runs when the composable enters composition and again only if it leaves and
    // re-enters. On that run it animates the collapsed sheet to expanded.
    LaunchedEffect(coroutineScope) {
        launch {
            sheetState.bottomSheetState.expand()
        }
    }
}

/**
 * Builds the sheet body as a single `LazyColumn` inside a `Card`. Item 0 is a sticky header
 * holding the close icon, the brand, the name, sums, the date and the details button. The rest are
 * optional items in a fixed order: info, user timer, client timer, client info, comment, DAP
 * timer, job price (with its own info), total price, total info, the agree and disagree buttons,
 * and a bottom spacer. While `isLoading` is true, a full-size loader is drawn over the list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TaskInfoSheetContent(
    item: TasksSheetItem,
    model: TaskInfoScreenViewModel,
    actionClose: () -> Unit,
    actionAgree: () -> Unit,
    actionDisagree: () -> Unit,
    actionDetails: () -> Unit
) {
    // Состояние загрузки
    val isLoading by model.loadingState.collectAsState()

    // Отступы
    val paddingValue16 = ComposeConstants.Value16.value.dp
    val paddingValue24 = ComposeConstants.Value24.value.dp
    val paddingValue8 = ComposeConstants.Value8.value.dp
    val paddingValue0 = ComposeConstants.Value0.value.dp
    val paddingValue32 = ComposeConstants.Value32.value.dp
    // This resolved ARGB int is passed straight to `TextContent` as `color`, so that parameter
    // takes a packed int rather than a Compose `Color`.
    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)

    // Состояние списка
    val lazyColumnState = rememberLazyListState()

    // Радиус верхних углов
    val bottomSheetRadius = ComposeConstants.Value24.value.dp

    // Высота тени закреплённого заголовка
    val elevationValue16 = ComposeConstants.Value16.value.dp

    // The card's elevation is `Value0`, so it adds no shadow of its own. The white rounded
    // background repeats the sheet's top-corner radius so the corners line up.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = bottomSheetRadius,
                    topEnd = bottomSheetRadius
                ),
            ),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        // The list state is shared with the sticky header, which reads its scroll position to
        // decide whether to show the scrolled style.
        LazyColumn(
            state=lazyColumnState
        ) {
            // As the first item, the header stays pinned at the top while the items below scroll
            // under it.
            stickyHeader {
                // This reads the index and scroll offset of the first visible item. Any scroll
                // away from the top switches the pinned header into its scrolled look: a shadow,
                // a tinted shadow color and extra bottom padding.
                val isScrolled = lazyColumnState.firstVisibleItemIndex > 0 ||
                    lazyColumnState.firstVisibleItemScrollOffset > 0
                // Shadow tint goes from transparent to black at 0.08 alpha over 100 ms, linearly,
                // when `isScrolled` flips. With the list at the top, index 0 and offset 0, the
                // target is transparent.
                val elevationColorBlack140 by animateColorAsState(
                    targetValue = if (isScrolled)
                        Color.Black.copy(0.08f) else Color.Transparent,
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    ),
                    label = ""
                )
                // The shadow elevation animates between `Value0` and `Value16` on the same 100 ms
                // linear curve. The header therefore casts no shadow until the list is scrolled.
                val elevationSize by animateDpAsState(
                    targetValue = if (isScrolled) elevationValue16
                    else paddingValue0,
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    ),
                    label = ""
                )
                // Bottom padding grows from `Value0` to `Value8` while scrolled, which leaves room
                // under the header content for the shadow to be visible.
                val bottomPadding by animateDpAsState(
                    targetValue = if (isScrolled) paddingValue8 else paddingValue0,
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    ),
                    label = ""
                )
                // Modifier order matters here. The shadow is applied first, then the white
                // background fills the padded area so scrolled items never show through. The
                // horizontal and top paddings are fixed, and only the bottom padding animates.
                Column(
                    modifier = Modifier
                        .shadow(
                            elevation = elevationSize,
                            spotColor = elevationColorBlack140
                        )
                        .background(Color.White)
                        .padding(horizontal = paddingValue16)
                        .padding(top = paddingValue16, bottom = bottomPadding)
                ) {
                    // `Alignment.End` pushes this box to the right edge of the column, which
                    // places the close icon in the header's top-right corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.End)
                    ) {
                        WidgetCloseImage(
                            modifier = Modifier.align(
                                alignment = Alignment.TopEnd
                            ),
                            navigationClose = { actionClose() }
                        )
                    }

                    // Текст заголовка бренда
                    TextBrandContent(item)

                    // Текст заголовка таска
                    TextContent(
                        modifier = Modifier.padding(
                            top = paddingValue8
                        ),
                        typeFieldOutput = TextState.SiriusTextFieldsLarge,
                        text = item.name,
                        color = sharedColorBlack140,
                        maxLines = 2
                    )

                    // Содержимое окна с суммой и часами
                    TextSumContent(item)

                    // Текст с датой
                    TextContent(
                        modifier = Modifier.padding(
                            top = paddingValue8
                        ),
                        typeFieldOutput = TextState.SiriusTextFieldsMedium,
                        text = item.date,
                        color = sharedColorBlack140
                    )

                    // Кнопка Подробнее
                    BorderButton(
                        modifier = Modifier.padding(
                            top = paddingValue16
                        ),
                        text = item.buttonDetails,
                        state = ButtonState.Small,
                        onClick = actionDetails
                    )
                }
            }

            // Текст информационного окна
            if (item.info.isNotEmpty()) {
                // This is shown only for a non-empty `item.info`. An empty string adds no list
                // item at all.
                item {
                    TextInfoContent(item.info)
                }
            }

            // Логирование времени ФЛ
            if (item.timerUserTitle.isNotEmpty() &&
                item.showExecutorTimer) {
                // Both conditions are needed here: a non-empty `timerUserTitle` with
                // `showExecutorTimer` false still hides the block. The `false` argument keeps the
                // time and sum values in the black color rather than purple.
                item {
                    TextTimerTitleContent(
                        item.timerUserTitle,
                        item.timeUserSubtitle,
                        item.timeUser,
                        item.sumUserSubtitle,
                        item.sumUser,
                        false
                    )
                }
            }

            // Логирование времени Client
            if (item.timerClientTitle.isNotEmpty()) {
                // Unlike the user timer, this block depends only on a non-empty
                // `timerClientTitle`.
                item {
                    TextTimerTitleContent(
                        item.timerClientTitle,
                        item.timeClientSubtitle,
                        item.timeClient,
                        item.sumClientSubtitle,
                        item.sumClient,
                        false
                    )
                }
            }

            // Текст информационного окна Client
            if (item.infoClient.isNotEmpty()) {
                // This client-specific info box appears after both timer blocks, whichever of them
                // are shown.
                item {
                    TextInfoContent(item.infoClient)
                }
            }

            // Текст окна комментария
            if (item.commentTitle.isNotEmpty() && item.comment.isNotEmpty()) {
                // This requires both the title and the comment text. A title with an empty comment
                // adds nothing.
                item {
                    TextCommentContent(item.commentTitle, item.comment)
                }
            }

            // Логирование времени DAP
            if (item.timerDapTitle.isNotEmpty()) {
                // This is the only timer block here that passes `true`, so its time and sum values
                // are drawn in purple.
                item {
                    TextTimerTitleContent(
                        item.timerDapTitle,
                        item.timeDapSubtitle,
                        item.timeDap,
                        item.sumDapSubtitle,
                        item.sumDap,
                        true
                    )
                }
            }

            // Стоимость работ
            if (item.jobPriceTitle.isNotEmpty()) {
                // This reuses the timer layout for pricing: `time` carries the job count and `sum`
                // carries the price. The success icon replaces the default timer icon.
                item {
                    TextTimerTitleContent(
                        title = item.jobPriceTitle,
                        subtitle = item.jobPriceCountSubtitle,
                        time = item.jobPriceCount,
                        sumSubtitle = item.jobPriceSumSubtitle,
                        sum = item.jobPriceSum,
                        isTimerLayout = false,
                        icon = R.drawable.ic_alert_success
                    )
                }
                // This is nested inside the `jobPriceTitle` check, so `infoJobPrice` is never
                // shown without the job price block above it, even when it is non-empty.
                if (item.infoJobPrice.isNotEmpty()) {
                    item {
                        TextInfoContent(item.infoJobPrice)
                    }
                }
            }

            // `sumSubtitle` is passed empty, so the second column in `TextTimerTitleContent` is
            // skipped. The block shows the title row and, if `jobPriceAllSumSubtitle` is
            // non-empty, one column with `jobPriceAllSum`.
            if (item.jobPriceAllTitle.isNotEmpty()) {
                item {
                    TextTimerTitleContent(
                        title = item.jobPriceAllTitle,
                        subtitle = item.jobPriceAllSumSubtitle,
                        time = item.jobPriceAllSum,
                        sumSubtitle = "",
                        sum = "",
                        isTimerLayout = false,
                        icon = R.drawable.ic_profile_card
                    )
                }
            }

            // Текст информационного окна общей стоимости
            if (item.jobPriceAllInfo.isNotEmpty()) {
                // This is independent of the total price title, so the info box can appear on its
                // own.
                item {
                    TextInfoContent(item.jobPriceAllInfo)
                }
            }

            // Кнопка согласиться
            if (item.buttonAgree.isNotEmpty()) {
                // The button appears only when the server-side text is non-empty. Tapping it calls
                // the lambda that `TaskInfoSheet` bound to `item.taskId`.
                item {
                    ActiveButton(
                        Modifier
                            .padding(top = paddingValue32)
                            .padding(horizontal = paddingValue16),
                        text = item.buttonAgree,
                        state = ButtonState.Small,
                        onClick = actionAgree
                    )
                }
            }

            // Кнопка отказаться
            if (item.buttonDisagree.isNotEmpty()) {
                // This has no top padding, so when both buttons are present it sits directly under
                // the agree button.
                item {
                    BorderlessButton(
                        Modifier
                            .padding(horizontal = paddingValue16),
                        text = item.buttonDisagree,
                        state = ButtonState.Small,
                        onClick = actionDisagree
                    )
                }
            }
            // This is always added, so the list ends with a fixed gap of `Value24` height, even
            // when every optional block is hidden.
            item {
                Spacer(
                    Modifier.fillMaxWidth().height(
                        height = paddingValue24
                    )
                )
            }
        }
        // This is placed after the `LazyColumn` inside the card, so it is laid out on top of the
        // list and fills the card while loading. It adds nothing to the list items.
        if (isLoading) {
            StateLoading(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Draws the brand row: an optional round logo followed by the brand name. The name takes all
 * remaining width and wraps to at most two lines.
 */
@Composable
private fun TextBrandContent(
    item: TasksSheetItem
) {
    // Отступы
    val paddingValue8 = ComposeConstants.Value8.value.dp
    val paddingValue24 = ComposeConstants.Value24.value.dp

    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)

    Row (
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The loader is called only for a non-empty image URL. Its `.value` is read during
        // composition, so the row recomposes when that value changes.
        val bitmap = if (item.taskBrandImage.isNotEmpty())
                ComposeImageViewLoader.loadImageWithAuth(item.taskBrandImage).value
            else null
        bitmap?.let { image ->
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = paddingValue8)
                    .size(paddingValue24)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // Текст заголовка бренда
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            typeFieldOutput = TextState.SiriusTextFieldsLarge,
            alignText = AlignState.Start,
            text = item.taskBrand,
            color = sharedColorBlack140,
            maxLines = 2
        )
    }
}

/**
 * Draws a grey rounded box with a small bold title over the comment text. The caller adds it only
 * when both strings are non-empty.
 */
@Composable
private fun TextCommentContent(
    title: String,
    comment: String
) {
    // Отступы
    val paddingValue12 = ComposeConstants.Value12.value.dp
    val paddingValue10 = ComposeConstants.Value10.value.dp
    val paddingValue16 = ComposeConstants.Value16.value.dp

    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)
    val sharedColorBlack10 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_10)

    // The outer paddings are applied before the background, so they act as margins around the grey
    // rounded box. The last padding is applied after the background and insets the title and
    // comment inside it.
    Column(
        modifier = Modifier
            .padding(top = paddingValue12)
            .padding(horizontal = paddingValue16)
            .background(
                color = Color(sharedColorBlack10),
                shape = RoundedCornerShape(paddingValue12)
            )
            .padding(paddingValue10)
    ) {
        // Заголовок комментария
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            typeFieldOutput = TextState.SiriusButtonsXSmall,
            text = title,
            color = sharedColorBlack140
        )

        // Текст комментария
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            typeFieldOutput = TextState.SiriusTextFieldsSmall,
            text = comment,
            color = sharedColorBlack140
        )
    }
}

/**
 * Draws one info message in a light-blue rounded box, with the small info icon from
 * `IconState.InfoSmall`. It is reused for every info block in the list.
 */
@Composable
private fun TextInfoContent(text: String) {
    // Отступы
    val paddingValue16 = ComposeConstants.Value16.value.dp
    val paddingValue8 = ComposeConstants.Value8.value.dp
    val paddingValue12 = ComposeConstants.Value12.value.dp

    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)
    val backgroundColorBlue10 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_blue_10)

    // As in the comment box, the padding before `background` is margin and the padding after it is
    // inner spacing. `fillMaxWidth` comes first, so the blue box spans the width left after the
    // horizontal margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingValue16)
            .padding(horizontal = paddingValue16)
            .background(
                color = Color(backgroundColorBlue10),
                shape = RoundedCornerShape(paddingValue12)
            )
            .padding(paddingValue8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Текст с информацией
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            typeFieldOutput = TextState.SiriusTextFieldsXSmall,
            iconState = IconState.InfoSmall,
            text = text,
            color = sharedColorBlack140
        )
    }
}

/**
 * Draws the header line with the day sum and the hours, each as a large value followed by a grey
 * caption. Bottom alignment keeps the captions on the baseline side of the larger values.
 */
@Composable
private fun TextSumContent(item: TasksSheetItem) {
    // Отступы
    val paddingValue8 = ComposeConstants.Value8.value.dp
    val paddingValue4 = ComposeConstants.Value4.value.dp
    val paddingValue1 = ComposeConstants.Value1.value.dp

    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)
    val sharedColorBlack100 = ContextCompat.getColor(
       LocalContext.current,
       R.color.color_black_100)

    // Окно с суммой и часами
    if (item.sumDaySubtitle.isNotEmpty() || item.sumHoursSubtitle.isNotEmpty()) {
        // This row is emitted only if at least one subtitle is non-empty. For example, an empty
        // `sumDaySubtitle` with a non-empty `sumHoursSubtitle` draws only the hours pair and no
        // top padding gap for the sum.
        Row(
            modifier = Modifier
                .padding(top = paddingValue8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Сумма
            if (item.sumDaySubtitle.isNotEmpty()) {
                // The subtitle decides visibility, not the value itself. A non-empty `sumDay` with
                // an empty `sumDaySubtitle` is not shown.
                TextContent(
                    modifier = Modifier.padding(end = paddingValue4),
                    typeFieldOutput = TextState.SiriusH3,
                    text = item.sumDay,
                    color = sharedColorBlack140
                )
                TextContent(
                    modifier = Modifier.padding(
                        end = paddingValue8,
                        bottom = paddingValue1
                    ),
                    typeFieldOutput = TextState.SiriusTextFieldsLarge,
                    text = item.sumDaySubtitle,
                    color = sharedColorBlack100
                )
            }

            // Часы
            if (item.sumHoursSubtitle.isNotEmpty()) {
                // The same rule applies here: `sumHours` is drawn only when `sumHoursSubtitle` is
                // non-empty.
                TextContent(
                    modifier = Modifier.padding(end = paddingValue4),
                    typeFieldOutput = TextState.SiriusH3,
                    text = item.sumHours,
                    color = sharedColorBlack140
                )
                TextContent(
                    modifier = Modifier.padding(
                        end = paddingValue8,
                        bottom = paddingValue1
                    ),
                    typeFieldOutput = TextState.SiriusTextFieldsLarge,
                    text = item.sumHoursSubtitle,
                    color = sharedColorBlack100
                )
            }
        }
    }
}

/**
 * Shared layout for the timer and price blocks. It draws an icon and title row, then an optional
 * row of up to two label-and-value columns. `isTimerLayout` only switches the value color between
 * purple (`true`) and black. `icon` defaults to the timer icon, which the price blocks replace.
 */
@Composable
private fun TextTimerTitleContent(
    title: String,
    subtitle: String,
    time: String,
    sumSubtitle: String,
    sum: String,
    isTimerLayout: Boolean,
    @DrawableRes
    icon: Int = R.drawable.ic_timer_small
) {
    // Отступы
    val paddingValue32 = ComposeConstants.Value32.value.dp
    val paddingValue8 = ComposeConstants.Value8.value.dp
    val paddingValue12 = ComposeConstants.Value12.value.dp
    val paddingValue16 = ComposeConstants.Value16.value.dp
    val paddingValue20 = ComposeConstants.Value20.value.dp

    val sharedColorBlack140 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)
    val sharedColorBlack100 = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_100)

    // Цвет таймера/Цвет заработано
    val sharedColorPurple100 = if (isTimerLayout) ContextCompat.getColor(
        LocalContext.current,
        R.color.color_purple_100)
    else ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140)

    // The whole block is inset horizontally to line up with the header and info boxes. Each block
    // starts with a `Value32` gap above its title row.
    Column(
        modifier = Modifier
            .padding(horizontal = paddingValue16)
    ) {
        // Заголовок таймера
        Row(
            modifier = Modifier
                .padding(top = paddingValue32),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is always tinted with the grey `color_black_100`, whatever its drawable's
            // own colors, so the timer and price icons look the same.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = icon
                ),
                contentDescription = "",
                modifier = Modifier.size(paddingValue20),
                tint = Color(sharedColorBlack100)
            )
            TextContent(
                modifier = Modifier.padding(start = paddingValue8),
                typeFieldOutput = TextState.SiriusTextFieldsMedium,
                text = title,
                color = sharedColorBlack140
            )
        }

        // Текст таймера/суммы
        if (subtitle.isNotEmpty() || sumSubtitle.isNotEmpty()) {
            // This row is skipped when both subtitles are empty, leaving only the title row. Its
            // values are still passed in but are not drawn.
            Row(
                modifier = Modifier
                    .padding(top = paddingValue12),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Таймер
                if (subtitle.isNotEmpty()) {
                    // Each column carries `weight(1f)`, so when both the timer and sum columns are
                    // present they split the row's width equally. This column also adds end
                    // padding to separate them.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = paddingValue8)
                    ) {
                        TextContent(
                            modifier = Modifier.fillMaxWidth(),
                            typeFieldOutput = TextState.SiriusTextFieldsSmall,
                            text = subtitle,
                            color = sharedColorBlack100
                        )
                        TextContent(
                            modifier = Modifier.fillMaxWidth(),
                            typeFieldOutput = TextState.SiriusH2,
                            text = time,
                            color = sharedColorPurple100
                        )
                    }
                }

                // Сумма
                if (sumSubtitle.isNotEmpty()) {
                    // The sum column is shown only for a non-empty `sumSubtitle`. The total price
                    // block passes an empty one, so there it never appears.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        TextContent(
                            modifier = Modifier.fillMaxWidth(),
                            typeFieldOutput = TextState.SiriusTextFieldsSmall,
                            text = sumSubtitle,
                            color = sharedColorBlack100
                        )
                        TextContent(
                            modifier = Modifier.fillMaxWidth(),
                            typeFieldOutput = TextState.SiriusH2,
                            text = sum,
                            color = sharedColorPurple100
                        )
                    }
                }
            }
        }
    }
}
