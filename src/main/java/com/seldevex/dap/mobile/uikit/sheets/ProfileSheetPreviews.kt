/*
 * Supplies a placeholder Box composable and an IDE preview for the profile sheet, which fills one
 * ProfileSheetItem with sample rating, earnings and tenure text and passes it to ModalProfileSheet
 * with empty callbacks.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

@Composable
fun ProfileSheetBoxContent(paddingValues: PaddingValues) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {}
}

@Composable
@Preview
fun ProfileSheetPreview() {
    // countFloat is set independently of the rating string in secondaryText; nothing here derives
    // one from the other.
    val priceSheetItem: ProfileSheetItem = ProfileSheetItem(
        primaryText = "Твой рейтинг",
        secondaryText = "5.0",
        countFloat = 3.7f,
        tertiaryText = "Информация про оценки. Что это такое, от чего зависит, на что влияет и т п. ",
        fourthText = "Заработано за все время",
        dataText = "12.000 руб.",
        fifthText = "Вместе с Workly!",
        sixthText = "1 год 5 месяцев",
        buttonText = "Хорошо"
    )

    ModalProfileSheet(
        priceSheetItem = priceSheetItem,
        onButtonClick = {},
        onDismiss = {}
    )
}
