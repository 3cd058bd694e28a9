/*
 * Renders one InfoMessageItem as sheet content in Compose. The item's colors, with app color
 * resources filling any gaps, are packed into an InfoMessageUi theme. The title, image, HTML
 * description and up to two buttons are then laid out inside that theme. Each button reports its
 * own title through onActionClick, and onCloseClick fires by itself when the item has no action
 * title. Three previews show a default item, a recoloured item and a fullscreen item.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.data.PresentationType

@Composable
public fun InfoMessageSheetContent(
    item: InfoMessageItem,
    onCloseClick: () -> Unit,
    onActionClick: (String) -> Unit
) {
    // Item colors are nullable ARGB ints. A null falls back to a resource color converted to ARGB,
    // so every InfoMessageUi field below gets a value.
    val backgroundColor = item.colorBackground ?: colorResource(id = R.color.white).toArgb()
    val headerColor = item.textColor ?: colorResource(id = R.color.color_black_140).toArgb()
    val contentColor = item.mainTextColor ?: colorResource(id = R.color.color_grey_100).toArgb()
    // The children below read their colors through appTheme().infoMessageUi rather than the local
    // variables. For example, the description's links use colorAlternative, which holds the sheet
    // background color.
    AppTheme(
        infoMessageUi = InfoMessageUi(
            colorAlternative = backgroundColor,
            textColor = headerColor,
            colorPrimary = item.buttonColor ?: colorResource(id = R.color.color_red_100).toArgb(),
            colorBackground = item.buttonBackgroundColor ?: colorResource(id = R.color.color_white).toArgb(),
            textSecondaryColor = contentColor,
            imageUrlResource = item.imageUrlResource,
        )
    ) {
        AppCompositionThemeProvider {
            CText(
                text = item.title,
                style = CTextStyle(
                    responsiveFont = CText.ResponsiveFont.H2,
                    color = appTheme().infoMessageUi.textColor
                ),
                modifier = Modifier.padding(
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                    start = 16.dp
                )
            )

            AsyncImageHolder(
                model = item.imageUrlResource
            )

            // Only a CharSequence description is drawn; any other value, null included, shows no
            // description text.
            when (val message = item.description) {
                is CharSequence -> CTextHtml(
                    text = message,
                    linkColor = appTheme().infoMessageUi.colorAlternative,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 12.dp, start = 16.dp)
                )
            }
            CTextDefaultHtml()
            val buttonTitleAction = item.buttonTitleAction
            val buttonTitleCancel = item.buttonTitleCancel
            // Null and empty titles both count as absent, so a button whose title is "" is not
            // drawn.
            val cancelIsActive = buttonTitleCancel.isNullOrEmpty().not()
            val actionActive = buttonTitleAction.isNullOrEmpty().not()

            // The cancel button appears only alongside an action button; a cancel title on its own
            // shows nothing. Its click sends the cancel title to onActionClick, not onCloseClick,
            // so the caller tells the two buttons apart by their strings.
            if (actionActive && cancelIsActive) {
                CTextButton(
                    onClick = {
                        buttonTitleCancel?.let { onActionClick(it) }
                    },
                    text = buttonTitleCancel,
                    style = CTextButtonStyle(
                        typeButton = CTextButton.TypeButton.Minor,
                        backgroundColor = Color.Transparent,
                        textButton = CTextStyle(
                            responsiveFont = CText.ResponsiveFont.Button,
                            color = appTheme().infoMessageUi.textColor
                        ),
                    ),
                    modifier = Modifier.padding(end = 16.dp, bottom = 10.dp, start = 16.dp)
                )
            }
            // When a cancel button is present, the action button turns Secondary, with Subtitle
            // text in textColor. When it stands alone, it is Primary, with Button text in
            // colorBackground. For example, setting only buttonTitleAction = "Добавить СНИЛС"
            // gives one Primary button whose text is buttonBackgroundColor or, if that is null,
            // white.
            if (actionActive) {
                CTextButton(
                    onClick = {
                        buttonTitleAction?.let { onActionClick(it) }
                    },
                    text = buttonTitleAction,
                    style = CTextButtonStyle(
                        typeButton = if (cancelIsActive) CTextButton.TypeButton.Secondary else CTextButton.TypeButton.Primary,
                        backgroundColor = appTheme().infoMessageUi.colorPrimary,
                        textButton = CTextStyle(
                            responsiveFont = if (cancelIsActive) CText.ResponsiveFont.Subtitle else CText.ResponsiveFont.Button,
                            color = if (cancelIsActive) {
                                appTheme().infoMessageUi.textColor
                            } else appTheme().infoMessageUi.colorBackground
                        ),
                    ),
                    modifier = Modifier.padding(end = 16.dp, bottom = 40.dp, start = 16.dp)
                )
            } else {
                // Without an action title the sheet has nothing to act on, so it asks to close.
                // Because the effect is keyed on item, it runs once per item rather than on every
                // recomposition, and it runs again if a new item arrives.
                LaunchedEffect(item) {
                    onCloseClick()
                }
            }
        }
    }
}

/**
 * Minimal item with no colors, so every fallback resource color applies and a single Primary
 * action button is shown.
 */
@Preview
@Composable
private fun InfoMessageSheetContentPreview() {
    InfoMessageSheetContent(
        item = InfoMessageItem(
            description = "Это обязательное условие для откликов на задания во все магазины «Ромашка» и «Лукошко»",
            title = "Добавьте СНИЛС",
            buttonTitleAction = "Добавить СНИЛС",
        ),
        onCloseClick = {},
        onActionClick = {},
    )
}

/**
 * Resolves resource colors to ARGB ints with ContextCompat, the same form the item fields take, to
 * preview every color override.
 */
@Preview
@Composable
private fun InfoMessageSheetContentColoredPreview() {
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val mainTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    val buttonBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_red_10)
    val buttonColor = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    InfoMessageSheetContent(
        item = InfoMessageItem(
            description = "Это обязательное условие для откликов на задания во все магазины «Ромашка» и «Лукошко»",
            title = "Добавьте СНИЛС",
            buttonTitleAction = "Добавить СНИЛС",
            colorBackground = colorBackground,
            buttonColor = buttonColor,
            buttonBackgroundColor = buttonBackgroundColor,
            textColor = textColor,
            mainTextColor = mainTextColor,
        ),
        onCloseClick = {},
        onActionClick = {},
    )
}

/**
 * Same item with PresentationType.Fullscreen; InfoMessageSheetContent itself does not branch on
 * presentationType.
 */
@Preview
@Composable
private fun InfoMessageSheetContentFullscreenPreview() {
    InfoMessageSheetContent(
        item = InfoMessageItem(
            description = "Это обязательное условие для откликов на задания во все магазины «Ромашка» и «Лукошко»",
            title = "Добавьте СНИЛС",
            buttonTitleAction = "Добавить СНИЛС",
            presentationType = PresentationType.Fullscreen,
        ),
        onCloseClick = {},
        onActionClick = {},
    )
}
