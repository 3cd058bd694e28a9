/*
 * Draws a tappable white card for one MallFilterItem: an image when item.image is not empty and
 * the loader has a bitmap, then the name on one line and the address on up to three lines. The
 * caller sets the width, and the height never drops below a minimum. The same interaction source
 * feeds both the clickable and a pressed-state flag, which animates the card's scale. Clicks pass
 * through a flag that turns itself off on use, and a LaunchedEffect keyed on that flag turns it
 * back on after DEBOUNCE, so repeated taps inside that window are ignored.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE

@Composable
fun MallBlock(
    modifier: Modifier,
    item: MallFilterItem,
    width: Dp,
    onClick: (MallFilterItem) -> Unit,
) {
    //Общий радиус блока
    val cardCorner: Dp = ComposeConstants.Value16.value.dp
    // цвет тени блока
    val shadowCard = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)
    //Ширина тени
    val shadowElevation = ComposeConstants.Value16.value.dp
    //Радиус скругления изображения
    val imageCorner:Dp = ComposeConstants.Value8.value.dp
    //Padding блока
    val padding: Dp = ComposeConstants.Value8.value.dp
    //Отступ до заголовка
    val topDistance: Dp = ComposeConstants.Value10.value.dp
    // минимальная высота блока
    val miniHeight: Dp = ComposeConstants.Value180.value.dp
    //Высота изображения
    val imageHeight: Dp = ComposeConstants.Value80.value.dp
    // Реагирует на нажатие на блок
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a pointer is held down, because this source is handed to clickable below.
    val isPressed by interactionSource.collectIsPressedAsState()
    //Анимация нажатия
    val scale by animateFloatAsState(if (isPressed) 0.95f else 1.0f, label = "")
    // Цвет текста
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // Задержка повторных нажатий на блок
    var enabledClick by remember {
        mutableStateOf(true)
    }
    // Rebuilt only when item or onClick changes. It reads enabledClick through the state delegate
    // at call time, so a remembered lambda still sees the current flag.
    val action = remember(item, onClick) {
        {
            if (enabledClick) {
                // Cleared before onClick runs, so a second tap is dropped until the effect at the
                // end restores the flag. For example, two taps closer together than DEBOUNCE call
                // onClick once.
                enabledClick = false
                onClick(item)
            }
        }
    }
    // graphicsLayer scales only the modifiers after it and the content, so the shadow and the size
    // limits keep their full size while the background and click area shrink. With indication set
    // to null, the scale is the only press feedback.
    Box(
        modifier = modifier
            .shadow(
                Color(shadowCard),
                blurRadius = shadowElevation
            )
            .width(width = width)
            .heightIn(min = miniHeight)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(cardCorner)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = action
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Отображаем ссылку на фото если есть, если нет, то нет фото в блоке
            val bitmap =
                if (item.image.isNotEmpty())
                    // An empty image string skips the loader entirely. When the loader's value is
                    // null, no image is drawn and the name starts at the top of the padded area.
                    ComposeImageViewLoader.loadImageWithAuth(item.image)
                        .value else null
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = imageHeight)
                        .clip(
                            shape = RoundedCornerShape(imageCorner)
                        ),
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
            }
            // The name gets top padding equal to the card padding, which separates it from the
            // image; when there is no image, this padding adds to the column's own top padding.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = padding
                    ),
                textState = TextState.SiriusH6,
                text = item.name,
                textColor = textColor,
                maxLines = 1
            )
            // wrapContentWidth sizes the address to its own text, and it wraps onto at most three
            // lines.
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        top = topDistance
                    ),
                textState = TextState.SiriusTextFieldsSmall,
                text = item.address,
                textColor = textColor,
                maxLines = 3
            )
        }
    }
    // Обработчик нажатий на блок с задержкой
    LaunchedEffect(key1 = enabledClick) {
        // The effect restarts whenever the flag changes. When the flag becomes true again, the
        // effect runs and does nothing, so the delay happens only after a click.
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}
