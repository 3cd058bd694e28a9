package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferShiftsOther
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextActiveState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextDocumentState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

// Date block with the shifts list, plus the bottom action button and the optional info icon.
@Composable
private fun OfferDate(
    formState: OfferCardTextState,
    shiftsState: OfferShiftsState,
    item: OfferCardItem,
    shifts: State<List<OffersCardShiftItem>>,
    otherShiftsState: State<Boolean>,
    onMainDate: (Double, Double, String) -> Unit,
    onShiftIndex: (Int) -> Unit,
    onShiftClick: (OffersCardShiftItem) -> Unit,
    onButtonClick: () -> Unit,
    onBannerClick: (OfferCardBannerItem, OfferBannerOpenType) -> Unit,
    onOtherClick: () -> Unit
) {
    Box {

        // The bottom padding keeps room for the button drawn over this column at BottomCenter, so
        // the last shift rows are not hidden behind it.
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = ComposeConstants.Value96.value.dp)
                .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            OfferMainDateData(item, shiftsState, onMainDate)
            OfferShiftsOther(otherShiftsState, shifts.value, onShiftClick, onOtherClick)
        }

        // Only the active and document states get a bottom button. Any other form state shows the
        // shifts with no button, and blank button text hides it as well.
        if (formState is OfferCardTextActiveState) {
            if (formState.button.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The main button goes through offerDateLambda with onShiftIndex and the item.
                    // onButtonClick is used only by the info box below.
                    ActiveBlurButton(
                        Modifier
                            .weight(1f),
                        formState.button,
                        ButtonState.LargePurple,
                        height = ComposeConstants.Value32.value.dp,
                        onClick = { offerDateLambda(onShiftIndex, item) }
                    )

                    // The info box sits beside the button, which takes the remaining row width
                    // through weight(1f).
                    if (item.buttonInfo) {
                        // Both colors are read from resources on every composition and wrapped
                        // into Compose colors.
                        val iconColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
                        val infoBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
                        // The source is remembered so it survives recomposition. With indication
                        // set to null, tapping the info box shows no ripple.
                        val source = remember { MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .padding(
                                    top = ComposeConstants.Value8.value.dp, end = ComposeConstants.Value16.value.dp,
                                )
                                .background(
                                    color = Color(infoBackgroundColor),
                                    shape = RoundedCornerShape(ComposeConstants.Value12.value.dp)
                                )
                                .size(ComposeConstants.Value56.value.dp)
                                .clickable(
                                    interactionSource = source,
                                    indication = null,
                                ) { onButtonClick.invoke() },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_info),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(ComposeConstants.Value32.value.dp)
                                    .align(Alignment.Center), tint = Color(iconColor)
                            )
                        }
                    }
                }
            }
        } else if (formState is OfferCardTextDocumentState) {
            if (formState.button.isNotEmpty()) {
                // The document button has no action of its own. It opens the state's banner with
                // the Button open type, and when banner is null a tap does nothing.
                ActiveBlurButton(
                    Modifier
                        .align(Alignment.BottomCenter),
                    formState.button,
                    ButtonState.LargePurple,
                    height = ComposeConstants.Value32.value.dp,
                    onClick = {
                        formState.banner?.let { banner ->
                            onBannerClick.invoke(banner, OfferBannerOpenType.Button)
                        }
                    }
                )
            }
        }
    }
}
