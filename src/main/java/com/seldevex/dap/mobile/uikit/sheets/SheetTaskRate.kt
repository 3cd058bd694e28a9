package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem

/**
 * Draws an empty Box; the padding argument is not applied.
 */
private val sheetTaskRateContent: @Composable (PaddingValues) -> Unit =
    {
        Box(
            modifier = Modifier,
        ) {
        }
    }

/**
 * The callbacks are no-ops, so in the preview, taps and sending a rating do nothing.
 */
@Composable
@Preview
private fun sheetTaskRatePreview() {
    // oneText through fiveText label ratings one to five in order, as the sample strings show.
    val item =
        SheetTaskRateItem(
            title = "Как все прошло?",
            oneText = "1 из 5 (ужасно)",
            twoText = "2 из 5 (плохо)",
            threeText = "3 из 5 (нормально)",
            fourText = "4 из 5 (хорошо)",
            fiveText = "5 из 5 (отлично)",
            description = "Оцените торговую точку и работодателя, эта информация будет анонимной.",
            inputHint = "Комментарий",
            btnTitleData = "Оценить",
            btnTitleFavorite = "Добавить задание в избранное",
            subtitleFavorite = "Вам будут приходить уведомления о новых заданиях в этой торговой точке.",
            isSeen = false,
        )

    ModalTaskRateSheet(
        item = item,
        onSend = { _, _, _ -> },
        onClickName = {},
        onClickLogoEmployer = {},
        onLinkClick = {},
    )
}
