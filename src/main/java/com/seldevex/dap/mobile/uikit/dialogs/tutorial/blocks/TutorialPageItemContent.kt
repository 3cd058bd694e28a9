/*
 * Lays out one tutorial pager page as a column: an optional title, a scrollable description with
 * clickable links, and an image at the bottom. The description box takes whatever height is left,
 * so the title and image keep their natural size and long text scrolls in place rather than
 * pushing the image off screen. Link clicks go out through navigationCopyLink, and the button text
 * only changes the image's padding.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Контент для каждого элемента пейджера обучающей страницы.
 *
 * @param modifier Модификатор для макета.
 * @param item Элемент обучающей страницы.
 * @param button Текст кнопки действия. Если пустой, то кнопка не отображается.
 * @param showTitle Показывать ли заголовок.
 * @param fillImage Заполнять ли изображение.
 * @param navigationCopyLink Функция для навигации по ссылке.
 */
@Composable
fun TutorialPageItemContent(
    modifier: Modifier,
    item: TutorialItem,
    button: String,
    showTitle: Boolean,
    fillImage: Boolean,
    navigationCopyLink: (title: String) -> Unit
) {
    val padding: Dp = Dp(ComposeConstants.Value16.value)
    val imagePadding: Dp = Dp(ComposeConstants.Value24.value)
    val contentPadding: Dp = Dp(ComposeConstants.Value8.value)

    // Colors are resolved from resources through the current Context on each composition; the
    // title and description share the same headline color.
    val headlineColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val linkColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTitle) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding, top = padding, end = padding),
                state = TextState.H5,
                text = item.title,
                textColor = headlineColor
            )
        }

        // weight(1f) gives this box all height left after the title and image, and verticalScroll
        // lets the description overflow inside it; rememberScrollState keeps the scroll position
        // across recompositions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = contentPadding)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Each clicked link string is passed unchanged to navigationCopyLink.
            TextContent(
                modifier = Modifier.padding(start = padding, end = padding),
                state = TextState.Default,
                text = item.description,
                textColor = headlineColor,
                linkColor = linkColor,
                links = item.links,
                onLinkClick = { link -> navigationCopyLink(link) }
            )
        }

        // With a non-empty button text the image gets 24dp on top only; with an empty one it gets
        // 24dp on top and bottom. fillImage is passed through as circular.
        TutorialImageContent(
            modifier = (if (button.isNotEmpty()) Modifier.padding(top = imagePadding) else Modifier.padding(vertical = imagePadding))
                .align(Alignment.CenterHorizontally),
            image = item.imageUrl,
            drawableRes = item.image,
            circular = fillImage
        )
    }
}
