package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlin.math.abs

/**
 * Отображает горизонтальный индикатор текущей страницы для пейджера.
 *
 * Представляет из себя:
 * - Непрерывные анимации, в отличие от дискретных в классическом подходе.
 * - Активный индикатор анимируется во время перехода между страницами.
 * - Неактивные индикаторы имеют фиксированный размер и разделены интервалом.
 *
 * @param pagerState Состояние пейджера.
 * @param modifier Модификатор для макета.
 * @param activeColor Цвет активного индикатора.
 * @param inactiveColor Цвет неактивных индикаторов.
 * @param dotSize Диаметр круга для неактивных индикаторов.
 * @param cornerRadius Радиус угла индикатора.
 * @param spacing Пространство между индикаторами.
 * @param activeWidth Ширина активного индикатора до преобразования.
 * @param scaleFactor Коэффициент масштабирования активного индикатора.
 * @param animationDuration Продолжительность анимации в миллисекундах.
 */
@Composable
fun TutorialPageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Int = R.color.color_blue_gray,
    inactiveColor: Int = R.color.color_gray,
    dotSize: Dp = Dp(ComposeConstants.Value6.value),
    cornerRadius: Dp = Dp(ComposeConstants.Value10.value),
    spacing: Dp = Dp(ComposeConstants.Value4.value),
    activeWidth: Dp = Dp(ComposeConstants.Value4.value),
    scaleFactor: Int = 5,
    animationDuration: Int = 300
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Передвижение точек во время перелистывания
        val scrollX = abs(pagerState.currentPageOffsetFraction)
        // Total width of the two animated dots stays activeWidth * (scaleFactor + 2) throughout a
        // swipe. With the defaults (4dp, factor 5), the current dot is 24dp at rest and shrinks to
        // 14dp at mid-swipe.
        val currentDotWidth = activeWidth * ((1 - scrollX) * scaleFactor + 1)
        // The target dot grows from activeWidth as the offset rises. With the defaults, it is 4dp
        // at rest and 14dp at mid-swipe, where it meets the current dot.
        val targetDotWidth = activeWidth * (scrollX * scaleFactor + 1)

        for (i in 0 until pagerState.pageCount) {
            // Both the current and the target page get the active color, so the color crossfades
            // over animationDuration while the widths follow the swipe offset.
            val currentColor = animateColorAsState(
                targetValue = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        if (i == pagerState.currentPage || i == pagerState.targetPage) activeColor else inactiveColor
                    )
                ),
                animationSpec = tween(animationDuration), label = ""
            )

            // Определение ширины каждой точки
            currentColor.value.let {
                Box(
                    modifier = Modifier
                        .width(
                            when (i) {
                                // This branch is checked first, so at rest, when targetPage equals
                                // currentPage, the dot takes the wide currentDotWidth rather than
                                // targetDotWidth.
                                pagerState.currentPage -> currentDotWidth
                                pagerState.targetPage -> targetDotWidth
                                else -> dotSize
                            }
                        )
                        .background(it, RoundedCornerShape(cornerRadius))
                        .height(dotSize),
                )
            }

            // Добавление интервала между точками (кроме последней)
            if (i != pagerState.pageCount - 1) {
                // No spacer follows the last dot, so the row width is the dot widths plus
                // (pageCount - 1) * spacing. With zero pages nothing is drawn.
                Spacer(modifier = Modifier.width(spacing))
            }
        }
    }
}
