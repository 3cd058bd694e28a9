/*
 * Supplies a placeholder Box composable and an IDE preview for the price sheet. The preview builds
 * three sample price rows, wraps them with heading and button text into a PriceSheetItem, and
 * hands that item to ModalPriceSheetContent with empty callbacks, so the sheet can be viewed
 * without any screen state.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferPriceTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem

/**
 * Empty Box anchored top-start; with no children it draws nothing.
 */
@Composable
fun PriceSheetBoxContent(paddingValues: PaddingValues) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {}
}

@Composable
@Preview
fun PriceSheetPreview() {
    // Shared by the first two rows; the third row leaves priceState out and so gets the
    // constructor's default instead.
    val attentionState: OfferPriceTypeState = OfferPriceTypeState.Attention

    val offersCardPriceItems: List<OffersCardPriceItem> = listOf(
        OffersCardPriceItem(
            amountCardText = "0 - 15 штук в час",
            descriptionText = "Оплачиваются только часы",
            priceText = "240 ₽ в час ",
            priceState = attentionState
        ),
        OffersCardPriceItem(
            amountCardText = "16 - 49 штук в час",
            descriptionText = "Коэффициент не применяется",
            priceText = "до 316 ₽ в час",
            priceState = attentionState
        ),
        OffersCardPriceItem(
            amountCardText = "70 - 89 штук в час",
            descriptionText = "Коэффициент x1.4",
            priceText = "до 486 ₽ в час"
        )
    )

    val priceSheetItem: PriceSheetItem = PriceSheetItem(
        primaryText = "Повышающий коэффициент",
        secondaryText = "Чем чаще вы выходите на задание, тем больше опыта получаете. Увеличивайте свою выработку и получайте больше денег за задание.",
        tertiaryText = "Калькулятор расчета оплаты",
        buttonText = "Закрыть",
        offersCardPriceItems = offersCardPriceItems
    )

    // Both callbacks do nothing, so tapping the button or dismissing the sheet in the preview has
    // no effect.
    ModalPriceSheetContent(
        priceSheetItem = priceSheetItem,
        onButtonClick = {},
        onDismiss = {}
    )
}
