package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Draws one offer banner styled by its state: error states show an action button and an optional
 * hint button, pending states make the whole banner tappable, and Undefined shows nothing.
 */
@Composable
private fun OfferBanner(
    item: OfferCardBannerItem,
    doAction: (OfferCardBannerItem) -> Unit,
    showHint: (OfferCardBannerItem) -> Unit
) {
    val space8 = ComposeConstants.Value8.value.dp
    val space2 = ComposeConstants.Value2.value.dp
    val corners12 = ComposeConstants.Value12.value.dp
    val size20 = ComposeConstants.Value20.value.dp
    val size34 = ComposeConstants.Value34.value.dp

    // Resource colors come back as ARGB ints and are wrapped in Color where used.
    val ctx = LocalContext.current
    val onLightGrey =
        ContextCompat.getColor(ctx, R.color.color_black_140)
    val errorBackground =
        ContextCompat.getColor(ctx, R.color.color_red_10)
    val infoBackground =
        ContextCompat.getColor(ctx, R.color.color_blue_10)
    val buttonBackground =
        ContextCompat.getColor(ctx, R.color.color_black_140)

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        when (item.state) {
            OfferBannerState.NoPassport,
            OfferBannerState.NoCategory,
            OfferBannerState.NoCategorySign,
            OfferBannerState.NoDocument,
            OfferBannerState.NoDocuments,
            OfferBannerState.TestLink -> {
                // Padding covers only the sides and top, so the button row sits on the bottom edge
                // of the red background.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(errorBackground), RoundedCornerShape(corners12))
                        .padding(horizontal = space8)
                        .padding(top = space8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextContent(
                        modifier = Modifier
                            .padding(top = space2),
                        style = TextState.SiriusTextFieldsSmall,
                        iconStart = IconState.Error,
                        colorText = onLightGrey,
                        text = item.text
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space8),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        ActiveButton(
                            modifier = Modifier.weight(1f),
                            text = item.button,
                            style = ButtonState.SmallWhite,
                            onClick = { doAction(item) }
                        )

                        // The hint box is added only when buttonInfo is true; showHint cannot be
                        // reached otherwise.
                        if (item.buttonInfo)
                            Box(
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(corners12))
                                    .size(size34)
                                    .clickable(remember { MutableInteractionSource() }, null) { showHint(item) }
                            ) {
                                Icon(
                                    ImageVector.vectorResource(R.drawable.ic_info),
                                    "",
                                    modifier = Modifier
                                        .size(size20)
                                        .align(Alignment.Center),
                                    tint = Color(buttonBackground)
                                )
                            }
                    }
                }
            }
            // Pending states have no button, and a tap anywhere inside the padding calls doAction.
            OfferBannerState.PendingPassport,
            OfferBannerState.PendingCategory,
            OfferBannerState.PendingCategorySign,
            OfferBannerState.PendingDocuments,
            OfferBannerState.PendingDocument -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(infoBackground), RoundedCornerShape(corners12))
                        .padding(space8)
                        .clickable(remember { MutableInteractionSource() }, null) { doAction(item) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextContent(
                        modifier = Modifier
                            .padding(top = space2),
                        style = TextState.SiriusTextFieldsSmall,
                        iconStart = IconState.Pending,
                        colorText = onLightGrey,
                        text = item.text
                    )
                }
            }
            // Nothing is drawn here, so the outer Box has no content and takes no height.
            OfferBannerState.Undefined -> {}
        }
    }
}
