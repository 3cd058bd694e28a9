package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/*
 * Favorite checkbox icon of the offer card. The checked state is rebuilt
 * from isChecked on every recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun FavoriteImage(
    dapId: Long,
    isChecked: Boolean,
    state: OfferCardState,
    onFavoriteClicked: POnFavoriteClicked
) {
    // The click never writes to this value, so the icon flips only after the caller supplies a new
    // isChecked.
    val checkedState = mutableStateOf(isChecked)
    // indication is null, so a tap shows no ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                when (state) {
                    OfferCardState.ENABLED -> {
                        // Passes the requested state, not the current one: with isChecked true the
                        // callback receives (dapId, false).
                        checkedState.apply { onFavoriteClicked.invoke(dapId, !value) }
                    }

                    // Sold-out and unavailable offers still show the icon, but taps on it do
                    // nothing.
                    OfferCardState.SOLD_OUT -> {}
                    OfferCardState.NOT_AVAILABLE -> {}
                }
            }
        )
        .testTag("OfferCardScreenFavoriteCheckbox"), contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = Dp(ComposeConstants.Value10.value)),
            imageVector = when (checkedState.value) {
                true -> ImageVector.vectorResource(R.drawable.ic_menu_favorite_on)
                false -> ImageVector.vectorResource(R.drawable.ic_menu_favorite_off)
            },
            contentDescription = ""
        )
    }
}
